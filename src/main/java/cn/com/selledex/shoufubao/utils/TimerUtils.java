package cn.com.selledex.shoufubao.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The one-second clock of the SMS code countdowns: once started, it sends the message set by
 * setWhat to the screen's handler at once and then every second, until stopped.
 */
public class TimerUtils {

    private static final long PERIOD = 1000;

    private final Handler target;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private int what;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                target.sendEmptyMessage(what);
                clock.postDelayed(this, PERIOD);
            }
        }
    };

    public TimerUtils(Handler handler) {
        this.target = handler;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public void start() {
        stop();
        running = true;
        clock.post(tick);
    }

    public void stop() {
        running = false;
        clock.removeCallbacks(tick);
    }

    /** Starts the ticks afresh if the clock is running (after the screen went off). */
    public void restart() {
        if (running) {
            start();
        }
    }

    public void cancle() {
        stop();
    }
}
