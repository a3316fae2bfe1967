/*
 * Shows an animated GIF through android.graphics.Movie and falls back to a static bitmap when the
 * data does not decode as a movie. Playback is driven by uptime: reset stores startTime,
 * computeFrameTime turns elapsed time minus paused time into a position inside the movie, and
 * drawGif sets that position, draws the scaled frame and posts another invalidation while visible,
 * which keeps the frame loop going. pause and resume add to pausedDuration, while playCount and
 * endOnLastFrame decide where playback stops. The listener hears start, progress, pause, resume
 * and completion. measureGif, drawGif and the visibility setters are public methods rather than
 * overrides, and each calls the matching View super method itself.
 */
package com.jalsania.pos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalsania.pos.R;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * 文件简述:GIF 图片展示控件
 */
public class GifImageView extends AppCompatImageView {
    /**
     * Substituted when the movie reports zero duration, which keeps the modulo and division in
     * computeFrameTime nonzero.
     */
    private static final int DEFAULT_DURATION = 1000;
    private Movie movie;
    /**
     * startTime, pausedDuration and pauseStartTime are SystemClock.uptimeMillis values; elapsed
     * playback is now minus startTime minus pausedDuration.
     */
    private long startTime;
    private long pausedDuration;
    private long pauseStartTime;
    private volatile boolean paused;
    private volatile boolean playing;
    private int movieDuration;
    private OnPlayListener playListener;
    /**
     * Movie size divided by view size; the larger of the two becomes scale, and drawFrame shrinks
     * the canvas by 1/scale.
     */
    private float widthScale = 1.0F;
    private float heightScale = 1.0F;
    private float scale = 1.0F;
    /**
     * -1 means loop without end; any other value stops playback after that many full passes.
     */
    private int playCount = -1;
    private volatile boolean reverse = false;
    /**
     * When false, no invalidation is posted, so the frame loop stops until a visibility setter
     * makes it true again.
     */
    private boolean visible = true;
    /**
     * Fraction of the current pass, from 0 up to but not including 1, while the clock drives
     * playback.
     */
    public float progress;
    /**
     * 播放结束时是否停在最后一帧
     */
    private boolean endOnLastFrame = false;

    public GifImageView(Context context) {
        this(context, null);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.GifImageView, defStyleAttr, 0);
        int gifResourceId = array.getResourceId(R.styleable.GifImageView_gif_src, 0);
        boolean autoPlay = array.getBoolean(R.styleable.GifImageView_auth_play, true);
        playCount = array.getInt(R.styleable.GifImageView_play_count, -1);
        endOnLastFrame = array.getBoolean(R.styleable.GifImageView_end_last_frame, false);
        // A GIF is loaded only for a positive resource id; auth_play defaults to true and
        // play_count defaults to -1.
        if (gifResourceId > 0) {
            loadResource(gifResourceId, null);
            if (autoPlay) {
                play(playCount);
            } else {
                playing = false;
            }
        }
        array.recycle();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void drawFrame(Canvas canvas) {
        canvas.save();
        // Example: a 200px-wide movie in a view measured EXACTLY at 100px gives widthScale 2, so
        // the canvas is scaled by 0.5 and the frame fits.
        canvas.scale(1F / scale, 1F / scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    private void reset() {
        reverse = false;
        // Restarts the clock from now and clears any pause, so elapsed time starts again at zero.
        startTime = SystemClock.uptimeMillis();
        paused = false;
        playing = true;
        pauseStartTime = 0;
        pausedDuration = 0;
    }


    private int computeFrameTime() {
        if (movieDuration == 0) {
            return 0;
        }
        // With startTime 1000, now 3500, pausedDuration 500 and a duration of 800, elapsed is
        // 2000, playedCount is 2 and the frame time is 400, giving progress 0.5.
        long elapsed = SystemClock.uptimeMillis() - pausedDuration - startTime;
        int playedCount = (int) (elapsed / movieDuration);
        if (playCount != -1 && playedCount >= playCount) {
            playing = false;
            if (playListener != null) {
                playListener.onComplete();
            }
            // Returns the last frame time or 0. Because playing is now false, the next drawGif
            // draws this frame without scheduling more, so onComplete fires once per run.
            return endOnLastFrame ? movieDuration : 0;
        }
        float frameTime = 1.0F * (elapsed % movieDuration);
        this.progress = frameTime / movieDuration;
        if (playListener != null && playing) {
            // Reported progress is rounded to two decimals. The raw value never reaches 1 because
            // elapsed % movieDuration stays below the duration, so a rounded 0.99 is reported as
            // 1.
            double rounded = new BigDecimal(this.progress).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (rounded == 0.99) rounded = 1;
            playListener.onProgress((float) rounded);
        }
        return (int) frameTime;
    }

    private void invalidateIfVisible() {
        if (visible) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Plays again from the start in an endless loop, whatever playCount was before.
     */
    public void restart() {
        if (movie != null) {
            play(-1);
        }
    }

    /**
     * Takes a fraction: 0.5 of 2000ms sets time 1000. startTime is not changed, so while the clock
     * drives playback the next drawGif overwrites this position; it holds only when paused or
     * stopped.
     */
    public void setProgress(float progress) {
        if (movie == null || movieDuration <= 0) {
            return;
        }
        this.progress = progress;
        movie.setTime((int) (movieDuration * progress));
        invalidateIfVisible();
        if (playListener != null) {
            playListener.onProgress(progress);
        }
    }

    /**
     * Passing null keeps the current listener; reset marks playback as running again.
     */
    public void setGifResource(int resId) {
        loadResource(resId, null);
    }

    public void measureGif(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            // In modes other than EXACTLY the previous scale values are kept.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthScale = (float) movieWidth / (float) widthSize;
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                heightScale = (float) movieHeight / (float) heightSize;
            }
            scale = Math.max(widthScale, heightScale);
            setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : movieWidth
                    , heightMode == MeasureSpec.EXACTLY ? heightSize : movieHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void loadResource(int gifResourceId, OnPlayListener listener) {
        if (listener != null)
            playListener = listener;
        // reset runs before decoding, so playing is true even if the resource ends up shown as a
        // plain bitmap.
        reset();
        try (InputStream is = getResources().openRawResource(gifResourceId)) {
            movie = Movie.decodeStream(is);
        } catch (IOException ignored) {
        }
        // On the bitmap fallback, movieDuration keeps its previous value and no layout is
        // requested.
        if (movie == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), gifResourceId);
            if (bitmap != null) {
                setImageBitmap(bitmap);
                return;
            }
            return;
        }
        movieDuration = movie.duration() == 0 ? DEFAULT_DURATION : movie.duration();
        // Asks for a new layout so measureGif can use the new movie size.
        requestLayout();
    }

    public void drawGif(Canvas canvas) {
        // Draws any drawable set by the bitmap fallback first, then the movie frame on top.
        super.onDraw(canvas);
        if (movie == null) {
            return;
        }
        // Paused or stopped playback draws the current frame once and schedules nothing more.
        if (paused || !playing) {
            drawFrame(canvas);
            return;
        }
        // Reverse play mirrors the clock: with a 2000ms movie and a frame time of 300, the time
        // set is 1700.
        movie.setTime(reverse ? (movieDuration - computeFrameTime()) : computeFrameTime());
        drawFrame(canvas);
        invalidateIfVisible();
    }

    public void setVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    /**
     * Unlike loadResource, decoding happens before reset, the listener is replaced even with null,
     * and onStart fires only when the file decodes as a movie.
     */
    public void loadFile(String filePath, OnPlayListener listener) {
        movie = Movie.decodeFile(filePath);
        playListener = listener;
        reset();
        if (movie == null) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                setImageBitmap(bitmap);
                return;
            }
            return;
        }
        movieDuration = movie.duration() == 0 ? DEFAULT_DURATION : movie.duration();
        requestLayout();
        if (playListener != null) playListener.onStart();
    }

    /**
     * Keeps the current playCount; only the direction and the clock are reset.
     */
    public void playReverse() {
        if (movie == null) {
            return;
        }
        reset();
        reverse = true;
        if (playListener != null) {
            playListener.onStart();
        }
        invalidate();
    }

    /**
     * -1 loops without end. invalidate requests the redraw that starts the frame loop in drawGif.
     */
    public void play(int count) {
        playCount = count;
        reset();
        if (playListener != null) {
            playListener.onStart();
        }
        invalidate();
    }

    /**
     * Stopped playback restarts as an endless loop. Paused playback adds the paused span to
     * pausedDuration: paused at 5000 and resumed at 7000 adds 2000, so the frame continues where
     * it stopped.
     */
    public void resume() {
        if (movie == null) {
            return;
        }
        if (!playing) {
            play(-1);
        } else {
            if (!paused || pauseStartTime <= 0) {
                return;
            }
            paused = false;
            pausedDuration += (SystemClock.uptimeMillis() - pauseStartTime);
            invalidate();
            if (playListener != null) {
                playListener.onResume();
            }
        }
    }

    public void setScreenVisible(int screenState) {
        super.onScreenStateChanged(screenState);
        visible = screenState == View.SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    /**
     * If there is nothing to pause, the listener still gets onPauseChanged(false).
     */
    public void pause() {
        if (movie == null || paused || !playing) {
            if (playListener != null) {
                playListener.onPauseChanged(false);
            }
            return;
        }
        paused = true;
        invalidate();
        pauseStartTime = SystemClock.uptimeMillis();
        if (playListener != null) {
            playListener.onPauseChanged(true);
        }
    }

    public void setWindowVisible(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * A paused movie still has playing true, so this reports false while paused.
     */
    public boolean isPlaying() {
        return !paused && playing;
    }

    /**
     * Returns the raw movie duration, which can be 0 even though playback then uses
     * DEFAULT_DURATION.
     */
    public int getDuration() {
        if (movie != null) {
            return movie.duration();
        }
        return 0;
    }

    /**
     * Callbacks run synchronously inside the methods above; onProgress and onComplete are called
     * from the drawing path through computeFrameTime.
     */
    public interface OnPlayListener {
        void onStart();

        void onProgress(float progress);

        void onPauseChanged(boolean pause);

        void onResume();

        void onComplete();
    }
}
