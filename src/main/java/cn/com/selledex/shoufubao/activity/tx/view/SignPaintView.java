/*
 * Draws a finger signature in two layers. The stroke in progress lives in path and is painted over
 * a white offscreen bitmap on every redraw; when the finger lifts, the stroke is drawn into that
 * bitmap through cacheCanvas and path is reset. isSign records whether anything was drawn since
 * clear(). getCachebBitmap() returns the offscreen bitmap itself, creating it if no size has
 * arrived yet.
 */
package cn.com.selledex.shoufubao.activity.tx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The pad of a hand-written signature: strokes follow the finger onto a bitmap of the view's
 * size, which the signing screens compress and upload.
 */
public class SignPaintView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private boolean isSign;

    public SignPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws for a width or height of 0, which getCachebBitmap can pass before
        // layout, so each side is at least 1. Every size change replaces the bitmap and discards
        // what was drawn on it.
        cacheBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(getCachebBitmap(), 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a new subpath, so no line joins this stroke to where the last one
                // ended.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                isSign = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                isSign = true;
                // Called for its side effect: it makes sure cacheCanvas exists before the stroke
                // is drawn into it.
                getCachebBitmap();
                cacheCanvas.drawPath(path, paint);
                // Once the stroke lives in the bitmap, the path is emptied so onDraw does not
                // paint it twice.
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Whether anything has been drawn since the last clear.
     */
    public boolean isSign() {
        return isSign;
    }

    /**
     * The signature drawn so far, on white.
     */
    public Bitmap getCachebBitmap() {
        if (cacheBitmap == null) {
            // Before layout both sizes are 0, giving a 1×1 bitmap that the first real
            // onSizeChanged replaces.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        return cacheBitmap;
    }

    public void clear() {
        path.reset();
        isSign = false;
        // cacheCanvas is still null before any sizing, and then there is nothing to wipe.
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        invalidate();
    }
}
