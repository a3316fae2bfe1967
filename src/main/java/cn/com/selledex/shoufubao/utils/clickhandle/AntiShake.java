package cn.com.selledex.shoufubao.utils.clickhandle;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a repeated tap: a second click on the same view within a second is reported, and the
 * screen ignores it.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> LAST_CLICKS = new HashMap<>();

    /** True when the same id was clicked less than a second ago. */
    public static synchronized boolean check(Object id) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(id);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        LAST_CLICKS.put(id, now);
        return false;
    }
}
