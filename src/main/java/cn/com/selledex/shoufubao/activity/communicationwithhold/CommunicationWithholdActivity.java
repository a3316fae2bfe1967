/*
 * Lists terminals page by page, filtered by a search box, and lets the user pick a deduction type
 * per row and then turn on communication-fee withholding for it. queryData sends a paged request;
 * onSuccess, keyed by the request tag, merges each page into both the list field and the adapter
 * and updates the empty view and load-more state. Tapping a row's status first checks it with the
 * server and shows a prompt dialog. Confirming that prompt submits the row held in settingTerm,
 * and a successful reply marks that row as open. Shared state is pageNum, searchText, settingTerm
 * and list.
 */
package cn.com.selledex.shoufubao.activity.communicationwithhold;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.communicationwithhold.entity.CommunicationStatusEntity;
import cn.com.selledex.shoufubao.activity.communicationwithhold.entity.TermListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.x.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationWithholdActivity extends AbstractBaseActivity {
    EditText et_search;
    RecyclerView rv;
    TextView tvEmpty;
    LinearLayout ll_parent;
    /**
     * Page last requested. It goes up before a load-more, resets to 1 when the search text
     * changes, and drops back by one when a later page fails, so the next load-more asks for the
     * same page again.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-data threshold: a page with fewer rows than this stops load-more.
     */
    private int pageSize = 10;
    private String searchText;
    private int screenWidth;
    private int screenHeight;
    /**
     * Mirror of the rows given to the adapter, filled in the same order. Child clicks index into
     * it by adapter position, so the two must stay aligned.
     */
    List<TermListEntity.TermInfo> list = new ArrayList<>();
    /**
     * Row whose status tap started the status check. submitCommunication reads it and a successful
     * submit updates it; each new status tap replaces it.
     */
    private TermListEntity.TermInfo settingTerm;
    /**
     * convert binds one terminal row. An open row shows the completed label and disables both the
     * status and type views, so neither can start a new action.
     */
    BaseQuickAdapter<TermListEntity.TermInfo, BaseViewHolder> adapter = new BaseQuickAdapter<TermListEntity.TermInfo, BaseViewHolder>(R.layout.item_communication_withhold_list, null) {
        @Override
        protected void convert(BaseViewHolder helper, TermListEntity.TermInfo item) {
            helper.setText(R.id.tv_mcht_name, item.getMchtName());
            helper.setText(R.id.tv_mcht_cd, item.getMchtCd());
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvStatus.setText(item.isOpen() ? "已完成" : "开启");
            tvStatus.setEnabled(!item.isOpen());
            helper.setText(R.id.tv_mobile_no, item.getMobileNo());
            helper.setText(R.id.tv_sn_no, item.getSnNo());
            helper.setText(R.id.tv_term_active_date, TextUtils.isEmpty(item.getTerminalActivateDate()) ? "-" : item.getTerminalActivateDate());
            TermListEntity.WithholdType currentType = item.getCurrentWithholdType();
            // Shows blank until a deduction type has been chosen for the row.
            helper.setText(R.id.tv_withhold_type, currentType == null ? "" : currentType.getDictName());
            TextView tv_withhold_type = helper.getView(R.id.tv_withhold_type);
            tv_withhold_type.setEnabled(!item.isOpen());
            // Registers both views for child clicks, which the listener set in initView handles.
            helper.addOnClickListener(R.id.tv_status);
            helper.addOnClickListener(R.id.tv_withhold_type);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_withhold);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "通讯费代扣设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        screenWidth = Utils.getScreenWidth(this);
        screenHeight = Utils.getScreenHight(this);
        initView();
        // The first page loads at creation, while searchText is still null.
        queryData(pageNum);
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Bumps the field before the call. queryData's parameter shadows the field, so the
                // same number is passed in explicitly.
                pageNum++;
                queryData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every text change stores the text and fires a fresh first-page request.
                CommunicationWithholdActivity.this.searchText = charSequence.toString();
                // a new search starts again from the first page
                pageNum = 1;
                queryData(pageNum);
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
            }
        });
        // The layout id and the three view ids must exist in activity_load_end1, or the adapter
        // cannot switch between loading, failed and end states.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.activity_load_end1;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view1;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view1;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.ll_load_end1;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on list holding the same rows, in the same order, as the adapter's data.
                TermListEntity.TermInfo termInfo = list.get(position);
                if (view.getId() == R.id.tv_status) {
                    // Stored before the request, so the later submit knows which row the dialog
                    // was about.
                    settingTerm = termInfo;
                    queryCommunicationStatus(termInfo);
                } else if (view.getId() == R.id.tv_withhold_type) {
                    showWithholdType(termInfo);
                }
            }
        });
    }

    /**
     * 查询状态
     */
    private void queryCommunicationStatus(TermListEntity.TermInfo termInfo) {
        TermListEntity.WithholdType currentWithholdType = termInfo.getCurrentWithholdType();
        // No type chosen yet: asks the user to pick one and sends nothing.
        if (currentWithholdType == null) {
            Toast.makeText(this, "请选择扣款类型", Toast.LENGTH_SHORT).show();
            return;
        }
        addParams("id", termInfo.getId());
        addParams("deductionType", currentWithholdType.getDictCode());
        // onSuccess branches on this same tag string.
        sendRequestForCallback("communicationStatus", R.string.text_loading_more);
    }

    /***
     * 弹出选择扣款类型
     */
    private void showWithholdType(TermListEntity.TermInfo termInfo) {
        // Hides the keyboard so it does not sit over the bottom popup.
        DisplayUtil.hideKeyboard(et_search);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popuwindow_communication_withhold_type, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        Button btn_cha = contentView.findViewById(R.id.btn_back);
        RecyclerView rv_data = contentView.findViewById(R.id.rv_data);
        // Full screen width and 40% of screen height; for example, a 2000 px tall screen gives an
        // 800 px popup.
        final PopupWindow popupWindow = new PopupWindow(contentView, screenWidth, (int) (screenHeight * 0.4));
        // ARGB 0x000000 has zero alpha, so the popup background is transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        // Dims the activity while the popup is open; the dismiss listener restores it to 1.
        changeAlpha(0.4f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_title.setText("扣款类型");
        BaseQuickAdapter<TermListEntity.WithholdType, BaseViewHolder> listAdapter = new BaseQuickAdapter<TermListEntity.WithholdType, BaseViewHolder>(R.layout.rate_set_item) {
            @Override
            protected void convert(BaseViewHolder helper, TermListEntity.WithholdType item) {
                helper.setText(R.id.tv_rate, item.getDictName());
                // Compares by reference, so a type is marked only when it is the same object taken
                // from the row's own deduction list, as the item click below stores.
                boolean isCurrentType = termInfo.getCurrentWithholdType() == item;
                TextView tvTitle = helper.getView(R.id.tv_rate);
                tvTitle.setSelected(isCurrentType);
                // With BaseViewHolder.setGone, true makes the view visible and false hides it, so
                // the check mark appears only on the current type.
                helper.setGone(R.id.rate_set_select, isCurrentType);
            }
        };
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup position equals the index in getDeductionTypeList because that same
                // list was handed to the popup adapter.
                termInfo.setCurrentWithholdType(termInfo.getDeductionTypeList().get(position));
                // This adapter is the popup's own list adapter, not the activity field.
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        listAdapter.setNewData(termInfo.getDeductionTypeList());
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        rv_data.setAdapter(listAdapter);
        popupWindow.update();
        // Runs on every dismissal, whether by the back button, an item pick or an outside touch.
        // It restores full opacity and redraws the main list so the type column shows the new
        // choice.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommunicationWithholdActivity.this.changeAlpha(1f);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /***
     * 查询业务开通信息
     */
    private void queryData(int pageNum) {
        // Uses the parameter. searchText may be null before the user types anything.
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("searchText", searchText);
        sendRequestForCallback("queryTerminalCommunication", R.string.text_loading_more);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Dispatches on the tag given to sendRequestForCallback. A single reply matches at most one of
     * the three tag blocks.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTerminalCommunication")) {
            try {
                // The code is checked on the raw JSON before Gson parsing, and the parsed code is
                // checked again below.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    TermListEntity termListEntity = gson.fromJson(jsonData.toString(), TermListEntity.class);
                    String code = termListEntity.getCode();
                    if (code.equals("0000")) {
                        TermListEntity.ResultBeanBean resultBean = termListEntity.getResultBean();
                        if (resultBean != null) {
                            List<TermListEntity.TermInfo> dataList = resultBean.getList();
                            // A first-page result replaces earlier rows, so a new search does not
                            // add to the old results.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else {
                                // A null list is treated as no data and hides the RecyclerView.
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            }

                            if (dataList != null) {
                                int size = dataList.size();
                                if (size == 0) {
                                    // An empty first page shows the no-data text. An empty later
                                    // page only ends load-more and keeps the rows already shown.
                                    if (pageNum == 1) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("暂无数据");
                                        rv.setVisibility(View.GONE);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    // Example with pageSize 10: a page 1 with 4 rows is set as new
                                    // data and loadMoreEnd(true) hides the end view. A page 2 with
                                    // 4 rows is appended and loadMoreEnd(false) shows the
                                    // end-of-list view.
                                    if (size < pageSize) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            // A full page means more may follow, so load-more
                                            // stays enabled for the next page.
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                }
                            }
                        } else {
                            // A missing result body on a later page rolls pageNum back and marks
                            // load-more failed. The failed page can then be requested again.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(termListEntity.getDesc());
                    }
                } else {
                    // Same rollback for a non-success code, then the server's desc is shown as a
                    // toast.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("communicationStatus".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    CommunicationStatusEntity statusEntity = gson.fromJson(jsonData.toString(), CommunicationStatusEntity.class);
                    CommunicationStatusEntity.ResultBeanBean resultBean = statusEntity.getResultBean();
                    // Without a prompt bean nothing is shown, and the user gets no dialog.
                    if (resultBean != null && resultBean.getBouncedPromptBean() != null) {
                        CommunicationStatusEntity.Info info = resultBean.getBouncedPromptBean();
                        SpannableString content = new SpannableString(info.getContent());
                        if (info.getHighlightList() != null && !info.getHighlightList().isEmpty()) {
                            for (String s : info.getHighlightList()) {
                                if (!TextUtils.isEmpty(s)) {
                                    // indexOf finds only the first occurrence, so each highlight
                                    // string colours one match at most.
                                    int index = info.getContent().indexOf(s);
                                    if (index != -1) {
                                        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#3095FD"));
                                        // The end is exclusive. For example, content "ab开启cd" with
                                        // s "开启" gives index 2 and a span covering 2 to 4.
                                        content.setSpan(blueColorSpan, index, s.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                        // If the prompt has submit-button text, a dialog with a coloured confirm
                        // button opens and the confirm calls submitCommunication. Otherwise an
                        // information-only dialog shows the title and content.
                        if (!TextUtils.isEmpty(info.getSubmitButton())) {
                            SpannableString submitText = new SpannableString(info.getSubmitButton());
                            ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#3095FD"));
                            submitText.setSpan(blueColorSpan, 0, info.getSubmitButton().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            showActionDialog(content, submitText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitCommunication();
                                }
                            },null);
                        } else {
                            showTipKnowDialog(info.getTitle(), content);
                        }
                    }
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("submitCommunicationDeduction".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    showToast("设置成功",false);
                    // Marks the row as open. The redraw then shows it as completed and disables
                    // its status and type views.
                    settingTerm.setIsOpen("1");
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 申请业务开通
     */
    private void submitCommunication() {
        // Sends nothing unless a status tap has set settingTerm. The deduction type comes from the
        // row's current selection at submit time.
        if (settingTerm != null) {
            addParams("id", settingTerm.getId());
            addParams("mchtCd", settingTerm.getMchtCd());
            addParams("snNo", settingTerm.getSnNo());
            addParams("deductionType", settingTerm.getCurrentWithholdType().getDictCode());
            sendRequestForCallback("submitCommunicationDeduction", R.string.text_loading_more);
        }
    }
}
