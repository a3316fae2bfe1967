/*
 * Hosts a full-screen web page whose URL arrives in the launching intent's "url" extra, with a
 * title bar whose back arrow goes through onBackPressed. initViews wires the views, configures the
 * WebView and its two clients, then loads the page. The WebViewClient keeps the error placeholder
 * and progress bar in step with page loads and hands payment-app URL schemes to an installed app.
 * The WebChromeClient drives the progress bar, grants location requests and opens a system file
 * picker. The picker result comes back through onActivityResult to the stored callback. Back
 * presses walk the WebView history before leaving the activity.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.apicomm.LoadingDialog;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.dorvovan.common.LogUtils;

import java.util.List;

import org.json.JSONObject;

public class MarketH5Activity extends AbstractBaseActivity {
    private WebView mWebView;
    /**
     * Error placeholder, shown when the main page fails to load and hidden again when the next
     * load starts.
     */
    private FrameLayout fl_empty;
    private ProgressBar bar;
    /**
     * Callback that is pending while the file picker is open; onShowFileChooser stores it and
     * onActivityResult answers it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code that links the file picker started in onShowFileChooser to the branch in
     * onActivityResult.
     */
    private static final int ACTION_FILE_CHOOSER = 100;
    private TextView tv_title;
    private ImageView iv_left_prev;

    /**
     * Required by the base class; does nothing here.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merket);
        initViews();

    }

    public void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_left_prev = (ImageView) findViewById(R.id.iv_left_prev);
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWebView = (WebView) findViewById(R.id.webView);
        fl_empty = (FrameLayout) findViewById(R.id.fl_empty);
        bar = (ProgressBar) findViewById(R.id.pb_web_base);

        // The URL is read as a serializable extra, so the caller must put a String under "url"; it
        // is loaded only after all settings and clients are in place.
        String h5Url = (String) getIntent().getSerializableExtra("url");
        Log.e("h5Url", ":" + h5Url);
        WebSettings settings = mWebView.getSettings();
        // On KITKAT and later, images load with the page; on older versions they stay off until
        // onPageFinished turns them on, so text can show first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // The test is strictly greater than, so API 21 itself keeps the default mixed-content mode
        // and only API 22 and later allow http resources inside https pages.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setBlockNetworkImage(false);
        settings.setNeedInitialFocus(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        // With LOAD_NO_CACHE, every load fetches from the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden here as well as at progress 100, because a load can finish
                // without reporting 100.
                bar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                // The null check is done before touching the settings, since the callback can
                // arrive after mWebView is gone.
                if (mWebView == null) {
                    return;
                }
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new load clears any error placeholder left by an earlier failed load.
                fl_empty.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("xlee","url=="+url);
                // Payment-app schemes cannot be loaded by the WebView, so they are sent to an app
                // as an ACTION_VIEW intent, and true is returned so the WebView does not try to
                // load them.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://")) {
                    boolean isWx = url.startsWith("weixin://wap/pay?");
                    LogUtils.e("xlee","url==weixin=="+url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    PackageManager mPackageManager = getPackageManager();
                    // Checking for a matching activity first avoids the ActivityNotFoundException
                    // that startActivity would throw when no app handles the scheme; when none is
                    // found, the user is asked to install the matching app.
                    List<ResolveInfo> list = mPackageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);

                    if (list == null || list.size() <= 0) {
                        //没找到匹配
                        showToast("请先安装" + (isWx ? "微信" : "支付宝"), false);
                    } else {
                        //找到匹配
                        startActivity(intent);
                    }

                    return true;
                }
                // All other URLs take the default path, which lets the WebView load them in place.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the placeholder; a failed image or script inside a
                // working page leaves the page visible. This overload is only called on API 23 and
                // later.
                if (request.isForMainFrame()) {
                    fl_empty.setVisibility(View.VISIBLE);
                }
                // The shared loading dialog is closed so that it is not left spinning over the
                // error.
                LoadingDialog.get().hideLoading();//错误关闭
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling drops the load of any page with a certificate error.
                handler.cancel();
            }
        });

        // Consuming every long press suppresses the WebView's default text-selection and context
        // actions.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every origin that asks, and retain=false means the grant is
                // not remembered, so each request is answered again.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100; the bar is shown for any value below 100 and
                // hidden at 100.
                bar.setProgress(newProgress);
                if(newProgress==100){
                    bar.setVisibility(View.GONE);
                }else{
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits the activity to answering this callback later in
                // onActivityResult, including on cancel.
                MarketH5Activity.this.filePathCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, ACTION_FILE_CHOOSER);
                return true;
            }
        });

        mWebView.loadUrl(h5Url);
    }

    /**
     * A cancelled or empty pick passes null, which tells the WebView the choice was aborted;
     * otherwise only the single URI from getData is passed on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_FILE_CHOOSER) {
            if (data == null || data.getData() == null) {
                filePathCallback.onReceiveValue(null);
            } else {
                Uri[] results = new Uri[]{data.getData()};
                filePathCallback.onReceiveValue(results);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the shared loading dialog when the user returns here, for example after a payment
        // app or the file picker.
        LoadingDialog.get().hideLoading();
    }

    @Override
    public void onBackPressed() {
        // Back goes one step through the WebView history while there is any, and leaves the
        // activity only at the first page.
        if (mWebView.canGoBack()) {
            LogUtils.e("xlee", "onBackPressed111..");
            mWebView.goBack();
            mWebView.removeAllViews();
        } else {
            super.onBackPressed();
            LogUtils.e("xlee", "onBackPressed222..");
        }
    }
}
