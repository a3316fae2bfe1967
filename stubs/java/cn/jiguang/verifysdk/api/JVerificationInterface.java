/*
 * Stand-in for JVerification (cn.jiguang.verifysdk), the operator one-tap sign-in service, which
 * is not rebuilt here and that no registry serves.
 * It answers that one-tap sign-in is not available here: the check says so, and pre-login and
 * sign-in call back (on the main thread) with NOT_AVAILABLE and a message, so the app offers
 * password sign-in.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    /** The code every answer of this stand-in carries: one-tap sign-in is not available here. */
    public static final int NOT_AVAILABLE = -1;
    private static final String MESSAGE = "本机号码一键登录不可用";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JVerificationInterface() {
    }

    /** Nothing needs setting up here. */
    public static boolean isInitSuccess() {
        return true;
    }

    /** No operator network to verify the number through. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(NOT_AVAILABLE, MESSAGE);
            }
        });
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(NOT_AVAILABLE, MESSAGE, "");
            }
        });
    }

    /** The sign-in page is never shown here, so its look is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No pre-login result is ever cached here. */
    public static void clearPreLoginCache() {
    }
}
