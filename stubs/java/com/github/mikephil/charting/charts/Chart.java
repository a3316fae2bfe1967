/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves.
 * What the line and bar charts share, drawn on a plain View: the plot area with a left and a
 * right Y axis and the X axis below (labels, grid lines, a fixed minimum), the legend, and
 * touch: a tap or drag (when enabled) picks the entry nearest the finger, draws a line through
 * it and shows the marker view filled for it. animateX reveals the data from left to right.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * onDraw recomputes the bounds from the data on every frame and lays out the content rect around
 * the enabled axis labels and the legend. It then draws the axes, the data clipped by the
 * animation phase, the legend, the description and the highlight. px and py map data values into
 * that rect, and touches store the nearest entry for the next draw.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected float phaseX = 1;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private MarkerView marker;
    private Entry highlighted;
    private Highlight highlight;
    protected float yMin;
    protected float yMax;
    protected float xMin;
    protected float xMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Re-reads the data's bounds after its values changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Zooming is not offered by this chart; the settings are kept. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Reveals the data from left to right over this time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Data sets of this chart, as drawn. */
    protected abstract DataSet<?>[] dataSets();

    /** Draws the data inside the content rect. */
    protected abstract void drawData(Canvas canvas);

    /** Extra room at the left and right of the x range (bars need half a bar). */
    protected float xSpace() {
        return 0;
    }

    protected float px(float x) {
        float range = xMax - xMin + 2 * xSpace();
        return content.left + (range <= 0 ? content.width() / 2 : (x - xMin + xSpace()) / range * content.width());
    }

    protected float py(float y) {
        float range = yMax - yMin;
        return content.bottom - (range <= 0 ? 0 : (y - yMin) / range * content.height());
    }

    private void computeBounds() {
        xMin = mData.getXMin();
        xMax = mData.getXMax();
        Float min = axisLeft.getAxisMinimum();
        // Without a set minimum the range always reaches down to zero, whereas MPAndroidChart
        // starts below the data minimum by the axis's bottom space; both Y axes share the left
        // axis's range here, while the library gives each axis the range of its own data sets.
        yMin = min != null ? min : Math.min(0, mData.getYMin());
        yMax = Math.max(mData.getYMax(), yMin);
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(10 * density);
        if (mData == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        float labelWidth = paint.measureText(axisLeft.getFormattedLabel(yMax)) + 8 * density;
        float left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? labelWidth : 8 * density;
        float right = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? labelWidth : 8 * density;
        float bottom = (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? 18 * density : 4 * density)
                + (legend.isEnabled() ? 18 * density : 0);
        content.set(left, 12 * density, getWidth() - right, getHeight() - bottom);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas);
        int saved = canvas.save();
        canvas.clipRect(content.left - 10 * density, 0, content.left + (content.width() + 20 * density) * phaseX, getHeight());
        drawData(canvas);
        canvas.restoreToCount(saved);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (description.isEnabled() && description.getText().length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
        if (highlighted != null) {
            float x = px(highlighted.getX());
            float y = py(highlighted.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (marker != null) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, x, y);
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        paint.setStrokeWidth(density);
        YAxis[] axes = {axisLeft, axisRight};
        for (int a = 0; a < axes.length; a++) {
            YAxis axis = axes[a];
            if (!axis.isEnabled()) {
                continue;
            }
            int count = axis.getLabelCount();
            for (int i = 0; i < count; i++) {
                // Labels split the range evenly into count minus one steps rather than the rounded
                // intervals MPAndroidChart computes, so with a range of 0 to 100 and four labels
                // they read 0, 33.3, 66.7 and 100.
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float y = py(value);
                if (axis.isDrawGridLinesEnabled()) {
                    gridPaint(axis.getGridDashPathEffect());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(null);
                    paint.setColor(Color.DKGRAY);
                    paint.setTextAlign(a == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = a == 0 ? content.left - 4 * density : content.right + 4 * density;
                    canvas.drawText(axis.getFormattedLabel(value), x, y + 3 * density, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(Color.GRAY);
            float x = a == 0 ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        int steps = (int) (xMax - xMin);
        float labelWidth = 0;
        for (int i = 0; i <= steps; i++) {
            labelWidth = Math.max(labelWidth, paint.measureText(xAxis.getFormattedLabel(xMin + i)));
        }
        int every = Math.max(1, (int) Math.ceil((labelWidth + 6 * density) * (steps + 1) / Math.max(1, content.width())));
        for (int i = 0; i <= steps; i += every) {
            float x = px(xMin + i);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint(xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(xMin + i), x, content.bottom + 13 * density, paint);
            }
        }
        paint.setPathEffect(null);
    }

    private void gridPaint(android.graphics.DashPathEffect dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setPathEffect(dash);
    }

    private void drawLegend(Canvas canvas) {
        float x = content.left;
        float y = getHeight() - 6 * density;
        paint.setTextAlign(Paint.Align.LEFT);
        for (DataSet<?> set : dataSets()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(set.getColor());
            canvas.drawLine(x, y - 4 * density, x + 12 * density, y - 4 * density, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x + 16 * density, y, paint);
            x += 24 * density + paint.measureText(set.getLabel());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && dragEnabled)) {
            if (action == MotionEvent.ACTION_MOVE && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            highlightNearest(event.getX());
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    private void highlightNearest(float touchX) {
        DataSet<?>[] sets = dataSets();
        Entry best = null;
        int bestSet = 0;
        for (int s = 0; s < sets.length; s++) {
            for (int i = 0; i < sets[s].getEntryCount(); i++) {
                Entry e = sets[s].getEntryForIndex(i);
                if (best == null || Math.abs(px(e.getX()) - touchX) < Math.abs(px(best.getX()) - touchX)) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        // Tapping the entry that is already highlighted keeps it highlighted, where MPAndroidChart
        // clears the highlight on such a tap.
        if (best != null && best != highlighted) {
            highlighted = best;
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            invalidate();
        }
    }
}
