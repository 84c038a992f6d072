package hm.lable.hprtsdk;

import android.content.Context;

/**
 * The HPRT A300 printer helper under the package name the HM label driver imports. It is the same
 * helper as HPRTAndroidSDKA300.HPRTPrinterHelper (same calls, same port), so it takes all of them
 * from there; the label driver's barcode calls already go to that class directly.
 */
public class HPRTPrinterHelper extends HPRTAndroidSDKA300.HPRTPrinterHelper {

    public HPRTPrinterHelper(Context context, String printerName) {
        super(context, printerName);
    }
}
