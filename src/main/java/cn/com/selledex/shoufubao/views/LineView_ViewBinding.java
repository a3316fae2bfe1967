/*
 * Connects LineView's child view fields to views inside an inflated layout and later releases
 * them. The constructor looks up each id under the given source view and writes the result into
 * the matching package-private field of the target. unbind clears the same fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class LineView_ViewBinding<T extends LineView> implements Unbinder {
        /**
         * Holds the bound LineView until unbind; null afterwards marks the binding as cleared.
         */
        protected T target;

        public LineView_ViewBinding(T target, View source) {
                this.target = target;

                // findRequiredViewAsType throws when the id is missing or the view has a different
                // type; the quoted field name goes into that error message.
                target.ivLineViewLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_line_view_left_icon, "field 'ivLineViewLeftIcon'", ImageView.class);
                target.llLineViewLeft = Utils.findRequiredViewAsType(source, R.id.ll_line_view_left, "field 'llLineViewLeft'", LinearLayout.class);
                target.tvLineViewCenterSmall = Utils.findRequiredViewAsType(source, R.id.tv_line_view_center_small, "field 'tvLineViewCenterSmall'", TextView.class);
                target.tvLineViewCenterBig = Utils.findRequiredViewAsType(source, R.id.tv_line_view_center_big, "field 'tvLineViewCenterBig'", TextView.class);
                target.llLineViewCenter = Utils.findRequiredViewAsType(source, R.id.ll_line_view_center, "field 'llLineViewCenter'", LinearLayout.class);
                target.tvLineViewRight = Utils.findRequiredViewAsType(source, R.id.tv_line_view_right, "field 'tvLineViewRight'", TextView.class);
                target.ivLineViewRight = Utils.findRequiredViewAsType(source, R.id.iv_line_view_right, "field 'ivLineViewRight'", ImageView.class);
                target.llLineViewRight = Utils.findRequiredViewAsType(source, R.id.ll_line_view_right, "field 'llLineViewRight'", LinearLayout.class);
                target.etLineViewRight = Utils.findRequiredViewAsType(source, R.id.et_line_view_right, "field 'etLineViewRight'", EditText.class);
                // hrLineView is declared as a plain View, so findRequiredView is enough and no
                // type check is needed.
                target.hrLineView = Utils.findRequiredView(source, R.id.hr_line_view_bottom, "field 'hrLineView'");
        }

        @Override
        public void unbind() {
                T target = this.target;
                if (target == null) {
                        throw new IllegalStateException("Bindings already cleared.");
                }

                target.ivLineViewLeftIcon = null;
                target.llLineViewLeft = null;
                target.tvLineViewCenterSmall = null;
                target.tvLineViewCenterBig = null;
                target.llLineViewCenter = null;
                target.tvLineViewRight = null;
                target.ivLineViewRight = null;
                target.llLineViewRight = null;
                target.etLineViewRight = null;
                target.hrLineView = null;

                // Clearing target last makes any later unbind call throw the exception above.
                this.target = null;
        }
}
