/*
 * Answer type that adds nothing to BaseResponseEntity.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

public class BaseEntity extends BaseResponseEntity {
}
