/*
 * Shows a contract-termination request: a checkbox for the merchant status and a row that previews
 * the uploaded change-request picture. A null bean hides the whole layout, and an empty picture id
 * hides only that row.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyTerminateContractDtoBean;
import cn.com.selledex.shoufubao.utils.PicUtils;

public class ExtraTerminationContractLayout extends LinearLayout  {


    /**
     * Root of the inflated content, hidden for a null bean and used as the popup anchor.
     */
    LinearLayout ll_layout;
    CheckBox cb_mchtStatus;
    LinearLayout ll_changeApplyId;
    TextView tv_changeApplyId;

    private final Context mContext;

    public ExtraTerminationContractLayout(Context context) {
        this(context, null);
    }

    public ExtraTerminationContractLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraTerminationContractLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.extra_termination_of_contract_lv, this);
        ButterKnife.bind(this);
    }

    private PicUtils picUtils;

    /**
     * The bean is final so the click listener can read the picture id when tapped.
     */
    public void dealData(final ApplyTerminateContractDtoBean bean){
        if(bean != null) {
            // The constructor's context must be an Activity, or this cast throws.
            picUtils = new PicUtils((Activity) mContext);
            // Checked only when the status equals "1". TextUtils.equals treats null as unequal, so
            // a null status leaves the box unchecked.
            cb_mchtStatus.setChecked(TextUtils.equals("1",bean.getMchtStatus()));

            // A null or empty id hides the row. Otherwise the row shows a fixed status text and
            // opens the picture on tap.
            if (TextUtils.isEmpty(bean.getChangeApplyId())){
                ll_changeApplyId.setVisibility(View.GONE);
            }else {
                tv_changeApplyId.setText("已上传");
                tv_changeApplyId.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPicView(bean.getChangeApplyId());
                    }
                });
            }
        }else {
            ll_layout.setVisibility(View.GONE);
        }

    }


    /**
     * Every picture here uses the generic upload drawable as its fallback, and lightoff runs right
     * after the popup is shown.
     */
    private void showPicView(String picUrl){
        int defaultPic = R.drawable.icon_img_upload_default;
        picUtils.showPopupWindow(ll_layout, picUrl,defaultPic);
        picUtils.lightoff();
    }
}
