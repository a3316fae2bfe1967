/*
 * Bridges IC-card calls to a device over the default EventBus. Each request method stores its
 * listener in a field, encodes its arguments into a byte payload and posts a RequestData carrying
 * a PackageUtils command code. Replies come back as typed events, which EventBus hands to the
 * matching onEventMainThread overload; that overload maps the result code to a listener callback.
 * Each listener field holds only the listener of the latest request of its kind, so a second
 * request sent before the first reply arrives sends that reply to the newer listener. The instance
 * registers itself in its constructor, and no callback fires unless it stays registered.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.api.iccard.ApduResultEntity;
import com.dorvovan.oaf.api.iccard.CardSlotTypeEnum;
import com.dorvovan.oaf.api.iccard.CardStateEntity;
import com.dorvovan.oaf.api.iccard.CardTypeEnum;
import com.dorvovan.oaf.api.iccard.ICCardHandler;
import com.dorvovan.oaf.api.iccard.ICCardStateEntity;
import com.dorvovan.oaf.api.iccard.OnGetICCardStateListener;
import com.dorvovan.oaf.api.iccard.OnPowerOnListener;
import com.dorvovan.oaf.api.iccard.OnSendApduListener;
import com.dorvovan.oaf.api.iccard.PowerOnFailEnum;
import com.dorvovan.oaf.api.iccard.PowerOnResultEntity;
import com.dorvovan.oaf.api.iccard.SendApduFailEnum;

import de.greenrobot.event.EventBus;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

/**
 * IC卡接口实现类
 */
public class ICCardImpl implements ICCardHandler {

    /**
     * Set by getICCardState and read by onEventMainThread(ICCardStateEntity). Nothing here clears
     * it, so later state events still reach the last listener set.
     */
    private OnGetICCardStateListener stateListener;
    /**
     * Set by powerOn and read by onEventMainThread(PowerOnResultEntity). It is replaced on each
     * powerOn call.
     */
    private OnPowerOnListener powerOnListener;
    /**
     * Set by sendApdu. The ApduResultEntity handler does nothing at all while this is null.
     */
    private OnSendApduListener apduListener;

    /**
     * Registration is what makes EventBus deliver the result events to the onEventMainThread
     * methods below. The isRegistered check guards against registering the same instance twice.
     */
    public ICCardImpl() {
        LogUtils.d("ICCardImpl().");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 发送的指令
     *
     * @param instruction 指令
     * @param data        内容
     */
    private void sendRequest(final byte[] instruction, final byte[] data) {
        // Nothing is written to a device here. The request goes to whichever registered subscriber
        // handles RequestData, and the reply returns later as a separate event.
        EventBus.getDefault().post(new RequestData(instruction, data));
    }

    @Override
    public void getICCardState(OnGetICCardStateListener listener) {
        this.stateListener = listener;
        // The state query carries an empty payload. Its answer is decoded by
        // onEventMainThread(ICCardStateEntity).
        sendRequest(PackageUtils.CMD_GET_IC_CARD_STATE, new byte[0]);
    }

    @Override
    public void powerOn(CardSlotTypeEnum cardSlotTypeEnum, CardTypeEnum cardTypeEnum, OnPowerOnListener onPowerOnListener) {
        this.powerOnListener = onPowerOnListener;

        // Slot codes run sequentially: ICC1 0, PSAM1 1, PSAM2 2, PSAM3 3, RF 4. The same table is
        // repeated in powerOff and sendApdu, so a change must be made in all three.
        int slotByte = 0x00;
        switch (cardSlotTypeEnum) {
            case ICC1:
                slotByte = 0x00;
                break;
            case PSAM1:
                slotByte = 0x01;
                break;
            case PSAM2:
                slotByte = 0x02;
                break;
            case PSAM3:
                slotByte = 0x03;
                break;
            case RF:
                slotByte = 0x04;
                break;
            default:
                slotByte = 0x00;
                break;
        }

        // Card-type codes are single bits (1, 2, 4, 8, 0x10), unlike the sequential slot codes. An
        // unlisted type falls back to CPU's 1.
        int cardTypeByte = 0x01;
        switch (cardTypeEnum) {
            case CPU:
                cardTypeByte = 0x01;
                break;
            case CARD_4428:
                cardTypeByte = 0x02;
                break;
            case CARD_4442:
                cardTypeByte = 0x04;
                break;
            case SAM:
                cardTypeByte = 0x08;
                break;
            case PSAM:
                cardTypeByte = 0x10;
                break;
            default:
                cardTypeByte = 0x01;
                break;
        }

        // The %02X format pads the code to eight hex digits, which gives four bytes: three zeros
        // and then the code. For example, SAM (0x08) gives "00000008", which is 00 00 00 08.
        byte[] tempVoltage = ByteUtils.hexStringToBytes(String.format("000000%02X", cardTypeByte));
        // The 6-byte payload is: slot, a zero byte, then the four type bytes. For example, PSAM2
        // with CARD_4442 yields 02 00 00 00 00 04.
        byte[] finalVoltage = new byte[6];
        finalVoltage[0] = (byte) slotByte;
        finalVoltage[1] = (byte) 0;// 自动寻卡
        System.arraycopy(tempVoltage, 0, finalVoltage, 2, 4);
        sendRequest(PackageUtils.CMD_IC_CARD_POWER_ON, finalVoltage);
    }

    @Override
    public void powerOff(CardSlotTypeEnum cardSlotTypeEnum) {
        // The initial 1 never reaches the payload, because every branch, including default,
        // assigns slotByte.
        int slotByte = 1;
        switch (cardSlotTypeEnum) {
            case ICC1:
                slotByte = 0x00;
                break;
            case PSAM1:
                slotByte = 0x01;
                break;
            case PSAM2:
                slotByte = 0x02;
                break;
            case PSAM3:
                slotByte = 0x03;
                break;
            case RF:
                slotByte = 0x04;
                break;
            default:
                slotByte = 0x00;
                break;
        }
        // The payload is the single slot byte. No listener is stored, so this request has no
        // result callback in this class.
        byte[] data = new byte[1];
        data[0] = (byte) slotByte;
        sendRequest(PackageUtils.CMD_IC_CARD_POWER_OFF, data);
    }

    @Override
    public void sendApdu(CardSlotTypeEnum cardSlotTypeEnum, byte[] apduSend, int apduSendLen, OnSendApduListener onSendApduListener) {
        this.apduListener = onSendApduListener;

        // This switch has no default branch, unlike those in powerOn and powerOff, so a slot not
        // listed keeps 0.
        int slotByte = 0x00;
        switch (cardSlotTypeEnum) {
            case ICC1:
                slotByte = 0x00;
                break;
            case PSAM1:
                slotByte = 0x01;
                break;
            case PSAM2:
                slotByte = 0x02;
                break;
            case PSAM3:
                slotByte = 0x03;
                break;
            case RF:
                slotByte = 0x04;
                break;
        }

        // The payload is: slot byte, two length bytes from ByteUtils.intToTwoBytes, then the first
        // apduSendLen bytes of apduSend. A 5-byte APDU therefore yields an 8-byte payload.
        // apduSendLen must not exceed apduSend.length, and must not be negative, or an exception
        // is thrown before anything is posted.
        byte[] temp = new byte[apduSendLen + 3];
        byte[] len = ByteUtils.intToTwoBytes(apduSendLen);
        temp[0] = (byte) slotByte;
        temp[1] = len[0];
        temp[2] = len[1];
        System.arraycopy(apduSend, 0, temp, 3, apduSendLen);

        sendRequest(PackageUtils.CMD_IC_CARD_SEND_APDU, temp);
    }


    /**
     * 上电回调信息
     */
    public void onEventMainThread(PowerOnResultEntity event) {
        // A null event is ignored. A missing listener is checked separately in every case.
        if (event == null) {
            return;
        }
        // Codes 0 to 3 map to success, parameter error, card-type error and other error. Any other
        // code produces no callback.
        switch (event.getResultCode()) {
            case 0x00:
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnSuccess(event);
                }
                break;
            case 0x01:
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnFail(PowerOnFailEnum.PARAMETER_ERROR);
                }
                break;
            case 0x02:
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnFail(PowerOnFailEnum.CARD_TYPE_ERROR);
                }
                break;
            case 0x03:
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnFail(PowerOnFailEnum.OTHER_ERROR);
                }
                break;
        }
    }

    /**
     * 发送APDU指令回调信息
     */
    public void onEventMainThread(ApduResultEntity event) {
        if (apduListener == null) {
            return;
        }
        if (event == null) {
            return;
        }
        // Codes 0 to 3 map to success, parameter error, response cancelled and other error. Any
        // other code is dropped silently.
        switch (event.getResultCode()) {
            case 0x00:
                if (apduListener != null) {
                    apduListener.onSendApduSuccess(event);
                }
                break;
            case 0x01:
                if (apduListener != null) {
                    apduListener.onSendApduFail(SendApduFailEnum.PARAMETER_ERROR);
                }
                break;
            case 0x02:
                if (apduListener != null) {
                    apduListener.onSendApduFail(SendApduFailEnum.RESPONSE_CANCEL);
                }
                break;
            case 0x03:
                if (apduListener != null) {
                    apduListener.onSendApduFail(SendApduFailEnum.OTHER_ERROR);
                }
                break;
        }
    }

    /**
     * 获取卡状态回调信息
     */
    public void onEventMainThread(ICCardStateEntity event) {
        // A successful reply is decoded from its first data byte only: 0 means not in position, 1
        // means in position, 2 means already powered. Any other byte gives no callback.
        if (event.isSuccess()) {
            switch (event.getData()[0]) {
                case 0x00:
                    if (stateListener != null) {
                        stateListener.onGetICCardState(CardStateEntity.ICCardStateEnum.CARD_NOT_IN_POSITION);
                    }
                    break;
                case 0x01:
                    if (stateListener != null) {
                        stateListener.onGetICCardState(CardStateEntity.ICCardStateEnum.CARD_IN_POSITION);
                    }
                    break;
                case 0x02:
                    if (stateListener != null) {
                        stateListener.onGetICCardState(CardStateEntity.ICCardStateEnum.CARD_ALREADY_POWERED);
                    }
                    break;
            }
        } else {
            // A failed state query is passed to the listener as CARD_IN_POSITION, not as a
            // separate error value.
            if (stateListener != null) {
                stateListener.onGetICCardState(CardStateEntity.ICCardStateEnum.CARD_IN_POSITION);
            }
        }
    }


}
