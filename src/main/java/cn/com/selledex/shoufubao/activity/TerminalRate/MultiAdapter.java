/*
 * Shows the serial numbers of the terminals in an SN range, each with a blue or gray icon taken
 * from isSelected by position. A tap only reports the row's position to the listener, and the
 * caller changes isSelected. Neither init() nor initChooseAll() notifies the adapter, so the
 * caller must refresh after calling them.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.TerminalFenpeiMultiAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * The terminals of an SN range whose rates are set together; isSelected holds, by position,
 * whether each row is chosen: init() chooses none, initChooseAll() all.
 */
public class MultiAdapter extends RecyclerView.Adapter<TerminalFenpeiMultiAdapter.SnViewHolder> {
    private List<TerminalRateBatch2Entity.ResultBeanBean.DataListBean> datas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The map is per instance and public, so the owning activity reads and flips the entries
     * directly.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public MultiAdapter(List<TerminalRateBatch2Entity.ResultBeanBean.DataListBean> datas) {
        this.datas = datas;
        init();
    }

    /**
     * Overwrites entries 0 to size-1 only. After a list shrinks from 5 rows to 3, keys 3 and 4
     * keep their old values.
     */
    public void init() {
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Same range as init(). For example, 4 rows give {0:true, 1:true, 2:true, 3:true}.
     */
    public void initChooseAll() {
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, true);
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
        holder.tv_sn.setText(datas.get(position).getSnCd());
        // Unboxing needs an entry for every position, so rows added after init() must be given one
        // before they are bound.
        holder.iv.setImageResource(isSelected.get(position) ? R.mipmap.icon_choose_blue : R.mipmap.icon_choose_gray);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time because holders are reused. The
                // listener must be set before any tap, since it is called without a null check.
                mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
