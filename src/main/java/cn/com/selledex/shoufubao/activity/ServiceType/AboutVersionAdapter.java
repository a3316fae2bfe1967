/*
 * Renders a two-level expandable list: a title row that expands or collapses its child, and a
 * detail row that hosts a nested list of selectable options. The constructor maps view type 0 to
 * the title layout and type 1 to the detail layout, and each entity reports its type through
 * getItemType. Tapping an option clears the selection flag on every entry of the shared contents
 * list, marks the tapped one, and reports it through the callback registered with
 * setClickCallBack.
 */
package cn.com.selledex.shoufubao.activity.ServiceType;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ServiceType.entity.AboutDetails;
import cn.com.selledex.shoufubao.activity.ServiceType.entity.AboutTitle;
import cn.com.selledex.shoufubao.activity.ServiceType.entity.ServiceTypeEntry;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AboutVersionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    interface onItemClickCallBack {
        /**
         * position is the outer adapter position of the detail row, not the index of the option
         * inside the nested list.
         */
        void onClickCallBack(int position, ServiceTypeEntry.ResultBeanBean dataListBean);
    }

    private onItemClickCallBack clickCallBack;

    public void setClickCallBack(AboutVersionAdapter.onItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public AboutVersionAdapter(List<MultiItemEntity> data) {
        super(data);
        this.addItemType(TYPE_LEVEL_0, R.layout.item_servicetype_title);
        this.addItemType(TYPE_LEVEL_1, R.layout.item_servicetype_detaillist);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's getItemType, so the casts below rely on AboutTitle
        // returning 0 and AboutDetails returning 1.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final AboutTitle aboutTitle = (AboutTitle) item;
                helper.setText(R.id.tv_select_name, ((AboutTitle) item).getAboutTitle());
                final ImageView iv_select_rattor = (ImageView) helper.getView(R.id.iv_select_rattor);
                final ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
                // The listener is attached again on every bind. It reads the layout position at
                // click time because expand and collapse insert and remove rows, which shifts
                // positions after binding.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getLayoutPosition();
                        Log.e("xlee", "aboutTitle.isExpanded()==" + aboutTitle.isExpanded());
                        if (aboutTitle.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        // This check runs after the toggle, so the arrows show the new state:
                        // expanded shows iv_select and hides iv_select_rattor, collapsed does the
                        // reverse.
                        if (aboutTitle.isExpanded()) {
                            iv_select_rattor.setVisibility(View.GONE);
                            iv_select.setVisibility(View.VISIBLE);
                        } else {
                            iv_select_rattor.setVisibility(View.VISIBLE);
                            iv_select.setVisibility(View.GONE);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                AboutDetails aboutDetails = (AboutDetails) item;
                // This is the same list object held by the AboutDetails item, so selection flags
                // set below persist in the entity and survive rebinding.
                final ArrayList<ServiceTypeEntry.ResultBeanBean> contents = aboutDetails.getContents();
                RecyclerView recyclerView = helper.getView(R.id.rcv_list);
                // A new nested adapter is built on every bind of the detail row. Its data comes
                // from setNewData further down.
                ReceivablesAdapter updateLogAdapter = new ReceivablesAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(updateLogAdapter);
                updateLogAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Keeps exactly one option selected. For example, with two options and a
                        // tap on position 1, entry 0 becomes false and entry 1 becomes true.
                        for (ServiceTypeEntry.ResultBeanBean resultBeanBean : contents) {
                            resultBeanBean.setSelect(false);
                        }
                        contents.get(position).setSelect(true);
                        // The callback is called without a null check, so setClickCallBack has to
                        // run before any option can be tapped.
                        clickCallBack.onClickCallBack(helper.getLayoutPosition(), contents.get(position));
                    }
                });
                updateLogAdapter.setNewData(contents);
                break;
        }
    }

    /**
     * Nested adapter for the option rows. It draws each row from the option's name and selection
     * flag.
     */
    public class ReceivablesAdapter extends BaseQuickAdapter<ServiceTypeEntry.ResultBeanBean, BaseViewHolder> {

        public ReceivablesAdapter() {
            super(R.layout.item_servicetype_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marking holders as not recyclable keeps each option row's views from being reused
            // for another position.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTypeEntry.ResultBeanBean dataListBean) {
            TextView tv_select_name = helper.getView(R.id.tv_select_name);
            // The same flag drives both the text's selected state and the checkbox, so the two
            // always agree.
            tv_select_name.setSelected(dataListBean.isSelect());
            tv_select_name.setText(dataListBean.getName());
            CheckBox iv_select = helper.getView(R.id.iv_select);
            iv_select.setChecked(dataListBean.isSelect());
        }
    }
}
