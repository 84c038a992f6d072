package com.gprinterio;

import java.util.Vector;

/**
 * Stand-in for the Gprinter io library's listener (no registry here serves it): it is given the
 * bytes the printer sends back.
 */
public interface PrinterRecieveListener {

    GpCom.ERROR_CODE ReceiveData(Vector<Byte> data);
}
