/*
 * Callback for sharing to WeChat, choosing timeline or chat through isTimeline, with a WeChat SDK
 * event handler.
 */
package cn.com.selledex.shoufubao.utils.share;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public interface WeChatShareListener extends OnShareListener {
    void share(String type, IWXAPIEventHandler iwxapiEventHandler, boolean isTimeline, String title);
}
