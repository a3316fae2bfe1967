package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

//商户授权消息数据
public class MchtAuthorInfo extends BaseResponseEntity {
}
