/*
 * A length filter caps the field at six characters. Each edit that inserts text and leaves exactly
 * six characters fires the listener with the text and that count.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * The SMS code field: takes up to six characters and tells its listener once all six are in.
 */
public class CodeEditText extends AppCompatEditText {

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int size);
    }

    private static final int SIZE = 6;

    private OnTextFinishListener mListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFilters replaces any filters given by layout attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(SIZE)});
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener stays null until setOnTextFinishListener is called, and text can change
        // before that, hence the null check. lengthAfter > 0 skips deletions, but replacing one of
        // six characters fires again.
        if (mListener != null && text.length() == SIZE && lengthAfter > 0) {
            mListener.onTextFinish(text, SIZE);
        }
    }
}
