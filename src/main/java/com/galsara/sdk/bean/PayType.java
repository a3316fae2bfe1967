/*
 * Declares the three string values each transaction type supplies.
 */
package com.galsara.sdk.bean;

/**
 * 描述信息：交易类型，产品号、商户类型和交行标识
 */
public interface PayType {
    String getPayValue();

    String getTypeValue();

    String getTag();
}
