/*
 * Lists the three real-name authentication methods: OCR, face and manual review.
 */
package com.galsara.sdk.bean;

/**
 * 描述信息：实名认证方式
 */
public enum AuthQuery {
    needOcrAuth,
    needFaceAuth,
    needManualAuth
}
