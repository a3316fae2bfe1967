/*
 * An insurance popup whose layout supplies two image buttons: one declines and one opens right
 * away. Each constructor builds the view through initView, and callers wire both images through
 * the getters.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.selledex.shoufubao.R;

public class InsuranceDialog extends RxDialog {


    private ImageView iv_cancleopen, iv_immopen;

    public  InsuranceDialog(Context context, int themeResId){
        super(context, themeResId);
        initView();
    }

    public InsuranceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public InsuranceDialog(Context context){
        super(context);
        initView();
    }

    public InsuranceDialog(Activity context){
        super(context);
        initView();
    }

    public InsuranceDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }


    public ImageView getIv_immopen() {
        return iv_immopen;
    }

    /**
     * Like the other setter, this replaces only the reference the getter returns, not the view in
     * the layout.
     */
    public void setIv_immopen(ImageView iv_immopen) {
        this.iv_immopen = iv_immopen;
    }

    public ImageView getIv_cancleopen() {
        return iv_cancleopen;
    }

    public void setIv_cancleopen(ImageView iv_cancleopen) {
        this.iv_cancleopen = iv_cancleopen;
    }

    private void initView() {

        // Inflated without a parent view, then passed to setContentView as the whole dialog body.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_insurance, null);
        iv_cancleopen=dialogView.findViewById(R.id.iv_cancleopen);
        iv_immopen=dialogView.findViewById(R.id.iv_immopen);

        setContentView(dialogView);

        setCanceledOnTouchOutside(false);

    }



}
