/*
 * Shows a read-only section listing the pictures attached to a change application. dealData turns
 * the picture DTO into at most two rows, one for each non-empty picture id, and hands them to a
 * RecyclerView adapter; a null DTO hides the whole section instead. Tapping a row's right-hand
 * label opens a PicUtils popup for that row's picture id and dims the background. The hosting
 * context must be an Activity, because dealData casts it. dealData must run before any row can be
 * tapped, since it is what creates picUtils.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyCommPicDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtraChangeCommPicLayout extends LinearLayout {


    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_typeName)
    TextView tv_typeName;
    @BindView(R.id.rc_pic)
    RecyclerView rv;


    private EnclosureAdapter adapter;
    private PicUtils picUtils;
    private Context mContext;

    /**
     * Keys stored on each row through setSbPicIdKey; the map's insertion order decides row order.
     */
    private String changeApplyIdKey = "changeApplyId";
    private String otherIdKey = "otherId";


    public ExtraChangeCommPicLayout(Context context) {

        this(context, null);
    }

    public ExtraChangeCommPicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ExtraChangeCommPicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for the Activity cast in dealData and for building the list's layout manager.
        mContext = context;

        initView();
    }

    /**
     * Inflates the layout into this view and binds the fields, so it must run before dealData
     * touches any bound view.
     */
    private void initView() {
        inflate(getContext(), R.layout.extra_applychange_commpic_lv, this);
        ButterKnife.bind(this);
    }


    /**
     * Each call builds a new adapter and PicUtils, so calling it again replaces the rows rather
     * than appending to them. typeName is shown only when commPicBean is non-null.
     */
    public void dealData(ApplyCommPicDtoBean commPicBean, String typeName) {
        if (commPicBean != null) {

            tv_typeName.setText(typeName);
            picUtils = new PicUtils(((Activity) mContext));
            adapter = new EnclosureAdapter();
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);

            // LinkedHashMap keeps insertion order, so the application picture always comes before
            // the other picture when both are present.
            LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();
            mInsertIcons.put(changeApplyIdKey, new PicImgBean("变更项的申请", commPicBean.getChangeApplyId()));
            mInsertIcons.put(otherIdKey, new PicImgBean("其他", commPicBean.getOtherId()));

            List<PicImgBean> mAdapterList = new ArrayList<>();
            Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
            for (Map.Entry<String, PicImgBean> en : entries) {
                PicImgBean value = en.getValue();
                value.setSbPicIdKey(en.getKey());
                // Rows whose id is null or empty are dropped. For example, a set changeApplyId
                // with an empty otherId gives one row. If both ids are empty, the list is empty
                // but the section stays visible.
                if (!TextUtils.isEmpty(value.getSbPicId()))
                    mAdapterList.add(value);
            }

            adapter.setNewData(mAdapterList);

        } else {
            ll_layout.setVisibility(GONE);
        }
    }


    /**
     * The picture id is passed as the image to show, with the default drawable as placeholder, and
     * the popup is anchored to ll_layout.
     */
    private void showPicView(String picUrl, String sbKey) {
        int defaultPic = R.drawable.icon_img_upload_default;
        picUtils.showPopupWindow(ll_layout, picUrl, defaultPic);
        picUtils.lightoff();
    }

    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

        public EnclosureAdapter() {
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PicImgBean item) {
            // Non-recyclable holders keep each row's click listener bound to the item it was
            // created for.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            // The label is fixed because every row that reaches the adapter has a non-empty
            // picture id.
            helper.setText(R.id.tv_right, "已上传");

            helper.getView(R.id.tv_right).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPicView(item.getSbPicId(), item.getSbPicIdKey());

                }
            });

        }
    }
}
