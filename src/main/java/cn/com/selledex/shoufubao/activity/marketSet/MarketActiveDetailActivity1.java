/*
 * Shows one account's marketing detail rows for a chosen date range and payout-status filter,
 * fetching them from the server and listing them in a ListView. onCreate reads the account and
 * name extras, sets both ends of the range to the same default day and sends the first request.
 * Later requests are sent only after a valid end date is picked or a filter row in the header
 * popup is tapped, and each one first clears the list. getData sends the shared fields account,
 * startDate, endDate and outType, and onSuccess appends the parsed rows to list, which the inner
 * adapter reads by position.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentMarketDetailListEntity1;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description ://有关营销福利列表的明细
 */
public class MarketActiveDetailActivity1 extends AbstractBaseActivity {

    /**
     * These view fields are set by the binding class when ButterKnife.bind runs in onCreate, so
     * they are null until then.
     */
    RelativeLayout rl_market_detail_start;
    TextView tv_market_detail_start;
    RelativeLayout rl_market_detail_end;
    TextView tv_market_detail_end;
    TextView tv_market_detail_account;
    TextView tv_market_detail_name;
    ListView rv;
    TextView tvEmpty;
    private MarketDetailListAdapter adapter;
    private String account;
    private String name;
    /**
     * endDate and startDate hold the dash-free form sent to the server, while startDate_ and
     * endDate_ hold the dashed form used for display and for the year, month and order checks.
     */
    private String endDate;
    private String startDate;

    /**
     * Holds TimeUtil.getOldDate(-1), which is the default for both ends of the range.
     */
    private String beforeOneDayTime;

    // 当前选中的筛选项：0 全部，1 未发放，2 已发放
    private int position = 0;

    /**
     * Shared by onSuccess, which only appends, and by the adapter, which reads it directly, so
     * every path that refetches clears it first to avoid mixing old and new rows.
     */
    private List<AgentMarketDetailListEntity1> list = new ArrayList<AgentMarketDetailListEntity1>();

    /**
     * A picked date is accepted only when compare_date(currentTime, picked) returns 1.
     */
    private String currentTime;
    private String startDate_;
    private String endDate_;
    /**
     * Is "" for all rows, "0" for not issued and "1" for issued, and stays null until a filter row
     * is tapped, so the first getData passes null.
     */
    private String outType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail1);
        initCustomActionBar(R.layout.include_header_right_textview, "营销活动明细");
        ButterKnife.bind(this);
        initview();

        setLeftPreShow(true);

        account = getIntent().getStringExtra("account");

        tv_market_detail_account.setText("账号：" + account);

        name = getIntent().getStringExtra("name");

        // Names longer than 10 characters keep their first 10 characters plus six dots, so a
        // 14-character name is shown as 10 characters followed by "......".
        if (name.length() > 10) {
            //第一个参数是开始截取位置，第二个参数是结束为止
            name = name.substring(0, 10) + "......";
        }
        tv_market_detail_name.setText("名称：" + name);

        beforeOneDayTime = TimeUtil.getOldDate(-1);
        currentTime = TimeUtil.getOldDate(0);

        // Both ends start on the same day, so the first query covers a single day.
        startDate_ = endDate_ = beforeOneDayTime;
        tv_market_detail_start.setText(beforeOneDayTime);
        tv_market_detail_end.setText(beforeOneDayTime);

        // Dashes are stripped because the server parameters use the compact form that the pickers
        // also return as dao_date.
        startDate = beforeOneDayTime.replace("-", "");
        endDate = beforeOneDayTime.replace("-", "");

        // The first request goes out before the date listeners are attached, using the default
        // range and a null outType.
        getData();

        rl_market_detail_start.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String dao_date, String local_date) {
                        // Any date for which compare_date(currentTime, local_date) is not 1 is
                        // rejected, which the toast describes as today or later.
                        if (TimeUtil.compare_date(currentTime, local_date) != 1) {
                            showToast("不可选择当日及当日之后的日期", false);
                        } else {
                            // Picking a start collapses the range to that single day and only
                            // prompts for an end date, so no request is sent and the old rows stay
                            // shown until an end date is accepted.
                            tv_market_detail_end.setText("请选择结束日期");

                            tv_market_detail_start.setText(local_date);//用户选的日期
                            startDate = dao_date;
                            startDate_ = local_date;
                            endDate = dao_date;
                            endDate_ = local_date;
                        }
                    }
                }, true);
            }
        });

        rl_market_detail_end.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String dao_date, String local_date) {
                        if (TimeUtil.compare_date(currentTime, local_date) != 1) {
                            showToast("不可选择当日及当日之后的日期", false);
                        } else {
                            // Year and month are cut at fixed positions (0 to 4 and 5 to 7), which
                            // relies on the dashed form putting a four-digit year first.
                            String mStart_month = startDate_.substring(5, 7);
                            String mEnd_month = local_date.substring(5, 7);
                            String mStart_year = startDate_.substring(0, 4);
                            String mEnd_year = local_date.substring(0, 4);
                            LogUtils.loge(mStart_month + "," + mEnd_month);
                            // Checks run in order: same year, then same month, then start not
                            // after end. Because only compare_date == 1 is rejected, an end equal
                            // to the start passes.
                            if (!mStart_year.equals(mEnd_year)) {
                                showToast("不可跨年度查询", false);
                            } else {
                                if (!mStart_month.equals(mEnd_month)) {
                                    showToast("不可跨月查询", false);
                                } else {
                                    if (TimeUtil.compare_date(startDate_, local_date) == 1) {
                                        showToast("结束日期应该大于起始日期", false);
                                    } else {
                                        tv_market_detail_end.setText(local_date);
                                        endDate = dao_date;
                                        endDate_ = local_date;

                                        // Cleared and redrawn empty before getData, because
                                        // onSuccess appends to whatever is still in list.
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                        getData();
                                    }
                                }
                            }
                        }
                    }
                }, true);
            }
        });
    }

    /**
     * Reads the current field values, so callers update the dates and outType before calling; the
     * tag passed here must match the tag onSuccess checks.
     */
    private void getData() {
        addParams("agentNo", account);
        addParams("startDate", startDate);
        addParams("endDate", endDate);
        addParams("outType", outType);
        sendRequestForCallback("queryAgentMarketDetailHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Marks the row at position as selected and greys the others; indices 0, 1 and 2 are the all,
     * not issued and issued rows. The loop runs over list_iv's size, so list_tv needs at least
     * that many entries.
     */
    private void changTvAndIv(int position, ArrayList<TextView> list_tv, ArrayList<ImageView> list_iv) {
        for (int i = 0; i < list_iv.size(); i++) {
            if (i == position) {
                list_tv.get(i).setTextColor(Color.parseColor("#333333"));
                list_iv.get(i).setImageResource(R.drawable.yejifenxi_day_select);
            } else {
                list_tv.get(i).setTextColor(Color.parseColor("#999999"));
                list_iv.get(i).setImageResource(R.drawable.yejifenxi_day_noselect);
            }
        }
    }


    /**
     * Uses rv, which is set only once ButterKnife.bind has run, so onCreate calls this after
     * binding.
     */
    private void initview() {
        Drawable drawable = getResources().getDrawable(R.drawable.white_down_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right.setCompoundDrawables(null, null, drawable, null);
        tv_right.setCompoundDrawablePadding(10);
        tv_right.setText("全部");
        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                ShowPopupDate(tv_right);

            }
        });

        adapter = new MarketDetailListAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * Builds a new popup on each tap; rows rl_1, rl_2 and rl_3 map to indices 0, 1 and 2 of
     * list_tv and list_iv.
     */
    private void ShowPopupDate(final TextView tv_right) {

        final ArrayList<TextView> list_tv = new ArrayList<>();
        final ArrayList<ImageView> list_iv = new ArrayList<>();

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView1 = mLayoutInflater.inflate(R.layout.popuwindow_select_market_detail, null);
        //得到布局中的相关的控件
        TextView tv1 = (TextView) contentView1.findViewById(R.id.tv1);
        TextView tv2 = (TextView) contentView1.findViewById(R.id.tv2);
        TextView tv3 = (TextView) contentView1.findViewById(R.id.tv3);

        list_tv.add(tv1);
        list_tv.add(tv2);
        list_tv.add(tv3);

        ImageView iv1 = (ImageView) contentView1.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) contentView1.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) contentView1.findViewById(R.id.iv3);

        list_iv.add(iv1);
        list_iv.add(iv2);
        list_iv.add(iv3);

        RelativeLayout rl_1 = (RelativeLayout) contentView1.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = (RelativeLayout) contentView1.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = (RelativeLayout) contentView1.findViewById(R.id.rl_3);
        //声明一个PopupWindow
        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //为了让点击其他区域，pop可以dismiss掉，所以设置一个背景色
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popuWindow1.setBackgroundDrawable(cd);
        // Dims the screen while the popup is open; the dismiss listener below sets it back to 1.
        changeAlpha(0.4f);

        popuWindow1.setOutsideTouchable(true);

        popuWindow1.setFocusable(true);

        // The content is measured before showing because getMeasuredWidth is needed for the offset
        // and the popup uses WRAP_CONTENT.
        popuWindow1.getContentView().measure(
                makeDropDownMeasureSpec(popuWindow1.getWidth()),
                makeDropDownMeasureSpec(popuWindow1.getHeight()));
        int buttonWidth = tv_right.getWidth();
        int popupwindowWidth = popuWindow1.getContentView().getMeasuredWidth();
        // With a 120 px button and a 200 px popup, xOff is -80, so the popup moves 80 px left and
        // its right edge lines up with the button's right edge.
        int xOff = buttonWidth - popupwindowWidth;// 显示在Button的正下方
        PopupWindowCompat.showAsDropDown(popuWindow1, tv_right, xOff, 0,
                Gravity.START);
        popuWindow1.update();
        //设置每个item的颜色
        changTvAndIv(position, list_tv, list_iv);

        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });

        // Each row highlights itself, saves position for the next popup, clears the list,
        // dismisses the popup (which restores the alpha), and sets the label and outType before
        // getData, because getData reads outType.
        rl_3.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                changTvAndIv(2, list_tv, list_iv);
                position = 2;

                list.clear();
                adapter.notifyDataSetChanged();

                popuWindow1.dismiss();
                tv_right.setText("已发放");
                outType = "1";
                getData();
            }
        });
        rl_2.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                changTvAndIv(1, list_tv, list_iv);
                position = 1;

                list.clear();
                adapter.notifyDataSetChanged();

                popuWindow1.dismiss();
                tv_right.setText("未发放");
                outType = "0";
                getData();
            }
        });
        rl_1.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                changTvAndIv(0, list_tv, list_iv);
                position = 0;

                list.clear();
                adapter.notifyDataSetChanged();

                popuWindow1.dismiss();
                tv_right.setText("全部");
                // An empty outType is the value the all filter sends.
                outType = "";
                getData();
            }
        });
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {
        super.onSuccess(result, tag);

        if (tag.equals("queryAgentMarketDetailHandler")) {
            try {
                String code = result.getString("code");
                if ("0000".equals(code)) {
                    JSONObject resultBean = result.getJSONObject("resultBean");

                    // num is compared as a string, so only the exact text "0" counts as empty; a
                    // missing num or dataList throws and lands in the catch.
                    if ("0".equals(resultBean.getString("num"))) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);

                        JSONArray dataList = resultBean.getJSONArray("dataList");
                        int len = dataList.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject json = dataList.getJSONObject(i);
                            AgentMarketDetailListEntity1 mSum = new AgentMarketDetailListEntity1();

                            //原政策分润
                            if (json.has("agentProfit")) {
                                mSum.setAgentProfit(json.getString("agentProfit"));
                            }
                            //营销金额
                            if (json.has("marketingAmt")) {
                                mSum.setMarketingAmt(json.getString("marketingAmt"));
                            }
                            //补贴状态
                            if (json.has("outType")) {
                                mSum.setOutType(json.getString("outType"));
                            }

                            //交易类型
                            if (json.has("prodCd")) {
                                mSum.setProdCd(json.getString("prodCd"));
                            }
                            //营销政策分润
                            if (json.has("upProdit")) {
                                mSum.setUpProdit(json.getString("upProdit"));
                            }

                            //交易笔数
                            if (json.has("transCnt")) {
                                mSum.setTransCnt(json.getString("transCnt"));
                            }
                            //交易金额
                            if (json.has("transAmt")) {
                                mSum.setTransAmt(json.getString("transAmt"));
                            }

                            list.add(mSum);
                        }
                        // The adapter is notified once after the whole batch, not once per row.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    rv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(result.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject result, String tag) {

    }

    /**
     * Has no data of its own and indexes the outer list directly, so any change to list must be
     * followed by notifyDataSetChanged.
     */
    class MarketDetailListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public AgentMarketDetailListEntity1 getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view and holder are built only when no recycled view is given; a recycled
            // view reuses the holder stored in its tag.
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.item_maeket_detail_list1, null);
                ViewHolder viewHolder = new ViewHolder();

                viewHolder.tv_deal_type = (TextView) convertView.findViewById(R.id.tv_deal_type);
                viewHolder.tv_orignal_policy_fenrun = (TextView) convertView.findViewById(R.id.tv_orignal_policy_fenrun);
                viewHolder.tv_market_policy_fenrun = (TextView) convertView.findViewById(R.id.tv_market_policy_fenrun);
                viewHolder.tv_market_money = (TextView) convertView.findViewById(R.id.tv_market_money);
                viewHolder.tv_subsidy_statu = (TextView) convertView.findViewById(R.id.tv_subsidy_statu);
                viewHolder.transAmt = (TextView) convertView.findViewById(R.id.transAmt);
                viewHolder.transCnt = (TextView) convertView.findViewById(R.id.transCnt);

                convertView.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tv_deal_type.setText(getItem(position).getProdCd());
            viewHolder.tv_market_policy_fenrun.setText(getItem(position).getUpProdit());
            viewHolder.tv_market_money.setText(getItem(position).getMarketingAmt());
            viewHolder.tv_orignal_policy_fenrun.setText(getItem(position).getAgentProfit());
            viewHolder.transAmt.setText(getItem(position).getTransAmt());

            viewHolder.transCnt.setText(getItem(position).getTransCnt());
            // Only "0" shows as not issued; any other value, including null, shows as issued.
            String statu = getItem(position).getOutType();
            if ("0".equals(statu)) {
                viewHolder.tv_subsidy_statu.setText("未发放");
            } else {
                viewHolder.tv_subsidy_statu.setText("已发放");
            }
            return convertView;
        }
    }

    /**
     * Static so each holder keeps no reference to the activity; it caches the row's views to avoid
     * repeated findViewById calls.
     */
    static class ViewHolder {
        private TextView tv_deal_type;//交易类型
        private TextView tv_orignal_policy_fenrun;//原政策分润
        private TextView tv_market_policy_fenrun;//营销政策分润
        private TextView tv_market_money;//营销金额
        private TextView tv_subsidy_statu;//补贴状态
        private TextView transAmt;
        private TextView transCnt;
    }
}
