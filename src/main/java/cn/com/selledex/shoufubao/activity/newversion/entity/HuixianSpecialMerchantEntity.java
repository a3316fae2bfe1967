/*
 * Declares an empty public class with no fields or methods, so its instances carry no state.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class HuixianSpecialMerchantEntity {
}
