/*
 * Implements the Storage calls by packing each one into a RequestData posted on the default
 * EventBus, then turning the result events that come back on that bus into OnStorageListener
 * callbacks. Each call stores its listener in one shared field before sending. The
 * onEventMainThread handlers later report to whichever listener was stored last. A delete travels
 * as a write, so the isDeleteRecord flag decides whether a write result is reported as a write or
 * a delete.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.api.storage.DeleteRecordEntity;
import com.dorvovan.oaf.api.storage.DeleteRecordResultEnum;
import com.dorvovan.oaf.api.storage.OnStorageListener;
import com.dorvovan.oaf.api.storage.ResultRecordEntity;
import com.dorvovan.oaf.api.storage.Storage;
import com.dorvovan.oaf.api.storage.WriteRecordEntity;
import com.dorvovan.oaf.api.storage.WriteRecordResultEnum;

import de.greenrobot.event.EventBus;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

public class StorageImpl implements Storage {

    private final int   recordIdLength   = 16;
    /**
     * Shared by all calls and replaced on each one, so when requests overlap every result goes to
     * the listener of the most recent call.
     */
    private OnStorageListener listener          = null;
    private final int   writeMode         = 1;
    private final int   deleteMode        = 2;
    /**
     * Set true by delete and false by write; read and clear leave it alone, so a write result that
     * arrives after a delete is still reported as a delete.
     */
    private boolean isDeleteRecord = false;
    private final int   readMode          = 1;


    public StorageImpl() {
        LogUtils.d("StorageImpl().");
        // Registering lets the onEventMainThread methods receive result events; the check avoids a
        // second registration of the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void sendRequest(byte[] cmd, byte[] data) {
        RequestData requestData = new RequestData(cmd, data);
        EventBus.getDefault().post(requestData);
    }


    @Override
    public void write(int id, byte[] data, OnStorageListener listener) {
        this.listener = listener;
        isDeleteRecord = false;
        byte[] cmd = PackageUtils.C;

        //recordId
        byte[] data1 = new byte[recordIdLength + 3 + data.length];
        // Payload layout is one mode byte, the 16-byte record id, two length bytes from
        // ByteUtils.a, then the data; 5 data bytes give 1 + 16 + 2 + 5 = 24 bytes.
        data1[0] = writeMode;
        byte[] recordId = new byte[16];
        // The id's four bytes go low byte first into the record id and the other 12 bytes stay
        // zero, so id 300 and id 44 address different records.
        byte[] bytes = new byte[]{(byte) id, (byte) (id >> 8), (byte) (id >> 16), (byte) (id >> 24)};
        System.arraycopy(bytes, 0, recordId, 0, Math.min(recordIdLength, bytes.length));
        System.arraycopy(recordId, 0, data1, 1, recordIdLength);

        //dataLength

        byte[] lengths = ByteUtils.a(data.length);
        // Only the first two bytes of the ByteUtils.a result are used, placed right after the
        // record id at offsets 17 and 18.
        data1[1 + recordIdLength] = lengths[0];
        data1[1 + recordIdLength + 1] = lengths[1];

        System.arraycopy(data, 0, data1, 1 + recordIdLength + 2, data.length);

        sendRequest(cmd, data1);

    }

    @Override
    public void read(int id, OnStorageListener listener) {
        this.listener = listener;
        byte[] cmd = PackageUtils.B;

        byte[] recordId = new byte[16];
        byte[] bytes = new byte[]{(byte) id, (byte) (id >> 8), (byte) (id >> 16), (byte) (id >> 24)};
        System.arraycopy(bytes, 0, recordId, 0, Math.min(recordIdLength, bytes.length));

        // The read payload is 17 bytes: a fixed leading byte of 4 followed by the 16-byte record
        // id, with no length or data field.
        byte[] data = new byte[17];
        data[0] = (byte) 4;
        System.arraycopy(recordId, 0, data, 1, 16);

        sendRequest(cmd, data);


    }

    @Override
    public void clear(OnStorageListener listener) {
        this.listener=listener;
        byte[] cmd = PackageUtils.D;
        // Clear sends a single 0x01 byte and no record id.
        byte[] data = new byte[]{0x01};

        sendRequest(cmd, data);
    }

    @Override
    public void delete(int id, OnStorageListener listener) {
        this.listener = listener;
        // Set before sending so the WriteRecordEntity reply is routed to onDeleteResult.
        isDeleteRecord = true;
        byte[] cmd = PackageUtils.C;

        //recordId
        byte[] data1 = new byte[recordIdLength + 3 ];

        // a delete is sent as a write with empty data
        data1[0] = writeMode;
        byte[] recordId = new byte[16];
        byte[] bytes = new byte[]{(byte) id, (byte) (id >> 8), (byte) (id >> 16), (byte) (id >> 24)};
        System.arraycopy(bytes, 0, recordId, 0, Math.min(recordIdLength, bytes.length));
        System.arraycopy(recordId, 0, data1, 1, recordIdLength);

        // Zero-length data keeps the payload at 19 bytes; the copy below moves nothing and the
        // length field comes from ByteUtils.a(0).
        byte[] data = new byte[0];
         //dataLength

          byte[] lengths = ByteUtils.a(data.length);
          data1[1 + recordIdLength] = lengths[0];
          data1[1 + recordIdLength + 1] = lengths[1];

          System.arraycopy(data, 0, data1, 1 + recordIdLength + 2, data.length);
        sendRequest(cmd, data1);

    }

    /**
     * Hands the result data to onReadResult without checking which request it answers.
     */
    public void onEventMainThread(ResultRecordEntity entity) {
        LogUtils.d("onReceive ResultRecord result");
        if (listener != null)
            listener.onReadResult(entity.getData());
    }

    public void onEventMainThread(WriteRecordEntity entity) {
        LogUtils.d("onReceive ResultRecord result");
        if (!isDeleteRecord){
            // Codes 0 to 3 map to the write outcomes; any other code produces no callback at all.
            switch (entity.getResultCode()) {
                case 0:
                    if (listener!=null)
                        listener.onWriteResult(WriteRecordResultEnum.SUCCESS);
                    break;
                case 1:
                    if (listener!=null)
                        listener.onWriteResult(WriteRecordResultEnum.SPACE_NOT_ENOUGH);
                    break;
                case 2:
                    if (listener!=null)
                        listener.onWriteResult(WriteRecordResultEnum.RECORD_OUTOF_LENGTH);
                    break;
                case 3:
                    if (listener!=null)
                        listener.onWriteResult(WriteRecordResultEnum.OTHER_ERROR);
                    break;
                default:
                    break;
            }
        }else {
            if (entity.getResultCode()==0&&listener!=null)
               listener.onDeleteResult(DeleteRecordResultEnum.SUCCESS);
            else if (listener!=null)
                listener.onDeleteResult(DeleteRecordResultEnum.OTHER_ERROR);

        }

    }

    public void onEventMainThread(DeleteRecordEntity entity) {
        LogUtils.d("onReceive deRecordResult");

        // Reports a delete outcome whatever isDeleteRecord holds: code 0 is SUCCESS, anything else
        // OTHER_ERROR.
        if (entity.getResultCode()==0&&listener!=null)
            listener.onDeleteResult(DeleteRecordResultEnum.SUCCESS);
        else if (listener!=null)
            listener.onDeleteResult(DeleteRecordResultEnum.OTHER_ERROR);

    }
}
