package com.hengbao.mpos.sdk.app.flm.Impl;

/**
 * Stand-in for the imPOS reader library's transaction types (com.hengbao): the one the SDK uses.
 */
public enum TransType {
    CONSUME
}
