/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: a date
 * (year, month, day) picker kept inside the range given to the builder, or a time (hour,
 * minute) picker; it starts at now (a date outside the range at its nearer end). 确定 calls
 * OnTimeSelectListener with the Date.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends PickerDialog {
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final Type type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar chosen = Calendar.getInstance();
    private final NumberPicker first;
    private final NumberPicker second;
    private NumberPicker third;

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        type = builder.type;
        start = builder.start;
        end = builder.end;
        titleText = builder.titleText;
        if (builder.titleColor != null) titleColor = builder.titleColor;
        if (builder.submitColor != null) submitColor = builder.submitColor;
        if (builder.cancelColor != null) cancelColor = builder.cancelColor;
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        clamp();
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                clamp();
                showWheels();
            }
        };
        first = addWheel();
        second = addWheel();
        first.setOnValueChangedListener(changed);
        second.setOnValueChangedListener(changed);
        if (type == Type.YEAR_MONTH_DAY) {
            third = addWheel();
            third.setOnValueChangedListener(changed);
        }
        showWheels();
    }

    /** Keeps a date inside the range (a time of day is not bound by it). */
    private void clamp() {
        if (type != Type.YEAR_MONTH_DAY) {
            return;
        }
        if (start != null && chosen.before(start)) {
            chosen.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && chosen.after(end)) {
            chosen.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void readWheels() {
        if (type == Type.YEAR_MONTH_DAY) {
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            chosen.set(Calendar.YEAR, first.getValue());
            chosen.set(Calendar.MONTH, second.getValue() - 1);
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(third.getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            chosen.set(Calendar.HOUR_OF_DAY, first.getValue());
            chosen.set(Calendar.MINUTE, second.getValue());
        }
    }

    private void showWheels() {
        if (type == Type.YEAR_MONTH_DAY) {
            int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
            int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
            setRange(first, minYear, maxYear, chosen.get(Calendar.YEAR));
            setRange(second, 1, 12, chosen.get(Calendar.MONTH) + 1);
            setRange(third, 1, chosen.getActualMaximum(Calendar.DAY_OF_MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        } else {
            setRange(first, 0, 23, chosen.get(Calendar.HOUR_OF_DAY));
            setRange(second, 0, 59, chosen.get(Calendar.MINUTE));
        }
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    @Override
    void onSubmit(View submit) {
        readWheels();
        clamp();
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), submit);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private Calendar start;
        private Calendar end;
        private String titleText = "";
        private Integer titleColor;
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
