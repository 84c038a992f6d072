package com.nexgo.oaf.apiv3;

import com.nexgo.oaf.apiv3.device.printer.Printer;

/**
 * Stand-in for the Nexgo N5 device engine (com.nexgo.oaf.apiv3): the device's one built-in
 * printer.
 */
public class DeviceEngine {

    private final Printer mPrinter = new Printer();

    public Printer getPrinter() {
        return mPrinter;
    }
}
