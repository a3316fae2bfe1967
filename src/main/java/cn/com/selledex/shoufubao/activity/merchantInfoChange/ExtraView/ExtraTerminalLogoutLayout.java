/*
 * Lists the terminals named in a terminal-logout request, one read-only row per terminal in a
 * RecyclerView. dealData creates the adapter and hands it the bean's terminal list. A null bean
 * hides the root container instead.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyTerminalLogoutDtoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExtraTerminalLogoutLayout extends LinearLayout  {

    /**
     * Root container of the inflated layout, hidden when there is no data.
     */
    FrameLayout rl_base;

    RecyclerView rc_termNumsList;
    private ApplyMerchantTermNumsListAdapter adapter;

    private final Context mContext;

    public ExtraTerminalLogoutLayout(Context context) {
        this(context, null);
    }

    public ExtraTerminalLogoutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here so the layout is inflated and bound exactly once.
     */
    public ExtraTerminalLogoutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.extra_terminallogout_lv, this);
        ButterKnife.bind(this);
    }

    /**
     * A new adapter and layout manager are attached on each call, and the list comes straight from
     * the bean.
     */
    public void dealData(ApplyTerminalLogoutDtoBean termInfo){
        if(termInfo != null) {
            adapter = new ApplyMerchantTermNumsListAdapter();
            rc_termNumsList.setLayoutManager(new LinearLayoutManager(mContext));
            rc_termNumsList.setAdapter(adapter);
            adapter.setNewData(termInfo.getTerminalList());
        }else {
            rl_base.setVisibility(View.GONE);
        }

    }

    /**
     * Binds one terminal's number, serial, name, install address and status name into a row.
     */
    private class ApplyMerchantTermNumsListAdapter extends BaseQuickAdapter<ApplyTerminalLogoutDtoBean.TerminalListBean, BaseViewHolder> {

        public ApplyMerchantTermNumsListAdapter() {
            super(R.layout.item_apply_termlogout, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ApplyTerminalLogoutDtoBean.TerminalListBean item) {

            // Rows are not recycled, so each holder stays bound to a single terminal.
            helper.setIsRecyclable(false);

            helper.setText(R.id.tv_terminalNo,item.getTerminalNo());
            helper.setText(R.id.tv_terminalSN,item.getSn());
            helper.setText(R.id.tv_terminalName,item.getTerminalName());
            helper.setText(R.id.tv_installAddress,item.getInstallAddress());
            helper.setText(R.id.tv_termStatu,item.getStatusName());

            // The row layout's checkbox is hidden, so rows here show terminal details without a
            // selection control.
            helper.getView(R.id.cb).setVisibility(View.GONE);

        }
    }

}
