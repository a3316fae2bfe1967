/*
 * Turns a free-text address into an Address using the platform Geocoder with the Chinese locale.
 * It returns the first match, or null when the address is null, nothing matches or geocoding
 * throws.
 */
package cn.com.selledex.shoufubao.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

public class LocationUtils {

    //根据详细地址获取经纬度
    public static Address getGeoPointBystr(String adderss, Context context) {
        Address location = null;
        if (adderss != null) {
            Geocoder geocoder = new Geocoder(context, Locale.CHINA);
            //返回一个地址
            List<Address> addrlist;
            try {
                // Asking for at most one result means the first entry is the best match.
                addrlist = geocoder.getFromLocationName(adderss, 1);
                if (!addrlist.isEmpty()) {
                    location = addrlist.get(0);//取第一个，也是最符合的
                    double Latitude = location.getLatitude();
                    double Longitude = location.getLongitude();
                    System.out.println("经度：" + Latitude);
                    System.out.println("纬度：" + Longitude);
                }
            } catch (Exception e) {
                // Any exception, such as an IOException when the geocoding service is unavailable,
                // is printed and the method returns null.
                e.printStackTrace();
            }
        }
        return location;
    }

}
