/*
 * Shows the terminal name and number of a ticket-print change request. It can also show a row that
 * previews an uploaded picture when the bean carries a breakdown id. A null bean hides the whole
 * block.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeShortNameDtoBean;
import cn.com.selledex.shoufubao.utils.PicUtils;

public class ExtraTermTicketPrintLayout extends LinearLayout {

    LinearLayout ll_base;
    LinearLayout ll_breakdownId;
    TextView tv_terminalName;
    TextView tv_terminalNo;
    TextView tv_breakdownId;

    private final Context mContext;

    public ExtraTermTicketPrintLayout(Context context) {
        this(context, null);
    }

    public ExtraTermTicketPrintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, inflating the layout and then binding its views.
     */
    public ExtraTermTicketPrintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.extra_termticket_print_lv, this);
        ButterKnife.bind(this);
    }

    private PicUtils picUtils;

    /**
     * The bean is final so the click listener can read its breakdown id later.
     */
    public void dealData(final ApplyChangeShortNameDtoBean bean){
        if(bean != null) {
            // Requires the constructor's context to be an Activity, or the cast throws.
            picUtils = new PicUtils((Activity) mContext);
            tv_terminalName.setText(bean.getShopName());
            tv_terminalNo.setText(bean.getTerminalNo());

            // A null or empty breakdown id hides the picture row. Otherwise the row shows a fixed
            // status text and opens the picture when tapped.
            if (TextUtils.isEmpty(bean.getBreakdownId())){
                ll_breakdownId.setVisibility(View.GONE);
            }else {
                tv_breakdownId.setText("已上传");
                tv_breakdownId.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is anchored on ll_base and uses the generic upload drawable as
                        // its fallback.
                        picUtils.showPopupWindow(ll_base,bean.getBreakdownId(), R.drawable.icon_img_upload_default);
                        picUtils.lightoff();
                    }
                });
            }
        }else {
            ll_base.setVisibility(View.GONE);
        }

    }
}
