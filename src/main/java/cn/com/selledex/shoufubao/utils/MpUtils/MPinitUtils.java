/*
 * Styles MPAndroidChart line and bar charts and fills them from two parallel string lists: labels
 * in X and numeric values in Y. A chart is styled once with initLineChart or initCharBar. Then
 * showChartLin or showChartBar puts a label formatter on the bottom x-axis and hands off to
 * drawLineChart or drawBarChart. Both draw methods turn index i into an entry at x = i holding
 * Y[i] parsed as a float, so each label lines up with its value.
 */
package cn.com.selledex.shoufubao.utils.MpUtils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/***
 *
 *  mpandroid 折线图和柱状图
 *
 */
public class MPinitUtils {


    public static void initLineChart(LineChart chart_line) {
              //背景色
        chart_line.setBackgroundColor(Color.WHITE);
        //描述文字
        chart_line.getDescription().setEnabled(false);

        //触摸
        chart_line.setTouchEnabled(true);

        chart_line.setDragEnabled(true);
        chart_line.setScaleEnabled(false);
        chart_line.setPinchZoom(false);
        chart_line.setDrawGridBackground(false);

        YAxis yAxis;

            yAxis = chart_line.getAxisLeft();
            chart_line.getAxisRight().setEnabled(false);

        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawGridLines(false);

        // With the minimum pinned at 0, the axis never extends below zero, so negative Y values
        // fall outside the drawn range.
        yAxis.setAxisMinimum(0f);

        chart_line.animateX(1500);

        Legend l = chart_line.getLegend();

        l.setForm(Legend.LegendForm.LINE);

        l.setEnabled(false);


    }


    /**
     * X supplies both the axis labels and the number of points; Y must hold at least X.size()
     * numeric strings.
     */
    public static void showChartLin(LineChart chart_line, ArrayList<String> X,ArrayList<String> Y,int color) {
        XAxis xAxis;
        xAxis = chart_line.getXAxis();

        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // IndexAxisValueFormatter looks up labels by x index, matching the x = i entries built in
        // drawLineChart.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(X));

        drawLineChart(chart_line,X, "我的收益",color,Y);

    }

    public static void drawLineChart(LineChart chart_line,List<String> dataList, String name,int color,ArrayList<String> Y) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Index i becomes the x position and Y.get(i) is parsed. A non-numeric string throws
            // NumberFormatException, a shorter Y throws IndexOutOfBoundsException, and any extra Y
            // values are ignored.
            Entry entry = new Entry(i, Float.parseFloat(Y.get(i)));
            entries.add(entry);
        }

        // 每一个LineDataSet代表一条线

        LineDataSet lineDataSet = new LineDataSet(entries, name);
        // LINEAR is always passed here, so the cubic fallback in initLineDataSet is never reached
        // from this path.
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(lineDataSet);
        chart_line.setData(lineData);
    }

    /**
     * 设置线
     */
    public static void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        // A null mode falls back to cubic Bezier smoothing; any other mode is applied as given.
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则默认折线）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }

        // Inverts the set's current draw-values flag instead of setting a fixed value, so calling
        // this twice on the same set flips it back.
        lineDataSet.setDrawValues(!lineDataSet.isDrawValuesEnabled());//是否展示每个点数值
        lineDataSet.setDrawCircles(false);


    }


    /**
     * 柱状图
     */

    //初始化柱状图
    public static void initCharBar(BarChart chart) {
        chart.setDrawBarShadow(false);
        chart.setScaleEnabled(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);

        chart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);

        l.setEnabled(false);





        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(10);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawLabels(false);//右侧Y轴不显示标签
        rightAxis.setEnabled(false);

    }



    //展示柱状图
    public static void showChartBar(BarChart chart_bar1, ArrayList<String> x, ArrayList<String> y,int color) {
        XAxis xAxis = chart_bar1.getXAxis();

        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 自定义显示X轴数据
        IndexAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(x);
        // DayAxisValueFormatter wraps indices modulo x.size(), so positions past the last label
        // still get one.
        xAxis.setValueFormatter(xAxisFormatter);
        drawBarChart(chart_bar1, x, "我的收益",color,y);
    }


    // 绘制柱状图
    public static void drawBarChart(BarChart chart_bar1, List<String> x, String name, int color, ArrayList<String> Y) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < x.size(); i++) {
            BarEntry entry = new BarEntry(i, Float.parseFloat(Y.get(i)));
            values.add(entry);
        }
        // When the chart already has data, the first set is updated in place and keeps its
        // original color and label. The color argument therefore takes effect only on the first
        // draw.
        if (chart_bar1.getData() != null && chart_bar1.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart_bar1.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // The data first recomputes its min and max, then the chart recalculates its axes, and
            // only then does invalidate redraw.
            chart_bar1.getData().notifyDataChanged();
            chart_bar1.notifyDataSetChanged();
            chart_bar1.invalidate();
        } else {
            BarDataSet set1 = new BarDataSet(values, "新增服务商走势");
            set1.setColor(color);//使用自定义颜色  每一个值的颜色
            set1.setDrawValues(false);//是否展示每个点数值
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);

            // Bar width is in x-axis units, so each bar fills 0.3 of the gap of 1 between
            // neighbouring entries.
            data.setBarWidth(0.3f);
            chart_bar1.setData(data);
            chart_bar1.invalidate();
        }
    }
}
