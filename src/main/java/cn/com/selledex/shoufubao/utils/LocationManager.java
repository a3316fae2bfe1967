/*
 * Gets the device location and saves latitude, longitude, province, city, city code, area code,
 * address and a timestamp through the shared SfbApplication.APP_INFO_EDIT editor. loc starts the
 * AMap client, and its listener MyAMapLocListener either saves a complete fix or, after an
 * incomplete fix or three errors, stops AMap and calls baiduLocation. The Baidu listener saves a
 * fix the same way, and after its fourth failure it stops, reports false and restarts AMap through
 * loc(). Both providers share the errIndex counter and the single callback field, and each
 * provider resets the counter when it starts. isOPenGPS is a separate static check of the system
 * location setting.
 */
package cn.com.selledex.shoufubao.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.com.selledex.shoufubao.base.SfbApplication;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {

    private static final String TAG = "LocationManager";

    /**
     * Receives true after a fix has been committed, and false when the Baidu client gives up.
     */
    public interface LocationCallback {
        void callback(boolean success);
    }

    /**
     * Created once in the constructor and reused by every loc call; the listeners stop it but
     * never replace it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new MyAMapLocListener();
    public AMapLocationClientOption mLocationOption = null;
    Context mContext;
    /**
     * Counts failed callbacks of whichever provider is running. Both loc and baiduLocation reset
     * it to 0 before starting, so each provider begins a fresh count.
     */
    private int errIndex = 0;

    /**
     * Set back to null after it fires, so later fixes from a still-running client do not report
     * again.
     */
    LocationCallback callback;

    public LocationManager(Context ctx) {
        mContext = ctx;
        // The client gets the application context, while ctx itself is kept in mContext for the
        // Baidu fallback.
        mLocationClient = new AMapLocationClient(ctx.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void loc() {

        // Passing null replaces any callback given to setCallback, so setCallback followed by
        // loc() reports nothing; the Baidu failure path uses this form, so a restarted AMap
        // session has no callback.
        loc(null);
    }

    public void loc(LocationCallback callback) {
        this.callback = callback;

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode keeps delivering fixes until a listener calls stopLocation, which is
        // what lets the listener count repeated errors.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20 * 1000);
        mLocationOption.setMockEnable(true);
        mLocationClient.setLocationOption(mLocationOption);

        // Reset just before starting so that only errors from this session lead to the Baidu
        // switch.
        errIndex = 0;
        mLocationClient.startLocation();
    }

    public void baiduLocation(final Context context) {
        // A one-element array lets the anonymous listener stop the client and null the reference
        // while the local variable stays effectively final.
        final LocationClient[] locationClient = {new LocationClient(context.getApplicationContext())};
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // The client keeps producing fixes every 2000 ms until it is stopped, so the failure
        // branch below can run repeatedly.
        option.setScanSpan(2000);//每2000毫秒定位一次
        option.setIsNeedLocationDescribe(true);//需要位置描述
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用设备的GPS
        option.setLocationNotify(true);
        option.setPriority(2);//设置定位的优先级
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果

        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(false);
        locationClient[0].setLocOption(option);

        locationClient[0].registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LogUtils.logi("百度定位失败0：" + (location != null ? location.getLocType() : null));
                // A fix counts only with non-zero latitude and longitude and a non-empty city;
                // anything else, including a null location, goes to the failure path.
                if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0
                        && !TextUtils.isEmpty(location.getCity())
                ) {
                    String Latitude = location.getLatitude() + "";//纬度
                    String Longitude = location.getLongitude() + "";//经度
                    String provice = location.getProvince(); //获取省份
                    String cityname = location.getCity(); //获取城市
                    location.getDistrict();
                    String area = location.getAddrStr();
                    String postCode = location.getAdCode();
                    String cityCode = location.getCityCode();
                    LogUtils.logi("百度定位：" + postCode + "==" + location.getCityCode() + "==" + location.getCountryCode() + "==" + location.getCity());
                    // Same keys as the AMap branch, so readers see the same fields whichever
                    // provider succeeded.
                    SfbApplication.APP_INFO_EDIT.putString("Latitude", String.valueOf(Latitude));
                    SfbApplication.APP_INFO_EDIT.putString("Longitude", String.valueOf(Longitude));
                    SfbApplication.APP_INFO_EDIT.putString("cityCode", cityCode);
                    SfbApplication.APP_INFO_EDIT.putString("postCode", postCode);
                    SfbApplication.APP_INFO_EDIT.putString("provinceName", provice);
                    SfbApplication.APP_INFO_EDIT.putString("cityname", cityname);
                    LogUtils.logi("百度地图定位完成22: \n" + "\tcityName: " + cityname + "==provice==" + provice);
                    SfbApplication.APP_INFO_EDIT.putString("area", area);
                    SfbApplication.APP_INFO_EDIT.putLong("lastLocationTimestamp", System.currentTimeMillis());
                    // commit writes synchronously, so the callback below already sees the new
                    // values.
                    SfbApplication.APP_INFO_EDIT.commit();

                    // Stopping here ends the 2-second repeats; the null reference marks the client
                    // as finished.
                    if (locationClient[0] != null && locationClient[0].isStarted()) {
                        locationClient[0].stop();
                        locationClient[0] = null;
                    }
                    if (callback != null) {
                        callback.callback(true);
                        callback = null;
                    }
                    return;
                }
                LogUtils.logi("百度定位失败：" + errIndex);
                if (location != null)
                    LogUtils.logi("百度定位失败1：" + location.getLocType());
                errIndex++;
                // Because errIndex starts at 0, the counts go 1, 2, 3, 4 and the fourth failed fix
                // triggers the switch. AMap then restarts, so the two providers can keep
                // alternating until one of them succeeds.
                if (errIndex > 3) {
                    locationClient[0].stop();
                    locationClient[0] = null;
                    if (callback != null) {
                        callback.callback(false);
                        callback = null;
                    }
                    LogUtils.logi("切换高德地图");
                    loc();
                }
            }
        });
        errIndex = 0;
        LogUtils.logi("开启百度定位");
        locationClient[0].start();
    }

    class MyAMapLocListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // An error code of 0 is AMap's success value; any other code is counted as a
                // failure in the else branch.
                if (location.getErrorCode() == 0) {//定位成功
                    double Latitude = location.getLatitude();//获取纬度
                    double Longitude = location.getLongitude();//获取经度
                    String cityCode = location.getCityCode(); //获取城市编码
                    String postcode = location.getAdCode(); //获取区域编码
                    String area = location.getAddress(); //获取地址
                    String provinceName = location.getProvince(); //获取省份
                    String cityName = location.getCity(); //获取城市
                    // An empty code, address or name sends control straight to Baidu without
                    // touching errIndex, after stopping AMap so both clients do not run at once.
                    if(TextUtils.isEmpty(Latitude + "") || TextUtils.isEmpty(Longitude + "") || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(postcode) || TextUtils.isEmpty(area) || TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)){
                        mLocationClient.stopLocation();

                        LogUtils.logi("切换百度地图定位");
                        baiduLocation(mContext);
                        return;
                    }

                    SfbApplication.APP_INFO_EDIT.putString("Latitude", String.valueOf(Latitude));
                    SfbApplication.APP_INFO_EDIT.putString("Longitude", String.valueOf(Longitude));
                    SfbApplication.APP_INFO_EDIT.putString("cityCode", cityCode);
                    SfbApplication.APP_INFO_EDIT.putString("postCode", postcode);
                    SfbApplication.APP_INFO_EDIT.putString("area", area);
                    SfbApplication.APP_INFO_EDIT.putString("provinceName", provinceName);
                    SfbApplication.APP_INFO_EDIT.putString("cityname", cityName);
                    SfbApplication.APP_INFO_EDIT.putLong("lastLocationTimestamp", System.currentTimeMillis());
                    SfbApplication.APP_INFO_EDIT.commit();
                    LogUtils.logi("高德地图定位完成: \n" + "\t经纬度: " + Longitude + "." + Latitude + ",postcode:" + postcode + ",cityCode" + cityCode + "\t地址: " + area);
                    LogUtils.logi("高德地图定位完成22: \n" + "\tcityName: " + cityName + "===provinceName==" + provinceName);
                    // The client is stopped only when both coordinates are non-zero. Otherwise it
                    // keeps running and each later fix is saved again, although the callback, now
                    // null, fires only once.
                    if (Latitude != 0 && Longitude != 0) {
                        mLocationClient.stopLocation();
                    }
                    if (callback != null) {
                        callback.callback(true);
                        callback = null;
                    }
                } else {
                    //输出错误码和错误信息
                    LogUtils.logi("AmapError location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    errIndex++;
                    // AMap switches on its third error (>= 3), while Baidu switches on its fourth
                    // (> 3).
                    if (errIndex >= 3) {
                        mLocationClient.stopLocation();

                        baiduLocation(mContext);
                        LogUtils.logi("定位失败3次则换百度");
                    }
                }
            }
        }
    }

    /**
     * 检查系统定位服务是否打开
     */
    public static boolean isOPenGPS(final Context context) {
        // Stays true unless the checks below find location turned off.
        boolean open = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the LOCATION_MODE setting decides; if the setting is missing, the
            // catch treats location as off.
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                open = locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                open = false;
            }
        } else {
            // Before KitKat, a non-empty list of allowed providers means location is on.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            open = !TextUtils.isEmpty(locationProviders);
        }
        return open;
    }

}
