/*
 * Fills item_terminal_fenpei_agent rows with each agent's real name and account number, and shows
 * at most one row's icon as the blue choice mark. The adapter stores only the chosen position. A
 * tap does not move the mark: it only reports the row's position to the listener, and the mark
 * moves only when setSelection is called. The list is kept by reference, so later changes to it
 * appear after a notify call.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentDataNewBean;

import java.util.List;

/**
 * The directly attached agents that terminals are allocated to or withdrawn from; the chosen row is marked.
 */
public class TerminalFenpeiNewAdapter extends RecyclerView.Adapter<TerminalFenpeiNewAdapter.AgentViewHolder> {
    private List<AgentDataNewBean.ResultBeanBean.DataListBean> datas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 matches no row, because positions start at 0, so no row is marked until setSelection is
     * given a real position.
     */
    private int selected = -1; //选中的位置

    public TerminalFenpeiNewAdapter(List<AgentDataNewBean.ResultBeanBean.DataListBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Redraws every row so that the old row's icon turns gray and the new one turns blue. For
     * example, going from 2 to 5 repaints row 2 gray and row 5 blue. Passing -1 clears the mark.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public AgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AgentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terminal_fenpei_agent, parent, false));
    }

    @Override
    public void onBindViewHolder(final AgentViewHolder holder, int position) {
        holder.tv_name.setText(datas.get(position).getRealName());
        holder.tv_account.setText(datas.get(position).getAccountNumber());
        holder.iv.setImageResource(selected == position ? R.mipmap.icon_choose_blue : R.mipmap.icon_choose_gray);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current adapter position at tap time rather than the bound
                // position, because a holder is reused for other rows. The listener is called
                // without a check, so it must be set before the first tap.
                mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class AgentViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv_name;
        TextView tv_account;

        AgentViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_account = (TextView) itemView.findViewById(R.id.tv_account);
        }
    }
}
