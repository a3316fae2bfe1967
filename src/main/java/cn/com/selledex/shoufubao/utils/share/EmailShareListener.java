/*
 * Callback for sharing content by email, taking a subject and body text.
 */
package cn.com.selledex.shoufubao.utils.share;

public interface EmailShareListener {
    void share(String subject, String text);
}
