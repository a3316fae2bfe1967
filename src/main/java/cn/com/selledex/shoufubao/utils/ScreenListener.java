/*
 * Relays the display-on, display-off and unlock broadcasts to one listener. begin stores the
 * listener and registers a receiver for those three actions with the given context. Each broadcast
 * is matched by its action and passed to the matching callback. unregisterListener detaches that
 * receiver from the same context.
 */
package cn.com.selledex.shoufubao.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a screen when the device's display goes on or off and when the user unlocks it.
 */
public class ScreenListener {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context context;
    private ScreenStateListener listener;
    private BroadcastReceiver receiver;

    public ScreenListener(Context context) {
        this.context = context;
    }

    /** Starts listening; the first call comes with the next change. */
    public void begin(ScreenStateListener listener) {
        this.listener = listener;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    // Reads the field rather than a captured parameter, so the events go to the
                    // listener set by the latest begin call.
                    ScreenListener.this.listener.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    ScreenListener.this.listener.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    ScreenListener.this.listener.onUserPresent();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public void unregisterListener() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so that a second call skips unregistering, which Android would reject with
            // an exception.
            receiver = null;
        }
    }
}
