/*
 * Shows a read-only summary of an add-terminal change request: an optional list of terminals
 * already added and a list of uploaded attachments. Construction inflates the layout and binds its
 * views. The caller then passes one bean to dealData, which hides the whole block for a null bean
 * or otherwise fills both RecyclerViews through the two inner adapters. Attachments are gathered
 * in an insertion-ordered map and filtered to those with a picture id. Each is shown as a row
 * whose tap opens the picture through PicUtils, anchored on the root frame.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyAddTerminalDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtraAddTerminalLayout extends LinearLayout {

    /**
     * Kept as given because dealData casts it to Activity to build PicUtils.
     */
    private final Context mContext;
    /**
     * These view fields stay non-private because ExtraAddTerminalLayout_ViewBinding assigns them
     * directly, and they are null until ButterKnife.bind runs in initView.
     */
    FrameLayout rl_base;
    LinearLayout ll_terminal;
    EditText et_termNums;
    RecyclerView rc_termNumsList;
    private ApplyMerchantTermNumsListAdapter adapter;
    RecyclerView rc_enclosure;
    private EnclosureAdapter enAdapter;
    private ApplyAddTerminalDtoBean termInfo;
    private PicUtils picUtils;
    private List<ApplyAddTerminalDtoBean.ShopInfoListBean> termsList = new ArrayList<>();

    /**
     * Keys into mInsertIcons; each key is also copied onto its PicImgBean as that picture's key.
     */
    private String storefrontIdKey = "storefrontId";
    private String ashierIdKey = "ashierId";
    private String businessIdKey = "businessId";
    private String changeApplyIdKey = "changeApplyId";
    private String breakdownIdKey = "breakdownId";
    /**
     * This is a field, so a second dealData call overwrites the same five keys in place, and
     * LinkedHashMap keeps the order in which they were first inserted.
     */
    private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();
    /**
     * Reused list handed to the attachment adapter; dealData clears it before each rebuild.
     */
    private List<PicImgBean> mAdapterList = new ArrayList<>();


    public ExtraAddTerminalLayout(Context context) {
        this(context, null);
    }

    public ExtraAddTerminalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout is inflated and bound however the view is created.
     */
    public ExtraAddTerminalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflation must come before bind, because the binding looks up child ids under this view
        // and fails if any of them is missing.
        inflate(getContext(), R.layout.extra_addterminal_lv, this);
        ButterKnife.bind(this);
    }


    /**
     * The view's Context must be an Activity, or the cast below throws ClassCastException. A null
     * bean only hides rl_base and leaves both adapters unset.
     */
    public void dealData(ApplyAddTerminalDtoBean termInfo) {

        if (termInfo != null) {
            picUtils = new PicUtils((Activity) mContext);

            termsList = termInfo.getShopInfoList();
            //已添加的终端
            if (termsList == null || termsList.size() == 0) {
                ll_terminal.setVisibility(GONE);
            } else {
                ll_terminal.setVisibility(VISIBLE);
                // The terminal count field is filled only when at least one terminal exists;
                // otherwise the whole terminal block stays gone.
                et_termNums.setText(termInfo.getShopTerminalNumber());
                adapter = new ApplyMerchantTermNumsListAdapter();
                rc_termNumsList.setLayoutManager(new LinearLayoutManager(mContext));
                rc_termNumsList.setAdapter(adapter);
                adapter.setNewData(termsList);
            }

            //附件资料
            enAdapter = new EnclosureAdapter();
            rc_enclosure.setLayoutManager(new LinearLayoutManager(mContext));
            rc_enclosure.setAdapter(enAdapter);

            // The insertion order here fixes the row order in the attachment list.
            mInsertIcons.put(storefrontIdKey, new PicImgBean("门头照", termInfo.getStorefrontId()));
            mInsertIcons.put(ashierIdKey, new PicImgBean("收银台照", termInfo.getAshierId()));
            mInsertIcons.put(businessIdKey, new PicImgBean("经营场所", termInfo.getBusinessId()));

            mInsertIcons.put(changeApplyIdKey, new PicImgBean("变更项的申请单", termInfo.getChangeApplyId()));
            mInsertIcons.put(breakdownIdKey, new PicImgBean("分店明细表", termInfo.getBreakdownId()));

            mAdapterList.clear();
            Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
            Iterator<Map.Entry<String, PicImgBean>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PicImgBean> en = iterator.next();
                PicImgBean value = en.getValue();
                // Each bean is tagged with its map key before filtering.
                value.setSbPicIdKey(en.getKey());
                // Only pictures with a non-empty id become rows, so the list is empty when none is
                // uploaded; e.g. with just the storefront and cashier ids set, two rows show, in
                // that order.
                if (!TextUtils.isEmpty(value.getSbPicId())) {
                    mAdapterList.add(value);
                }
            }

            enAdapter.setNewData(mAdapterList);

        } else {
            rl_base.setVisibility(GONE);
        }
    }


    /**
     * Always uses the generic placeholder drawable whatever the picture key is, and anchors the
     * popup on rl_base.
     */
    private void showPicView(String picUrl) {
        int defaultPic = R.drawable.icon_img_upload_default;
        picUtils.showPopupWindow(rl_base, picUrl, defaultPic);
        picUtils.lightoff();
    }


    private class ApplyMerchantTermNumsListAdapter extends BaseQuickAdapter<ApplyAddTerminalDtoBean.ShopInfoListBean, BaseViewHolder> {

        public ApplyMerchantTermNumsListAdapter() {
            super(R.layout.extra_apply_merchant3_termlist, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyAddTerminalDtoBean.ShopInfoListBean item) {
            // Keeps the holder out of RecyclerView's recycled pool.
            helper.setIsRecyclable(false);
            // The title uses the 1-based adapter position, so the first row passes 1 to
            // PicUtils.changeChineseNum.
            helper.setText(R.id.tv_title, "终端" + PicUtils.changeChineseNum(helper.getAdapterPosition() + 1));
            TextView tv_terminalType = helper.getView(R.id.tv_terminalType);
            tv_terminalType.setText(item.getTerminalName());
            helper.setText(R.id.tv_shopName, item.getShopName());
            helper.setText(R.id.tv_installAddress, item.getInstallAddress());
        }
    }


    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

        public EnclosureAdapter() {
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PicImgBean item) {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            // The right-hand text is a fixed label, since only rows that have a picture id reach
            // this adapter.
            helper.setText(R.id.tv_right, "已上传");
            // Tapping passes the row's picture id to showPicView.
            helper.getView(R.id.tv_right).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPicView(item.getSbPicId());
                }
            });
        }
    }


}
