/*
 * A confirmation dialog that lays out its views and wires its OK text and close image to callbacks
 * the caller supplies. The title, city and message setters write into views that initView finds
 * during onCreate. So they only work once the dialog has been created, for example after show();
 * before that those fields are null. The listener setters can be called at any time, because each
 * click reads the listener field when it happens.
 */
package cn.com.selledex.shoufubao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class SignSuccessDialog extends Dialog {
    private TextView ok;
    private ImageView iv_cha;
    private TextView tv_title;
    private TextView tv_message;
    private TextView city;
    private String yesStr;
    private String noStr;
    private onOkOnclickListener OnOkclickListener;
    private onChaOnclickListener noChaclickListener;

    public void setChaOnclickListener(onChaOnclickListener onNoOnclickListener) {
        this.noChaclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onOkOnclickListener onYesOnclickListener) {
        this.OnOkclickListener = onYesOnclickListener;
    }

    public interface onOkOnclickListener {
        void onYesClick();
    }

    public interface onChaOnclickListener {
        void onNoClick();
    }

    public SignSuccessDialog(Context context) {
        // The style is applied through the Dialog constructor, so it is fixed for the dialog's
        // whole life.
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signsuccess);
        // Touches outside do not close it. Only the back key or a caller's callback that dismisses
        // can end it.
        setCanceledOnTouchOutside(false);
        // initView must run before initEvent, because initEvent calls methods on ok and iv_cha.
        initView();
        initEvent();

    }

    private void initEvent() {
        //▨确定按钮▨
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing. The dialog does not dismiss itself
                // here either.
                if (OnOkclickListener != null) {
                    OnOkclickListener.onYesClick();
                }
            }
        });
        //▨关闭按钮▨
        iv_cha.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View v) {
                // Tapping the close image only reports the tap, so the caller's onNoClick has to
                // dismiss the dialog itself.
                if (noChaclickListener != null) {
                    noChaclickListener.onNoClick();
                }
            }
        });
    }

    private void initView() {
        ok = (TextView) findViewById(R.id.tv_sign_ok);
        iv_cha = (ImageView) findViewById(R.id.iv_cha);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_message = (TextView) findViewById(R.id.tv_message);
        city = (TextView) findViewById(R.id.tv_city);

    }


    /**
     * This overloads Dialog.setTitle with a String parameter. A String argument therefore fills
     * tv_title in the layout rather than the window title.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setCity(String tv_city) {
        city.setText(tv_city);
    }

    //▨▨修改标签▨▨
    public void setMessage(String message) {
        tv_message.setText(message);
    }

}
