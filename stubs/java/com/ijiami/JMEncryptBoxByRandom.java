/*
 * Stand-in for the ijiami encryption box's JMEncryptBoxByRandom, a vendor SDK that no registry
 * serves. The app uses only decryptFromBase64, on every server answer before its own decryption
 * (utils/network/JsonResponseBodyConverter): here it is that Base64 step, the answer's text from
 * its Base64 form (the server stand-in encodes its answers the same way).
 */
package com.ijiami;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class JMEncryptBoxByRandom {
    private JMEncryptBoxByRandom() {
    }

    public static String decryptFromBase64(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
