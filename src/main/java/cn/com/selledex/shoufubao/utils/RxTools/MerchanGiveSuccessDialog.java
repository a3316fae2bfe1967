/*
 * Shows a success dialog built from the dialog_merchant_right_give_success layout, whose image and
 * number can be switched by a type string. Every constructor passes its arguments to RxDialog and
 * then calls initView. initView inflates the layout, binds three views, sets the layout as
 * content, turns off dismissal by outside touch and finally applies dealType. Only the constructor
 * taking type sets that field before initView runs, so the other constructors keep the layout's
 * own image and number.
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

public class MerchanGiveSuccessDialog extends RxDialog {

    /**
     * Returns the confirm view bound in initView; the setter below only replaces this field and
     * leaves the view shown in the dialog as it is.
     */
    public TextView getTv_confirm() {
        return tv_confirm;
    }

    public void setTv_confirm(TextView iv_imm_give) {
        this.tv_confirm = iv_imm_give;
    }

    private TextView tv_confirm;
    private ImageView iv_img;
    private TextView tv_num;
    private String type;

    public MerchanGiveSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public MerchanGiveSuccessDialog(Context context, boolean cancelable, String type, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // type must be stored before initView, because initView reads it through dealType at the
        // end of construction.
        this.type = type;
        initView();
    }

    public MerchanGiveSuccessDialog(Context context) {
        super(context);
        initView();
    }

    public MerchanGiveSuccessDialog(Activity context) {
        super(context);
        initView();
    }

    public MerchanGiveSuccessDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    private void initView() {
        //获取自定义view
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_merchant_right_give_success, null);
        tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        iv_img = dialogView.findViewById(R.id.iv_img);
        tv_num = dialogView.findViewById(R.id.tv_num);
        //自定义style view
        setContentView(dialogView);
        //默认点击周围不消失
        setCanceledOnTouchOutside(false);
        dealType(type);
    }

    private void dealType(String type) {
        // 未指定类型时保持布局默认内容
        if (type == null) {
            return;
        }
        // A switch on a null String throws NullPointerException, which is why the null return
        // comes first. Any value other than "1", "2" or "3" matches no case and also keeps the
        // defaults. For example, type "2" sets the _500 drawable and the number text "10".
        switch (type) {
            case "1":
                iv_img.setImageResource(R.drawable.icon_dialog_give_success_200);
                tv_num.setText("25");
                break;
            case "2":
                iv_img.setImageResource(R.drawable.icon_dialog_give_success_500);
                tv_num.setText("10");
                break;
            case "3":
                iv_img.setImageResource(R.drawable.icon_dialog_give_success_1000);
                tv_num.setText("5");
                break;
        }
    }


}
