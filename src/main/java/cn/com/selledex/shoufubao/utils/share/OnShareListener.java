/*
 * Empty marker interface that Share and WeChatShareListener share as a common supertype.
 */
package cn.com.selledex.shoufubao.utils.share;

public interface OnShareListener {
}
