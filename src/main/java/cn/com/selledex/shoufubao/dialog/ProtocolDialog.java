/*
 * Shows a titled text read from a raw resource in a dialog with a scroll view and optional agree
 * and disagree buttons. The constructor loads the resource as UTF-8, sets it as HTML or as plain
 * text, then applies the title and the button visibility. Clicks on either button are throttled to
 * 500 ms. With an OnDialogClick set, clicks go to clickOK or clickErr and the dialog stays open
 * unless the listener closes it; with no listener, either button just dismisses it.
 */
package cn.com.selledex.shoufubao.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.apache.http.util.EncodingUtils;

import rx.functions.Action1;

public class ProtocolDialog extends BaseDialog{
    private View dialog_context;

    private String protocolStr;

    private String title;


    private TextView tvTitle;
    private TextView tvCentenr;

    private ScrollView scrollCenter;

    private Button btnArgee,btnDisargee;

    public ProtocolDialog setOnDialogClick(OnDialogClick dialogClick){
        dialogClickListener = dialogClick;
        return this;
    }

    public OnDialogClick dialogClickListener;

    private boolean isShowBtn = false;

    /**
     * Hides the title with GONE rather than INVISIBLE, so it frees its space.
     */
    public ProtocolDialog showTitle(boolean isChecked){
        if(isChecked){
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Uses tvCentenr, btnArgee and tvTitle right after super(context), so super(context) must
     * already have bound these view fields through getView; otherwise these calls throw
     * NullPointerException.
     */
    public ProtocolDialog(Context context, String title, int rawId, boolean isHtml,boolean isShowBtn) {
        super(context);
        initProtocol(rawId);
        if(isHtml){
            tvCentenr.setText(Html.fromHtml(protocolStr));
        }else{
            tvCentenr.setText(protocolStr);
        }
        this.isShowBtn = isShowBtn;
        if(isShowBtn){
            btnArgee.setVisibility(View.VISIBLE);
            btnDisargee.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(title);
    }

    /**
     * Reads the whole resource into memory in 8 KB chunks. On an IOException the bytes read so far
     * are kept, and the stream is closed in finally either way.
     */
    private void initProtocol(int rawId){
        InputStream is = context.getResources().openRawResource(rawId);
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] data = new byte[8192];
        int current;
        try {
            while ((current = bis.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, current);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Decodes the bytes as UTF-8 and turns CRLF into LF, so "a\r\nb" becomes "a\nb". The
        // pattern has no regex metacharacters, so replaceAll acts as a plain text replace here.
        protocolStr = EncodingUtils.getString(buffer.toByteArray(), "UTF8").replaceAll("\r\n","\n");

    }


    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }

    @Override
    protected View getView() {
        dialog_context = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null);
        scrollCenter = dialog_context.findViewById(R.id.scroll_dialog_protocol_centenr);
        tvTitle = dialog_context.findViewById(R.id.tv_dialog_protocol_title);
        tvCentenr = dialog_context.findViewById(R.id.tv_dialog_protocol_centenr);
        btnArgee = dialog_context.findViewById(R.id.btn_argee);
        btnDisargee = dialog_context.findViewById(R.id.btn_disargee);
        // If getView runs inside the super constructor, isShowBtn still holds its default false at
        // this point. Both buttons then start INVISIBLE, and the constructor shows them afterwards
        // when asked to.
        if(!isShowBtn){
            btnArgee.setVisibility(View.INVISIBLE);
            btnDisargee.setVisibility(View.INVISIBLE);
        }
        initViewEvent();
        return dialog_context;
    }

    private void initViewEvent() {

        RxUtils.clickView(btnArgee, btnDisargee)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        // A listener that has been set takes over both buttons and must dismiss
                        // the dialog itself if needed.
                        if(dialogClickListener != null){
                            if(view.equals(btnArgee)){
                                dialogClickListener.clickOK();
                            }
                            if(view.equals(btnDisargee)){
                                dialogClickListener.clickErr();
                            }
                        }else{
                            dismiss();
                        }
                    }
                });
    }




    /**
     * Empty or null labels leave the current button text. Single shows agree and removes disagree
     * with GONE so it takes no space, Double shows both, and a null mode throws
     * NullPointerException at the switch.
     */
    public ProtocolDialog setProtocolMode(ProtocolMode mode,String ok_text,String err_text){

        if(!TextUtils.isEmpty(ok_text)){
            btnArgee.setText(ok_text);
        }
        if(!TextUtils.isEmpty(err_text)){
            btnDisargee.setText(err_text);
        }
        switch (mode) {
            case Single:
                btnArgee.setVisibility(View.VISIBLE);
                btnDisargee.setVisibility(View.GONE);
                break;
            case Double:
                btnArgee.setVisibility(View.VISIBLE);
                btnDisargee.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return this;
    }



    public interface OnDialogClick{
        void clickOK();
        void clickErr();
    }


    public enum ProtocolMode{
        Single, // 单个按钮
        Double   // 双按钮
    }

}
