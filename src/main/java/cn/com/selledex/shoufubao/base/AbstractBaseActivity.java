package cn.com.selledex.shoufubao.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.apicomm.BaseSubscriber;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.views.datepicker.CustomDatePicker;
import cn.com.selledex.shoufubao.views.datepicker.DateFormatUtils;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's screens that talk to the server: addParams(..) collects the params,
 * sendRequestForCallback(handler, titleRes) sends them to that handler under a progress dialog,
 * and the answer comes back on the main thread in onSuccess(answer, handler). onSuccess sets
 * code, desc and resultBean, then calls onBack(resultBean, handler) for a successful answer that
 * carries a resultBean, and onSimpleBack(answer, handler) for any other.
 */
public abstract class AbstractBaseActivity extends BaseActivity {

    /** 登录令牌 */
    public static String TOKEN_VALUE = "";

    /** 日志标签 */
    public String TAG_4 = AbstractBaseActivity.class.getSimpleName();

    public Context context;
    /** 最近一次应答的 code、desc、resultBean */
    public String code;
    public String desc;
    public JSONObject resultBean;

    /** 定位信息 */
    public String postCode;
    public String city;
    public String area;
    public String latitude;
    public String longidute;
    public boolean isSelectCity;
    public String provice;

    private JSONObject params = new JSONObject();
    private boolean isShowProgress = true;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        readLocation();
    }

    public void addParams(String key, Object value) {
        try {
            params.put(key, value == null ? null : value instanceof JSONArray ? value : value.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the next requests show the progress dialog.
     */
    public void setShowProgress(boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
    }

    /**
     * Sends the added params to the server handler tag; titleRes is the progress dialog's text.
     */
    public void sendRequestForCallback(final String tag, int titleRes) {
        JSONObject request = params;
        params = new JSONObject();
        if (isShowProgress) {
            showProgress(titleRes);
        }
        Api.request(request, tag, new BaseSubscriber<JSONObject>(false) {
            @Override
            public void onError(Throwable e) {
                dismissProgress();
                super.onError(e);
            }

            @Override
            public void onSuccess(JSONObject data) {
                dismissProgress();
                if (!isDestroyed()) {
                    AbstractBaseActivity.this.onSuccess(data, tag);
                }
            }

            @Override
            public void onToReLogin(String msg) {
                reLoginDialog(msg, true, true);
            }
        });
    }

    private void showProgress(int titleRes) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(titleRes));
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The server's answer to the handler tag.
     */
    public void onSuccess(JSONObject jsonData, String tag) {
        code = jsonData.optString("code");
        desc = jsonData.optString("desc");
        resultBean = jsonData.optJSONObject("resultBean");
        // 登录失效
        if (isReLogin(code)) {
            reLoginDialog(desc, true, true);
            return;
        }
        if (Contants.SUCCESS.equals(code) && resultBean != null) {
            onBack(resultBean, tag);
        } else {
            onSimpleBack(jsonData, tag);
        }
    }

    /**
     * Whether the answer's code asks to sign in again (the codes that showToastComm leaves to
     * this dialog).
     */
    static boolean isReLogin(String code) {
        return "0001".equals(code) || "0002".equals(code) || "0012".equals(code) || "0013".equals(code);
    }

    /**
     * A successful answer's resultBean.
     */
    protected abstract void onBack(JSONObject resultBean, String tag);

    /**
     * An answer without a resultBean, or a failed one: code and desc are set.
     */
    public void onSimpleBack(JSONObject jsonData, String tag) {
    }

    public boolean isok(JSONObject jsonData) {
        return Contants.SUCCESS.equals(jsonData.optString("code"));
    }

    /**
     * Locates the device; the fix is stored in SfbApplication.APP_INFO and read into postCode,
     * city, area, latitude and longidute before the callback runs.
     */
    public void location(final LocationManager.LocationCallback callback, boolean isShowProgress) {
        if (isShowProgress) {
            showProgress(cn.com.selledex.shoufubao.R.string.progress_dialog_text_loading);
        }
        new LocationManager(this).loc(new LocationManager.LocationCallback() {
            @Override
            public void callback(boolean success) {
                dismissProgress();
                readLocation();
                if (callback != null) {
                    callback.callback(success);
                }
            }
        });
    }

    private void readLocation() {
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        city = SfbApplication.APP_INFO.getString("cityname", "");
        provice = SfbApplication.APP_INFO.getString("provinceName", "");
        area = SfbApplication.APP_INFO.getString("area", "");
        latitude = SfbApplication.APP_INFO.getString("Latitude", "");
        longidute = SfbApplication.APP_INFO.getString("Longitude", "");
    }

    /**
     * A date picker opened on today (type 1 for a start, 2 for an end date, 3 for a single day);
     * the chosen day goes to the listener as "yyyyMMdd" and "yyyy-MM-dd". Without isDay only the
     * month is picked (its first day is handed on).
     */
    public void showDatePicker(int type, final getDateLisener lisener, boolean isDay) {
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.YEAR, -10);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Date date = new Date(timestamp);
                lisener.getDate(new SimpleDateFormat("yyyyMMdd").format(date), new SimpleDateFormat("yyyy-MM-dd").format(date));
            }

            @Override
            public void onTimeCancle() {
            }
        }, begin.getTimeInMillis(), end.getTimeInMillis(), isDay);
        picker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
    }

    /**
     * The date picker of showDatePicker, opened on the given "yyyy-MM-dd" day.
     */
    public void showDatePickerAndDate(int type, final getDateLisener lisener, boolean isDay, String date) {
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.YEAR, -10);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Date date = new Date(timestamp);
                lisener.getDate(new SimpleDateFormat("yyyyMMdd").format(date), new SimpleDateFormat("yyyy-MM-dd").format(date));
            }

            @Override
            public void onTimeCancle() {
            }
        }, begin.getTimeInMillis(), end.getTimeInMillis(), isDay);
        picker.show(date);
    }

    /**
     * The date picker of showDatePicker, with nothing after today to choose.
     */
    public void showDatePickerBefore(int type, final getDateLisener lisener, boolean isDay) {
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.YEAR, -10);
        CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Date date = new Date(timestamp);
                lisener.getDate(new SimpleDateFormat("yyyyMMdd").format(date), new SimpleDateFormat("yyyy-MM-dd").format(date));
            }

            @Override
            public void onTimeCancle() {
            }
        }, begin.getTimeInMillis(), System.currentTimeMillis(), isDay);
        picker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
    }

    /**
     * Dims the window behind a popup: 1 is fully shown.
     */
    public void changeAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The measure spec for a popup's content from its width or height setting.
     */
    public int makeDropDownMeasureSpec(int measureSpec) {
        int mode = measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * A rate as a percentage: "0.85" gives "85%".
     */
    public String doubleChange(String rate) {
        try {
            return new BigDecimal(rate).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%";
        } catch (Exception e) {
            return rate;
        }
    }

    /**
     * The name of an agent level: "1" is A档 up to "5", E档.
     */
    public String getAgentLevel(String level) {
        if (!TextUtils.isEmpty(level) && level.length() == 1 && level.charAt(0) >= '1' && level.charAt(0) <= '5') {
            return (char) ('A' + level.charAt(0) - '1') + "档";
        }
        return level;
    }

    /**
     * Whether the text is a positive whole number (a card number, a percentage of the market set).
     */
    public boolean isMatches(String cardNo) {
        return cardNo != null && cardNo.matches("[1-9]\\d*");
    }

    /**
     * The device's IPv4 address, or null without a network.
     */
    public String getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The device's id.
     */
    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }
}
