/*
 * Connects the ten view fields of PrimControlActivity to views in a root view and clears them
 * again on unbind. The constructor resolves every field at once, and unbind nulls the same fields
 * and releases the activity.
 */
package cn.com.selledex.shoufubao.activity.permission;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PrimControlActivity_ViewBinding<T extends PrimControlActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how a repeated unbind is detected.
     */
    protected T target;

    public PrimControlActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view is of
        // another type; the quoted field description is used in that error message.
        target.tv_is_open_save = Utils.findRequiredViewAsType(source, R.id.tv_is_open_save, "field 'tv_is_open_save'", TextView.class);
        target.tv_is_open_phonestate = Utils.findRequiredViewAsType(source, R.id.tv_is_open_phonestate, "field 'tv_is_open_phonestate'", TextView.class);
        target.tv_is_open_address = Utils.findRequiredViewAsType(source, R.id.tv_is_open_address, "field 'tv_is_open_address'", TextView.class);
        target.tv_is_open_photo = Utils.findRequiredViewAsType(source, R.id.tv_is_open_photo, "field 'tv_is_open_photo'", TextView.class);
        target.tv_is_open_message = Utils.findRequiredViewAsType(source, R.id.tv_is_open_message, "field 'tv_is_open_message'", TextView.class);
        target.layoutsave = Utils.findRequiredViewAsType(source, R.id.layoutsave, "field 'layoutsave'", RelativeLayout.class);
        target.layoutphonestate = Utils.findRequiredViewAsType(source, R.id.layoutphonestate, "field 'layoutphonestate'", RelativeLayout.class);
        target.layoutaddress = Utils.findRequiredViewAsType(source, R.id.layoutaddress, "field 'layoutaddress'", RelativeLayout.class);
        target.layoutphoto = Utils.findRequiredViewAsType(source, R.id.layoutphoto, "field 'layoutphoto'", RelativeLayout.class);
        target.layoutmessage = Utils.findRequiredViewAsType(source, R.id.layoutmessage, "field 'layoutmessage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_is_open_save = null;
        target.tv_is_open_phonestate = null;
        target.tv_is_open_address = null;
        target.tv_is_open_photo = null;
        target.tv_is_open_message = null;
        target.layoutsave = null;
        target.layoutphonestate = null;
        target.layoutaddress = null;
        target.layoutphoto = null;
        target.layoutmessage = null;

        // Dropping the reference means this binding no longer keeps the activity reachable.
        this.target = null;
    }
}
