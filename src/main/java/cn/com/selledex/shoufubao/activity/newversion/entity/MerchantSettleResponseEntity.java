/*
 * Extends BaseResponseEntity with one resultBean field typed as MerSettleResultBeanBean rather
 * than a nested class of its own.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class MerchantSettleResponseEntity extends BaseResponseEntity {

    private MerSettleResultBeanBean resultBean;

    public MerSettleResultBeanBean getResultBean() {
        return resultBean;
    }
}
