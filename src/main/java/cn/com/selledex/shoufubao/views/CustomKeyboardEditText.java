package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The percentage field of the rate and subsidy pop-ups. With a sign (setAddOrPlus(true)) the
 * text starts with "+" or "-", and the cursor is kept behind it so the digits go after the sign.
 */
public class CustomKeyboardEditText extends AppCompatEditText {

    private boolean mWithSign;

    public CustomKeyboardEditText(Context context) {
        super(context);
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAddOrPlus(boolean withSign) {
        mWithSign = withSign;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        if (mWithSign && selStart == 0 && text != null && text.length() > 0
                && (text.charAt(0) == '+' || text.charAt(0) == '-')) {
            setSelection(1, Math.max(1, selEnd));
        }
    }
}
