/*
 * Drives the pin pad over the default EventBus using a request/response pattern. Each public
 * operation stores its listener, builds a byte payload (directly or through PinPadByteUtil) and
 * posts a RequestData with a PackageUtils command; replies arrive as typed events handled by the
 * onEventMainThread overloads. Three key-loading operations share pinPadListener and two
 * encryption operations share encryptionListener, so whichever of them ran last decides who gets
 * the next reply of either kind. APIResultEntity replies are routed first by the instruction they
 * answer and then by result code. Some data is transformed locally before sending: master keys
 * under algorithm 1 are DES-processed with a fixed key, MAC input for some algorithms is
 * XOR-folded to 8 bytes, and setTwentyOneKsn mixes its argument with a random string and the
 * stored local KSN.
 */
package com.dorvovan.oaf.api;

import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.Des;
import com.dorvovan.common.LogUtils;
import com.dorvovan.common.PublicMethod;
import com.dorvovan.oaf.api.common.APIResultEntity;
import com.dorvovan.oaf.api.display.DisplayModeEnum;
import com.dorvovan.oaf.api.pinpad.CaclMacFailEnum;
import com.dorvovan.oaf.api.pinpad.CalculationMacEntity;
import com.dorvovan.oaf.api.pinpad.DeviceTwentyOneEntity;
import com.dorvovan.oaf.api.pinpad.EncryptionEntity;
import com.dorvovan.oaf.api.pinpad.EncryptionFailEnum;
import com.dorvovan.oaf.api.pinpad.InputAmountEntity;
import com.dorvovan.oaf.api.pinpad.InputAmountFailEnum;
import com.dorvovan.oaf.api.pinpad.InputPinEntity;
import com.dorvovan.oaf.api.pinpad.InputPinFailEnum;
import com.dorvovan.oaf.api.pinpad.MacTypeEnum;
import com.dorvovan.oaf.api.pinpad.MasterKeyEntity;
import com.dorvovan.oaf.api.pinpad.MasterKeyInner;
import com.dorvovan.oaf.api.pinpad.OnCalculatMACListener;
import com.dorvovan.oaf.api.pinpad.OnEncryptionListener;
import com.dorvovan.oaf.api.pinpad.OnGetDeviceKSNListener;
import com.dorvovan.oaf.api.pinpad.OnInputAmountListener;
import com.dorvovan.oaf.api.pinpad.OnInputPinListener;
import com.dorvovan.oaf.api.pinpad.OnLoadKeyResultEnum;
import com.dorvovan.oaf.api.pinpad.OnPinPadListener;
import com.dorvovan.oaf.api.pinpad.PinPad;
import com.dorvovan.oaf.api.pinpad.PinPadByteUtil;
import com.dorvovan.oaf.api.pinpad.PinPadEntity;
import com.dorvovan.oaf.api.pinpad.WorkingKeyEntity;
import com.dorvovan.oaf.database.DataPersistence;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.scf4a.ConnSession;

/**
 * 密码键盘接口实现类
 */
public class PinPadImpl implements PinPad {

    /**
     * Receives the replies to updateMasterKey, loadEncryptedMasterKey and updateWorkingKey. Each
     * of those calls overwrites it.
     */
    private OnPinPadListener pinPadListener;
    /**
     * Shared by encryptByTmsKey and encryptOrDecryptData. The reply's instruction decides which of
     * its callbacks is used.
     */
    private OnEncryptionListener encryptionListener;
    private OnCalculatMACListener macListener;
    private OnInputPinListener inputPinListener;
    private OnInputAmountListener inputAmountListener;
    /**
     * Set by getDeviceTwentyOneInfo and called for every DeviceTwentyOneEntity event, without
     * checking a result code.
     */
    private OnGetDeviceKSNListener ksnListener;

    /**
     * Registering with the default EventBus is what lets the handlers below receive pin-pad
     * replies. Without it, no listener is ever called.
     */
    public PinPadImpl() {
        LogUtils.d("PinPadImpl().");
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
        EventBus.getDefault().post(new RequestData(instruction, data));
    }


    @Override
    public void updateMasterKey(int keyAttr, int keyAlgorithm, byte[] masterkey, OnPinPadListener listener) {
        // The listener is stored first and then the key packet is built and sent. The reply comes
        // back through the UPDATE_MASTER_KEY branch of onEventMainThread(APIResultEntity).
        this.pinPadListener = listener;
        loadMasterKey(keyAttr, keyAlgorithm, masterkey);
    }

    /**
     * 下载主密钥
     *
     * @param keyAttr       主密钥属性
     * @param keyAlgorithm  主密钥算法
     * @param masterkeyData 主密钥密文
     */
    private void loadMasterKey(int keyAttr, int keyAlgorithm, byte[] masterkeyData) {
        byte[] instr = PackageUtils.CMD_UPDATE_MASTER_KEY;
        // Only algorithm 1 transforms the key here; any other value sends masterkeyData exactly as
        // given. Keys of 16 or more bytes go through Des.tripleDes with a 16-byte key made by
        // repeating the 8-byte hex constant. Shorter keys go through Des.singleDes with the 8-byte
        // constant alone.
        if (keyAlgorithm == 1) {
            if (masterkeyData.length >= 16) {
                String data_string = "3638343832353639" + "3638343832353639";
                masterkeyData = Des.tripleDes(ByteUtils.hexStringToBytes(data_string), masterkeyData);
            } else {
                String data_string = "3638343832353639";
                masterkeyData = Des.singleDes(ByteUtils.hexStringToBytes(data_string), masterkeyData);
            }
        }

        // MasterKeyInner carries the attribute, the algorithm and the possibly transformed key.
        // PinPadByteUtil turns these into the wire packet.
        byte[] data = PinPadByteUtil.buildMasterKeyPacket(new MasterKeyInner(keyAttr, keyAlgorithm, masterkeyData));
        sendRequest(instr, data);
    }

    @Override
    public void loadEncryptedMasterKey(MasterKeyEntity masterKeyEntity, OnPinPadListener onPinPadListener) {
        this.pinPadListener = onPinPadListener;
        byte[] instr = PackageUtils.CMD_UPDATE_ENC_MASTER_KEY;
        // With a null entity nothing is sent, so the listener stored above never gets a callback
        // for this call.
        if (masterKeyEntity != null) {
            int keyEncryptType = 0;
            // Both switches map DES to 1 and NONE or TDES to 0. The second switch, keyed on the
            // master-key encrypt type, overwrites the first result whenever it hits one of its
            // three cases. Only when it reaches its empty default does the first switch's value
            // survive.
            switch (masterKeyEntity.getKeyEncryptType()) {
                case NONE:
                    keyEncryptType = 0;
                    break;
                case DES:
                    keyEncryptType = 1;
                    break;
                case TDES:
                    keyEncryptType = 0;
                    break;
                default:
                    keyEncryptType = 0;
                    break;
            }

            switch (masterKeyEntity.getMasterKeyEncryptType()) {
                case NONE:
                    keyEncryptType = 0;
                    break;
                case DES:
                    keyEncryptType = 1;
                    break;
                case TDES:
                    keyEncryptType = 0;
                    break;
                default:
                    break;
            }

            // The entity's key data is passed as is. Unlike loadMasterKey, no local DES step is
            // applied here.
            byte[] data = PinPadByteUtil.buildMasterKeyWithData(new MasterKeyInner(masterKeyEntity.getMasterKeyIndex(), masterKeyEntity.getKeyAttribute(), masterKeyEntity.getKeyAlgorithm(), keyEncryptType, 0), masterKeyEntity.getKeyData());
            sendRequest(instr, data);
        }
    }

    @Override
    public void updateWorkingKey(int masterKeyId, List<WorkingKeyEntity> list, OnPinPadListener onPinPadListener) {
        this.pinPadListener = onPinPadListener;
        byte[] instr = PackageUtils.CMD_UPDATE_WORKING_KEY;
        // A null list sends nothing, while an empty list is still passed on to
        // buildWorkingKeyPacket. The reply is decoded with the same code table as
        // UPDATE_MASTER_KEY.
        if (list != null) {
            byte[] data = PinPadByteUtil.buildWorkingKeyPacket(masterKeyId, list);
            sendRequest(instr, data);
        }
    }

    @Override
    public void encryptByTmsKey(EncryptionEntity encryptionEntity, OnEncryptionListener onEncryptionListener) {
        this.encryptionListener = onEncryptionListener;
        byte[] instr = PackageUtils.CMD_DES_BY_TMS_KEY;
        // The reply is matched under DEVICE_DESBYTMSKEY. Only code 0 counts as success, and its
        // raw reply data is handed to the listener.
        if (encryptionEntity != null) {
            byte[] data = PinPadByteUtil.buildKeyDataPacket(encryptionEntity);
            sendRequest(instr, data);
        }
    }

    @Override
    public void encryptOrDecryptData(EncryptionEntity encryptionEntity, OnEncryptionListener onEncryptionListener) {
        this.encryptionListener = onEncryptionListener;
        byte[] instr = PackageUtils.CMD_DATA_ENCRYPT_DECRYPT;
        // The reply is matched under DATA_ENCRY_AND_DECRYPT. Codes 1 to 3 have specific failures,
        // and any other nonzero code reports OTHER_ERROR.
        if (encryptionEntity != null) {
            byte[] data = PinPadByteUtil.buildCryptoPacket(encryptionEntity);
            sendRequest(instr, data);
        }
    }

    @Override
    public void calculateMac(int masterkeyId, MacTypeEnum macAlgorithm, byte[] data, OnCalculatMACListener listener) {
        // Replaced on each call. Replies come back as CalculationMacEntity events, not through
        // APIResultEntity.
        this.macListener = listener;
        byte[] instr = PackageUtils.CMD_CALCULATE_MAC;

        //这里需要先对数据进行pading
        if (macAlgorithm != MacTypeEnum.X919 && macAlgorithm != MacTypeEnum.CBC
                && macAlgorithm != MacTypeEnum.MAC9606 && macAlgorithm != MacTypeEnum.ECB) {
            // Starts as eight zero bytes, so null or empty input becomes a single 8-byte zero
            // block.
            byte[] paddingMac = new byte[8];

            //将数据进行8字节补齐
            if (data != null && data.length > 0) {
                //一定是8字节的倍数
                int packUpLen = data.length + 7;
                int paddingLen = (packUpLen / 8) * 8;
                byte[] temp = new byte[paddingLen];
                System.arraycopy(data, 0, temp, 0, data.length);
                //异或运算
                for (int i = 0; i < paddingLen / 8; i++) {
                    paddingMac = ByteUtils.xor(paddingMac, Arrays.copyOfRange(temp, i * 8, i * 8 + 8));
                }
            }
            // On this branch data is now exactly 8 bytes, so the length field below is always 8.
            data = paddingMac;
        }

        // Algorithm codes run from 1 to 6. The default reuses ECB's code 3.
        int algorithmIndicator = 0x03;
        switch (macAlgorithm) {
            case CBC:
                algorithmIndicator = 0x01;
                break;
            case X919:
                algorithmIndicator = 0x02;
                break;
            case ECB:
                algorithmIndicator = 0x03;
                break;
            case MAC9606:
                algorithmIndicator = 0x04;
                break;
            case DISPERSED_BY_MASTERKEY:
                algorithmIndicator = 0x05;
                break;
            case DISPERSED_BY_MACKEY:
                algorithmIndicator = 0x06;
                break;
            default:
                algorithmIndicator = 0x03;
                break;
        }
        // The frame is: key id, algorithm code, a zero byte, two length bytes, then the data. For
        // example, masterkeyId 2 with CBC and 16 data bytes gives a 21-byte frame beginning 02 01
        // 00. For the four pass-through algorithms the caller must supply non-null data, since
        // data.length is read here.
        byte[] finalData = new byte[5 + data.length];
        // The cast keeps only the low 8 bits of masterkeyId.
        finalData[0] = (byte) masterkeyId;
        finalData[1] = (byte) algorithmIndicator;
        finalData[2] = 0x00;
        byte[] len = ByteUtils.intToTwoBytes(data.length);
        finalData[3] = len[0];
        finalData[4] = len[1];
        System.arraycopy(data, 0, finalData, 5, data.length);
        sendRequest(instr, finalData);
    }

    @Override
    public void inputPin(PinPadEntity bean, int encryAlgoType, String cardNo, OnInputPinListener onInputPinListener) {
        LogUtils.d("call inputPin()");
        this.inputPinListener = onInputPinListener;
        byte[] instr = PackageUtils.CMD_INPUT_PIN;

        // The payload is a fixed 26 bytes: 0-1 serial number, 2 display, 3 algorithm type, 4
        // display-mode flag, 5-24 card number, 25 threshold.
        byte[] value = new byte[26];
        //序号
        byte[] tempByte = ByteUtils.shortToBytes((short) (bean.getSerialNumber()));
        value[0] = tempByte[0];
        value[1] = tempByte[1];

        //display
        int display = bean.getDisplay();
        value[2] = (byte) display;

        //encrytype
        value[3] = (byte) encryAlgoType;

        // The flag is 0 for REVERSED_DISPLAY and 1 for every other mode. inputAmount uses the same
        // flag.
        value[4] = (byte) (bean.getDisplayMode() == DisplayModeEnum.REVERSED_DISPLAY ? 0 : 1);

        //卡号
        byte[] password = new byte[20];
        byte[] temp = null;
        //判断是否为打包模式
        if (ConnSession.getInstance().isPackaged()) {
            temp = ByteUtils.stringToBytes(ConnSession.getInstance().getPackagedCardNo());
        } else {
            temp = ByteUtils.stringToBytes(cardNo);
        }
        // The card number goes into a zero-filled 20-byte field. Longer values are cut to 20
        // bytes, and shorter ones are followed by zero bytes.
        System.arraycopy(temp, 0, password, 0, Math.min(20, temp.length));
        System.arraycopy(password, 0, value, 5, 20);
        LogUtils.print("inputPin send --->" + ByteUtils.bytesToHexString(value, 0, 5));

        //备份门限
        value[25] = (byte) (bean.getThreshold());
        sendRequest(instr, value);

    }

    @Override
    public void inputAmount(PinPadEntity bean, int displayMode, OnInputAmountListener onInputAmountListener) {
        LogUtils.d("call inputAmount()");
        this.inputAmountListener = onInputAmountListener;
        byte[] instr = PackageUtils.CMD_INPUT_AMOUNT;

        // The payload is 5 bytes: serial number (2 bytes), the displayMode argument, the entity's
        // display value, then the reversed-display flag. The displayMode parameter and the
        // entity's getDisplayMode feed different bytes.
        byte[] value = new byte[5];
        //序号
        byte[] tempByte = ByteUtils.shortToBytes((short) (bean.getSerialNumber()));
        value[0] = tempByte[0];
        value[1] = tempByte[1];

        //Displaymode
        value[2] = (byte) (displayMode);

        int mode = bean.getDisplay();
        value[3] = (byte) mode;

        value[4] = (byte) (bean.getDisplayMode() == DisplayModeEnum.REVERSED_DISPLAY ? 0 : 1);

        LogUtils.print("msg send--->" + ByteUtils.bytesToHexString(value, 0, 4));
        sendRequest(instr, value);
    }


    @Override
    public void getDeviceTwentyOneInfo(String twentyOneKey, OnGetDeviceKSNListener listener) {
        LogUtils.d("call getDeviceTwentyOneInfo(). ksn:{}", twentyOneKey);
        this.ksnListener = listener;
        byte[] instr = PackageUtils.CMD_GET_TWENTY_ONE_INFO;

        // A null or empty key is replaced by "123456" so that a payload is always sent.
        if (TextUtils.isEmpty(twentyOneKey)) {
            twentyOneKey = "123456";
        }
        byte[] key = twentyOneKey.getBytes();
        // The payload is a leading 1 followed by the key's bytes in the platform default charset.
        // A 6-character key therefore gives 7 bytes.
        byte[] data = new byte[1 + key.length];
        data[0] = 1;
        System.arraycopy(key, 0, data, 1, key.length);
        sendRequest(instr, data);
    }

    @Override
    public void setTwentyOneKsn(String twentyOneKsn) {
        try {
            //本地密钥的KSN串
            String localKsn = DataPersistence.getInstance().getLocalKsn();
            //随机生成的16位字符串
            String remoteKsn = PublicMethod.generateString(16);

            byte[] instr = PackageUtils.CMD_SET_TWENTY_ONE_KSN;
            byte[] data = new byte[16];

            // Sends nothing unless the stored local KSN, the random string and the argument are
            // all non-empty. No listener exists for this call.
            if (!TextUtils.isEmpty(localKsn) && !TextUtils.isEmpty(remoteKsn) && !TextUtils.isEmpty(twentyOneKsn)) {
                // The argument's raw bytes are XORed with remoteKsn parsed as hex. The result is
                // then XORed with the last 8 characters of localKsn taken as bytes.
                byte[] keyData = ByteUtils.xor(twentyOneKsn.getBytes(), ByteUtils.hexStringToBytes(remoteKsn));
                String desKey = "3638343832353639";

                // localKsn must have at least 8 characters. A shorter one throws here, inside the
                // try, so nothing is sent.
                keyData = ByteUtils.xor(keyData, localKsn.substring(localKsn.length() - 8, localKsn.length()).getBytes());
                // The XOR result is single-DES processed with the fixed 8-byte key above.
                keyData = Des.singleDes(ByteUtils.hexStringToBytes(desKey), keyData);

                // The 16-byte frame holds the hex-decoded remoteKsn first and the DES output
                // directly after it. If the two together exceed 16 bytes, arraycopy throws and the
                // catch below takes over.
                System.arraycopy(ByteUtils.hexStringToBytes(remoteKsn), 0, data, 0, ByteUtils.hexStringToBytes(remoteKsn).length);
                System.arraycopy(keyData, 0, data, ByteUtils.hexStringToBytes(remoteKsn).length, keyData.length);
                sendRequest(instr, data);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 密钥加载回调信息
     */
    public void onEventMainThread(APIResultEntity event) {
        LogUtils.d("PinPadImpl Instruction:{}", event.getInstruction());
        if (event == null) {
            return;
        }

        // Routing by instruction is needed because three key-loading and two encryption operations
        // all reply with this one event type.
        switch (event.getInstruction()) {
            case UPDATE_MASTER_KEY:
                // Codes 0 to 3 map to success, algorithm not supported, key missing and other
                // error. Other codes give no callback.
                switch (event.getResultCode()) {
                    case 0:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateMasterKey(OnLoadKeyResultEnum.SUCCESS);
                        }
                        break;
                    case 1:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateMasterKey(OnLoadKeyResultEnum.ALGORITHM_NOTSUPPORT);
                        }
                        break;
                    case 2:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateMasterKey(OnLoadKeyResultEnum.KEY_NOT_EXIST);
                        }
                        break;
                    case 3:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateMasterKey(OnLoadKeyResultEnum.OTHER_ERROR);
                        }
                        break;
                }
                break;
            case UPDATE_ENC_MASTER_KEY:
                // Encrypted master-key replies recognise only 0 (success) and 1 (parameter error).
                // Other codes are dropped.
                switch (event.getResultCode()) {
                    case 0:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateEncryptedMasterKey(OnLoadKeyResultEnum.SUCCESS);
                        }
                        break;
                    case 1:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateEncryptedMasterKey(OnLoadKeyResultEnum.PARAMETER_ERROR);
                        }
                        break;
                }
                break;
            case UPDATE_WORKING_KEY:
                // This uses the same code table as UPDATE_MASTER_KEY, but reports through
                // onUpdateWorkingKey.
                switch (event.getResultCode()) {
                    case 0:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateWorkingKey(OnLoadKeyResultEnum.SUCCESS);
                        }
                        break;
                    case 1:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateWorkingKey(OnLoadKeyResultEnum.ALGORITHM_NOTSUPPORT);
                        }
                        break;
                    case 2:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateWorkingKey(OnLoadKeyResultEnum.KEY_NOT_EXIST);
                        }
                        break;
                    case 3:
                        if (pinPadListener != null) {
                            pinPadListener.onUpdateWorkingKey(OnLoadKeyResultEnum.OTHER_ERROR);
                        }
                        break;
                }
                break;
            case DEVICE_DESBYTMSKEY:
                // Any nonzero code counts as failure and is reported as PARAMETER_ERROR. On
                // success the reply's data bytes are passed on.
                if (event.getResultCode() == 0) {
                    if (encryptionListener != null) {
                        encryptionListener.onEncryptByTmsKeySuccess(event.getData());
                    }
                } else if (encryptionListener != null) {
                    encryptionListener.onEncryptByTmsKeyFail(EncryptionFailEnum.PARAMETER_ERROR);
                }
                break;
            case DATA_ENCRY_AND_DECRYPT:
                switch (event.getResultCode()) {
                    case 0:
                        if (encryptionListener != null) {
                            encryptionListener.onEncryptOrDecryptSuccess(event.getData());
                        }
                        break;
                    case 1:
                        if (encryptionListener != null) {
                            encryptionListener.onEncryptOrDecryptFail(EncryptionFailEnum.ALGORITHM_NOTSUPPORT);
                        }
                        break;
                    case 2:
                        if (encryptionListener != null) {
                            encryptionListener.onEncryptOrDecryptFail(EncryptionFailEnum.KEY_NOT_EXIST);
                        }
                        break;
                    case 3:
                        if (encryptionListener != null) {
                            encryptionListener.onEncryptOrDecryptFail(EncryptionFailEnum.DATA_LENGTH_ERROR);
                        }
                        break;
                    default:
                        if (encryptionListener != null) {
                            encryptionListener.onEncryptOrDecryptFail(EncryptionFailEnum.OTHER_ERROR);
                        }
                        break;
                }
                break;
        }
    }


    /**
     * 计算MAC回调信息
     */
    public void onEventMainThread(CalculationMacEntity event) {
        if (event == null) {
            return;
        }
        // Codes 1 and 2 have specific failures. Any code other than 0, 1 or 2 reports OTHER_ERROR,
        // so every reply produces a callback when a listener is set.
        switch (event.getResultCode()) {
            case 0:
                if (macListener != null) {
                    macListener.onCalculateMacSuccess(event);
                }
                break;
            case 1:
                if (macListener != null) {
                    macListener.onCalculateMacFail(CaclMacFailEnum.ALGORITHM_NOTSUPPORT);
                }
                break;
            case 2:
                if (macListener != null) {
                    macListener.onCalculateMacFail(CaclMacFailEnum.KEY_NOT_EXIST);
                }
                break;
            default:
                if (macListener != null) {
                    macListener.onCalculateMacFail(CaclMacFailEnum.OTHER_ERROR);
                }

        }
    }

    /**
     * 输入金额结果回调信息
     */
    public void onEventMainThread(InputAmountEntity event) {
        LogUtils.print("msg receive-- onEvent MoneyBack");
        // Code 0 hands the whole event to the listener, and codes 1 to 3 are cancel, timeout and
        // other error. Other codes are ignored.
        switch (event.getResultCode()) {
            case 0x00:
                if (inputAmountListener != null) {
                    inputAmountListener.onInputAmountSuccess(event);
                }
                break;
            case 0x01:
                if (inputAmountListener != null) {
                    inputAmountListener.onInputAmountFail(InputAmountFailEnum.CANCEL_INPUT);
                }
                break;
            case 0x02:
                if (inputAmountListener != null) {
                    inputAmountListener.onInputAmountFail(InputAmountFailEnum.INPUT_TIMEOUT);
                }
                break;
            case 0x03:
                if (inputAmountListener != null) {
                    inputAmountListener.onInputAmountFail(InputAmountFailEnum.OTHER_ERROR);
                }
                break;
        }
    }

    /**
     * 输入PIN结果回调信息
     */
    public void onEventMainThread(InputPinEntity event) {
        LogUtils.print("msg receive-- onEvent PinBack:{}", event.getResultCode());
        switch (event.getResultCode()) {
            // -1 is reported as the failure ENTER_BYPASS, separately from the device codes 0 to 4.
            case -1:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinFail(InputPinFailEnum.ENTER_BYPASS);
                }
                break;
            case 0x00:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinSuccess(event);
                }
                break;
            case 0x01:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinFail(InputPinFailEnum.CANCEL_INPUT);
                }
                break;
            case 0x02:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinFail(InputPinFailEnum.INPUT_TIMEOUT);
                }
                break;
            case 0x03:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinFail(InputPinFailEnum.OTHER_ERROR);
                }
                break;
            // Code 4 reports a missing PIN key. Codes above 4 produce no callback.
            case 0x04:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinFail(InputPinFailEnum.PINKEY_NOT_EXIST);
                }
                break;
        }
    }

    /**
     * 获取设备加密信息
     */
    public void onEventMainThread(DeviceTwentyOneEntity event){
        // No result code is checked; the entity is forwarded as is. Nothing happens if
        // getDeviceTwentyOneInfo was never called.
        if(ksnListener!=null){
            ksnListener.onGetDeviceKsn(event);
        }
    }

}
