/*
 * Holds the shop part of a merchant application as a Serializable data holder: region names, the
 * ucBcCd32 code, a temporary merchant number, a shop list with a separate string form, and a
 * terminal count kept as text. Accessors store and return fields unchanged, except
 * isExistShopTerminalNumber, which parses the count.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ApplyQueryThreeEntity implements Serializable {
    

    private String areaName;

    private String provName;

    private String cityName;


    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    private List<ApplyMerchantTermEntity> shopInfoList;

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUcBcCd32() {
        return ucBcCd32;
    }

    public void setUcBcCd32(String ucBcCd32) {
        this.ucBcCd32 = ucBcCd32;
    }

    public void setShopInfoList(List<ApplyMerchantTermEntity> shopInfoList) {
        this.shopInfoList = shopInfoList;
    }

    public List<ApplyMerchantTermEntity> getShopInfoList() {
        return shopInfoList;
    }

    private String ucBcCd32; // 办理支行


    private String tmpMerNo;

    private String shopTerminalNumber;

    public String getShopTerminalNumber() {
        return shopTerminalNumber;
    }

    /**
     * True only when shopTerminalNumber parses to more than 1: "3" gives true, "1" or "0" gives
     * false, and null or "" gives false without parsing. Any other text, such as " 2" or "abc",
     * makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public boolean isExistShopTerminalNumber(){
       if (TextUtils.isEmpty(shopTerminalNumber)){
           return false;
       }else {
           if (Integer.parseInt(shopTerminalNumber)>1){
               return true;
           }
       }
       return false;
    }

    public void setShopTerminalNumber(String shopTerminalNumber) {
        this.shopTerminalNumber = shopTerminalNumber;
    }

    /**
     * Stored separately from shopInfoList; nothing in this class converts between them.
     */
    private String shopInfoListStr;


    public String getTmpMerNo() {
        return tmpMerNo;
    }

    public void setTmpMerNo(String tmpMerNo) {
        this.tmpMerNo = tmpMerNo;
    }



    public String getShopInfoListStr() {
        return shopInfoListStr;
    }

    public void setShopInfoListStr(String shopInfoListStr) {
        this.shopInfoListStr = shopInfoListStr;
    }


}
