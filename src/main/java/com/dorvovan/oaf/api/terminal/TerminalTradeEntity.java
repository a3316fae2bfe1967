/*
 * Holds a terminal number, batch number and extra text, either set directly or parsed from a
 * fixed-offset byte layout.
 */
package com.dorvovan.oaf.api.terminal;

import com.dorvovan.common.ByteUtils;

public class TerminalTradeEntity {
    private String terminalNo;
    private String batchNo;
    private String extraData;

    public TerminalTradeEntity() {
    }

    /**
     * Parsing reads 15 bytes of terminal number and 8 of batch number. It then passes the bytes at
     * offsets 23 and 24 to ByteUtils.a and reads that many bytes of extra data. Each field is
     * filled only if the input reaches its end, so shorter input leaves later fields null, and
     * null or empty input leaves all three null.
     */
    public TerminalTradeEntity(byte[] data) {
        if (data == null || data.length == 0)
        {
            return;
        }
        int start = 0;
        if (data.length >= 15)
        {
            byte[] term = new byte[15];
            System.arraycopy(data, start, term, 0, 15);
            // new String(byte[]) decodes with the platform default charset.
            terminalNo = new String(term);
            start += 15;
        }

        if (data.length >= 23)
        {
            byte[] batch = new byte[8];
            System.arraycopy(data, start, batch, 0, 8);
            batchNo = new String(batch);
            start += 8;
        }

        if (data.length >= 25)
        {
            start += 2;
            int extraDataLen = ByteUtils.a(data[23], data[24]);
            // The count is clamped to the bytes left after offset 25, so 30 bytes of input with a
            // count of 10 yield 5 extra bytes.
            extraDataLen = Math.max(0, Math.min(extraDataLen, data.length - start));
            byte[] extraDataTmp = new byte[extraDataLen];
            System.arraycopy(data, start, extraDataTmp, 0, extraDataLen);
            extraData = new String(extraDataTmp);
        }
    }

    public TerminalTradeEntity(String terminalNo, String batchNo, String extraData) {
        this.terminalNo = terminalNo;
        this.batchNo = batchNo;
        this.extraData = extraData;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
