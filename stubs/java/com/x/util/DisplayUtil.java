/*
 * Stand-in for com.x.util.DisplayUtil, a vendor helper that no registry serves: hides the soft
 * keyboard from the window of the given view.
 */
package com.x.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
