package com.prironor.main.moduleprint.jlp351.printer;

import com.example.jq_printer_jlp351.JQ_PRINTER_JLP351;

/**
 * Bluetooth port of a JQ printer: the serial connection of JQ_PRINTER_JLP351 (open, write, read,
 * close) and whether it is open.
 */
public class Port {

    public enum PORT_STATE {
        PORT_OPEND, PORT_CLOSED
    }

    private final JQ_PRINTER_JLP351 mBluetooth = new JQ_PRINTER_JLP351();
    private PORT_STATE mState = PORT_STATE.PORT_CLOSED;

    public boolean open(String address) {
        mBluetooth.set_remote_device_address(address);
        mState = mBluetooth.open() ? PORT_STATE.PORT_OPEND : PORT_STATE.PORT_CLOSED;
        return mState == PORT_STATE.PORT_OPEND;
    }

    public void close() {
        mBluetooth.close();
        mState = PORT_STATE.PORT_CLOSED;
    }

    public PORT_STATE getState() {
        return mState;
    }

    public boolean write(byte[] data) {
        return mBluetooth.write(data, 0, data.length);
    }

    /**
     * Reads up to length bytes, waiting about timeout ms; returns how many came, -1 when not open.
     */
    public int read(byte[] buffer, int length, int timeout) {
        return mBluetooth.read(buffer, length, timeout);
    }
}
