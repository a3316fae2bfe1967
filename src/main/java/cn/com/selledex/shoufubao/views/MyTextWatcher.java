package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps a rate field a number with at most two decimals: a typed character that breaks that is
 * taken out again.
 */
public class MyTextWatcher implements TextWatcher {

    private static final Pattern RATE = Pattern.compile("(\\d+\\.?\\d{0,2})?");

    private final EditText mEditText;

    public MyTextWatcher(EditText editText, Context context) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!RATE.matcher(s).matches() && s.length() > 0) {
            int end = mEditText.getSelectionEnd();
            int cut = end > 0 ? end : s.length();
            s.delete(cut - 1, cut);
        }
    }
}
