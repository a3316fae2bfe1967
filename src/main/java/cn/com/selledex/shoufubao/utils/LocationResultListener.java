/*
 * Callback for a location lookup: success carries a location id string, and failure carries
 * nothing.
 */
package cn.com.selledex.shoufubao.utils;

public interface LocationResultListener {

    void onLocationSuccess(String locationId);

    void onLocationFail();
}
