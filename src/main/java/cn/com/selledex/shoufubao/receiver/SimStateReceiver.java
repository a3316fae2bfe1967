/*
 * Reports through one listener whether the SIM is ready each time a SIM-state broadcast arrives;
 * with no listener set, or for any other action, it does nothing. valid is true only when
 * TelephonyManager reports SIM_STATE_READY, so absent, locked or unknown states all report false.
 */
package cn.com.selledex.shoufubao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Tells the sign-in screen whether the phone holds a usable SIM card whenever its state changes
 * (one-key sign-in needs one).
 */
public class SimStateReceiver extends BroadcastReceiver {

    private static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";

    public interface OnSimSwitchListener {
        void onSimSwitch(boolean valid);
    }

    private OnSimSwitchListener listener;

    public void setOnSimSwitchListener(OnSimSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !ACTION_SIM_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager counts as no usable SIM and reports false instead of
        // throwing.
        listener.onSimSwitch(tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY);
    }
}
