/*
 * Loads seven daily numeric series for the logged-in account in one server request and shows each
 * as both a line chart and a bar chart, with a 7, 15 or 30-day total, the latest value and a
 * change rate. When the fragment becomes visible, queryData sends the request, and onSuccess
 * parses seven JSON arrays into paired date and number field lists and draws seven points per
 * chart. Those field lists are the shared state that later steps read: the range popup redraws
 * through changeDayShow and getTotalNum, and the chart markers update their texts through
 * slideChangeText and getRate. The views must be bound by initView before data arrives. The field
 * day must match the number of points each chart shows, because the marker index arithmetic
 * depends on it.
 */
package cn.com.selledex.shoufubao.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.MpUtils.MPinitUtils;
import cn.com.selledex.shoufubao.views.MyMarkerView;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;
import cn.com.selledex.shoufubao.yejifenxi.SlideListener;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both OnChartValueSelectedListener callbacks at the end are empty; taps on chart points reach the
 * fragment through the MyMarkerView listeners instead.
 */
public class YeJiFenxiFragment extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * Inflated on the first onCreateView call and reused afterwards, so every findViewById in the
     * initView methods resolves against this one root.
     */
    private View contentView;
    private LineChart chart_line0;
    private BarChart chart_bar0;
    private Context mContext;
    private LineChart chart_line1;
    private LineChart chart_line2;
    private LineChart chart_line3;
    private LineChart chart_line4;
    private LineChart chart_line5;
    private LineChart chart_line6;
    private BarChart chart_bar1;
    private BarChart chart_bar2;
    private BarChart chart_bar3;
    private BarChart chart_bar4;
    private BarChart chart_bar5;
    private BarChart chart_bar6;
    private TextView tv_showbar;
    private TextView tv_showline;
    private TextView tv_day;
    private TextView tv_chzs_total;
    private TextView tv_chzs_yesterday;
    private TextView tv_chzs_rate;
    private TextView tv_chzs_number;
    private TextView tv_chzs_day;
    private TextView tv_frsy_day;
    private TextView tv_frsy_yesterday;
    private TextView tv_frsy_number;
    private TextView tv_frsy_rate;
    private TextView tv_frsy_total;
    private TextView tv_zdjh_day;
    private TextView tv_zdjh_yesterday;
    private TextView tv_zdjh_total;
    private TextView tv_zdjh_number;
    private TextView tv_zdjh_rate;
    private TextView tv_zdjhfx_day;
    private TextView tv_zdjhfx_yesterday;
    private TextView tv_zdjhfx_total;
    private TextView tv_zdjhfx_number;
    private TextView tv_zdjhfx_rate;
    private TextView tv_dbfx_day;
    private TextView tv_dbfx_yesterday;
    private TextView tv_dbfx_total;
    private TextView tv_dbfx_number;
    private TextView tv_dbfx_rate;
    private TextView tv_time0;
    private TextView tv_addnumber0;
    private TextView tv_add_rate0;
    private TextView tv_newadd_trans;
    private TextView tv_add_yesterday_trans;
    private TextView tv_add_total_trans;
    private TextView tv_newadd_day;
    private TextView tv_add_yesterday;
    private TextView tv_add_total;
    private TextView tv_time1;
    private TextView tv_addnumber1;
    private TextView tv_add_rate1;
    private TextView tv_time_chzs;
    private TextView tv_time_zhjh;
    private TextView tv_time_frsy;
    private TextView tv_time_zdjhfx;
    private TextView tv_time_dbfx;
    /**
     * Each series keeps two parallel lists in JSON order, so index i of a time list labels index i
     * of its num list. The matching getData method clears and refills them, and changeDayShow,
     * getTotalNum and slideChangeText read them by the same index. The trans lists belong to flag
     * 7 and chart_line0/chart_bar0.
     */
    private ArrayList<String> transAdd_time_list=new ArrayList<String>();
    private ArrayList<String> transAdd_num_list=new ArrayList<String>();
    private ArrayList<String> agentAdd_time_list=new ArrayList<String>();
    private ArrayList<String> agentAdd_num_list=new ArrayList<String>();

    private ArrayList<String> chzs_time_list=new ArrayList<String>();
    private ArrayList<String> chzs_num_list=new ArrayList<String>();

    private ArrayList<String> zdjh_time_list=new ArrayList<String>();
    private ArrayList<String> zdjh_num_list=new ArrayList<String>();

    private ArrayList<String> frsy_time_list=new ArrayList<String>();
    private ArrayList<String> frsy_num_list=new ArrayList<String>();
    private int dayflag5=7;
    private ArrayList<String> zdjhfx_time_list=new ArrayList<String>();
    private ArrayList<String> zdjhfx_num_list=new ArrayList<String>();

    private ArrayList<String> dbfx_time_list=new ArrayList<String>();
    private ArrayList<String> dbfx_num_list=new ArrayList<String>();

    /**
     * One color per chart flag from 1 to 6; the flag 7 series reuses clor5 both in
     * getTradeDataAgent and in changeDayShow.
     */
    private int clor1= Color.parseColor("#3377FF");
    private int clor2=Color.parseColor("#F65016");
    private int clor3=Color.parseColor("#37C8B0");
    private int clor4=Color.parseColor("#FFA433");
    private int clor5=Color.parseColor("#FF668A");
    private int clor6=Color.parseColor("#6156FF");
    private RelativeLayout rl_select_day;
    /**
     * Read once when the view is created and put before every date label in slideChangeText, so a
     * label reads year + "/" + dateStr.
     */
    private int year;
    /**
     * Filled in the same order in onCreateView, so index i in lines and index i in bars refer to
     * the same series when the toggle handlers swap visibility.
     */
    private ArrayList<LineChart> lines=new ArrayList<LineChart>();
    private ArrayList<BarChart> bars=new ArrayList<BarChart>();
    /**
     * Starts true, with the line charts showing; only the bar toggle changes it, setting it to
     * false.
     */
    private boolean isshowline=true;
    /**
     * Number of days the charts currently show (7, 15 or 30). slideChangeText uses 30 - day as the
     * offset from a chart x value to a list index.
     */
    private int day=7;
    /**
     * Set true after each data load and cleared by the 15 and 30-day choices. The 7-day row checks
     * it so that it only redraws when the range really changes.
     */
    private boolean isselect7=true;
    /**
     * Popup row to highlight when the popup opens: 0, 1 and 2 stand for 7, 15 and 30 days.
     */
    private int position=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the cached root, so the
        // listeners and the chart lists are not added twice.
        if(contentView == null){
            mContext = this.getActivity();
            // The account's activity type picks the layout. "1" gets the chart layout and all the
            // wiring below, "0" gets the older layout with nothing bound, and any other value
            // leaves contentView null, which is then returned.
            if("1".equals(SfbApplication.mUser.getActivityType())){
                contentView = inflater.inflate(R.layout.fragment_service_new, container, false);
                Calendar calendar=Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                // Must run before the lists below are filled, because it assigns the chart fields;
                // before this call they are still null.
                initView();

                // Order here is flag 1, 7, 2, 3, 4, 5, 6. The bars list below uses the same order,
                // so the toggle loops can treat index i in both lists as one series.
                lines.add(chart_line1);
                lines.add(chart_line0);
                lines.add(chart_line2);
                lines.add(chart_line3);
                lines.add(chart_line4);
                lines.add(chart_line5);
                lines.add(chart_line6);


                bars.add(chart_bar1);
                bars.add(chart_bar0);
                bars.add(chart_bar2);
                bars.add(chart_bar3);
                bars.add(chart_bar4);
                bars.add(chart_bar5);
                bars.add(chart_bar6);

                // Shows every bar chart and hides the line chart in the same place. INVISIBLE
                // keeps the layout space, so the page does not reflow. The loop bounds both lists
                // by lines.size(), which relies on both holding seven charts.
                tv_showbar.setOnClickListener(new BaseOnClickListener(mContext) {
                    @Override
                    public void OnAnimClick(View v) {
                        isshowline=false;
                        for (int i = 0; i < lines.size(); i++) {
                            bars.get(i).setVisibility(View.VISIBLE);
                            lines.get(i).setVisibility(View.INVISIBLE);
                        }

                        tv_showbar.setTextColor(Color.parseColor("#1684F6"));
                        tv_showbar.setBackgroundResource(R.drawable.yejifenxi_showbar_select);
                        tv_showline.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_showline.setBackgroundResource(R.drawable.yejifenxi_showline);
                    }
                });
                tv_showline.setOnClickListener(new BaseOnClickListener(mContext) {
                    @Override
                    public void OnAnimClick(View v) {
                        // Has an effect only after the bar view has been chosen, because
                        // isshowline starts true and only the bar handler changes it.
                        if(!isshowline){
                            for (int i = 0; i < lines.size(); i++) {
                                lines.get(i).setVisibility(View.VISIBLE);
                                bars.get(i).setVisibility(View.INVISIBLE);
                            }

                            tv_showline.setTextColor(Color.parseColor("#1684F6"));
                            tv_showline.setBackgroundResource(R.drawable.yejifenxi_showline_select);
                            tv_showbar.setTextColor(Color.parseColor("#FFFFFF"));
                            tv_showbar.setBackgroundResource(R.drawable.yejifenxi_showbar);
                        }
                    }
                });

            }else if("0".equals(SfbApplication.mUser.getActivityType())){
                // No views are bound for this layout, so the chart and text fields stay null.
                contentView = inflater.inflate(R.layout.fragment_service_old, container, false);
            }
        }

        return contentView;
    }
    /**
     * Binds the range selector and the two toggle views, then the views of each series. initView0
     * binds the flag 7 (trade) views and initView1 the flag 1 views, matching the flag numbers
     * used in the chart setup.
     */
    private void initView() {
        rl_select_day = (RelativeLayout) contentView.findViewById(R.id.rl_select_day);
        tv_showbar = (TextView) contentView.findViewById(R.id.tv_showbar);
        tv_showline = (TextView) contentView.findViewById(R.id.tv_showline);
        tv_day = (TextView) contentView.findViewById(R.id.tv_day);

        // Tapping the range selector opens the 7/15/30-day popup, dropped down under the selector
        // itself.
        rl_select_day.setOnClickListener(new BaseOnClickListener(mContext) {

            @Override
            public void OnAnimClick(View v) {
                ShowPopupDate(rl_select_day);

            }
        });
        initView0();
        initView1();
        initView2();
        initView3();
        initView4();
        initView5();
        initView6();

    }

    /**
     * Configures every chart and gives each one a marker whose flag string tells slideChangeText
     * which series to update; chart_line0 and chart_bar0 carry flag "7". onSuccess calls this on
     * each successful load before any data is drawn.
     */
    private void initCharBarAndLine() {
        initLineChart(chart_line1, "1");
        initLineChart(chart_line2, "2");
        initLineChart(chart_line3, "3");
        initLineChart(chart_line4, "4");
        initLineChart(chart_line5, "5");
        initLineChart(chart_line6, "6");
        initLineChart(chart_line0, "7");


        initCharBar(chart_bar1, "1");
        initCharBar(chart_bar2, "2");
        initCharBar(chart_bar3, "3");
        initCharBar(chart_bar4, "4");
        initCharBar(chart_bar5, "5");
        initCharBar(chart_bar6, "6");
        initCharBar(chart_bar0, "7");
    }
    //改变外部背景颜色
    private void changeAlpha(float AlphaValues) {
        // mContext is the hosting activity set in onCreateView, so the cast to Activity holds.
        // ShowPopupDate passes 0.4 while the popup is open, and its dismiss listener sets the
        // value back to 1.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = AlphaValues; // 1.0为完全不透明，0.0为完全透明
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
    //弹出popwindow 选择时间
    @SuppressWarnings("deprecation")
    private void ShowPopupDate(final RelativeLayout rl_select_day){
        // Both lists hold the three popup rows in 7, 15, 30 order, so changTvAndIv can select a
        // row by index.
        final ArrayList<TextView> list_tv=new ArrayList<TextView>();
        final ArrayList<ImageView> list_iv=new ArrayList<ImageView>();
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This local root of the popup hides the fragment's contentView field for the rest of this
        // method.
        final View contentView = inflater.inflate(R.layout.popuwindow_select_day, null);
        final TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
        final TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);
        final TextView tv3= (TextView) contentView.findViewById(R.id.tv3);
        list_tv.add(tv1);
        list_tv.add(tv2);
        list_tv.add(tv3);

        final ImageView iv1 = (ImageView) contentView.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) contentView.findViewById(R.id.iv2);
        final ImageView iv3= (ImageView) contentView.findViewById(R.id.iv3);
        list_iv.add(iv1);
        list_iv.add(iv2);
        list_iv.add(iv3);

        final RelativeLayout rl_1 = (RelativeLayout) contentView.findViewById(R.id.rl_1);
        final RelativeLayout rl_2 = (RelativeLayout) contentView.findViewById(R.id.rl_2);
        final RelativeLayout rl_3= (RelativeLayout) contentView.findViewById(R.id.rl_3);

        final PopupWindow popuWindow;
        popuWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd=new ColorDrawable(Color.TRANSPARENT);//取消popwindow 里面的背景
        // With a background drawable set, the popup can be dismissed by touches outside it on
        // older platform versions. A transparent drawable does this without showing a frame.
        popuWindow.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popuWindow.setOutsideTouchable(true); // 使其他控件可以被点击
        popuWindow.setFocusable(true);
        // The popup was created with WRAP_CONTENT, so getWidth and getHeight return that constant.
        // makeDropDownMeasureSpec turns it into an UNSPECIFIED spec, so the content gets a
        // measured width before it is shown.
        popuWindow.getContentView().measure(makeDropDownMeasureSpec(popuWindow.getWidth()),
                makeDropDownMeasureSpec(popuWindow.getHeight()));
        int buttonWidth=rl_select_day.getWidth();
        int popupwindowWidth=popuWindow.getContentView().getMeasuredWidth();
        // Shifts the popup so that its right edge lines up with the selector's right edge. For
        // example, a 300 px selector and a 200 px popup give xOff 100.
        int xOff=buttonWidth-popupwindowWidth;
        PopupWindowCompat.showAsDropDown(popuWindow, rl_select_day, xOff, 0, Gravity.LEFT | Gravity.START);
        popuWindow.update();
        // Highlights the row of the range already in use before any tap.
        changTvAndIv(position,list_tv,list_iv);

        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  //pop消失的时候背景变回来
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
        // 30-day row: for every flag from 1 to 7, redraws both charts from the last 30 entries and
        // refreshes the totals. day ends at 30, which slideChangeText needs in order to map a
        // touched point back to its list index.
        rl_3.setOnClickListener(new BaseOnClickListener(mContext) {
            @Override
            public void OnAnimClick(View arg0) {
                isselect7=false;
                changTvAndIv(2,list_tv,list_iv);
                popuWindow.dismiss();
                position=2;
                for (int i = 1; i <=7; i++) {
                    changeDayShow(30, i);
                    getTotalNum(30,i);
                    day=30;
                }
                tv_day.setText("最近30天");
            }
        });
        // 15-day row: works like the 30-day row with 15 entries. day is set after the loop, before
        // any marker can fire again.
        rl_2.setOnClickListener(new BaseOnClickListener(mContext) {
            @Override
            public void OnAnimClick(View arg0) {
                isselect7=false;
                changTvAndIv(1,list_tv,list_iv);
                popuWindow.dismiss();
                tv_day.setText("最近15天");
                position=1;
                for (int i = 1; i <=7; i++) {
                    changeDayShow(15, i);
                    getTotalNum(15,i);
                }
                day=15;
            }

        });
        rl_1.setOnClickListener(new BaseOnClickListener(mContext) {

            @Override
            public void OnAnimClick(View arg0) {
                // Redraws only when a 15 or 30-day range was chosen since the last load. Otherwise
                // the charts already show 7 days and the popup stays open.
                if(!isselect7){
                    day=7;
                    position=0;
                    changTvAndIv(0,list_tv,list_iv);
                    popuWindow.dismiss();
                    tv_day.setText("最近7天");
                    for (int i = 1; i <=7; i++) {
                        changeDayShow(7,i);
                        getTotalNum(7,i);
                    }
                }
            }

        });
    }
    /**
     * Gives the row at index position the selected icon and dark text, and gives the other rows
     * the unselected icon and grey text. The parameter hides the field of the same name.
     */
    private void changTvAndIv(int position,ArrayList<TextView> list_tv,ArrayList<ImageView> list_iv){
        for (int i = 0; i < list_iv.size(); i++) {
            if(i==position){
                list_tv.get(i).setTextColor(Color.parseColor("#333333"));
                list_iv.get(i).setImageResource(R.drawable.yejifenxi_day_select);
            }else{
                list_tv.get(i).setTextColor(Color.parseColor("#999999"));
                list_iv.get(i).setImageResource(R.drawable.yejifenxi_day_noselect);
            }
        }
    }
    /**
     * Turns a PopupWindow size into a measure spec. WRAP_CONTENT becomes UNSPECIFIED, so the
     * content chooses its own size; any other value is measured as an exact size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * Binds the text views and both charts of the flag 6 (dbfx) series. initView2 to initView5 do
     * the same for flags 2 to 5.
     */
    private void initView6() {
        tv_dbfx_day = (TextView) contentView.findViewById(R.id.tv_dbfx_day);
        tv_dbfx_yesterday = (TextView) contentView.findViewById(R.id.tv_dbfx_yesterday);
        tv_dbfx_total = (TextView) contentView.findViewById(R.id.tv_dbfx_total);
        tv_time_dbfx = (TextView) contentView.findViewById(R.id.tv_time_dbfx);
        tv_dbfx_number = (TextView) contentView.findViewById(R.id.tv_dbfx_number);
        tv_dbfx_rate = (TextView) contentView.findViewById(R.id.tv_dbfx_rate);
        chart_line6 = (LineChart) contentView.findViewById(R.id.chart_line6);
        chart_bar6 = (BarChart) contentView.findViewById(R.id.chart_bar6);
    }
    private void initView5() {
        tv_zdjhfx_day = (TextView) contentView.findViewById(R.id.tv_zdjhfx_day);
        tv_zdjhfx_yesterday = (TextView) contentView.findViewById(R.id.tv_zdjhfx_yesterday);
        tv_zdjhfx_total = (TextView) contentView.findViewById(R.id.tv_zdjhfx_total);
        tv_time_zdjhfx = (TextView) contentView.findViewById(R.id.tv_time_zdjhfx);
        tv_zdjhfx_number = (TextView) contentView.findViewById(R.id.tv_zdjhfx_number);
        tv_zdjhfx_rate = (TextView) contentView.findViewById(R.id.tv_zdjhfx_rate);
        chart_line5 = (LineChart) contentView.findViewById(R.id.chart_line5);
        chart_bar5 = (BarChart) contentView.findViewById(R.id.chart_bar5);

    }
    private void initView4() {
        tv_frsy_day = (TextView) contentView.findViewById(R.id.tv_frsy_day);
        tv_frsy_yesterday = (TextView) contentView.findViewById(R.id.tv_frsy_yesterday);
        tv_frsy_total = (TextView) contentView.findViewById(R.id.tv_frsy_total);
        tv_time_frsy = (TextView) contentView.findViewById(R.id.tv_time_frsy);
        tv_frsy_number = (TextView) contentView.findViewById(R.id.tv_frsy_number);
        tv_frsy_rate = (TextView) contentView.findViewById(R.id.tv_frsy_rate);
        chart_line4 = (LineChart) contentView.findViewById(R.id.chart_line4);
        chart_bar4 = (BarChart) contentView.findViewById(R.id.chart_bar4);

    }
    private void initView3() {
        tv_zdjh_day = (TextView) contentView.findViewById(R.id.tv_zdjh_day);
        tv_zdjh_yesterday = (TextView) contentView.findViewById(R.id.tv_zdjh_yesterday);
        tv_zdjh_total = (TextView) contentView.findViewById(R.id.tv_zdjh_total);
        tv_time_zhjh = (TextView) contentView.findViewById(R.id.tv_time_zhjh);
        tv_zdjh_number = (TextView) contentView.findViewById(R.id.tv_zdjh_number);
        tv_zdjh_rate = (TextView) contentView.findViewById(R.id.tv_zdjh_rate);
        chart_line3 = (LineChart) contentView.findViewById(R.id.chart_line3);
        chart_bar3 = (BarChart) contentView.findViewById(R.id.chart_bar3);

    }
    private void initView2() {
        tv_chzs_day = (TextView) contentView.findViewById(R.id.tv_chzs_day);
        tv_chzs_yesterday = (TextView) contentView.findViewById(R.id.tv_chzs_yesterday);
        tv_chzs_total = (TextView) contentView.findViewById(R.id.tv_chzs_total);
        tv_time_chzs = (TextView) contentView.findViewById(R.id.tv_time_chzs);
        tv_chzs_number = (TextView) contentView.findViewById(R.id.tv_chzs_number);
        tv_chzs_rate = (TextView) contentView.findViewById(R.id.tv_chzs_rate);
        chart_line2 = (LineChart) contentView.findViewById(R.id.chart_line2);
        chart_bar2 = (BarChart) contentView.findViewById(R.id.chart_bar2);

    }


    /**
     * Binds the flag 7 series, whose charts are chart_line0 and chart_bar0, filled from
     * tradeDataList.
     */
    private void initView0() {
        tv_newadd_trans = (TextView) contentView.findViewById(R.id.tv_newadd_trans);
        tv_add_yesterday_trans = (TextView) contentView.findViewById(R.id.tv_add_yesterday_trans);
        tv_add_total_trans = (TextView) contentView.findViewById(R.id.tv_add_total_trans);
        chart_line0 = (LineChart) contentView.findViewById(R.id.chart_line0);
        chart_bar0 = (BarChart) contentView.findViewById(R.id.chart_bar0);
        tv_time0 = (TextView) contentView.findViewById(R.id.tv_time0);
        tv_addnumber0 = (TextView) contentView.findViewById(R.id.tv_addnumber0);
        tv_add_rate0 = (TextView) contentView.findViewById(R.id.tv_add_rate0);



    }
    private void initView1() {
        tv_newadd_day = (TextView) contentView.findViewById(R.id.tv_newadd_day);
        tv_add_yesterday = (TextView) contentView.findViewById(R.id.tv_add_yesterday);
        tv_add_total = (TextView) contentView.findViewById(R.id.tv_add_total);
        chart_line1 = (LineChart) contentView.findViewById(R.id.chart_line1);
        chart_bar1 = (BarChart) contentView.findViewById(R.id.chart_bar1);
        tv_time1 = (TextView) contentView.findViewById(R.id.tv_time1);
        // These two layout ids have no "1" suffix, but the fields they fill belong to the flag 1
        // series and are updated in slideChangeText.
        tv_addnumber1 = (TextView) contentView.findViewById(R.id.tv_addnumber);
        tv_add_rate1 = (TextView) contentView.findViewById(R.id.tv_add_rate);


    }

    @Override
    public void onResume() {

        super.onResume();
    }
    /**
     * Fetches again each time the fragment becomes visible to the user. Returning to it therefore
     * refreshes every series, and onSuccess resets the range to 7 days.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            queryData();
        }
    }
    /**
     * Sends one request tagged queryAgentAnalysisHandler, with the account number as agentNo; the
     * + "" turns it into a string. onSuccess finds the response by the same tag.
     */
    private void queryData() {

        addParams("agentNo", SfbApplication.mUser.getAccountNo()+"");
        sendRequestForCallback("queryAgentAnalysisHandler",R.string.text_loading_more);
    }

    @Override
    protected void onBack(JSONObject resultBean, String requestAction) {

    }

    /**
     * Handles the analysis response. It sets up the charts, parses all seven arrays, draws each
     * series with seven points, fills the 7-day totals and then resets the range state to match
     * what is drawn.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String AppAction) {
        super.onSuccess(jsonData, AppAction);

        if("queryAgentAnalysisHandler".equals(AppAction)){
            LogUtils.loge("新模板业绩分析的数据json="+jsonData.toString());
            try {
                // "0000" means success. Any other code shows the server's desc as a toast, except
                // for accounts whose activity type is "0".
                if("0000".equals(jsonData.getString("code"))){

                    initCharBarAndLine();//初始化图表
                    // getJSONObject and getJSONArray throw if a key is missing. The catch below
                    // then skips everything that follows, so none of the series is redrawn for
                    // that response.
                    JSONObject  resultBean=jsonData.getJSONObject("resultBean");
                    JSONArray addAgentData=resultBean.getJSONArray("addAgentData");//新增服务商
                    JSONArray allocatData=resultBean.getJSONArray("allocatData");//出货张数
                    JSONArray dbProfitData=resultBean.getJSONArray("dbProfitData");//达标返现
                    JSONArray frProfitData=resultBean.getJSONArray("frProfitData");//分润收益
                    JSONArray jhDataList=resultBean.getJSONArray("jhDataList");//新增激活终端张数_天
                    JSONArray jhProfitData=resultBean.getJSONArray("jhProfitData");//激活终端返现
                    JSONArray tradeDataList=resultBean.getJSONArray("tradeDataList");//交易量


                    // Each getData call catches its own exceptions, so one malformed array does
                    // not stop the others from being drawn.
                    getDataAgent(addAgentData);
                    getDataChuo(allocatData);
                    getDatazdjh(jhDataList);
                    getDataFrsy(frProfitData);
                    getDatazdjhfx(jhProfitData);
                    getDataDbfx(dbProfitData);
                    getTradeDataAgent(tradeDataList);


                    // The charts now show seven points, so the totals use 7 days and day, position
                    // and isselect7 are reset to match. Any 15 or 30-day choice made earlier is
                    // dropped. If getTotalNum throws, for example on a list shorter than 7, the
                    // outer catch skips the remaining flags and this reset.
                    for (int i = 1; i <=7; i++) {
                        getTotalNum(7,i);
                    }
                    day=7;
                    position=0;
                    isselect7=true;
                    tv_day.setText("最近7天");


                }else if(!"0".equals(SfbApplication.mUser.getActivityType())){
                    showToast(jsonData.getString("desc"));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    //激活终端返现数据
    private void getDatazdjhfx(JSONArray jhProfitData) {
        try {
            // An empty array changes nothing. The field lists keep the previous load's values, and
            // changeDayShow and getTotalNum go on reading them.
            if(jhProfitData.length()>0){
                ArrayList<String> x=new ArrayList<String>();
                ArrayList<String> y=new ArrayList<String>();
                // Cleared only once data is present, so a reload replaces the old values instead
                // of adding to them.
                zdjhfx_time_list.clear();
                zdjhfx_num_list.clear();
                for (int i = 0; i < jhProfitData.length(); i++) {
                    JSONObject jsonObject=jhProfitData.getJSONObject(i);
                    String date=jsonObject.getString("dateStr");
                    // num is kept as a string and parsed later by Float.parseFloat or BigDecimal,
                    // so it must hold a plain decimal number.
                    String num=jsonObject.getString("num");
                    zdjhfx_time_list.add(date);
                    zdjhfx_num_list.add(num);
                }
                // Takes entries 23 to 29, which are the last seven only when the array has 30
                // entries. With fewer entries, get throws and the catch logs it. The chart then
                // keeps its old data, while the lists already hold the new, shorter data.
                for (int i = 23; i <= 29; i++) {
                    x.add(zdjhfx_time_list.get(i));
                    y.add(zdjhfx_num_list.get(i));
                }
                MPinitUtils.showChartLin(chart_line5, x, y, clor5);
                MPinitUtils.showChartBar(chart_bar5, x, y, clor5);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分润收益数据 /30天
    private void getDataFrsy(JSONArray frProfitData) {
        try {
            if(frProfitData.length()>0){
                ArrayList<String> x=new ArrayList<String>();
                ArrayList<String> y=new ArrayList<String>();
                frsy_time_list.clear();
                frsy_num_list.clear();
                for (int i = 0; i < frProfitData.length(); i++) {
                    JSONObject jsonObject=frProfitData.getJSONObject(i);
                    String date=jsonObject.getString("dateStr");
                    String num=jsonObject.getString("num");
                    frsy_time_list.add(date);
                    frsy_num_list.add(num);
                }
                // Same fixed window as the other series: indices 23 to 29 of an expected 30-entry
                // list. A shorter array throws here and is caught below.
                for (int i = 23; i <= 29; i++) {
                    x.add(frsy_time_list.get(i));
                    y.add(frsy_num_list.get(i));

                }

                MPinitUtils.showChartLin(chart_line4, x, y, clor4);
                MPinitUtils.showChartBar(chart_bar4, x, y, clor4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //新增激活终端张数按天 /30天
    private void getDatazdjh(JSONArray jhDataList) {
        try {
            if(jhDataList.length()>0){
                ArrayList<String> x=new ArrayList<String>();
                ArrayList<String> y=new ArrayList<String>();
                zdjh_time_list.clear();
                zdjh_num_list.clear();
                for (int i = 0; i < jhDataList.length(); i++) {
                    JSONObject jsonObject=jhDataList.getJSONObject(i);
                    String date=jsonObject.getString("dateStr");
                    String num=jsonObject.getString("num");
                    zdjh_time_list.add(date);
                    zdjh_num_list.add(num);
                }
                for (int i = 23; i <= 29; i++) {
                    x.add(zdjh_time_list.get(i));
                    y.add(zdjh_num_list.get(i));

                }

                MPinitUtils.showChartLin(chart_line3, x, y, clor3);
                MPinitUtils.showChartBar(chart_bar3, x, y, clor3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //达标返现数据
    private void getDataDbfx(JSONArray dbProfitData) {
        try {
            if(dbProfitData.length()>0){
                ArrayList<String> x=new ArrayList<String>();
                ArrayList<String> y=new ArrayList<String>();
                dbfx_time_list.clear();
                dbfx_num_list.clear();
                for (int i = 0; i < dbProfitData.length(); i++) {
                    JSONObject jsonObject=dbProfitData.getJSONObject(i);
                    String date=jsonObject.getString("dateStr");
                    String num=jsonObject.getString("num");
                    dbfx_time_list.add(date);
                    dbfx_num_list.add(num);
                }
                for (int i = 23; i <= 29; i++) {
                    x.add(dbfx_time_list.get(i));
                    y.add(dbfx_num_list.get(i));

                }
                MPinitUtils.showChartLin(chart_line6, x, y, clor6);
                MPinitUtils.showChartBar(chart_bar6, x, y, clor6);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //出货张数数据 /30天
    private void getDataChuo(JSONArray allocatData) {
        try {
            if(allocatData.length()>0){
                ArrayList<String> x=new ArrayList<String>();
                ArrayList<String> y=new ArrayList<String>();
                chzs_time_list.clear();
                chzs_num_list.clear();
                for (int i = 0; i < allocatData.length(); i++) {
                    JSONObject jsonObject=allocatData.getJSONObject(i);
                    String date=jsonObject.getString("dateStr");
                    String num=jsonObject.getString("num");
                    chzs_time_list.add(date);
                    chzs_num_list.add(num);
                }
                for (int i = 23; i <= 29; i++) {
                    x.add(chzs_time_list.get(i));
                    y.add(chzs_num_list.get(i));

                }

                MPinitUtils.showChartLin(chart_line2, x, y, clor2);
                MPinitUtils.showChartBar(chart_bar2, x, y, clor2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //新增服务商数据
    private void getDataAgent(JSONArray jsonArray) {
        try {
            if(jsonArray.length()>0){
                ArrayList<String> x=new ArrayList<String>();
                ArrayList<String> y=new ArrayList<String>();
                agentAdd_time_list.clear();
                agentAdd_num_list.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    String date=jsonObject.getString("dateStr");
                    String num=jsonObject.getString("num");
                    agentAdd_time_list.add(date);
                    agentAdd_num_list.add(num);
                }
                for (int i = 23; i <= 29; i++) {
                    x.add(agentAdd_time_list.get(i));
                    y.add(agentAdd_num_list.get(i));

                }
                MPinitUtils.showChartLin(chart_line1, x, y, clor1);
                MPinitUtils.showChartBar(chart_bar1, x, y, clor1);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the flag 7 lists from tradeDataList and draws chart_line0 and chart_bar0, using clor5
     * rather than a color of its own.
     */
    private void getTradeDataAgent(JSONArray jsonArray) {
        try {
            if(jsonArray.length()>0){
                ArrayList<String> x=new ArrayList<String>();
                ArrayList<String> y=new ArrayList<String>();
                transAdd_time_list.clear();
                transAdd_num_list.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    String date=jsonObject.getString("dateStr");
                    String num=jsonObject.getString("num");
                    transAdd_time_list.add(date);
                    transAdd_num_list.add(num);
                }
                for (int i = 23; i <= 29; i++) {
                    x.add(transAdd_time_list.get(i));
                    y.add(transAdd_num_list.get(i));

                }
                MPinitUtils.showChartLin(chart_line0, x, y, clor5);
                MPinitUtils.showChartBar(chart_bar0, x, y, clor5);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the shared line chart setup, then attaches a MyMarkerView whose SlideListener passes
     * the touched point's x string, with this chart's flag, to slideChangeText. The parameters are
     * final so that the anonymous listener can capture them.
     */
    private void initLineChart(final LineChart chart_line,final String flag) {
        MPinitUtils.initLineChart(chart_line);
        MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view, new SlideListener() {
            @Override
            public void getYValue(String s, String Y) {
                slideChangeText(flag,s,Y);
            }
        });
        mv.setChartView(chart_line);
        chart_line.setMarker(mv);
    }

    /**
     * Updates one series' date, value and rate texts for a touched chart point. flag picks the
     * series and x is the point's x value as a string, which must parse as an int. The value is
     * read from the full 30-entry list, not from the chart's own data.
     */
    private void slideChangeText(String flag,String x,String Y){
        int position=Integer.parseInt(x);
        // The chart shows the last day entries of a 30-entry list, so the list index is 30 - day +
        // x. For example, day 15 and x 4 give index 19, and bdfore_str, the previous day, is 18.
        String s=30-day+Integer.parseInt(x)+"";
        String bdfore_str=Integer.parseInt(s)-1+"";
        if("1".equals(flag)){
            float current=Float.parseFloat(agentAdd_num_list.get(Integer.parseInt(s)));
            tv_time1.setText(year+"/"+agentAdd_time_list.get(Integer.parseInt(s)));
            tv_addnumber1.setText("新增服务商"+current);
            // The rate is only recomputed when x is 2 or more; for a smaller x the rate text keeps
            // its last value. This local position hides the field.
            if(position>=2){
                getRate(agentAdd_num_list, bdfore_str, current,tv_add_rate1);
            }
        }else if("7".equals(flag)){
            float current=Float.parseFloat(transAdd_num_list.get(Integer.parseInt(s)));
            tv_time0.setText(year+"/"+transAdd_time_list.get(Integer.parseInt(s)));
            DecimalFormat decimalFormat=new DecimalFormat(".00");
            decimalFormat.format(current);
            // For this series the shown value is the raw num string, not the parsed float.
            tv_addnumber0.setText("交易量"+transAdd_num_list.get(Integer.parseInt(s)));
            if(position>=2){
                getRate(transAdd_num_list, bdfore_str, current,tv_add_rate0);
            }
        }else if("2".equals(flag)){
            float current=Float.parseFloat(chzs_num_list.get(Integer.parseInt(s)));
            tv_time_chzs.setText(year+"/"+chzs_time_list.get(Integer.parseInt(s)));
            tv_chzs_number.setText("新增出货"+current);
            if(position>=2){
                getRate(chzs_num_list, bdfore_str, current,tv_chzs_rate);
            }
        }else if("3".equals(flag)){
            float current=Float.parseFloat(zdjh_num_list.get(Integer.parseInt(s)));
            tv_time_zhjh.setText(year+"/"+zdjh_time_list.get(Integer.parseInt(s)));
            tv_zdjh_number.setText("新增激活终端"+current);
            if(position>=2){
                getRate(zdjh_num_list, bdfore_str, current,tv_zdjh_rate);
            }
        }else if("4".equals(flag)){
            // For flags 4 to 6 the rate is updated before the date and value texts; the order has
            // no effect on the result.
            float current=Float.parseFloat(frsy_num_list.get(Integer.parseInt(s)));
            if(position>=2){
                getRate(frsy_num_list, bdfore_str, current,tv_frsy_rate);
            }
            tv_time_frsy.setText(year+"/"+frsy_time_list.get(Integer.parseInt(s)));
            tv_frsy_number.setText("新增分润"+current);
        }else if("5".equals(flag)){
            float current=Float.parseFloat(zdjhfx_num_list.get(Integer.parseInt(s)));
            if(position>=2){
                getRate(zdjhfx_num_list, bdfore_str, current,tv_zdjhfx_rate);
            }
            tv_time_zdjhfx.setText(year+"/"+zdjhfx_time_list.get(Integer.parseInt(s)));
            tv_zdjhfx_number.setText("新增激活返现"+current);
        }else if("6".equals(flag)){
            float current=Float.parseFloat(dbfx_num_list.get(Integer.parseInt(s)));
            if(position>=2){
                getRate(dbfx_num_list, bdfore_str, current,tv_dbfx_rate);
            }
            tv_time_dbfx.setText(year+"/"+dbfx_time_list.get(Integer.parseInt(s)));
            tv_dbfx_number.setText("新增达标返现"+current);
        }

    }
    /**
     * Compares current with the entry at bdfore_str in the same list and writes a signed whole
     * percent, in red for growth and in green otherwise.
     */
    private void getRate(ArrayList<String> num_list,
                         String bdfore_str, float current,TextView tv_rate) {
        float before=Float.parseFloat(num_list.get(Integer.parseInt(bdfore_str)));
        if(before==0){
            // There is no base to divide by, so a slash is shown instead; the text color from an
            // earlier call stays as it was.
            tv_rate.setText("/");
        }else {
            // The int cast truncates toward zero. Before 3 and current 4 give 33.3, shown as
            // "+33%"; before 10 and current 8 give -20, shown as "-20%".
            int rate=(int)((current-before)/before*100);
            if(rate>0){
                tv_rate.setTextColor(Color.parseColor("#ff6565"));
                tv_rate.setText("+"+rate+"%");
            }else {
                tv_rate.setTextColor(Color.parseColor("#65ff90"));
                tv_rate.setText("-"+Math.abs(rate)+"%");
            }

        }
    }

    /**
     * Refreshes the range length, the total and the latest value of one series. Here flag is an
     * int, unlike the string flags used by the markers, and the parameter day hides the field.
     */
    private void getTotalNum(int day, int flag) {
        //总数
        BigDecimal b2,b1;
        b2=new BigDecimal("0");
        if(flag==1){//新增服务商
            // Adds the last day entries exactly with BigDecimal; for example, day 7 on a 30-entry
            // list adds indices 23 to 29. A list shorter than day gives a negative start index and
            // get throws, and a non-numeric entry makes BigDecimal throw.
            for (int i = agentAdd_num_list.size()-day; i < agentAdd_num_list.size(); i++) {
                b1=new BigDecimal(agentAdd_num_list.get(i));
                b2=b2.add(b1);
            }
            // The "yesterday" figure is always the last list entry, whatever range is selected.
            tv_add_yesterday.setText("昨日+"+agentAdd_num_list.get(agentAdd_num_list.size()-1));
            tv_add_total.setText("总共"+b2);
            tv_newadd_day.setText(day+"日");
        }else if(flag==7){//交易量
            for (int i = transAdd_num_list.size()-day; i < transAdd_num_list.size(); i++) {
                b1=new BigDecimal(transAdd_num_list.get(i));
                b2=b2.add(b1);
            }
            tv_add_yesterday_trans.setText("昨日+"+transAdd_num_list.get(transAdd_num_list.size()-1));
            tv_add_total_trans.setText("总共"+b2);
            tv_newadd_trans.setText(day+"日");

        }else if(flag==2){//出货总数
            for (int i = chzs_num_list.size()-day; i < chzs_num_list.size(); i++) {
                b1=new BigDecimal(chzs_num_list.get(i));
                b2=b2.add(b1);
            }
            tv_chzs_yesterday.setText("昨日+"+chzs_num_list.get(chzs_num_list.size()-1));
            tv_chzs_total.setText("总共"+b2);
            tv_chzs_day.setText(day+"日");
        }else if(flag==3){//激活总数
            for (int i = zdjh_num_list.size()-day; i < zdjh_num_list.size(); i++) {
                b1=new BigDecimal(zdjh_num_list.get(i));
                b2=b2.add(b1);
            }
            tv_zdjh_yesterday.setText("昨日+"+zdjh_num_list.get(zdjh_num_list.size()-1));
            tv_zdjh_total.setText("总共"+b2);
            tv_zdjh_day.setText(day+"日");
        }else if(flag==4){//分润收益总数
            for (int i = frsy_num_list.size()-day; i < frsy_num_list.size(); i++) {
                b1=new BigDecimal(frsy_num_list.get(i));
                b2=b2.add(b1);
            }
            tv_frsy_yesterday.setText("昨日+"+frsy_num_list.get(frsy_num_list.size()-1));
            tv_frsy_total.setText("总共"+b2);
            tv_frsy_day.setText(day+"日");
        }else if(flag==5){//激活返现总额
            for (int i = zdjhfx_num_list.size()-day; i < zdjhfx_num_list.size(); i++) {
                b1=new BigDecimal(zdjhfx_num_list.get(i));
                b2=b2.add(b1);
            }
            tv_zdjhfx_yesterday.setText("昨日+"+zdjhfx_num_list.get(zdjhfx_num_list.size()-1));
            tv_zdjhfx_total.setText("总共"+b2);
            tv_zdjhfx_day.setText(day+"日");
        }else if(flag==6){//达标返现总额
            for (int i = dbfx_num_list.size()-day; i < dbfx_num_list.size(); i++) {
                b1=new BigDecimal(dbfx_num_list.get(i));
                b2=b2.add(b1);
            }
            tv_dbfx_yesterday.setText("昨日+"+dbfx_num_list.get(dbfx_num_list.size()-1));
            tv_dbfx_total.setText("总共"+b2);
            tv_dbfx_day.setText(day+"日");
        }else if(flag==6){//达标返现总额
            for (int i = dbfx_num_list.size()-day; i < dbfx_num_list.size(); i++) {
                b1=new BigDecimal(dbfx_num_list.get(i));
                b2=b2.add(b1);
            }
            tv_dbfx_yesterday.setText("昨日+"+dbfx_num_list.get(dbfx_num_list.size()-1));
            tv_dbfx_total.setText("总共"+b2);
            tv_dbfx_day.setText(day+"日");
        }

    }

    //将图表显示成为7天/15天/30天
    private void changeDayShow(int size,int flag){
        switch (flag) {
            case 1:
                ArrayList<String> x1=new ArrayList<String>();
                ArrayList<String> y1=new ArrayList<String>();
                // Starts size entries from the end. For example, size 15 on 30 entries copies
                // indices 15 to 29; a size larger than the list gives a negative index, and get
                // throws.
                for (int i =agentAdd_time_list.size()-size; i < agentAdd_time_list.size(); i++) {
                    x1.add(agentAdd_time_list.get(i));
                    y1.add(agentAdd_num_list.get(i));
                }
                MPinitUtils.showChartBar(chart_bar1, x1, y1, clor1);
                // Redraws the chart with the data just set, without waiting for another layout
                // pass.
                chart_bar1.invalidate();
                MPinitUtils.showChartLin(chart_line1, x1, y1, clor1);
                chart_line1.invalidate();
                break;
            case 2:
                ArrayList<String> x2=new ArrayList<String>();
                ArrayList<String> y2=new ArrayList<String>();
                for (int i =chzs_time_list.size()-size; i < chzs_time_list.size(); i++) {
                    x2.add(chzs_time_list.get(i));
                    y2.add(chzs_num_list.get(i));
                }
                MPinitUtils.showChartBar(chart_bar2, x2, y2, clor2);
                chart_bar2.invalidate();
                MPinitUtils.showChartLin(chart_line2, x2, y2, clor2);
                chart_line2.invalidate();
                break;
            case 3:
                ArrayList<String> x3=new ArrayList<String>();
                ArrayList<String> y3=new ArrayList<String>();
                for (int i =zdjh_time_list.size()-size; i < zdjh_time_list.size(); i++) {
                    x3.add(zdjh_time_list.get(i));
                    y3.add(zdjh_num_list.get(i));
                }
                MPinitUtils.showChartBar(chart_bar3, x3, y3, clor3);
                chart_bar3.invalidate();
                MPinitUtils.showChartLin(chart_line3, x3, y3, clor3);
                chart_line3.invalidate();
                break;
            case 4:
                ArrayList<String> x4=new ArrayList<String>();
                ArrayList<String> y4=new ArrayList<String>();
                for (int i =frsy_time_list.size()-size; i < frsy_time_list.size(); i++) {
                    x4.add(frsy_time_list.get(i));
                    y4.add(frsy_num_list.get(i));
                }
                MPinitUtils.showChartBar(chart_bar4, x4, y4, clor4);
                chart_bar4.invalidate();
                MPinitUtils.showChartLin(chart_line4, x4, y4, clor4);
                chart_line4.invalidate();
                break;
            case 5:
                ArrayList<String> x5=new ArrayList<String>();
                ArrayList<String> y5=new ArrayList<String>();
                for (int i =zdjhfx_time_list.size()-size; i < zdjhfx_time_list.size(); i++) {
                    x5.add(zdjhfx_time_list.get(i));
                    y5.add(zdjhfx_num_list.get(i));
                }
                MPinitUtils.showChartBar(chart_bar5, x5, y5, clor5);
                chart_bar5.invalidate();
                MPinitUtils.showChartLin(chart_line5, x5, y5, clor5);
                chart_line5.invalidate();
                break;
            case 6:
                ArrayList<String> x6=new ArrayList<String>();
                ArrayList<String> y6=new ArrayList<String>();
                for (int i =dbfx_time_list.size()-size; i < dbfx_time_list.size(); i++) {
                    x6.add(dbfx_time_list.get(i));
                    y6.add(dbfx_num_list.get(i));
                }
                MPinitUtils.showChartBar(chart_bar6, x6, y6, clor6);
                chart_bar6.invalidate();
                MPinitUtils.showChartLin(chart_line6, x6, y6, clor6);
                chart_line6.invalidate();
                break;
            case 7:
                ArrayList<String> x0=new ArrayList<String>();
                ArrayList<String> y0=new ArrayList<String>();
                for (int i =transAdd_time_list.size()-size; i < transAdd_time_list.size(); i++) {
                    x0.add(transAdd_time_list.get(i));
                    y0.add(transAdd_num_list.get(i));
                }
                // Flag 7 is drawn in clor5, the same color as flag 5.
                MPinitUtils.showChartBar(chart_bar0, x0, y0, clor5);
                chart_bar0.invalidate();
                MPinitUtils.showChartLin(chart_line0, x0, y0, clor5);
                chart_line0.invalidate();
                break;
            default:
                break;
        }
    }
    /**
     * Same marker wiring as initLineChart, but for a bar chart, so touching a bar updates the same
     * texts as touching the matching line point.
     */
    private void initCharBar(final BarChart chart,final String flag) {
        MPinitUtils.initCharBar(chart);
        MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view, new SlideListener() {
            @Override
            public void getYValue(String s, String Y) {
                Integer.parseInt(s);
                slideChangeText(flag,s,Y);
            }
        });
        mv.setChartView(chart);
        chart.setMarker(mv);
    }

    /**
     * Left empty, because point details reach the fragment through the marker listeners set up in
     * initLineChart and initCharBar.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }
    @Override
    public void onNothingSelected() {

    }

}
