/*
 * Turns a card-search request into a command payload and posts it on the default EventBus as a
 * RequestData. Card results that come back on the bus are mapped into listener callbacks.
 * searchCard stores the listener, so later CardInfoEntity events go only to the listener from the
 * most recent searchCard call. cancelSearchCard takes the same bus path with a fixed one-byte
 * payload.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.api.cardReader.CardInfoEntity;
import com.dorvovan.oaf.api.cardReader.CardReader;
import com.dorvovan.oaf.api.cardReader.CardReaderEntity;
import com.dorvovan.oaf.api.cardReader.CardReaderFailEnum;
import com.dorvovan.oaf.api.cardReader.OnCardReaderListener;

import de.greenrobot.event.EventBus;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

/**
 *   刷卡读卡接口
 */
public class CardReaderImpl implements CardReader {

    /**
     * Set by searchCard and read by the event handler. Until the first search it is null, and card
     * events are dropped.
     */
    private OnCardReaderListener listener;

    public CardReaderImpl() {
        LogUtils.d("SearchCardImpl().");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void sendRequest(byte[] cmd,byte[] data){
        RequestData requestData = new RequestData(cmd, data);
        EventBus.getDefault().post(requestData);
    }

    @Override
    public void searchCard(CardReaderEntity cardModeEntity, OnCardReaderListener listener) {
        // The listener is stored even when cardModeEntity is null. In that case nothing is sent,
        // but a later card event still reaches the listener.
        this.listener = listener;
        byte[] cmd = PackageUtils.CMD_SEARCH_CARD;

        if (cardModeEntity != null) {
            int cardMode;
            switch (cardModeEntity.getCardMode()) {
                case WAIT_MAG_CARD:
                    cardMode = 1;
                    break;
                case WAIT_IC_CARD:
                    cardMode = 2;
                    break;
                case WAIT_MAG_IC_CARD:
                    cardMode = 3;
                    break;
                case WAIT_RF_CARD:
                    cardMode = 4;
                    break;
                case WAIT_MAG_RF_CARD:
                    cardMode = 5;
                    break;
                case WAIT_IC_RF_CARD:
                    cardMode = 6;
                    break;
                case WAIT_MAG_IC_RF_CARD:
                    cardMode = 7;
                    break;
                // Any card mode not listed falls back to 3, the same value as WAIT_MAG_IC_CARD.
                default:
                    cardMode = 3;
                    break;
            }
            // 0xff remains when the type matches no case. It also remains when getKeyEncryptType
            // returns null, because switching on a null enum throws the NullPointerException
            // caught below.
            int keyEncryptType = 0xff;
            try {
                switch (cardModeEntity.getKeyEncryptType()) {
                    case STANDARD_UNIONPAY_ALGORITH:// 标准银联密钥算法
                        keyEncryptType = 1;
                        break;
                    case FULL_TRACK_ENCRYPTION:// 全磁道加密
                        keyEncryptType = 2;
                        break;
                    case DISPERSED_BY_MASTERKEY:// 根据主密钥分散
                        keyEncryptType = 5;
                        break;
                    case DISPERSED_BY_RANDOM:// 根据随机数分散
                        keyEncryptType = 6;
                        break;
                    case ENCRYPT_BY_STANDARD_WKEY:// 根据标准的工作密钥加密
                        keyEncryptType = 7;
                        break;
                }
            } catch (NullPointerException e) {

            }
            // A nonzero raw value overrides the enum mapping. For example, DISPERSED_BY_MASTERKEY
            // gives 5, but a raw value of 9 makes the byte 9.
            if (cardModeEntity.getKeyEncryptTypeValue() != 0) {
                keyEncryptType = cardModeEntity.getKeyEncryptTypeValue();
            }
            if (cardModeEntity.getAp() != null && cardModeEntity.getAfl() != null) {
                // Five header bytes plus one length byte each for AP and AFL. For example, a
                // 3-byte AP and a 2-byte AFL give 7 + 3 + 2 = 12, laid out as mode, two timeout
                // bytes, option and key type, then AP length at 5, AP at 6..8, AFL length at 9 and
                // AFL at 10..11.
                int length = 7 + cardModeEntity.getAp().length + cardModeEntity.getAfl().length;
                // The timeout is cast to short first, so only the low 16 bits of the int reach the
                // two payload bytes.
                byte[] timeOut = ByteUtils.shortToBytes((short) cardModeEntity.getTimeout());

                byte[] temp = new byte[length];
                temp[0] = (byte) cardMode;
                temp[1] = timeOut[0];
                temp[2] = timeOut[1];
                temp[3] = (byte) cardModeEntity.getCardOption();
                temp[4] = (byte) keyEncryptType;

                // Only element 1 of the array from ByteUtils.intToBytes is kept as the single AP
                // length byte. The AFL length below is taken the same way.
                byte arqcSmallLen = ByteUtils.intToBytes(cardModeEntity.getAp().length)[1];
                temp[5] = arqcSmallLen;
                System.arraycopy(cardModeEntity.getAp(), 0, temp, 6, cardModeEntity.getAp().length);

                temp[6 + cardModeEntity.getAp().length] = ByteUtils.intToBytes(cardModeEntity.getAfl().length)[1];
                System.arraycopy(cardModeEntity.getAfl(), 0, temp, 7 + cardModeEntity.getAp().length, cardModeEntity.getAfl().length);

                LogUtils.d("buffer length {} ", length);
                sendRequest(cmd, temp);//带AP和AFL
            } else {
                // Without both AP and AFL, the payload is just the five header bytes in the same
                // order.
                byte[] timeout = ByteUtils.shortToBytes((short) cardModeEntity.getTimeout());
                sendRequest(cmd,
                        new byte[]{(byte) cardMode, timeout[0], timeout[1], (byte) cardModeEntity.getCardOption(), (byte) keyEncryptType}
                );//不带AP和AFL
            }
        }
    }

    @Override
    public void cancelSearchCard() {
        byte[] cmd = PackageUtils.CMD_CANCEL;
        sendRequest(cmd,new byte[]{0x07});
    }

    /**
     * EventBus delivers CardInfoEntity posts here on the main thread. Types 0x00, 16, 17 and 49
     * become onReadCardFail with cancel, timeout, read error and other error. Any other type is
     * passed whole to onReadCardSuccess.
     */
    public void onEventMainThread(CardInfoEntity entity) {
        LogUtils.e("cardType:{}", entity.getCardType());
        if (entity != null) {
            switch (entity.getCardType()) {
                case 0x00:
                    if (listener != null)
                        listener.onReadCardFail(CardReaderFailEnum.CANCEL_READ_CARD);
                    break;
                case 16:
                    if (listener != null)
                        listener.onReadCardFail(CardReaderFailEnum.READ_CARD_TIMEOUT);
                    break;
                case 17:
                    if (listener != null)
                        listener.onReadCardFail(CardReaderFailEnum.READ_CARD_ERROR);
                    break;
                case 49:
                    if (listener != null)
                        listener.onReadCardFail(CardReaderFailEnum.OTHER_ERROR);
                    break;
                default:
                    if (listener != null)
                        listener.onReadCardSuccess(entity);
                    break;
            }
        }
    }

}
