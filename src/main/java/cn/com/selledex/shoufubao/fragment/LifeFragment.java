/*
 * A fragment that shows a business web page in a WebView once the user can see it. On becoming
 * visible it sends a "businessLogin" request; onSuccess loads the returned businessUrl and records
 * that URL's host. The WebView client records each page's URL as it starts loading. Payment, map
 * and tel: links are handed to external apps, and geolocation prompts are tied to Android runtime
 * permissions. Pages reach wxPay through the "jsCall" bridge, and it launches a WeChat mini
 * program only when the current page's host matches the recorded business host. While the fragment
 * is visible, the back key steps back through the web history.
 */
package cn.com.selledex.shoufubao.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.BuildConfig;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.StatusBarCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONObject;

/**
 * 生活圈
 */

public class LifeFragment extends BaseFragment {

    /**
     * This field is bound by ButterKnife in onCreateView.
     */
    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.progress)
    ProgressBar progress;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_life, container, false);
        // Binding has to happen before initView, because initView calls methods on web and
        // progress.
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field to null stops a second onDestroyView from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        WebSettings settings = web.getSettings();
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);//html排版自适应屏幕
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // DOM storage and JavaScript have to be on, both for the page and for the jsCall bridge
        // added below.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The page is always fetched from the network and never served from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        // This lets the page ask for location, which is routed to
        // onGeolocationPermissionsShowPrompt below.
        settings.setGeolocationEnabled(true);

        // Any page loaded in this WebView can call window.jsCall, which is why wxPay checks the
        // page host.
        web.addJavascriptInterface(new JsCall(), "jsCall");
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Location is granted to this origin. With retain set to false, the WebView
                    // asks again the next time.
                    callback.invoke(origin, true, false);
                } else {
                    // If either permission is missing, both are requested, and the result is sent
                    // to the page once the user answers.
                    XXPermissions.with(getActivity())
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    callback.invoke(origin, true, false);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // The origin is refused first. If never is true, meaning the
                                    // permission was denied for good, a dialog offers to open the
                                    // app's permission settings. This casts the host activity to
                                    // AbstractBaseActivity.
                                    callback.invoke(origin, false, false);
                                    if (never) {
                                        ((AbstractBaseActivity) getActivity()).showActionDialog("请前往设置打开定位权限",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                                                    }
                                                }, null);
                                    }
                                }
                            });
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // At 100 the bar is hidden. Any lower value shows it again, so it reappears for
                // each new page load.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                }
            }
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The URL is recorded when loading starts, before the content arrives.
                // isBusinessPage reads it later from the bridge thread.
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://") ||
                        url.startsWith("baidumap://") || url.startsWith("bdapp://")) {
                    boolean isWx = url.startsWith("weixin://wap/pay?");
                    boolean isAlipay = url.startsWith("alipays://");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // This checks that some app can handle the intent before startActivity, so a
                    // missing app shows a tip instead of failing to launch.
                    List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (activities != null && activities.size() > 0) {
                        startActivity(intent);
                    } else {
                        showTipDialog(String.format("请前往应用商店下载安装“%s”", isWx ? "微信" : isAlipay ? "支付宝" : "百度地图"), "确定");
                    }
                    // Returning true stops the WebView from trying to load the app scheme itself.
                    return true;
                }
                //不加载高德地图页面
                if (url.contains("wap.amap.com")) {
                    return true;
                }
                if (url.startsWith("tel:")) {
                    // tel: links open the phone app with ACTION_VIEW, and the WebView never loads
                    // them.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (activities != null && activities.size() > 0) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "未找到拨号程序", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Every other URL gets the default handling and loads inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume, replacing the last one.
        web.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press goes back once. When there is no
                // history, or the fragment is hidden, it returns false and the activity handles
                // back.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && isVisibleToUser && web.canGoBack()) {
                    web.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    public class JsCall {
        @JavascriptInterface
        public void wxPay(String pagePath) {
            if (!isBusinessPage()) {
                return;
            }
            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            // The "&" assumes pagePath already has a query. For example, "pages/pay?id=1" becomes
            // "pages/pay?id=1&accountNo=<account>". mUser must be non-null here.
            req.path = pagePath + "&accountNo=" + SfbApplication.mUser.getAccountNo();//拉起小程序页面的可带参路径
            // A release build opens the released mini program, and every other build type opens
            // the preview version.
            if (TextUtils.equals(BuildConfig.BUILD_TYPE, "release")) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;//正式版:0，测试版:1，体验版:2
            }
            api.sendReq(req);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is stored for the back-key check in onResume.
        this.isVisibleToUser = isVisibleToUser;
        Activity activity = getActivity();
        // When no activity is attached, nothing happens here, and login waits for the next change
        // in visibility.
        if (activity != null) {
            if (isVisibleToUser) {
                // isLoading becomes true only after a non-empty businessUrl is loaded. Until then,
                // every time the fragment becomes visible it sends another login request.
                if (!isLoading) {
                    login();
                }
                // The status bar is white while this page shows and turns ac_title_bg when it is
                // hidden.
                StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.white));
            } else {
                StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.ac_title_bg));
            }
        }
    }

    boolean isLoading;
    boolean isVisibleToUser;
    /**
     * Both fields are volatile because they are written on the UI thread and read by wxPay on the
     * bridge thread.
     */
    private volatile String businessHost;
    private volatile String currentUrl;

    private boolean isBusinessPage() {
        String host = businessHost;
        String url = currentUrl;
        // Before a successful login, businessHost is empty, so wxPay does nothing.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(url)) {
            return false;
        }
        // The check is case-insensitive. A URL with no host gives null from getHost, and
        // equalsIgnoreCase(null) is false.
        return host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void login() {
        // The response arrives in onSuccess, which does not check the tag.
        sendRequestForCallback("businessLogin", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // "0000" means success. Any other code shows the server's desc as a toast.
        if (TextUtils.equals(jsonData.optString("code"), "0000")) {
            JSONObject resultBean = jsonData.optJSONObject("resultBean");
            if (resultBean != null) {
                String businessUrl = resultBean.optString("businessUrl");
                if (!TextUtils.isEmpty(businessUrl)) {
                    // When businessUrl is empty, isLoading stays false, so the next time the
                    // fragment becomes visible it retries the login.
                    isLoading = true;
                    businessHost = Uri.parse(businessUrl).getHost();
                    web.loadUrl(businessUrl);
                }
            }
        } else {
            Toast.makeText(getContext(), jsonData.optString("desc"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
