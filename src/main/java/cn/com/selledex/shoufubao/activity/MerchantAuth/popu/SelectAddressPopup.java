/*
 * Shows a full-screen popup for picking one node per level from a tree of IDataInfo nodes, and
 * reports the chosen path through OnSelectListener. Callers chain setData, then optionally
 * setHints and setSelectedList, and finally show; setSelectedList must follow setData because it
 * looks names up in the loaded tree. selectedList holds one node per level and may end with a
 * SeatData placeholder named by the hint of the level being picked. currentLevel indexes the level
 * whose options showList holds. The top adapter renders selectedList and the bottom one renders
 * showList; both click handlers rewrite these shared fields and refresh the adapters.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.widget.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressPopup {
    private final Activity mActivity;
    /**
     * Index into selectedList of the level being picked; level 0 lists dataList and level n lists
     * the children of selectedList[n-1].
     */
    private int currentLevel = 0;//当前选择的层级
    /**
     * Level to open on; -1 means none, and a value outside selectedList's range at show time is
     * ignored.
     */
    private int setLevel = -1;//设置定位层级
    private OnSelectListener listener;
    //已选中的分类
    private List<IDataInfo> selectedList = new ArrayList<>();
    //第一层级显示的数据源
    private List<IDataInfo> dataList = new ArrayList<>();
    /**
     * Reassigned to dataList or to a node's child list rather than copied, so item clicks index
     * the same list the adapter shows.
     */
    private List<IDataInfo> showList = new ArrayList<>();
    /**
     * One title per level; its size caps how deep picking goes, since a pick only descends while a
     * hint exists for the next level.
     */
    private List<String> hints = new ArrayList<>();

    //已选分类适配器
    private BaseQuickAdapter<IDataInfo, BaseViewHolder> selectedAdapter = new BaseQuickAdapter<IDataInfo, BaseViewHolder>(R.layout.item_select_address_popup_selected, selectedList) {
        @Override
        protected void convert(BaseViewHolder helper, IDataInfo item) {
            // The row at currentLevel is marked selected; the guide icon is "first" for row 0,
            // "last" for the final row and "center" otherwise, so a single row gets the first
            // icon.
            helper.setText(R.id.tv_name, item.getName());
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setSelected(helper.getAdapterPosition() == currentLevel);
            if (helper.getLayoutPosition() == 0) {
                helper.setImageResource(R.id.iv_guide, R.drawable.ic_widget_address_select_first);
            } else if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.setImageResource(R.id.iv_guide, R.drawable.ic_widget_address_select_last);
            } else {
                helper.setImageResource(R.id.iv_guide, R.drawable.ic_widget_address_select_center);
            }
        }
    };

    //数据列表适配器
    private BaseQuickAdapter<IDataInfo, BaseViewHolder> dataListAdapter = new BaseQuickAdapter<IDataInfo, BaseViewHolder>(R.layout.item_select_address_popup_data_list, showList) {
        @Override
        protected void convert(BaseViewHolder helper, IDataInfo item) {
            helper.setText(R.id.tv_name, item.getName());
            TextView tvName = helper.getView(R.id.tv_name);
            if (selectedList.size() > currentLevel) {
                // Compares by reference, so only the node stored for this level is ticked; setGone
                // with true shows the tick and with false hides it.
                tvName.setSelected(selectedList.get(currentLevel) == item);
                helper.setGone(R.id.iv_gou, selectedList.get(currentLevel) == item);
            } else {
                tvName.setSelected(false);
                helper.setGone(R.id.iv_gou, false);
            }
        }
    };

    public SelectAddressPopup(Activity activity) {
        mActivity = activity;
    }

    public SelectAddressPopup setData(List<? extends IDataInfo> data) {
        dataList.clear();
        dataList.addAll(data);
        return this;
    }

    public SelectAddressPopup setHints(List<String> hints) {
        this.hints = hints;
        return this;
    }

    //设置已选中的数据
    public SelectAddressPopup setSelectedList(List<? extends IDataInfo> list) {
        // Delegates with level -1, so show opens on the deepest level.
        return setSelectedList(list, -1);
    }

    //设置已选中的数据 和需要定位的等级
    public SelectAddressPopup setSelectedList(List<? extends IDataInfo> list, int setLevel) {
        // Rebuilds the path by matching names level by level: the first name against dataList,
        // each later name against the children of the node matched before it. Matching stops at
        // the first name not found or at a node without children, keeping the matched prefix; e.g.
        // names [A, B, C] where B has no child C give [A, B]. Only names are compared, so the
        // given objects need not be nodes of the loaded tree.
        selectedList.clear();
        if (list.size() > 0 && !dataList.isEmpty()) {
            //初始化第一级
            for (IDataInfo iDataInfo : dataList) {
                if (TextUtils.equals(iDataInfo.getName(), list.get(0).getName())) {
                    selectedList.add(iDataInfo);
                    break;
                }
            }
            if (!selectedList.isEmpty()) {
                for (int i = 1; i < list.size(); i++) {
                    IDataInfo lastData = selectedList.get(i - 1);
                    List sonList = lastData.getSonList();
                    if (sonList == null || sonList.isEmpty()) {
                        break;
                    }
                    boolean result = false;
                    for (int j = 0; j < sonList.size(); j++) {
                        IDataInfo iDataInfo = (IDataInfo) sonList.get(j);
                        if (TextUtils.equals(iDataInfo.getName(), list.get(i).getName())) {
                            result = true;
                            selectedList.add(iDataInfo);
                            break;
                        } else if (j == sonList.size() - 1) {
                            break;
                        }
                    }
                    if (!result) {
                        break;
                    }
                }
            }
        }
        this.setLevel = setLevel;
        return this;
    }

    public SelectAddressPopup setOnSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
        return this;
    }


    public void show() {
        View contentView = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_select_address, null);
        // Height is the full screen height, and the popup is anchored under the decor view.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight());
        initView(popupWindow, contentView);
        // Dims the activity window to 0.4 alpha; the dismiss listener restores 1, so every way of
        // closing undims it.
        changeAlpha(0.4f);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(() -> changeAlpha(1f));
        popupWindow.showAsDropDown(mActivity.getWindow().getDecorView());
    }

    private void initView(PopupWindow popupWindow, View contentView) {
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        RecyclerView selectedRecyclerView = contentView.findViewById(R.id.rv_selected);
        View lineView = contentView.findViewById(R.id.view_line);
        TextView tvSecondTitle = contentView.findViewById(R.id.tv_second_title);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        selectedRecyclerView.setAdapter(selectedAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(dataListAdapter);
        // A preset path shorter than hints gets a placeholder for the next level, and picking
        // resumes there; e.g. 3 hints and path [A, B] give [A, B, placeholder], currentLevel 2,
        // with B's children listed. A full-length path opens on its last level with its last node
        // ticked.
        if (!selectedList.isEmpty()) {
            if (hints != null && selectedList.size() < hints.size()) {
                selectedList.add(new SeatData(hints.get(selectedList.size())));
            }
            currentLevel = selectedList.size() - 1;
        } else {
            lineView.setVisibility(View.GONE);
        }
        // A valid setLevel overrides the level chosen above, but the deeper entries stay until an
        // option is clicked.
        if (setLevel>=0 && setLevel < selectedList.size()) {
            currentLevel = setLevel;
        }
        selectedAdapter.notifyDataSetChanged();
        if (currentLevel == 0) {
            showList = dataList;
        } else {
            showList = selectedList.get(currentLevel - 1).getSonList();
        }
        dataListAdapter.setNewData(showList);
        if (this.hints != null && this.hints.size() > currentLevel) {
            tvSecondTitle.setText(this.hints.get(currentLevel));
        }
        ivClose.setOnClickListener(v -> {
            popupWindow.dismiss();
            // A trailing placeholder is removed before the callback so the listener gets only
            // picked nodes; it receives the internal list itself, and nothing is reported when no
            // level was chosen.
            if (!selectedList.isEmpty() && listener != null) {
                IDataInfo iDataInfo = selectedList.get(selectedList.size() - 1);
                if (iDataInfo.getClass() == SeatData.class) {
                    selectedList.remove(iDataInfo);
                }
                listener.onSelect(selectedList);
            }
        });
        selectedAdapter.setOnItemClickListener((adapter, view, position) -> {
            //已选列表中点击
            currentLevel = position;
            selectedAdapter.notifyDataSetChanged();
            if (this.hints != null && this.hints.size() > currentLevel) {
                tvSecondTitle.setText(this.hints.get(currentLevel));
            }
            if (currentLevel == 0) {
                showList = dataList;
            } else {
                showList = selectedList.get(currentLevel - 1).getSonList();
            }
            dataListAdapter.setNewData(showList);
        });

        dataListAdapter.setOnItemClickListener((adapter, view, position) -> {
            IDataInfo chooseData = showList.get(position);
            // The pick replaces the entry at currentLevel, or is appended when that level is still
            // empty. Everything deeper, placeholder included, is then dropped because it belonged
            // to the previous branch.
            if (selectedList.size() > currentLevel) {
                selectedList.set(currentLevel, chooseData);
            } else {
                selectedList.add(chooseData);
            }
            while (selectedList.size() > currentLevel + 1) {
                selectedList.remove(selectedList.size() - 1);
            }
            if (chooseData.getSonList() != null && !chooseData.getSonList().isEmpty()
                    && (hints.size() - 1) > currentLevel) {
                //跳转下一层级
                currentLevel += 1;
                // Reached only when the pick has children and hints has an entry past the old
                // level; e.g. with 3 hints, a pick at level 1 moves to level 2, while a pick at
                // level 2 finishes. A placeholder named by the new level's hint marks where
                // picking continues.
                tvSecondTitle.setText(hints.get(currentLevel));
                showList = chooseData.getSonList();
                dataListAdapter.setNewData(showList);
                selectedList.add(new SeatData(hints != null && hints.size() > currentLevel ? hints.get(currentLevel) : ""));
                selectedAdapter.notifyDataSetChanged();
                lineView.setVisibility(View.VISIBLE);
            } else {
                //消失，触发回调
                popupWindow.dismiss();
                // Leaf picks and picks at the last hinted level close the popup and report the
                // path, which ends at the picked node because deeper entries were just removed.
                if (listener != null) {
                    listener.onSelect(selectedList);
                }
            }
        });

    }

    /**
     * 设置手机屏幕背景透明度
     */
    private void changeAlpha(float alpha) {
        // The attributes are written back through setAttributes, because changing the fetched
        // LayoutParams alone does not update the window.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;//0.1--1
        mActivity.getWindow().setAttributes(lp);
    }

    public interface OnSelectListener {
        void onSelect(List<IDataInfo> list);
    }

    /**
     * 展示适配器需要用到的接口，必须实现
     */
    public interface IDataInfo<T extends IDataInfo> {
        /**
         * The name is both shown and used for matching in setSelectedList; a null or empty child
         * list marks a leaf.
         */
        String getName();

        List<T> getSonList();
    }

    /**
     * Placeholder row named by a hint; its null child list makes it a leaf, and the close handler
     * recognizes it by exact class.
     */
    public static class SeatData implements IDataInfo {
        private String name;

        public SeatData(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public List getSonList() {
            return null;
        }
    }

}
