package com.nexgo.oaf.apiv3.device.printer;

/**
 * Stand-in for the Nexgo printer's callback (com.nexgo.oaf.apiv3): told when a print job is done,
 * with 0 for success.
 */
public interface OnPrintListener {

    void onPrintResult(int resultCode);
}
