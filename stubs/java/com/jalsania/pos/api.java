package com.jalsania.pos;

import android.content.Context;
import android.nfc.Tag;
import android.os.Bundle;

import com.jalsania.pos.utils.PubUtils;

import standin.devices.TestCard;

/**
 * Stand-in for the phone-POS card kernel of the card-reading library (com.jalsania.pos.api): no
 * NFC card is read. A tapped card (any NFC tag) is the test card of standin.devices.TestCard: its
 * PAN, tracks, expiry, sequence number and IC data, with the amount and the unpredictable number of
 * the transaction added to the IC data (tags 9F02 and 9F37).
 */
public class api {
    private static api instance;

    public interface Callback {
        void onSuccess(Bundle bundle);

        void onFailure(String errorCode, String errorMsg);
    }

    private api() {
    }

    public static synchronized api getInstance(Context context) {
        if (instance == null) {
            instance = new api();
        }
        return instance;
    }

    /**
     * Writes the kernel's PBOC parameters: here there are none to write.
     */
    public int writePbocData(Callback callback) {
        callback.onSuccess(new Bundle());
        return 0;
    }

    /**
     * Reads the card on the tag for an amount in yuan; randomNumber is the transaction's
     * unpredictable number (hex).
     */
    public int startTransaction(Tag tag, String randomNumber, String amount, Callback callback) {
        if (tag == null) {
            callback.onFailure("00FFFF", "未检测到卡片");
            return -1;
        }
        String random = (randomNumber == null ? "" : randomNumber) + "00000000";
        Bundle card = new Bundle();
        card.putString("pan", TestCard.get("pan"));
        card.putString("exp", TestCard.get("expiry"));
        card.putString("seqNumber", TestCard.get("seqNumber"));
        card.putString("track2", TestCard.get("track2"));
        card.putString("track3", TestCard.get("track3"));
        card.putString("icc55", TestCard.get("icc55") + "9F0206" + PubUtils.formatAmount(amount)
                + "9F3704" + random.substring(0, 8));
        callback.onSuccess(card);
        return 0;
    }
}
