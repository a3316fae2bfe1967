/*
 * Keeps one shared instance that gets the device position from one of three sources, chosen by
 * locationMode: the AMap SDK, the Baidu SDK, or Android's LocationManager. setLocationMode records
 * the mode and prepares the matching client; for the two SDKs it also writes the given key into
 * KeyConfig and the application meta-data, then starts locating at once. startLocation later
 * restarts whatever mode is current. Each source's callback turns a fix into latitude, longitude,
 * address and "province|city|district|" text, passes it to saveLocation for the app preferences,
 * and then stops its updates. Android mode is the default and needs location permission.
 */
package com.galsara.sdk.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galsara.sdk.AppService;
import com.galsara.sdk.Utils;
import com.galsara.sdk.config.KeyConfig;
import com.galsara.sdk.utils.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * 高德、百度、Android原生地图定位（同时只支持一种定位方式）
 * 单例
 */
public class LocationUtils {
    /**
     * 定位类型
     */
    private LocationMode locationMode = LocationMode.Android;
    /**
     * 高德定位类型
     */
    private AMapLocationClient gaodeClient;
    /**
     * One listener object is shared by every AMap client that initGaodeClient creates.
     */
    private GaodeMapLocListener gaodeListener = new GaodeMapLocListener();
    /**
     * This is rebuilt on each initGaodeClient and applied to the new client.
     */
    private AMapLocationClientOption gaodeOption = null;
    /**
     * 百度定位类型
     */
    private LocationClient baiduClient;
    /**
     * This stays null until setLocationMode is called with BaiDu; each client built by
     * startBaiduLocation reuses it.
     */
    private LocationClientOption baiduOption;
    /**
     * Android原生定位类型
     */
    private LocationManager systemLocationManager = null;
    /**
     * Created with the Chinese locale in initSystemLocation and used for reverse lookups in
     * handleSystemLocation.
     */
    private Geocoder geocoder;
    /**
     * Of the four callbacks, only onLocationChanged does any work.
     */
    private LocationListener systemLocationListener = new LocationListener() {

        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }

        // 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(final Location location) {
            // Geocoder.getFromLocation is a blocking call, so the lookup and the preferences write
            // run on a new thread for each update instead of on the callback's thread.
            new Thread(new Runnable() {
                public void run() {
                    handleSystemLocation(location);
                }
            }).start();
        }
    };

    /**
     * The private constructor means getInstance is the only way to get an instance.
     */
    private LocationUtils() {
    }

    public static LocationUtils getInstance() {
        return LocationHolder.instance;
    }

    /**
     * The instance is created when LocationHolder is first loaded, on the first getInstance call,
     * and class initialization guarantees a single instance across threads.
     */
    private static class LocationHolder {
        private final static LocationUtils instance = new LocationUtils();
    }

    /**
     * *********************************************************************************************
     * ********************************** 初始化、应用Key ******************************************
     * *********************************************************************************************
     */

    /**
     * 把传入的地图Key（百度、高德）写入Manifest中meta-data
     */
    private void applyMapKey() {
        ApplicationInfo appInfo;
        try {
            appInfo = Utils.getContext().getPackageManager().getApplicationInfo(
                    Utils.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so an empty Bundle is made
            // before putString.
            if (appInfo.metaData == null) {
                appInfo.metaData = new Bundle();
            }
            // Only the key for the current mode is written, and Android mode writes none, so
            // locationMode must already be set when this runs.
            switch (locationMode) {
                case BaiDu:
                    appInfo.metaData.putString("com.baidu.lbsapi.API_KEY", KeyConfig.MAP_BAIDU_KEY);
                    // The value is read back only for the log line.
                    String baiduKey = appInfo.metaData.getString("com.baidu.lbsapi.API_KEY");
                    Log.e("@location", "@location=百度Key:=" + Utils.getPackageName() + ":" + baiduKey);
                    break;
                case GaoDe:
                    appInfo.metaData.putString("com.amap.api.v2.apikey", KeyConfig.MAP_GAODE_KEY);
                    String gaodeKey = appInfo.metaData.getString("com.amap.api.v2.apikey");
                    Log.e("@location", "@location=高德Key:=" + Utils.getPackageName() + ":" + gaodeKey);
                    break;
                default:
                    break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, no key is written and only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * 设置定位模式及地图Key，百度、高德模式下立即开始定位
     */
    public void setLocationMode(LocationMode locationMode, String key) {
        // The mode is stored before any init method runs, because initBaiduOption and
        // initGaodeClient call applyMapKey, which switches on this field.
        this.locationMode = locationMode;
        switch (locationMode) {
            case BaiDu:
                // Baidu and AMap start locating at once, while Android mode only gets its manager
                // here and waits for startLocation.
                initBaiduOption(key);
                startBaiduLocation();
                break;
            case GaoDe:
                initGaodeClient(key);
                startGaodeLocation();
                break;
            case Android:
                initSystemLocation();
                break;
            default:
                break;
        }
    }

    /**
     * 按当前定位模式开始定位
     */
    public void startLocation() {
        switch (locationMode) {
            case BaiDu:
                startBaiduLocation();
                break;
            case GaoDe:
                startGaodeLocation();
                break;
            default:
                // The default branch also covers Android mode, which creates its manager itself if
                // setLocationMode was never called.
                startSystemLocation();
                break;
        }
    }

    /**
     * *********************************************************************************************
     * ********************************** 高德定位 *************************************************
     * *********************************************************************************************
     */
    private void initGaodeClient(String gaodeKey) {
        //宿主app没有设置key用户传递key设置进来
        KeyConfig.MAP_GAODE_KEY = gaodeKey;
        // KeyConfig is overwritten even with an empty or null key; only the SDK-level setApiKey
        // call is skipped in that case.
        if (!TextUtils.isEmpty(gaodeKey)) {
            AMapLocationClient.setApiKey(gaodeKey);
        }
        // This must come after the KeyConfig write, because applyMapKey reads MAP_GAODE_KEY.
        applyMapKey();
        // 高德定位
        if (gaodeClient != null) {
            // The previous client is stopped and destroyed before it is replaced, so repeated
            // setLocationMode calls leave only one client sending to the shared listener.
            gaodeClient.stopLocation();
            gaodeClient.onDestroy();
        }
        gaodeClient = new AMapLocationClient(Utils.getContext());
        gaodeClient.setLocationListener(gaodeListener);
        gaodeOption = new AMapLocationClientOption();
        gaodeOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // This is continuous mode, not a single shot, so updates keep coming until the listener
        // calls stopLocation; the HTTP timeout is 20000 ms.
        gaodeOption.setOnceLocation(false);
        gaodeOption.setOnceLocationLatest(true);
        // 需要地址
        gaodeOption.setNeedAddress(true);
        // 超时20秒
        gaodeOption.setHttpTimeOut(20000);
        gaodeClient.setLocationOption(gaodeOption);
    }

    private void startGaodeLocation() {
        // This needs initGaodeClient to have run first, since gaodeClient is null until then.
        gaodeClient.startLocation();
    }

    private class GaodeMapLocListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means success; any other code is only logged, and the client keeps
                // delivering updates.
                if (amapLocation.getErrorCode() == 0) {
                    String lat = String.valueOf(amapLocation.getLatitude());//获取纬度
                    String lng = String.valueOf(amapLocation.getLongitude());//获取经度
                    String adress = amapLocation.getAddress();//地址
                    String province = amapLocation.getProvince();//省
                    String city = amapLocation.getCity();//市
                    String cityCode = amapLocation.getAdCode();//区编码
                    // A province "P", city "C" and district "D" give "P|C|D|"; the district is not
                    // checked, so a null district appears as "null".
                    String addressName = province + "|" + city + "|" + amapLocation.getDistrict() + "|";//区

                    // If this check on the five values fails, nothing is saved and the client
                    // stops, so only a later startLocation call tries again.
                    if (!StringUtils.isNotEmpty(new String[]{lat, lng, adress, province, city})) {
                        //数据不全时停止高德定位，等待再次调用startLocation()
                        gaodeClient.stopLocation();
                        return;
                    }
                    Log.e("@location", "@location:高德定位成功：");
                    //保存用户定位并返回
                    saveLocation(lat, lng, adress, addressName, province, city, cityCode);
                    // A fix with a latitude or longitude of exactly zero is still saved, but the
                    // client keeps running, so a later fix can overwrite it.
                    if (amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != 0) {
                        //经纬度有效时停止定位
                        gaodeClient.stopLocation();
                    }
                } else {
                    Log.e("@location", "@location=" + " 高德定位," + " ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * *********************************************************************************************
     * ********************************** 百度定位 *************************************************
     * *********************************************************************************************
     */
    private void initBaiduOption(String baiduKey) {
        //宿主app没有设置key用户传递key设置进来
        KeyConfig.MAP_BAIDU_KEY = baiduKey;
        // For Baidu, the only key handoff in this method is the meta-data written by applyMapKey,
        // and it must follow the KeyConfig write.
        applyMapKey();
        // 百度地图
        baiduOption = new LocationClientOption();
        //设置定位模式：高精度
        baiduOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        baiduOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        baiduOption.setScanSpan(2000);
        //设置是否需要地址描述
        baiduOption.setIsNeedLocationDescribe(true);
        // The address fields are needed because the listener drops any fix whose city is empty.
        baiduOption.setIsNeedAddress(true);
        baiduOption.setOpenGps(true);
        baiduOption.setLocationNotify(true);
        baiduOption.setPriority(2);
        // 可选，设置是否需要地址描述
        baiduOption.setIsNeedLocationDescribe(true);
        baiduOption.setIsNeedLocationPoiList(true);
        baiduOption.setIgnoreKillProcess(false);
        baiduOption.SetIgnoreCacheException(true);
        baiduOption.setEnableSimulateGps(false);
    }

    private void startBaiduLocation() {
        // Each start stops the old client and builds a new one with its own listener, so listeners
        // don't pile up on a single client.
        if (baiduClient != null) {
            baiduClient.stop();
        }
        baiduClient = new LocationClient(Utils.getContext());
        //声明LocationClient类
        baiduClient.setLocOption(baiduOption);
        baiduClient.registerLocationListener(new BDAbstractLocationListener() {// 注册监听函数
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix, a zero latitude or longitude, or an empty city is ignored, and the
                // client keeps scanning every 2000 ms until a usable fix comes.
                if (bdLocation == null || bdLocation.getLatitude() == 0 || bdLocation.getLongitude() == 0 || TextUtils.isEmpty(bdLocation.getCity())) {
                    return;
                }
                String lat = "" + bdLocation.getLatitude();
                String lng = "" + bdLocation.getLongitude();
                String province = bdLocation.getProvince();
                String city = bdLocation.getCity();
                String district = bdLocation.getDistrict();
                String address = bdLocation.getAddrStr();
                String addressName = province + "|" + city + "|" + district + "|";
                String cityCode = bdLocation.getAdCode();
                //保存并返回定位信息
                saveLocation(lat, lng, address, addressName, province, city, cityCode);
                //停止定位
                if (baiduClient != null && baiduClient.isStarted()) {
                    baiduClient.stop();
                    // The field is cleared after stopping, and the null check above protects
                    // against a callback after that; the next start builds a new client.
                    baiduClient = null;
                }
            }
        });
        Log.e("@location", "@location:开启百度定位");
        //开始定位权求
        baiduClient.start();
    }


    /**
     * *********************************************************************************************
     * ********************************** Android原生定位 *************************************************
     * *********************************************************************************************
     */
    //    获取LocationManager对象
    private void initSystemLocation() {
        // Both the manager and the geocoder use the application context from Utils.
        systemLocationManager = (LocationManager) Utils.getContext().getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(Utils.getContext(), Locale.CHINESE);
    }

    private void startSystemLocation() {
        //1.原生定位  需要添加定位获取权限
        if (ActivityCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // This throws only when neither fine nor coarse permission is granted; either one
            // alone is enough.
            throw new RuntimeException("如果您需要使用Android原生定位，请在获取定位权限后调用定位方法！否者请通过PaySDK.getInstance().setLocationMode()切换定位模式");
        }
        // Lazy setup lets startLocation work in the default Android mode even if setLocationMode
        // was never called.
        if (systemLocationManager == null) {
            initSystemLocation();
        }
        //2.判断当前是否存在可用的定位
        if (systemLocationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            // The network provider is tried first, then GPS, then passive, since getProvider
            // returns null for providers the device lacks. A minimum time and distance of 0 ask
            // for every update, and the listener removes itself after handling one.
            Log.e("@location", "@location=启用android原生定位！" + "NETWORK_PROVIDER");
            //时间和距离都是0
            systemLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, systemLocationListener);
        } else if (systemLocationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            Log.e("@location", "@location=启用android原生定位！" + "GPS_PROVIDER");
            //时间和距离都是0
            systemLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, systemLocationListener);
        } else {
            Log.e("@location", "@location=启用android原生定位！" + "PASSIVE_PROVIDER");
            // The passive provider only passes along fixes that other apps have requested.
            systemLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, systemLocationListener);
        }
    }

    /**
     * android默认定位处理，从坐标获取地址
     */
    private void handleSystemLocation(Location location) {
        try {
            // A null location is logged and skipped, and the updates stay registered.
            if (location == null) {
                Log.e("@location", "@location: Android定位失败：无法获取位置信息，经纬度为空");
                return;
            }
            //  获取纬度信息
            double lat = location.getLatitude();
            // 获取经度
            double lng = location.getLongitude();
            Log.e("@location", "@location: Android获取的经纬度" + "lat:" + lat + "lng:" + lng);
            // 通过经纬度逆地理编码获取地址
            List<Address> addList = geocoder.getFromLocation(lat, lng, 1);
            String city = "";
            String state = "";
            String district = "";
            String address = "";
            String code = "";
            // Each loop pass overwrites the same variables, so the last address returned wins;
            // with a maximum of 1 there is at most one.
            if (addList != null && addList.size() > 0) {
                for (int i = 0; i < addList.size(); i++) {
                    Address add = addList.get(i);
                    //详细地址
                    address = add.getMaxAddressLineIndex() >= 2 ? add.getAddressLine(1) + add.getAddressLine(2) : add.getAddressLine(add.getMaxAddressLineIndex() >= 1 ? 1 : 0);
                    //省
                    district = add.getAdminArea();
                    //市
                    state = add.getLocality();
                    //邮编，作为城市代码保存
                    city = add.getPostalCode();
                    //区
                    code = add.getSubLocality();
                }
            }
            // The names are remapped here: admin area becomes province, locality becomes city,
            // postal code becomes cityCode, and sub-locality becomes area.
            String province = district;
            String cityCode = city;
            String area = code;
            String lablelat = String.valueOf(lat);
            String lablelng = String.valueOf(lng);
            // When the geocoder finds nothing, every field stays "", so this is "|||" and an empty
            // address is still saved.
            String addressdetail = province + "|" + state + "|" + area + "|";
            Log.e("@location", "@location:原生定位成功：");
            //保存并返回定位信息
            saveLocation(lablelat, lablelng, address, addressdetail, province, state, cityCode);
            //停止侦听
            systemLocationManager.removeUpdates(systemLocationListener);
        } catch (Exception e) {
            // On any exception, including a geocoder I/O failure, nothing is saved and the updates
            // are removed, so only a new startLocation call restarts them.
            e.printStackTrace();
            Log.e("@location", "@location: Android定位异常：" + e.toString());
            //定位失败时也停止侦听，等待再次调用startLocation()
            systemLocationManager.removeUpdates(systemLocationListener);
        }
    }


    /**
     * *********************************************************************************************
     * ********************************** 公共方法 ******************************************
     * *********************************************************************************************
     */

    /**
     * 保存定位信息
     */
    private void saveLocation(String lat, String lng, String address, String addressdetail, String province, String state, String cityCode) {
        // Each call overwrites all seven stored keys together, so a later fix fully replaces the
        // earlier one.
        SharedPreferences.Editor e = AppService.getAppPreferences().getEditor();
        e.putString("APP_LATITUDE", lat);
        e.putString("APP_LONGITUDE", lng);
        e.putString("APP_ADDRESS_DETAIL", address);
        e.putString("APP_ADDRESS_BRIEF", addressdetail);
        e.putString("APP_ADDRESS_PROVICE", province);
        e.putString("APP_ADDRESS_CITY", state);
        e.putString("APP_ADDRESS_CITY_CODE", cityCode);
        // commit writes synchronously on the calling thread, which in Android mode is the worker
        // thread started by the listener; its boolean result is ignored.
        e.commit();
    }

}
