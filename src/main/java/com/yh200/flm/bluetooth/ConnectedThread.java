/*
 * Owns one connected socket. The constructor takes its streams, leaving either null if getting
 * them fails. run sets owner state 3, calls onConnected, then loops on blocking reads of up to 90
 * bytes into the owner's buffers while owner.connected is true. It stops on an IOException. cancel
 * clears that flag and closes the socket, which makes a blocked read throw and ends the loop.
 * write sends raw bytes on the caller's thread.
 */
package com.yh200.flm.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.yh200.flm.core.util.HexUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ConnectedThread extends Thread {
    final BluetoothService owner;
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    public ConnectedThread(BluetoothService owner, BluetoothSocket socket, String socketType) {
        super();
        this.owner = owner;
        Log.d("BluetoothLeService", "create ConnectedThread: " + socketType);
        this.socket = socket;
        OutputStream tmpOut = null;
        InputStream tmpIn = null;

        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (IOException e) {
            Log.e("BluetoothLeService", "temp sockets not created", e);
        }

        this.inputStream = tmpIn;
        this.outputStream = tmpOut;
    }

    public final void cancel() {
        // The flag alone cannot wake a blocked read; closing the socket is what makes read throw.
        this.owner.connected = false;

        try {
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (IOException e) {
            Log.e("BluetoothLeService", "close() of connect socket failed", e);
        }

    }

    public final void write(byte[] buffer) {
        try {
            // A null stream, left when the constructor failed, makes write do nothing.
            if (this.outputStream != null) {
                this.outputStream.write(buffer);
            }
        } catch (IOException e) {
            Log.e("BluetoothLeService", "Exception during write", e);
        }

    }

    @Override
    public final void run() {
        Log.i("BluetoothLeService", "BEGIN mConnectedThread");
        this.owner.setState(3);
        // posManagerDelegate must be set before the thread starts.
        this.owner.posManagerDelegate.onConnected();
        byte[] buffer = new byte[90];
        this.owner.connected = true;

        while (this.owner.connected) {
            try {
                int cnt = this.inputStream.read(buffer);
                byte[] data = new byte[cnt];
                System.arraycopy(buffer, 0, data, 0, cnt);
                if (!BluetoothService.isContinuationFrame(data)) {
                    // first frame of a new message: restart buffering
                    this.owner.receivedHex = "";
                    this.owner.pendingData = "";
                    this.owner.appendReceived(HexUtils.bytesToHex(data));
                    // The hex round trip gives parseHeader the bytes of this chunk alone, since
                    // receivedHex was just reset.
                    byte[] header = HexUtils.hexToBytes(this.owner.receivedHex);
                    this.owner.parseHeader(header);
                } else {
                    this.owner.appendReceived(HexUtils.bytesToHex(data));
                }

                // receivedHex is hex, so its length over 2 is bytes. Once enough bytes have
                // arrived, the frames are parsed again, using itemCount as the id to match.
                if (this.owner.receivedHex.length() / 2 >= this.owner.totalLength) {
                    this.owner.pendingData = "";
                    byte[] received = HexUtils.hexToBytes(this.owner.receivedHex);
                    this.owner.parseFrames(received, this.owner.itemCount);
                }

                if (this.owner.pendingData != null
                        && this.owner.pendingData.length() / 2 == this.owner.totalLength - (this.owner.itemCount * 5 + 1)) {
                    this.owner.receivedHex = "";
                    this.owner.receiving = false;
                    if (this.owner.dataCallback != null) {
                        this.owner.dataCallback.onDataReceived(this.owner.pendingData);
                    }
                }
            } catch (IOException e) {
                System.out.println("连接失败!");
                Log.e("BluetoothLeService", "disconnected", e);
                // Any IOException, including one from cancel closing the socket, ends the thread
                // without reconnecting or changing the state.
                break;
            }
        }

    }
}
