/*
 * Lists the logged-in user's member to-do items a page at a time, with a name search, a status
 * filter and per-item action buttons. Every request goes through initData, which sends
 * memberWaiting with account, name, status and page. Three things call it: the debounced search
 * watcher subscribed in onResume and dropped in onPause, a pick in the filter popup, and the
 * adapter's load-more listener. The first two reset pageNum to 1 and the last adds one; onSuccess
 * uses pageNum to clear or append to the shared list, then compares its size with totalNum to end
 * or continue paging. Each row's nested AutoBtnAdapter turns the server's button list into buttons
 * that open the opening, authentication, bind or unbind screens.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TobedoneEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TodoFilterEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;
import cn.com.selledex.shoufubao.widget.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ToBeDoneNewActivity extends AbstractBaseActivity {
    @BindView(R.id.et_merchantName)
    EditText etMerchantName;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Shared by onSuccess, which fills it, and the load-more listener set in initView.
     */
    private ListAdapter adapter;
    /**
     * Status sent with every request; starts empty and becomes the status of the filter entry last
     * picked.
     */
    private String mchtStatus = "";
    /**
     * Trimmed search text, kept so paging and filter changes reuse the current name.
     */
    private String searchMerName = "";
    /**
     * Page last requested. The search box and filter reset it to 1, load-more adds one, and a
     * failed later page takes one back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Most recently shown filter popup, dismissed when an entry is picked.
     */
    private PopupWindow pw;
    private Subscription textSubscription;
    /**
     * Rows of all pages loaded so far. Page 1 clears it, later pages append, and the same list is
     * handed to the adapter each time.
     */
    private List<TobedoneEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    /**
     * Toggles between the empty text and the list, so only one of them is visible.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String invokeApi) {
        super.onSuccess(jsonData, invokeApi);
        if ("memberWaiting".equals(invokeApi)) {
            LogUtils.loge("会员待办json=" + jsonData.toString());
            Gson gson = new Gson();
            TobedoneEntity mCurBean = gson.fromJson(jsonData.toString(), TobedoneEntity.class);
            if (mCurBean.getCode().equals("0000")) {
                TobedoneEntity.ResultBeanBean resultBean = mCurBean.getResultBean();
                if (resultBean != null) {
                    /*加载更多和刷新处理*/
                    String num = resultBean.getTotalNum();
                    // Starts at -1, so a missing or unparsable totalNum is treated like zero and
                    // shows the empty view.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returns without changing the list or the adapter's paging state.
                    if (totalNum == -1 || totalNum == 0) {
                        showEmpty(true);
                        return;
                    } else {
                        // Shows the list again only if an earlier empty answer hid it.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<TobedoneEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                        if (pageNum == 1) {
                            //刷新重新赋值
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {
                            //无数据，显示空数据界面
                            showEmpty(true);
                        } else {
                            // All rows are loaded once the list holds totalNum or more. With
                            // totalNum 23 and pageSize 10, pages 1 and 2 leave 10 and 20 rows and
                            // call loadMoreComplete; page 3 reaches 23 and ends paging.
                            // loadMoreEnd(true) hides the end footer when everything fit on page
                            // 1, while false shows it after later pages.
                            if (list.size() == totalNum || list.size() > totalNum) {
                                adapter.setNewData(list);
                                if (pageNum == 1) {
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                //待加载更多
                                adapter.setNewData(list);
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
            } else {
                // On a failed later page, stepping pageNum back makes the next load-more ask for
                // the same page again, and loadMoreFail shows the failure footer. A failed page 1
                // leaves pageNum and the list as they were.
                showToastComm(mCurBean.getCode(), mCurBean.getDesc(), true);
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String invokeApi) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing again on every resume pairs with the unsubscribe in onPause, so one watcher
        // runs while the screen is in front. RxTextView emits the current text on subscribe, so
        // each resume also reloads page 1 after the debounce.
        initListener();
    }

    @Override
    protected void onPause() {
        if (textSubscription != null) {
            textSubscription.unsubscribe();
            textSubscription = null;
        }
        super.onPause();
    }

    private void initListener() {
        // debounce waits until 300 ms pass with no change, so typing a name quickly sends one
        // request for the final text rather than one per keystroke.
        textSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // Page 1 makes onSuccess clear the old results before adding the new ones.
                        pageNum = 1;
                        initData(pageNum, searchMerName, mchtStatus);
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobedone_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_todo, "会员待办");
        setLeftPreShow(true);
        setTvRightShow(true);
        setRightTextCharacter("全部");
        setRightIconDrawable(R.drawable.icon_user_type_down);
        // Both the right text and the right icon open the same filter popup, anchored at the text.
        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                toShowFilter(tv_right);
            }
        });
        iv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                toShowFilter(iv_right);
            }
        });
        initView();
    }

    /**
     * Builds the filter entries, marking as selected the one whose text equals the current right
     * text, shows them in a popup under tv_right, and applies the picked entry. Returns at once
     * when AntiShake.check on the view id is true.
     */
    private void toShowFilter(View rightView) {
        if (AntiShake.check(rightView.getId())) {
            return;
        }
        // Labels: all, approved, under review, awaiting supplement, restricted. The popup shows
        // them in this order, and onItemClick looks entries up by position.
        String[] mStringItems = new String[]{"全部", "已通过", "审核中", "待补充", "限制"};
        List<TodoFilterEntity> filterList = new ArrayList<>();
        for (int i = 0; i < mStringItems.length; i++) {
            filterList.add(new TodoFilterEntity(mStringItems[i], TextUtils.equals(tv_right.getText(), mStringItems[i])));
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        ViewGroup menuView = (ViewGroup) inflater.inflate(R.layout.popup_tip, null, true);
        // -2 is WRAP_CONTENT for width and height, and the last argument makes the popup
        // focusable; the transparent ColorDrawable gives it a background.
        pw = new PopupWindow(menuView, -2, -2, true);
        pw.setBackgroundDrawable(new ColorDrawable(0));
        pw.setOutsideTouchable(false);
        // The horizontal offset is half the screen width minus half the anchor's width, in pixels,
        // passed to showAsDropDown as is. On a 1080-pixel screen with a 120-pixel anchor it is 540
        // - 60 = 480.
        int xoffInPixels = DeviceUtils.getScreenWidth() / 2 - tv_right.getWidth() / 2;
        int xoffInDip = DeviceUtils.dipToPX(xoffInPixels);
        pw.showAsDropDown(tv_right, xoffInPixels, DeviceUtils.dipToPX(12));
        pw.update();
        RecyclerView recyclerView = menuView.findViewById(R.id.rv_filter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        FilterListAdapter adapter = new FilterListAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Applies the picked status and label, restarts at page 1 with the current search
                // text, then closes the popup.
                mchtStatus = filterList.get(position).getMchtStatus();
                tv_right.setText(filterList.get(position).getText());
                pageNum = 1;
                initData(pageNum, searchMerName, mchtStatus);
                pw.dismiss();
            }
        });
        adapter.setNewData(filterList);
    }

    /**
     * The parameters shadow the fields of the same names, and callers pass the fields' values.
     * Each call adds the full set of query parameters and then sends memberWaiting, whose answer
     * arrives in onSuccess.
     */
    private void initData(int pageNum, String searchMerName, String mchtStatus) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("realName", searchMerName);
        addParams("status", mchtStatus);
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("memberWaiting", R.string.progress_dialog_text_loading);
    }

    /**
     * Load-more adds one to pageNum before requesting, so both the request and onSuccess's paging
     * checks see the new page.
     */
    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum, searchMerName, mchtStatus);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Renders one to-do row: name, merchant code, the values from getDesMobileNo and getDesPid, a
     * status label with icon and color, and a nested horizontal list of action buttons.
     */
    public class ListAdapter extends BaseQuickAdapter<TobedoneEntity.ResultBeanBean.DataListBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_to_be_done_new, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are marked non-recyclable, so a row's nested button list and listeners are
            // not reused for another position.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, TobedoneEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_merchname, item.getMchtName());
            helper.setText(R.id.tv_merchNo, item.getMchtCd());
            helper.setText(R.id.tv_mobileNo, item.getDesMobileNo());
            helper.setText(R.id.tv_pid, item.getDesPid());
            TextView tv_todostatu = helper.getView(R.id.tv_todostatu);
            tv_todostatu.setText(item.getStatusName());
            Drawable tempImg = getResources().getDrawable(R.drawable.icon_todo_success);
            int tempColor = getResources().getColor(R.color.blue);
            // Maps status codes to icon and color: 16 under review is orange, 17 awaiting
            // supplement red, 01 approved blue, and 18 restricted gray. Any other code keeps the
            // default approved icon and blue.
            switch (item.getStatus()) {
                case "16":/*审核中*/
                    tempImg = getResources().getDrawable(R.drawable.icon_todo_check);
                    tempColor = getResources().getColor(R.color.htjc_orange);
                    break;
                case "17":/*待补充*/
                    tempImg = getResources().getDrawable(R.drawable.icon_todo_supple);
                    tempColor = getResources().getColor(R.color.red);
                    break;
                case "01":/*已通过*/
                    tempImg = getResources().getDrawable(R.drawable.icon_todo_success);
                    tempColor = getResources().getColor(R.color.blue);
                    break;
                case "18":/*限制*/
                    tempImg = getResources().getDrawable(R.drawable.icon_todo_limit);
                    tempColor = getResources().getColor(R.color.color_gray_text);
                    break;
            }
            tv_todostatu.setTextColor(tempColor);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 12
            // dp square first.
            tempImg.setBounds(0, 0, DeviceUtils.dipToPX(12), DeviceUtils.dipToPX(12));
            tv_todostatu.setCompoundDrawables(tempImg, null, null, null);
            RecyclerView rv_autoBtn = helper.getView(R.id.rv_autoBtn);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_autoBtn.setLayoutManager(layoutManager);
            // A fresh AutoBtnAdapter per bind carries this row's item to its buttons.
            AutoBtnAdapter adapter = new AutoBtnAdapter(item);
            rv_autoBtn.setAdapter(adapter);
            adapter.setNewData(item.getButtonList());
        }
    }

    /**
     * Turns a row's server-sent button list into buttons; mCurItem is the row whose data each
     * click passes on.
     */
    public class AutoBtnAdapter extends BaseQuickAdapter<TobedoneEntity.ResultBeanBean.DataListBean.ButtonListBean, BaseViewHolder> {
        private TobedoneEntity.ResultBeanBean.DataListBean mCurItem;

        public AutoBtnAdapter(TobedoneEntity.ResultBeanBean.DataListBean item) {
            super(R.layout.viptodo_autobtn_layout, null);
            mCurItem = item;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, TobedoneEntity.ResultBeanBean.DataListBean.ButtonListBean buttonListBean) {
            TextView todoBtn = helper.getView(R.id.tv_todoBtn);
            // A button with no name is hidden and gets no listener.
            if (TextUtils.isEmpty(buttonListBean.getButtonName())) {
                todoBtn.setVisibility(View.GONE);
            } else {
                todoBtn.setText(buttonListBean.getButtonName());
                //clickFlag = 2 隐藏 0 置灰 1 可点
                if (TextUtils.equals(buttonListBean.getClickFlag(), "2")) {
                    todoBtn.setVisibility(View.GONE);
                } else if (TextUtils.equals(buttonListBean.getClickFlag(), "0")) {
                    todoBtn.setBackground(getDrawable(R.drawable.btn_bg_comm_shape_gray));
                } else {
                    todoBtn.setBackground(getDrawable(R.drawable.btn_bg_comm_shape));
                }
                // Listeners go on every named button except gray ones, including hidden flag 2 and
                // any unknown flag.
                if (!TextUtils.equals(buttonListBean.getClickFlag(), "0")) {
                    todoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击按钮 buttonType 按钮类型 1开通页面 2超级认证 3绑定终端 4解除终端
                            if (TextUtils.equals(buttonListBean.getButtonType(), "1")) {
                                /*一键开通*/
                                Bundle bundle = new Bundle();
                                // Type 1 passes the application id and mobile number, type 2 the
                                // whole item as Serializable, and types 3 and 4 only the merchant
                                // code. Any other type does nothing.
                                bundle.putString("applyId", mCurItem.getApplyId());
                                bundle.putString("mobileNo", mCurItem.getMobileNo());
                                startActivity(DynamicOneClickOpeningActivity.class, bundle);
                            } else if (TextUtils.equals(buttonListBean.getButtonType(), "2")) {
                                /*超级认证*/
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("todoBean", mCurItem);
                                startActivity(SuperAuthActivity.class, bundle);
                            } else if (TextUtils.equals(buttonListBean.getButtonType(), "3")) {
                                /*绑定终端*/
                                Bundle bundle = new Bundle();
                                bundle.putString("mchtCd", mCurItem.getMchtCd());
                                startActivity(TerminalBindActivity.class, bundle);
                            } else if (TextUtils.equals(buttonListBean.getButtonType(), "4")) {
                                /*解绑终端*/
                                Bundle bundle = new Bundle();
                                // Only the merchant code is passed, so TerminalUnbindActivity
                                // finds no serialNum extra, queries by merchant alone and shows
                                // the first terminal returned.
                                bundle.putString("mchtCd",
                                        mCurItem.getMchtCd());
                                startActivity(TerminalUnbindActivity.class, bundle);
                            }
                        }
                    });
                }
            }
        }
    }

    public class FilterListAdapter extends BaseQuickAdapter<TodoFilterEntity, BaseViewHolder> {
        public FilterListAdapter() {
            super(R.layout.item_popup_tip, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TodoFilterEntity item) {
            TextView todoFilter = helper.getView(R.id.tv_todo_filter);
            todoFilter.setText(item.getText());
            todoFilter.setSelected(item.isSelect());
        }
    }
}
