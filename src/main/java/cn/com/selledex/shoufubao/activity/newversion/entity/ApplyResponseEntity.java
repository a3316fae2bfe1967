/*
 * Adds nothing to BaseResponseEntity; code, desc and isSuccess are inherited.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ApplyResponseEntity extends BaseResponseEntity {
}
