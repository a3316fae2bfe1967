/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves.
 * What line and bar data sets share: the entries, a label, a colour, whether values are written
 * beside the points, and the entries' bounds.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    private List<E> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    private boolean drawValues = true;
    private float valueTextSize = 9;
    float xMin;
    float xMax;
    float yMin;
    float yMax;

    public DataSet(List<E> values, String label) {
        this.label = label;
        setValues(values);
    }

    public void setValues(List<E> values) {
        this.values = values == null ? new ArrayList<E>() : values;
        calcMinMax();
    }

    void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (E e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public int getEntryCount() {
        return values.size();
    }

    public E getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
