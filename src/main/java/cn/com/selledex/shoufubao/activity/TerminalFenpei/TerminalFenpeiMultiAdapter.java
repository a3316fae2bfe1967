/*
 * Shows a list of terminals, one row each with serial number, brand and a check icon, and reports
 * taps to a listener set from outside. Selection state lives in the public isSelected map keyed by
 * position; the adapter itself only seeds it with false and reads it when binding, so any change
 * must come from outside, followed by a notify call to redraw.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;

import java.util.HashMap;
import java.util.List;

/**
 * The agent's terminals to allocate; isSelected holds, by position, whether each row is chosen.
 */
public class TerminalFenpeiMultiAdapter extends RecyclerView.Adapter<TerminalFenpeiMultiAdapter.SnViewHolder> {
    /**
     * Kept by reference, not copied, so changes to the caller's list show after a notify call.
     */
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * onBindViewHolder unboxes isSelected.get(position), so every position bound must have an
     * entry, including rows added to the list after construction.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public TerminalFenpeiMultiAdapter(List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas) {
        this.datas = datas;
        // For three rows this stores {0=false, 1=false, 2=false}.
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public SnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terminal_fenpei_sn, parent, false));
    }

    @Override
    public void onBindViewHolder(final SnViewHolder holder, int position) {
        holder.tv_sn.setText(datas.get(position).getSerialNum());
        holder.tv_brand.setText(datas.get(position).getPosBrand());
        // Views are reused, so the icon is set on every bind, blue or gray, rather than only for
        // chosen rows.
        holder.iv.setImageResource(isSelected.get(position) ? R.mipmap.icon_choose_blue : R.mipmap.icon_choose_gray);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickLitener must be called before any tap, as this call has no null
                // check. getAdapterPosition gives the row's current position rather than the bound
                // one, and is -1 if the row is gone.
                mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the live list, which must match the keys in isSelected.
        return datas.size();
    }

    public static class SnViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView tv_sn;
        public TextView tv_brand;

        public SnViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_sn = (TextView) itemView.findViewById(R.id.tv_sn);
            tv_brand = (TextView) itemView.findViewById(R.id.tv_brand);
        }
    }
}
