/*
 * A privacy guide popup that shows one of two panels from the same layout. initView fills in the
 * fixed notice text and renders the policy line as HTML. It then uses stepOne to show either the
 * agreement panel or the permission panel and hides the other. Callers attach the accept, exit and
 * confirm actions through the getters.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class GuideDialog extends RxDialog {


   private TextView tv_agreeexit,tv_agreeok,btn_confirm,tv_prompt;

   private RelativeLayout rl_agreement;

   private LinearLayout ll_permission;


   /**
    * Read only inside initView, during construction, so it fixes which panel appears when the
    * dialog opens.
    */
   private boolean stepOne;

   /**
    * This constructor and every other one without a stepOne parameter leave it false, so the
    * agreement panel is shown.
    */
   public  GuideDialog(Context context, int themeResId){
        super(context, themeResId);
        initView();
    }

    public GuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,boolean stepOne) {
        super(context, cancelable, cancelListener);
        // Must be assigned before initView, which reads it to choose the visible panel.
        this.stepOne=stepOne;
        initView();
    }

    public GuideDialog(Context context){
        super(context);
        initView();
    }

    public GuideDialog(Activity context){
        super(context);
        initView();
    }

    public GuideDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public TextView getTv_agreeexit() {
        return tv_agreeexit;
    }

    /**
     * The setters replace only the references the getters return; the views inside the dialog are
     * unchanged.
     */
    public void setTv_agreeexit(TextView tv_agreeexit) {
        this.tv_agreeexit = tv_agreeexit;
    }

    public TextView getTv_agreeok() {
        return tv_agreeok;
    }

    public void setTv_agreeok(TextView tv_agreeok) {
        this.tv_agreeok = tv_agreeok;
    }

    public TextView getBtn_confirm() {
        return btn_confirm;
    }

   public TextView getTv_prompt() {
        return tv_prompt;
    }

    public void setBtn_confirm(TextView btn_confirm) {
        this.btn_confirm = btn_confirm;
    }

    public RelativeLayout getRl_agreement() {
        return rl_agreement;
    }

    public void setRl_agreement(RelativeLayout rl_agreement) {
        this.rl_agreement = rl_agreement;
    }


    public LinearLayout getLl_permission() {
        return ll_permission;
    }

    public void setLl_permission(LinearLayout ll_permission) {
        this.ll_permission = ll_permission;
    }



    private void initView() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.pop_permission, null);
        rl_agreement=dialogView.findViewById(R.id.rl_agreement);
        tv_agreeexit=dialogView.findViewById(R.id.tv_agreeexit);
        tv_agreeok=dialogView.findViewById(R.id.tv_agreeok);
        ll_permission=dialogView.findViewById(R.id.ll_permission);
        btn_confirm=dialogView.findViewById(R.id.btn_confirm);

        setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        TextView part1=(TextView)dialogView.findViewById(R.id.tv_part1);
        // The leading tab escapes indent each paragraph inside its TextView.
        String text1="\t\t亲爱的用户，示例支付重视用户的隐私和个人信息保护，在您正常使用示例支付产品服务时，您的身份信息、联系方式等信息需依法手机、使用、储存。示例支付一直采取行业领先的安全防护措施严格保护您的信息安全。";
        part1.setText(text1);
        TextView part3=(TextView)dialogView.findViewById(R.id.tv_part3);
        String text3="\t\t您在点击同意前，请您务必审慎阅读，并充分理解协议条款内容。";
        part3.setText(text3);
       tv_prompt=dialogView.findViewById(R.id.tv_prompt);
        String text5="\t\t具体内容详见<font color = '#FF0000'>《示例支付钱包隐私政策》。</font>";
        // Html.fromHtml turns the font tag into a red span, so only the policy title is coloured.
        tv_prompt.setText(Html.fromHtml(text5));

        // True shows the permission panel and hides the agreement panel, false does the reverse,
        // so exactly one of the two is visible.
        if(stepOne){
            rl_agreement.setVisibility(View.GONE);
            ll_permission.setVisibility(View.VISIBLE);

        }else {
            rl_agreement.setVisibility(View.VISIBLE);
            ll_permission.setVisibility(View.GONE);
        }
    }



}
