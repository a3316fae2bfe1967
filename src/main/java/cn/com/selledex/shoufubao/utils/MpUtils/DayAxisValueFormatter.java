/*
 * Maps an x-axis float position to a label from the given list, wrapping around when the position
 * runs past the end.
 */
package cn.com.selledex.shoufubao.utils.MpUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

public class DayAxisValueFormatter extends IndexAxisValueFormatter {

    private ArrayList<String>x;

    public  DayAxisValueFormatter(ArrayList<String> x){
         this.x = x;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Truncates, then wraps: with 7 labels, 9.0 shows x.get(2). The list must not be empty.
        return x.get(((int)value)%x.size());
    }
}
