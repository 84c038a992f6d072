package com.gprinterio;

/**
 * Stand-in for the constants class of the Gprinter io library (com.gprinterio), which no registry
 * here serves: the type of the result a PrinterRecieveListener hands back. The app hands back
 * none, so no result is listed.
 */
public class GpCom {

    public enum ERROR_CODE {
    }
}
