/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: a picker
 * of one option, or of an option and one of its sub-options (the second wheel follows the
 * first). 确定 calls OnOptionsSelectListener with the chosen positions (the third is always 0).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Builds the platform's NumberPicker wheels where the library draws its own wheel views, and,
 * unlike the library, which can link a third level of options, offers no third list at all.
 * setPicker must come before setSelectOptions or a submit does anything, and each change of the
 * first wheel refills the second from options2Items, leaving it empty when that index has no list.
 */
public class OptionsPickerView<T> extends PickerDialog {
    private final OnOptionsSelectListener listener;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private List<List<T>> options2Items;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        titleText = builder.titleText;
        if (builder.titleColor != null) titleColor = builder.titleColor;
        if (builder.titleSize != null) titleSize = builder.titleSize;
        if (builder.titleBgColor != null) titleBgColor = builder.titleBgColor;
        if (builder.submitColor != null) submitColor = builder.submitColor;
        if (builder.cancelColor != null) cancelColor = builder.cancelColor;
        if (builder.subCalSize != null) subCalSize = builder.subCalSize;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        setTexts(wheel1, texts(options1Items));
        wheel2 = null;
        if (options2Items != null) {
            wheel2 = addWheel();
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    showSubOptions();
                }
            });
            showSubOptions();
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        if (wheel1 != null) {
            wheel1.setValue(option1);
            if (wheel2 != null) {
                showSubOptions();
                wheel2.setValue(option2);
            }
        }
    }

    private void showSubOptions() {
        int index = wheel1.getValue();
        List<T> items = index < options2Items.size() ? options2Items.get(index) : null;
        setTexts(wheel2, texts(items));
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    void onSubmit(View submit) {
        if (listener != null && wheel1 != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, submit);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private Integer titleColor;
        private Integer titleSize;
        private Integer titleBgColor;
        private Integer submitColor;
        private Integer cancelColor;
        private Integer subCalSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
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

        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
