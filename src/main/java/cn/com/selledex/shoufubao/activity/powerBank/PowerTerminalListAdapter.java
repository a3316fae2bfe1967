/*
 * Fills each row from the serial number at that position and shows a checked or ring icon from
 * isSelected. Tapping a row only reports its position to the registered listener, so changing the
 * selection and refreshing the row is left to the caller.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerTermListEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 设备列表: one row per device SN with its selection mark. The selection is kept by position in
 * the static isSelected, which the screen reads and writes; a new adapter starts with none.
 */
public class PowerTerminalListAdapter extends RecyclerView.Adapter<PowerTerminalListAdapter.ViewHolder> {

    /**
     * Static, so it is shared by every adapter instance and outlives the adapter. A position
     * missing from it counts as unselected when a row is bound.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private List<PowerTermListEntity.ResultBean.ListBean> datas;
    private OnItemClickLitener mOnItemClickLitener;

    public PowerTerminalListAdapter(List<PowerTermListEntity.ResultBean.ListBean> datas) {
        this.datas = datas;
        // Every position from 0 to size-1 is put as false, so a list of 3 gives {0=false, 1=false,
        // 2=false}. datas must not be null.
        isSelected.clear();
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_com_service_sn, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_sn.setText(datas.get(position).getSerialNum());
        // Boolean.TRUE.equals treats a null entry, such as a position added after construction, as
        // unselected instead of failing on unboxing.
        holder.iv.setImageResource(Boolean.TRUE.equals(isSelected.get(position)) ? R.drawable.icon_checked : R.drawable.icon_home_ring_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at click time, so the index follows later inserts or
                    // removals. It can be NO_POSITION (-1) during a layout change.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sn;
        ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);
            tv_sn = (TextView) itemView.findViewById(R.id.tv_sn);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
