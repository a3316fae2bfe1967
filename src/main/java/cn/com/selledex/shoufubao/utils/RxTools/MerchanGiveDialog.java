/*
 * A merchant gift popup with a give-now text action and a close image. Every constructor builds
 * the view through initView, and callers attach handlers through getTv_imm_give and getIv_close.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class MerchanGiveDialog extends RxDialog {


    private TextView tv_imm_give;

    private ImageView iv_close;

    /**
     * Each constructor calls initView right after super, so the views exist as soon as
     * construction returns.
     */
    public  MerchanGiveDialog(Context context, int themeResId){
        super(context, themeResId);
        initView();
    }

    public MerchanGiveDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public MerchanGiveDialog(Context context){
        super(context);
        initView();
    }

    public MerchanGiveDialog(Activity context){
        super(context);
        initView();
    }

    public MerchanGiveDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }




    public TextView getTv_imm_give() {
        return tv_imm_give;
    }

    /**
     * Replaces only the reference that getTv_imm_give returns; the text view inside the layout is
     * not swapped.
     */
    public void setTv_imm_give(TextView iv_imm_give) {
        this.tv_imm_give = iv_imm_give;
    }

    public ImageView getIv_close() {
        return iv_close;
    }



    private void initView() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_merchant_give, null);
          tv_imm_give=dialogView.findViewById(R.id.tv_imm_give);
          iv_close=dialogView.findViewById(R.id.iv_close);

        setContentView(dialogView);
        setCanceledOnTouchOutside(false);

    }



}
