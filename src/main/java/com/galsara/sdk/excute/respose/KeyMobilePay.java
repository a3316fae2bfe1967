/*
 * Holds the result of a mobile payment and exposes each response field as a string, unconverted.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

public class KeyMobilePay extends Key {
    /**
     * The getters never read these fields. getKeyRespose uses their names to choose which JSON
     * keys to copy, and each getter passes the same name to respose.b.
     */
    String mobileNo;
    String orderAmt;
    String orderId;
    String transDate;
    String transLogNo;
    String transTime;
    String printInfo;
    String printInfo2;

    public KeyMobilePay(ApiRespose apiRespose) {
        super(apiRespose);
    }

    public String getMobileNo() {
        return respose.b("mobileNo");
    }

    public String getOrderAmt() {
        return respose.b("orderAmt");
    }

    public String getOrderId() {
        return respose.b("orderId");
    }

    public String getTransDate() {
        return respose.b("transDate");
    }

    public String getTransLogNo() {
        return respose.b("transLogNo");
    }

    public String getTransTime() {
        return respose.b("transTime");
    }

    public String getPrintInfo(){
        return respose.b("printInfo");
    }

    public  String getPrintInfo2(){
        return respose.b("printInfo2");
    }

}
