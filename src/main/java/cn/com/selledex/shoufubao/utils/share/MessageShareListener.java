/*
 * Callback for sharing one piece of text, implemented by MessageShare for SMS.
 */
package cn.com.selledex.shoufubao.utils.share;

public interface MessageShareListener {
    void share(String content);
}
