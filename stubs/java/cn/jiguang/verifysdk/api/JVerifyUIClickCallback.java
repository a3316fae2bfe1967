/*
 * Stand-in for JVerification (cn.jiguang.verifysdk), the operator one-tap sign-in service, which
 * is not rebuilt here and that no registry serves.
 * A tap on a view the app added to the sign-in page (never shown here).
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
