/*
 * Carries a set of card and terminal values as plain strings, one field per value, read and
 * replaced only through matching getters and setters. Every field starts null, and nothing here
 * checks, parses or formats them, so whoever fills the object and whoever reads it must agree on
 * each string's encoding.
 */
package com.jalsania.pos.bean;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled by setters. No equals or hashCode is declared, so two instances compare by identity.
 */
public class pbocResult {
    private String track2;
    private String pan;
    private String expiryDate;
    private String holderName;
    private String aid;
    private String appLabel;
    private String atc;
    private String amount;
    private String terminalId;

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
