/*
 * A discount popup for the gas page that shows one of two image sets. The constructor runs
 * initView, which picks the images from isBindCard. Changing the flag after construction therefore
 * has no effect on what is shown. Callers attach their own click handling through the exposed
 * image getters.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.selledex.shoufubao.R;

/**
 *
 *
 * 加油页面 绑卡折扣弹框
 */

public class GasBindCardDialog extends RxDialog {

    private ImageView iv_bindcard;
    private ImageView iv_close,iv_bg;
    /**
     * Set only by the two constructors that take it; the others leave it false, which selects the
     * welfare images.
     */
    private boolean isBindCard;
    public  GasBindCardDialog(Context context, int themeResId){
        super(context, themeResId);
        initView();
    }

    public GasBindCardDialog(Context context, boolean cancelable, boolean isBindCard, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // Assigned before initView because initView reads the flag to choose the images.
        this.isBindCard=isBindCard;
        initView();
    }

    public GasBindCardDialog(Context context){
        super(context);
        initView();
    }

    public GasBindCardDialog(Activity context,boolean isBindCard){
        super(context);
        this.isBindCard=isBindCard;
        initView();
    }

    public GasBindCardDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public ImageView getIv_bindcard() {
        return iv_bindcard;
    }


    /**
     * Swaps only the reference that getIv_bindcard returns; the view inside the inflated layout
     * stays the same.
     */
    public void setIv_bindcard(ImageView iv_bindcard) {
        this.iv_bindcard = iv_bindcard;
    }

    public ImageView getIv_close() {
        return iv_close;
    }







    private void initView() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gas_bindcard_discount, null);
          iv_bg=dialogView.findViewById(R.id.iv_bg);
          iv_bindcard=dialogView.findViewById(R.id.iv_bindcard);
          iv_close=dialogView.findViewById(R.id.iv_close);

        setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        if(isBindCard){
            iv_bg.setImageResource(R.drawable.icon_gas_bindcard_discount_bg);
            iv_bindcard.setImageResource(R.drawable.icon_gas_imm_bindcard);
        }else {
            iv_bg.setImageResource(R.drawable.icon_gas_welfare);
            iv_bindcard.setImageResource(R.drawable.icon_gas_imm_receive);
        }

    }



}
