package com.nexgo.oaf.apiv3.device.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Nexgo N5 built-in printer (com.nexgo.oaf.apiv3), which no registry here
 * serves. There is no paper here: each item appended to the job is recorded as one line of text
 * (an image as "[image WxH ALIGN]"), startPrint moves the job's lines to what was printed and
 * reports success, and getPrinted() lets a run read back everything printed so far.
 */
public class Printer {

    private static final int SUCCESS = 0;

    private final List<String> mJob = new ArrayList<>();
    private final List<String> mPrinted = new ArrayList<>();
    private int mLetterSpacing;

    public void initPrinter() {
        mJob.clear();
    }

    public void setLetterSpacing(int letterSpacing) {
        mLetterSpacing = letterSpacing;
    }

    public void appendImage(Bitmap bitmap, AlignEnum align) {
        mJob.add(bitmap == null ? "[image " + align + "]"
                : "[image " + bitmap.getWidth() + "x" + bitmap.getHeight() + " " + align + "]");
    }

    public void appendPrnStr(String text, int fontSize, AlignEnum align, boolean bold) {
        mJob.add(text);
    }

    /**
     * Left text and right text on one line.
     */
    public void appendPrnStr(String left, String right, int fontSize, boolean bold) {
        mJob.add(left + " " + right);
    }

    public void startPrint(boolean rollPaper, OnPrintListener listener) {
        mPrinted.addAll(mJob);
        mJob.clear();
        listener.onPrintResult(SUCCESS);
    }

    public List<String> getPrinted() {
        return mPrinted;
    }
}
