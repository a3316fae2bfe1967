/*
 * Manages one Bluetooth serial connection and rebuilds framed messages from the bytes it receives.
 * connect starts a ConnectThread and sets state 2. manageConnectedSocket replaces any
 * ConnectedThread, sends message 3 with the device name to the handler and sets state 3; stop
 * cancels both threads and sets state 0. ConnectedThread fills the shared fields receivedHex,
 * pendingData, itemCount and totalLength through parseHeader, appendReceived and parseFrames.
 * setHandler must be called before manageConnectedSocket, and setPosManagerDelegate before the
 * connected thread runs.
 */
package com.yh200.flm.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.yh200.flm.YHService.IYHPosManagerDelegate;
import com.yh200.flm.core.callback.DataCallback;
import com.yh200.flm.core.util.HexUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;

public final class BluetoothService {
    /**
     * The well-known Serial Port Profile service UUID, used for both the insecure and the secure
     * socket.
     */
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private Handler uiHandler = new Handler();
    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public String receivedHex = "";
    private ConnectThread connectThread;
    private ConnectedThread connectedThread;
    private int state = 0;
    private boolean enabled = true;
    boolean connected = true;
    String pendingData;
    boolean receiving = false;
    int itemCount;
    int sequence;
    int totalLength;
    IYHPosManagerDelegate posManagerDelegate;
    DataCallback dataCallback;
    private Handler handler = null;

    /**
     * On API 10 and above it first tries the insecure variant by reflection. Any failure there is
     * logged and falls through to the secure createRfcommSocketToServiceRecord, whose IOException
     * reaches the caller.
     */
    static BluetoothSocket createRfcommSocket(BluetoothDevice device) throws IOException {
        if (Build.VERSION.SDK_INT >= 10) {
            try {
                Method m = device.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
                return (BluetoothSocket) m.invoke(device, sppUuid);
            } catch (Exception e) {
                Log.e("BluetoothLeService", "Could not create Insecure RFComm Connection", e);
            }
        }
        return device.createRfcommSocketToServiceRecord(sppUuid);
    }

    /**
     * Synchronized writer. isConnected reads state through connectedThread.owner without taking
     * the lock.
     */
    synchronized void setState(int state) {
        this.state = state;
    }

    /**
     * Reads id, sequence and total expected length from the first frame of a message.
     */
    void parseHeader(byte[] frame) {
        // First-frame layout: byte 1 is the frame length, bytes 2–3 big-endian are itemCount,
        // bytes 4–5 are the sequence, and the payload starts at 6. Frames shorter than 6 bytes
        // leave all values unchanged.
        if (frame.length < 6) {
            return;
        }
        this.itemCount = (frame[2] & 0xff) << 8 | frame[3] & 0xff;
        this.sequence = (frame[4] & 0xff) << 8 | frame[5] & 0xff;
        int payloadLength = frame[1] - 6;
        // totalLength is updated only when the payload has at least 3 bytes and is all present.
        // Example: payload bytes 1–2 of 0x00 0x20 (32) and itemCount 2 give 32 + (2*5+6) = 48.
        if (payloadLength >= 3 && frame.length - 6 >= payloadLength) {
            byte[] payload = new byte[payloadLength];
            System.arraycopy(frame, 6, payload, 0, payloadLength);
            this.totalLength = ((payload[1] & 0xff) << 8 | payload[2] & 0xff) + (this.itemCount * 5 + 6);
        }
    }

    /**
     * Splits the buffered bytes into frames, keeping the ones with the given id in sequence order
     * and collecting their payloads into pendingData.
     */
    void parseFrames(byte[] data, int id) {
        // Rebuilds receivedHex from accepted frames only. pendingData is appended to, not reset,
        // so the caller clears it first. The first frame must match id with sequence 1, or parsing
        // stops with nothing accepted. Later frames are accepted only when the id matches and the
        // sequence is exactly one more than the last accepted one. Rejected frames are skipped by
        // their length.
        this.receivedHex = "";
        int pos = 0;
        int lastSequence = 0;
        while (pos < data.length) {
            if (pos == 0) {
                // first frame: 6-byte header, length at index 1
                if (data.length < 2) {
                    return;
                }
                int frameLength = data[pos + 1];
                if (frameLength < 6) {
                    return;
                }
                byte[] frame = new byte[frameLength];
                // If the buffer is shorter than the declared first frame, pos stays 0 and the
                // check below returns.
                if (data.length >= frameLength) {
                    System.arraycopy(data, pos, frame, 0, frameLength);
                    int frameId = (frame[2] & 0xff) << 8 | frame[3] & 0xff;
                    int frameSequence = (frame[4] & 0xff) << 8 | frame[5] & 0xff;
                    if (frameId == id && frameSequence == 1) {
                        this.appendReceived(HexUtils.bytesToHex(frame));
                        pos += frameLength;
                        int payloadLength = frame[1] - 6;
                        byte[] payload = new byte[payloadLength];
                        frameLength -= 6;
                        if (frameLength >= payloadLength) {
                            System.arraycopy(frame, 6, payload, 0, payloadLength);
                            this.appendPending(HexUtils.bytesToHex(payload));
                        }
                        lastSequence = frameSequence;
                    }
                }
                if (pos == 0) {
                    return;
                }
                continue;
            }
            // following frames: 5-byte header, length at index 0
            int frameLength = data[pos];
            // Later frames use a 5-byte header: length, two id bytes, two sequence bytes.
            if (frameLength < 5) {
                return;
            }
            byte[] frame = new byte[frameLength];
            int end = frameLength + pos;
            if (data.length >= end) {
                System.arraycopy(data, pos, frame, 0, frameLength);
                int frameId = (frame[1] & 0xff) << 8 | frame[2] & 0xff;
                int frameSequence = (frame[3] & 0xff) << 8 | frame[4] & 0xff;
                if (frameId == id && lastSequence + 1 == frameSequence) {
                    this.appendReceived(HexUtils.bytesToHex(frame));
                    int payloadLength = frame[0] - 5;
                    byte[] payload = new byte[payloadLength];
                    frameLength -= 5;
                    if (frameLength >= payloadLength) {
                        System.arraycopy(frame, 5, payload, 0, payloadLength);
                        this.appendPending(HexUtils.bytesToHex(payload));
                    }
                    lastSequence = frameSequence;
                }
            }
            // Moves past the frame even when it was rejected or cut short; a cut-off last frame
            // pushes pos past the end and ends the loop.
            pos = end;
        }
    }

    /**
     * Returns false only for the first frame of a message (marker 2, sequence 1).
     */
    static boolean isContinuationFrame(byte[] data) {
        // A first frame has more than 9 bytes, byte 0 equal to 2, and bytes 4–5 big-endian equal
        // to 1. A 10-byte chunk 02 ?? ?? ?? 00 01 … returns false.
        if (data.length > 9 && data[0] == 2) {
            int high = (data[4] & 0xff) << 8;
            if ((data[5] & 0xff | high) == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized with manageConnectedSocket, so the two cannot swap threads at the same moment.
     */
    public final synchronized void stop() {
        Log.d("BluetoothLeService", "stop");
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }

        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }

        this.setState(0);
    }

    /**
     * Replaces only a pending ConnectThread; an existing ConnectedThread stays until
     * manageConnectedSocket or stop replaces it.
     */
    public final void connect(BluetoothDevice device) {
        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }

        this.connectThread = new ConnectThread(this, device);
        this.connectThread.start();
        this.setState(2);
    }

    public final synchronized void manageConnectedSocket(BluetoothSocket socket, BluetoothDevice device, String socketType) {
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }

        this.connectedThread = new ConnectedThread(this, socket, socketType);
        this.connectedThread.start();
        // handler must already be set through setHandler. Message what=3 carries the device name
        // under "device_name".
        Message msg = handler.obtainMessage(3);
        Bundle bundle = new Bundle();
        String name = device.getName();
        bundle.putString("device_name", name);
        msg.setData(bundle);
        handler.sendMessage(msg);
        this.setState(3);
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setPosManagerDelegate(IYHPosManagerDelegate delegate) {
        this.posManagerDelegate = delegate;
    }

    public final void setDataCallback(DataCallback delegate) {
        this.dataCallback = delegate;
    }

    public final void appendReceived(String data) {
        this.receivedHex = this.receivedHex + data;
    }

    public final void write(byte[] command) {
        // Needs a live connectedThread; before a connection exists this dereferences null.
        this.connectedThread.write(command);
    }

    public final boolean isConnected() {
        // Connected means a ConnectedThread exists and the state is 3, which ConnectedThread.run
        // and manageConnectedSocket both set.
        return this.connectedThread != null && this.connectedThread.owner.state == 3;
    }

    final void appendPending(String data) {
        this.pendingData = this.pendingData + data;
    }
}
