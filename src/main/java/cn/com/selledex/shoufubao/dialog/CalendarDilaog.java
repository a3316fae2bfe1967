package cn.com.selledex.shoufubao.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import java.util.Locale;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.utils.RxManager;

/**
 * The calendar of the query screens: the picked day ("yyyy-MM-dd") goes out as the
 * "DEAL_SEARCH_START_DATE" event when the argument "isStartOrEnd_Date" is "0", else as
 * "DEAL_SEARCH_END_DATE", and the screen that listens on it shows the day.
 */
public class CalendarDilaog extends DialogFragment {

    public static final String START_OR_END = "isStartOrEnd_Date";
    private static final String START_DATE = "DEAL_SEARCH_START_DATE";
    private static final String END_DATE = "DEAL_SEARCH_END_DATE";

    /** A dialog of the given class with the given arguments. */
    public static DialogFragment newInstance(Class<? extends DialogFragment> cls, Bundle args) {
        try {
            DialogFragment fragment = cls.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_calendar, container, false);
        final DatePicker picker = view.findViewById(R.id.dp_calendar);
        view.findViewById(R.id.btn_calendar_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                boolean start = getArguments() == null || "0".equals(getArguments().getString(START_OR_END));
                new RxManager().post(start ? START_DATE : END_DATE, date);
                dismiss();
            }
        });
        return view;
    }
}
