/*
 * Shows terminals by serial number and brand in item_terminal_fenpei_sn rows. A blue or gray icon
 * reflects a position-to-boolean map that the caller flips in response to the position reported on
 * each tap. The map is static, so every instance and any other class read and write the same one.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.TerminalFenpeiMultiAdapter;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;

import java.util.HashMap;
import java.util.List;

/**
 * The terminals to allocate (flag "1") or withdraw (flag "2"); isSelected holds, by position,
 * whether each row is chosen, and a new adapter starts with none chosen.
 */
public class TerminalFenpeiNewTerminalAdapter extends RecyclerView.Adapter<TerminalFenpeiMultiAdapter.SnViewHolder> {
    /**
     * One map for the whole process: each new adapter replaces it, and older adapters then draw
     * from the new map.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas;
    private OnItemClickLitener mOnItemClickLitener;

    public TerminalFenpeiNewTerminalAdapter(List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas, String flag) {
        this.datas = datas;
        // A new map is created instead of reusing the old one, so marks left by an earlier list
        // cannot carry over. For example, a 3-row list followed by a 2-row one gives {0:false,
        // 1:false}.
        isSelected = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public TerminalFenpeiMultiAdapter.SnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TerminalFenpeiMultiAdapter.SnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terminal_fenpei_sn, parent, false));
    }

    @Override
    public void onBindViewHolder(final TerminalFenpeiMultiAdapter.SnViewHolder holder, int position) {
        holder.tv_sn.setText(datas.get(position).getSerialNum());
        holder.tv_brand.setText(datas.get(position).getPosBrand());
        // Unboxing needs an entry for every bound position; rows added after construction have
        // none.
        holder.iv.setImageResource(isSelected.get(position) ? R.mipmap.icon_choose_blue : R.mipmap.icon_choose_gray);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
