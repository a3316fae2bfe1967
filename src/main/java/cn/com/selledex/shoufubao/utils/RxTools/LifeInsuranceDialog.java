/*
 * A life insurance popup with an activate action, a close image and a don't-show-again checkbox.
 * initView inflates the layout and makes the whole hint row toggle the checkbox. After
 * construction, callers read the choice with getCheckStatus and set the activate action with
 * setImmEffectListener.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class LifeInsuranceDialog extends RxDialog {

    /**
     * Row around the checkbox; a click anywhere on it flips check_hint.
     */
    private LinearLayout ll_nothint;
    private CheckBox check_hint;

    private TextView tv_imm_effect;

    private ImageView iv_close;

    public  LifeInsuranceDialog(Context context, int themeResId){
        super(context, themeResId);
        initView();
    }

    public LifeInsuranceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public LifeInsuranceDialog(Context context){
        super(context);
        initView();
    }

    public LifeInsuranceDialog(Activity context){
        super(context);
        initView();
    }

    public LifeInsuranceDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }




    public TextView getTv_imm_effect() {
        return tv_imm_effect;
    }

    public boolean getCheckStatus(){
        // Reports unchecked when the checkbox reference is null, instead of throwing.
        if (check_hint!=null){
            return  check_hint.isChecked();
        }
        return false;
    }



    public ImageView getIv_close() {
        return iv_close;
    }


    /**
     * Hands the listener straight to the activate text view, replacing any listener set earlier.
     */
    public  void setImmEffectListener(View.OnClickListener sureListener){
        tv_imm_effect.setOnClickListener(sureListener);
    }



    private void initView() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_life_insurance, null);

        tv_imm_effect=dialogView.findViewById(R.id.tv_imm_effect);
        ll_nothint=dialogView.findViewById(R.id.ll_nothint);
        check_hint=dialogView.findViewById(R.id.check_hint);
        iv_close=dialogView.findViewById(R.id.iv_close);

        setContentView(dialogView);
        setCanceledOnTouchOutside(false);

        // A click on the row inverts the current state, for example unchecked becomes checked;
        // clicks on the checkbox itself toggle it directly.
        ll_nothint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_hint.setChecked(!check_hint.isChecked());
            }
        });

    }



}
