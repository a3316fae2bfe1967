/*
 * An image preview dialog that lays out its views in onCreate and lets the caller set the image,
 * title and visibility afterwards. Only the rl_cha container is wired to a click handler, which
 * forwards to the onNoClick callback. Each setter works on a view found in initView, so it must be
 * called after the dialog is created, for example after show(). Touches outside the dialog do not
 * close it; closing depends on the back key or on the close callback calling dismiss.
 */
package cn.com.selledex.shoufubao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class previewDialog extends Dialog {
    private ImageView aign_success_iv;
    private ImageView iv_cha;
    private RelativeLayout rl_cha;
    private TextView tv_title;
    private TextView tv_Meaasge;
    private onOkOnclickListener OnOkclickListener;
    private onChaOnclickListener noChaclickListener;

    public void setChaOnclickListener(onChaOnclickListener onNoOnclickListener) {
        this.noChaclickListener = onNoOnclickListener;
    }

    public interface onOkOnclickListener {
        void onYesClick();
    }

    public interface onChaOnclickListener {
        void onNoClick();
    }

    public void setYesOnclickListener(onOkOnclickListener onYesOnclickListener) {
        this.OnOkclickListener = onYesOnclickListener;
    }

    public previewDialog(Context context) {
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preview);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();

    }

    private void initEvent() {
        // The click target is the rl_cha container, not the iv_cha icon inside it. setChaGone
        // hides only the icon, and rl_cha still receives taps.
        rl_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noChaclickListener != null) {
                    // The dialog does not dismiss itself here; the caller's onNoClick must do
                    // that.
                    noChaclickListener.onNoClick();
                }
            }
        });


    }
    public void setImagviewResourcesId(int id) {
      // This sets the ImageView's foreground image.
      aign_success_iv.setImageResource(id);
    }

    public void setImagviewResources(Bitmap  bp) {
        // This sets the bitmap as the view's background, a separate layer from
        // setImagviewResourcesId. If both are called, the resource image is drawn over the bitmap.
        aign_success_iv.setBackgroundDrawable(new BitmapDrawable(bp));
    }
    public void setChaGone(){
        iv_cha.setVisibility(View.GONE);
    }
    //▨▨▨删除标题▨▨▨
    public  void setTitleGone(){
        // GONE also removes the title's space from the layout, unlike INVISIBLE.
        tv_title.setVisibility(View.GONE);
    }
    public void setTitle(String title) {
        // This overloads Dialog.setTitle; a String argument fills tv_title in the layout rather
        // than the window title.
        tv_title.setText(title);
    }
    //▨▨▨删除留言▨▨▨
    public void setTvMeaasgeGone() {
        // The message text is never set in this class, so the only change it allows is hiding the
        // view.
        tv_Meaasge.setVisibility(View.GONE);
    }
    private void initView() {
        // Each view is found once here, and every setter and initEvent read these fields.
        iv_cha = (ImageView) findViewById(R.id.iv_cha);
        rl_cha = (RelativeLayout) findViewById(R.id.rl_cha);
        aign_success_iv = (ImageView) findViewById(R.id.aign_success_iv);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_Meaasge = (TextView) findViewById(R.id.tv_Meaasge);

    }




}
