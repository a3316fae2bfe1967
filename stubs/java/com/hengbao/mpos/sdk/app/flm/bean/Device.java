package com.hengbao.mpos.sdk.app.flm.bean;

/**
 * Stand-in for the imPOS reader library's device information (com.hengbao, whose names are
 * shortened): c() is the terminal number, d() the KSN.
 */
public class Device {
    private final String terminalSn;
    private final String ksn;

    public Device(String terminalSn, String ksn) {
        this.terminalSn = terminalSn;
        this.ksn = ksn;
    }

    public String c() {
        return terminalSn;
    }

    public String d() {
        return ksn;
    }

    @Override
    public String toString() {
        return "Device{terminalSn=" + terminalSn + ", ksn=" + ksn + "}";
    }
}
