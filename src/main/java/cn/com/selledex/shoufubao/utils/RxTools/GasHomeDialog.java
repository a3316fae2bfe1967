/*
 * A gas home popup built from a fixed layout holding a top image and a close image. Every
 * constructor runs initView, and callers reach both images through getters to attach their own
 * behavior.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.selledex.shoufubao.R;

public class GasHomeDialog extends RxDialog {


    private ImageView iv_close,iv_top;

    public  GasHomeDialog(Context context, int themeResId){
        super(context, themeResId);
        initView();
    }

    public GasHomeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public GasHomeDialog(Context context){
        super(context);
        initView();
    }

    public GasHomeDialog(Activity context){
        super(context);
        initView();
    }

    public GasHomeDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }




    public ImageView getIv_top() {
        return iv_top;
    }

    /**
     * Changes only the reference that getIv_top returns, not the view inside the inflated layout.
     */
    public void setIv_top(ImageView iv_top) {
        this.iv_top = iv_top;
    }

    public ImageView getIv_close() {
        return iv_close;
    }



    private void initView() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_gas, null);
          iv_top =dialogView.findViewById(R.id.iv_top);
          iv_close=dialogView.findViewById(R.id.iv_close);

        setContentView(dialogView);
        // Outside taps do not dismiss it, so closing depends on what callers attach to the close
        // image or on the cancel settings.
        setCanceledOnTouchOutside(false);
    }



}
