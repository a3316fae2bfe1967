/*
 * Stand-in for JVerification (cn.jiguang.verifysdk), the operator one-tap sign-in service, which
 * is not rebuilt here and that no registry serves.
 * Events of the sign-in page (never shown here).
 */
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
