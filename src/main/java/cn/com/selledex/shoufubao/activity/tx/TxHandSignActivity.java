/*
 * Shows a landscape signing pad without a title bar and returns what was drawn to the caller. The
 * back arrow closes the screen with no result, clear wipes the pad, and submit refuses an empty
 * pad with a toast. Otherwise submit compresses the pad's bitmap and finishes with RESULT_OK.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.tx.view.SignPaintView;
import cn.com.selledex.shoufubao.base.BaseLandActivity;

import com.galsara.sdk.ShowUtils;

import java.io.ByteArrayOutputStream;

/**
 * 手写签名: the signature goes back to the caller as the extras "bitmap" (PNG bytes) and
 * "signImg" (the same, Base64). The extra "showTip" false hides the hint above the pad.
 */
public class TxHandSignActivity extends BaseLandActivity {

    private SignPaintView paintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this call has to stay
        // above setContentView; called later, Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tx_hand_sign);
        paintView = (SignPaintView) findViewById(R.id.paintView);
        // The extra defaults to true, so a caller that sends nothing still gets the tip.
        findViewById(R.id.tv_tip).setVisibility(getIntent().getBooleanExtra("showTip", true) ? View.VISIBLE : View.GONE);
        // Routes all three clicks to onClick below, which tells them apart by view id.
        findViewById(R.id.iv_left_prev).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_prev:
                finish();
                break;
            case R.id.tv_clear:
                paintView.clear();
                break;
            case R.id.btn_submit:
                // isSign becomes true on any finger move or lift since the last clear, so even a
                // single tap passes this check.
                if (!paintView.isSign()) {
                    ShowUtils.showToast("为了安全校验，请您签名后提交！");
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect here.
                paintView.getCachebBitmap().compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                Intent intent = new Intent();
                intent.putExtra("bitmap", bytes);
                // NO_WRAP keeps the Base64 text on one line, with no inserted line breaks.
                intent.putExtra("signImg", Base64.encodeToString(bytes, Base64.NO_WRAP));
                // The result must be set before finish() so the caller's onActivityResult receives
                // it.
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
