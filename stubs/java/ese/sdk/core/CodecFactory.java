package ese.sdk.core;

import com.jalsania.pos.nfc.util.TlvResolveUtil;
import com.jalsania.pos.utils.PubUtils;

import ese.sdk.bean.ByteCodec;

import java.util.HashMap;
import java.util.Map;

import standin.devices.TestCard;

/**
 * Stand-in for the phone's embedded secure element SDK (ese.sdk), which runs the card kernel
 * against a card (no kernel is run here). A transaction starts with the command for the card
 * (SELECT of the contactless payment directory, status 9000: send it on); the card's first answer
 * ends it (status 9001) with the read card in tag 01: the test card of standin.devices.TestCard as
 * a query string (pan, track2, expiry, seqNumber) in hex, after 4 bytes of header.
 */
public class CodecFactory {
    private static final String SELECT_PPSE = "00A404000E325041592E5359532E444446303100";
    private static CodecFactory instance;

    public static synchronized CodecFactory getInstance() {
        if (instance == null) {
            instance = new CodecFactory();
        }
        return instance;
    }

    public ByteCodec startTransaction(String txnTime, String txnAmount) {
        return new ByteCodec("000000", SELECT_PPSE + "9000");
    }

    public ByteCodec transmit(byte[] cardResponse) {
        if (cardResponse == null || cardResponse.length < 2) {
            return new ByteCodec("00FFFF", "6F00");
        }
        String card = "pan=" + TestCard.get("pan") + "&track2=" + TestCard.get("track2")
                + "&expiry=" + TestCard.get("expiry") + "&seqNumber=" + TestCard.get("seqNumber");
        Map<String, String> tlv = new HashMap<>();
        tlv.put("01", PubUtils.stringToHex(card));
        return new ByteCodec("000000", "00000000" + TlvResolveUtil.buildTlvMap(tlv) + "9001");
    }
}
