/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves.
 * A bar chart: a bar per entry from zero to its value, barWidth wide, with an optional grey
 * shadow over the full height and the values (above or inside the bar, and only while there
 * are no more entries than the set maximum).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * drawData paints into the content rect that Chart lays out, and xSpace gives half a bar width of
 * room at each end of the x range.
 */
public class BarChart extends Chart<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    @Override
    protected DataSet<?>[] dataSets() {
        DataSet<?>[] sets = new DataSet<?>[mData.getDataSetCount()];
        for (int i = 0; i < sets.length; i++) {
            sets[i] = (DataSet<?>) mData.getDataSetByIndex(i);
        }
        return sets;
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        float zero = py(Math.max(yMin, 0));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            boolean values = set.isDrawValuesEnabled() && set.getEntryCount() <= maxVisibleValueCount;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float top = py(e.getY());
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                if (values) {
                    // MPAndroidChart takes the value colour and formatter from the data set; here
                    // the colour is fixed and the text is formatted by the left axis.
                    paint.setColor(drawValueAboveBar ? Color.DKGRAY : Color.WHITE);
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? top - 4 * density : top + 12 * density;
                    canvas.drawText(getAxisLeft().getFormattedLabel(e.getY()), (left + right) / 2, y, paint);
                }
            }
        }
    }
}
