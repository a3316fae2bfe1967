/*
 * Builds the byte packets for PIN pad key operations: master key loading, master key with extra
 * data, working keys, key data, and encrypt or decrypt requests. Each static method reads its
 * entity and maps enum settings to single code bytes. It then sizes an array from fixed header
 * bytes plus the variable key and data lengths, and fills it in order with a running index. The
 * methods share no state and each returns a new array.
 */
package com.dorvovan.oaf.api.pinpad;

import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class PinPadByteUtil {


    /**
     * Layout is key type, key index, an optional usage byte, two length bytes from ByteUtils.a,
     * then the key data. A usage of 100 leaves out the usage byte, so a 16-byte key gives 20 bytes
     * with usage 100 and 21 otherwise.
     */
    public static byte[] buildMasterKeyPacket(MasterKeyInner masterKeyEntity) {
        byte[] keyData = masterKeyEntity.getKeyData();
        int packetLength = 2 + 2 + keyData.length;

        if (masterKeyEntity.getKeyUsage() != 100) {
            packetLength += 1;
        }
        byte[] data = new byte[packetLength];

        data[0] = (byte) masterKeyEntity.getKeyType();
        data[1] = (byte) masterKeyEntity.getKeyIndex();
        int index = 2;
        if (masterKeyEntity.getKeyUsage() != 100) {
            data[index++] = (byte) masterKeyEntity.getKeyUsage();
        }

        byte[] lengths = ByteUtils.a(keyData.length);
        data[index++] = lengths[0];
        data[index++] = lengths[1];

        System.arraycopy(keyData, 0, data, index, keyData.length);
        return data;
    }


    public static byte[] buildMasterKeyWithData(MasterKeyInner masterKeyEntity, byte[] dekData) {
        byte[] keyData = masterKeyEntity.getKeyData();

        // Sized as type, index, two length bytes, key, one DEK length byte and the DEK, plus one
        // more byte when the check below passes.
        int packetLength = 2 + 2 + keyData.length+1+dekData.length;

        boolean masterRefrence = false;
        if (!TextUtils.isEmpty(masterKeyEntity.getKeyUsage() + "")) {
            masterRefrence = true;
            packetLength += 1;
        }
        byte[] data = new byte[packetLength];

        data[0] = (byte) masterKeyEntity.getKeyType();
        data[1] = (byte) masterKeyEntity.getKeyIndex();
        int index = 2;
        if (masterRefrence) {
            data[index++] = (byte) masterKeyEntity.getKeyVersion();
        }

        byte[] lengths = ByteUtils.a(keyData.length);
        data[index++] = lengths[0];
        data[index++] = lengths[1];

        System.arraycopy(keyData, 0, data, index, keyData.length);
        index+=keyData.length;
        // The DEK length takes one byte, so the cast keeps only its low 8 bits; DEK data must stay
        // within 255 bytes to be described correctly.
        data[index++] = (byte) dekData.length;

        System.arraycopy(dekData, 0, data, index, dekData.length);
        return data;
    }







    public static byte[] buildWorkingKeyPacket(int dukptMode, List<WorkingKeyEntity> workingKeyEntities) {

        List<byte[]> keyDatas = new ArrayList<>();


        int packetLength = 1 + 1;


        // At most three entries are packed and any after the third are ignored; the count byte at
        // the front gives how many were packed.
        for (int i = 0; i < Math.min(workingKeyEntities.size(), 3); i++) {
            WorkingKeyEntity workingKeyEntity = workingKeyEntities.get(i);

            int keyUsage = 0;
            // An unrecognised usage leaves the code at 0.
            switch (workingKeyEntity.getKeyUsage()) {
                case PINKEY:
                    keyUsage = 0x01;
                    break;
                case MACKEY:
                    keyUsage = 0x02;
                    break;
                case TDKEY:
                    keyUsage = 0x03;
                    break;
                default:
                    break;
            }

            int keyAlgorithm = 0;
            switch (workingKeyEntity.getAlgorithm()) {
                case DES:
                    keyAlgorithm = 0x01;
                    break;
                case TDES:
                    keyAlgorithm = 0x00;
                    break;
                case NONE:
                    keyAlgorithm = workingKeyEntity.getKeyData().length == 8 ? 0x01 : 0x00;
                    break;
            }


            // Four fixed bytes cover usage, algorithm, key length and check value length; an index
            // of -1 means no index byte is written. An entry with index 2, a 16-byte key and a
            // 4-byte check value takes 1 + 4 + 16 + 4 = 25 bytes.
            int packetMinSize = 1 + 1 + 1 + 1;

            if (workingKeyEntity.getIndex() != -1) {
                packetMinSize++;
            }
            packetMinSize += workingKeyEntity.getKeyData().length + workingKeyEntity.getCheckValue().length;


            byte[] data = new byte[packetMinSize];

            int index = 0;

            if (workingKeyEntity.getIndex() != -1) {
                data[index++] = (byte) workingKeyEntity.getIndex();
            }
            data[index++] = (byte) keyUsage;
            data[index++] = (byte) keyAlgorithm;
            byte[] keyLength = ByteUtils.a(workingKeyEntity.getKeyData().length);
            byte[] checkLength = ByteUtils.a(workingKeyEntity.getCheckValue().length);
            // Only the second byte of each ByteUtils.a result is written, giving a one-byte length
            // field for the key and for the check value.
            data[index++] = keyLength[1];
            System.arraycopy(workingKeyEntity.getKeyData(), 0, data, index, workingKeyEntity.getKeyData().length);
            index += workingKeyEntity.getKeyData().length;
            data[index++] = checkLength[1];
            System.arraycopy(workingKeyEntity.getCheckValue(), 0, data, index, workingKeyEntity.getCheckValue().length);


            packetLength += data.length;

            keyDatas.add(data);

        }

        byte[] packetData = new byte[packetLength];

        int index = 0;
        // The header is the dukptMode byte, then the number of packed entries, followed by the
        // entries back to back.
        packetData[index++] = (byte) dukptMode;
        packetData[index++] = (byte) keyDatas.size();


        for (byte[] tag : keyDatas) {
            System.arraycopy(tag, 0, packetData, index, tag.length);
            index += tag.length;
        }

        return packetData;
    }


    public static byte[] buildKeyDataPacket(EncryptionEntity keyDataEntity) {
        // Five header bytes come first: key index, a mode byte fixed at 0x00, the algorithm code
        // and two length bytes, then the data; 8 data bytes give a 13-byte packet.
        byte[] data = new byte[1 + 1 + 1 + 2 + keyDataEntity.getData().length];

        byte[] length = ByteUtils.a(keyDataEntity.getData().length);

        int algorithm = 0;
        switch (keyDataEntity.getAlgorithm()) {
            case DES:
                algorithm = 0x01;
                break;
            // Here NONE always maps to 0x00 without looking at any key length, unlike the crypto
            // and working key packets.
            case TDES:
            case NONE:
                algorithm = 0x00;
                break;
        }


        data[0] = (byte) keyDataEntity.getKeyIndex();
        data[1] = (byte) 0x00;     //mode
        data[2] = (byte) algorithm;
        data[3] = length[0];
        data[4] = length[1];


        System.arraycopy(keyDataEntity.getData(), 0, data, 5, keyDataEntity.getData().length);
        return data;
    }

    /**
     * 生成加解密数据包
     *
     * @param cryptoData
     * @return
     */
    public static byte[] buildCryptoPacket(EncryptionEntity cryptoData) {

        // Layout is operation, algorithm, key usage and key index bytes, the key itself, two
        // length bytes, then the data; a 16-byte key with 8 data bytes gives 4 + 16 + 2 + 8 = 30
        // bytes.
        byte[] data = new byte[1 + 1 + 1 + 1 + cryptoData.getKey().length + 2 + cryptoData.getData().length];


        byte[] length = ByteUtils.a(cryptoData.getData().length);
        int operate = 0;
        switch (cryptoData.getOperation()) {
            case ENCRYPT:
                operate = 0x00;
                break;
            case DECRYPT:
                operate = 0x01;
                break;
        }


        int algorithm = 0;
        switch (cryptoData.getAlgorithm()) {
            case DES:
                algorithm = 0x01;
                break;
            case TDES:
                algorithm = 0x00;
                break;
            case NONE:
                // With no algorithm given, an 8-byte key selects DES (0x01) and any other length
                // TDES (0x00).
                algorithm = cryptoData.getKey().length == 8 ? 0x01 : 0x00;
                break;
        }


        int keyUsage = 0;
        switch (cryptoData.getKeyUsage()) {
            case PINKEY:
                keyUsage = 0x01;
                break;
            case MACKEY:
                keyUsage = 0x02;
                break;
            case TDKEY:
                keyUsage = 0x03;
                break;
        }

        data[0] = (byte) operate;
        data[1] = (byte) algorithm;
        data[2] = (byte) keyUsage;
        data[3] = (byte) cryptoData.getKeyIndex();
        System.arraycopy(cryptoData.getKey(), 0, data, 4, cryptoData.getKey().length);
        // The key length varies, so the offset is recomputed past it and the length bytes follow
        // the key directly.
        int index = 1 + 1 + 1 + 1 + cryptoData.getKey().length;
        data[index++] = length[0];
        data[index++] = length[1];

        System.arraycopy(cryptoData.getData(), 0, data, index, cryptoData.getData().length);


        return data;
    }


}
