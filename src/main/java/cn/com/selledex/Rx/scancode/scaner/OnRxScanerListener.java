/*
 * Callbacks for a scan outcome, each tagged with a type string: a zxing Result on success, or a
 * message on failure.
 */
package cn.com.selledex.Rx.scancode.scaner;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);
    void onFail(String type,String message);
}
