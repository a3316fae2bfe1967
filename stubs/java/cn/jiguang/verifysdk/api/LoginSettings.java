/*
 * Stand-in for JVerification (cn.jiguang.verifysdk), the operator one-tap sign-in service, which
 * is not rebuilt here and that no registry serves.
 * How loginAuth runs its page; the page is never shown here, so the settings change nothing.
 */
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
