/*
 * Lists the terminals of an SN range as read-only item_terminal_fenpei_sn rows showing serial
 * number and brand, with no choice mark and no click handling.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.TerminalFenpeiMultiAdapter;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;

import java.util.List;

/**
 * The terminals of the SN range to allocate (flag "1") or withdraw (flag "2"), shown only.
 */
public class TerminalFenpeiSnAdapter extends RecyclerView.Adapter<TerminalFenpeiMultiAdapter.SnViewHolder> {
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas;

    public TerminalFenpeiSnAdapter(List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas, String flag) {
        this.datas = datas;
    }

    @Override
    public TerminalFenpeiMultiAdapter.SnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TerminalFenpeiMultiAdapter.SnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terminal_fenpei_sn, parent, false));
    }

    @Override
    public void onBindViewHolder(TerminalFenpeiMultiAdapter.SnViewHolder holder, int position) {
        // The list is read on each bind and is held by reference, so edits to it appear after a
        // notify call.
        holder.tv_sn.setText(datas.get(position).getSerialNum());
        holder.tv_brand.setText(datas.get(position).getPosBrand());
        // The choice icon is removed from the layout flow, because nothing in this list can be
        // chosen.
        holder.iv.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
