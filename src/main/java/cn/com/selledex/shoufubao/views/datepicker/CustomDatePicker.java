/*
 * Year bounds are fixed from the range when the picker is built; select recomputes month and day
 * bounds each time a column moves or show runs. Each column change reads the columns back into a
 * date with selected, then select clamps it to the range and resets the columns. This pulls back a
 * day past the month's end or outside the range. Both buttons dismiss first and then call the
 * callback; the confirmed value is midnight of the chosen day in the default time zone.
 */
package cn.com.selledex.shoufubao.views.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import cn.com.selledex.shoufubao.R;

/**
 * A date picker at the bottom of the screen: year, month and (when isDay) day columns within the
 * given range (without the day column the month's first day is picked), a left button that
 * cancels (or resets, as its screen words it) and a confirm button that hands the chosen day to
 * the callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);

        void onTimeCancle();
    }

    private final Callback mCallback;
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Dialog mDialog;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final TextView mLeft;
    /**
     * Only passed to the date parser in show.
     */
    private boolean mCanShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp, boolean isDay) {
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_date_picker);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mYear = mDialog.findViewById(R.id.np_year);
        mMonth = mDialog.findViewById(R.id.np_month);
        mDay = mDialog.findViewById(R.id.np_day);
        // selected reads this visibility, so a hidden day column means the 1st of the month is
        // picked.
        mDay.setVisibility(isDay ? View.VISIBLE : View.GONE);
        mYear.setMinValue(mBegin.get(Calendar.YEAR));
        mYear.setMaxValue(mEnd.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads the moved columns and writes back clamped values and new bounds. Setting
                // values from code does not fire this listener again.
                select(selected());
            }
        };
        mYear.setOnValueChangedListener(onChange);
        mMonth.setOnValueChangedListener(onChange);
        mDay.setOnValueChangedListener(onChange);
        mLeft = mDialog.findViewById(R.id.tv_cancel);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mCallback.onTimeCancle();
            }
        });
        mDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mCallback.onTimeSelected(selected().getTimeInMillis());
            }
        });
    }

    /** Opens the picker on the given day ("yyyy-MM-dd"), kept within the range. */
    public void show(String dateStr) {
        Calendar day = Calendar.getInstance();
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        // A zero from the parser leaves today's date, which select then clamps into the range.
        if (time != 0) {
            day.setTimeInMillis(time);
        }
        select(day);
        mDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    /** With the time, the day opened by show is read as "yyyy-MM-dd HH:mm". */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        mYear.setWrapSelectorWheel(canLoop);
        mMonth.setWrapSelectorWheel(canLoop);
        mDay.setWrapSelectorWheel(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        Window window = mDialog.getWindow();
        if (window != null) {
            // Zero means no window animation.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    public void setLeftText(String text) {
        mLeft.setText(text);
    }

    private Calendar selected() {
        Calendar day = Calendar.getInstance();
        // clear zeroes the time, so the result is midnight. Calendar months are 0-based, hence the
        // minus one.
        day.clear();
        day.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        if (mDay.getVisibility() == View.VISIBLE) {
            // For example, 31 March with the month then moved to February 2023 gives min(31, 28) =
            // 28.
            day.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), day.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return day;
    }

    /** Sets the columns to the day, kept within the range; month and day bounds follow it. */
    private void select(Calendar day) {
        Calendar target = (Calendar) day.clone();
        // Compares whole instants. On the first day, a midnight before the range's start time is
        // replaced by the start instant itself.
        if (target.before(mBegin)) {
            target.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (target.after(mEnd)) {
            target.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int year = target.get(Calendar.YEAR);
        int month = target.get(Calendar.MONTH) + 1;
        mYear.setValue(year);
        // For example, with a range of 15 Mar 2020 to 10 Aug 2022, months run 3–12 in 2020, 1–12
        // in 2021 and 1–8 in 2022.
        mMonth.setMinValue(year == mBegin.get(Calendar.YEAR) ? mBegin.get(Calendar.MONTH) + 1 : 1);
        mMonth.setMaxValue(year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12);
        // Bounds are set before the value, since NumberPicker clamps a value to its current
        // bounds.
        mMonth.setValue(month);
        boolean firstMonth = year == mBegin.get(Calendar.YEAR) && month == mBegin.get(Calendar.MONTH) + 1;
        boolean lastMonth = year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH) + 1;
        mDay.setMinValue(firstMonth ? mBegin.get(Calendar.DAY_OF_MONTH) : 1);
        // In that example, days run 15–31 in 2020-03 and 1–10 in 2022-08; any other month runs
        // from 1 to its length.
        mDay.setMaxValue(lastMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : target.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDay.setValue(target.get(Calendar.DAY_OF_MONTH));
    }
}
