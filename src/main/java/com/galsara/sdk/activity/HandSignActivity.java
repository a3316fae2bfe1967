/*
 * Lays out a signing pad above Clear and Confirm buttons, built in code. SignView gathers touch
 * strokes into one Path and records whether a stroke was drawn; confirm refuses to finish until
 * then, draws the path onto a white bitmap, converts it through ImageUtils and sets it as the
 * result.
 */
package com.galsara.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.utils.ImageUtils;

/**
 * 描述信息：手写签名页面。确定后以结果码999返回，签名图片(PNG字节)在extras的"bitmap"中；
 * 未签名时提示签名，返回键取消
 */
public class HandSignActivity extends Activity {
    public static final int RESULT_SIGN = 999;

    private SignView signView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("请签名");
        signView = new SignView(this);
        Button clear = new Button(this);
        clear.setText("清除");
        // Clearing resets both the strokes and the signed flag.
        clear.setOnClickListener(v -> signView.clear());
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());

        LinearLayout buttons = new LinearLayout(this);
        // Zero width with weight 1 gives the two buttons equal halves of the row.
        buttons.addView(clear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the pad fill all the space above the buttons.
        root.addView(signView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void confirm() {
        // A tap with no movement doesn't count as signing.
        if (!signView.isSigned()) {
            ShowUtils.showToast("为了安全校验，请您签名后提交！");
            return;
        }
        Intent data = new Intent();
        data.putExtra("bitmap", ImageUtils.bitmapToBytes(signView.getBitmap()));
        setResult(RESULT_SIGN, data);
        finish();
    }

    /**
     * 签名板：手指划过的轨迹画成黑线，白底
     */
    static class SignView extends View {
        /**
         * All strokes share this one path; each touch-down starts a new sub-path inside it.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean signed;

        SignView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                // Only movement marks the pad as signed.
                signed = true;
            }
            invalidate();
            // Returning true consumes the down event, so the move events that follow keep
            // arriving.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        boolean isSigned() {
            return signed;
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }

        Bitmap getBitmap() {
            // Width and height are at least 1, since createBitmap rejects a zero size, as happens
            // before the view is laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new bitmap starts transparent; painting it white first matches the pad's on-screen
            // background.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
