/*
 * Decodes a card reply into payload bytes and a two-byte status word. parseResponse takes a raw
 * reply whose last two bytes are the status word. parseFrame takes a frame that begins with a
 * four-byte little-endian count covering payload plus status word. Either parse sets statusCode to
 * -1 on malformed input, and callers then read getStatusCode, getData and getLength.
 */
package com.jalsania.pos.kernal;

import com.jalsania.pos.nfc.util.HandleData;

public class kernalResponse {
    private byte[] data;
    private int length = 0;
    /**
     * Starts at 0x9000, so a fresh instance reads as success until a parse runs; reset sets it to
     * 0 instead.
     */
    private int statusCode = 0x9000;

    //parse response without length
    public void parseResponse(byte[] input) {
        if (input == null || input.length < 2) {
            statusCode = -1;
            return;
        }

        // Example: reply 6F 00 90 00 gives length 2, data 6F 00 and status 0x9000. A bare 90 00
        // gives length 0, and data is not assigned.
        this.length = input.length - 2;
        if (this.length > 0) {
            this.data = new byte[this.length];
            System.arraycopy(input, 0, this.data, 0, this.length);
        }

        // The masks undo sign extension: SW1 0x90 is -112 as a byte and would otherwise fill the
        // upper bits.
        int sw1 = (input[input.length - 2] << 8) & 0xFF00;
        int sw2 = input[input.length - 1] & 0xFF;
        this.statusCode = sw1 | sw2;

        System.out.println("rspCode=" + Integer.toHexString(this.statusCode));
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

    //parse with length
    public void parseFrame(byte[] input) {
        if (input == null || input.length < 6) {
            statusCode = -1;
            return;
        }

        System.out.println("input[0]=" + input[0]);
        System.out.println("input[1]=" + input[1]);
        System.out.println("input[2]=" + input[2]);
        System.out.println("input[3]=" + input[3]);

        // Example: header 04 00 00 00 gives 4, minus 2 for the status word, so there are 2 payload
        // bytes at offsets 4..5 and the status word at 6..7. An 8-byte frame passes the bound
        // check because 2 <= 8 - 6.
        this.length = input[0] & 0xFF;
        this.length |= ((input[1] << 8) & 0xFF00);
        this.length |= ((input[2] << 16) & 0xFF0000);
        this.length |= ((input[3] << 24) & 0xFF000000);
        this.length -= 2;

        System.out.println("rspLength=" + this.length);

        // Rejects a count that goes negative (a header count below 2, or the top bit set in the
        // fourth byte) or one that would run past the status word.
        if (this.length < 0 || this.length > input.length - 6) {
            this.length = 0;
            statusCode = -1;
            return;
        }

        if (this.length > 0) {
            this.data = new byte[this.length];
            System.arraycopy(input, 4, this.data, 0, this.length);
        }

        int sw1 = (input[4 + this.length] << 8) & 0xFF00;
        int sw2 = input[4 + this.length + 1] & 0xFF;
        this.statusCode = sw1 | sw2;

        System.out.println("rspLength=" + this.length);
        System.out.println("recvbuff=" + HandleData.bytesToHexUpper(this.data));
        System.out.println("rspCode=" + Integer.toHexString(this.statusCode));
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void reset() {
        this.length = 0;
        this.statusCode = 0;
        this.data = null;
    }
}
