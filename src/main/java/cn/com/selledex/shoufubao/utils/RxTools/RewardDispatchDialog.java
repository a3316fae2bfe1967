/*
 * Builds a confirmation dialog from the dialog_reward_dispatch layout that asks whether to send a
 * reward of a given amount to a given account. Each constructor hands its arguments to RxDialog
 * and then calls initView. initView binds the tip, cancel and confirm views, fills the tip with
 * HTML text, sets the content and turns off dismissal by touching outside. The confirm and cancel
 * views are exposed through getters and setters.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class RewardDispatchDialog extends RxDialog {

    public TextView getTv_confirm() {
        return tv_confirm;
    }

    public void setTv_confirm(TextView tv_confirm) {
        this.tv_confirm = tv_confirm;
    }

    public TextView getTv_cancle() {
        return tv_cancle;
    }

    public void setTv_cancle(TextView tv_cancle) {
        this.tv_cancle = tv_cancle;
    }

    private TextView tv_confirm;
    private TextView tv_cancle;
    private TextView tv_tip;
    private String account;
    private String money;

    public RewardDispatchDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RewardDispatchDialog(Context context, boolean cancelable, String account, String money, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // account and money are read by initView when it builds the tip, so they are assigned
        // before that call; the other constructors leave both null, and string concatenation then
        // writes "null" into the text.
        this.account = account;
        this.money = money;
        initView();
    }

    public RewardDispatchDialog(Context context) {
        super(context);
        initView();
    }

    public RewardDispatchDialog(Activity context, boolean isBindCard) {
        super(context);
        initView();
    }

    public RewardDispatchDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    private void initView() {
        //获取自定义view
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reward_dispatch, null);
        tv_tip = dialogView.findViewById(R.id.tv_tip);
        tv_cancle = dialogView.findViewById(R.id.tv_cancle);
        tv_confirm = dialogView.findViewById(R.id.tv_confirm);

        // The font tag colours only the amount, and Html.fromHtml turns the markup into styled
        // text. For example, account "A1" and money "50" show 确定向A1账号发放50元的奖励 with 50 drawn in
        // #00B8FF.
        String text = "确定向" + account + "账号发放<font color = '#00B8FF'>" + money + "</font>元的奖励";
        tv_tip.setText(Html.fromHtml(text));

        //自定义style view
        setContentView(dialogView);
        //默认点击周围不消失
        setCanceledOnTouchOutside(false);
    }


}
