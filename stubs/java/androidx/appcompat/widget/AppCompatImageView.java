/*
 * Stand-in for androidx's AppCompatImageView (the app otherwise uses the support library, and
 * androidx would bring a second copy of it): a plain ImageView for the one view that extends it.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
