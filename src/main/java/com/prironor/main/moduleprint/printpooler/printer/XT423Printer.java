/*
 * Draws template pages on a Bluetooth printer through one zpBluetoothPrinter instance.
 * initPrinter, which builds that instance from the application context, must run before
 * openPrinter and before every other call. Coordinates and page size are multiplied by RATE to get
 * dots. Bold text is rendered into a bitmap and sent as a graphic; other text uses the SDK text
 * call. endPrint prints with a paper-type-dependent feed value, then blocks the calling thread for
 * 250 ms before returning.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;
import com.prironor.main.moduleprint.xt423.zpBluetoothPrinter;

import java.util.List;

public class XT423Printer implements IPrinter {

    private zpBluetoothPrinter zpBlueSDK;
    /**
     * Scale from template units to dots, for example a width of 50 becomes a page width of 400.
     */
    private static final int RATE = 8;
    private final int ANGLE = 0;

    @Override
    public void initPrinter() {
        zpBlueSDK = new zpBluetoothPrinter(X.app());
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        return zpBlueSDK.connect(address);
    }

    @Override
    public void startPrint(int w, int h, String paperType) throws Exception {
        // The page size is the same for every paperType.
        zpBlueSDK.pageSetup(w * RATE, h * RATE);
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        // Only "29402" gives a feed value of 1; every other string gives 0. A null paperType
        // throws NullPointerException at equals.
        int feed = 0;
        if (paperType.equals("29402")) { //连续纸
            feed = 1;
        }
        zpBlueSDK.print(0, feed);
        Thread.sleep(250);
    }

    @Override
    public void printTextTemplate(
            int x,
            int y,
            int fontSize,
            int italic,
            int rotate,
            int alignLeft,
            int alignRight,
            String text,
            boolean isBold) throws Exception {

        // Bold text goes to the bitmap overload, which takes no italic argument.
        if (isBold) {
            printTextTemplate(x, y, fontSize, rotate, alignLeft, alignRight, text);
        } else {
            int textSize = getTextSize(fontSize);

            // The size mapping is applied twice here. fontSize 3 stays 3, but fontSize 7 maps to 6
            // and then to 5.
            zpBlueSDK.drawText(x * RATE, y * RATE, text, getTextSize(textSize), rotate, italic, false, false);
        }

    }

    // 粗体文字绘制成图片后打印
    private void printTextTemplate(int x, int y, int fontSize, int rotate, int alignLeft, int alignRight, String text) {
        Paint paint = new Paint();
        Typeface font = Typeface.create("宋体", Typeface.BOLD);
        // The bitmap size comes from alignLeft and alignRight, not from the text. Width is
        // alignLeft × 1.5 + 5 and height is alignRight × 1.5 + 4, with integer division, so 100
        // and 40 give 155 × 64. White bold text, fontSize + 1 units of RATE dots high as the XT413
        // draws it, is centred in height on a black background; rotate is ignored.
        Bitmap bitmap = Bitmap.createBitmap(alignLeft + (alignLeft / 2) + 5, alignRight + (alignRight / 2) + 4,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);

        // 设置整个背景颜色
        paint.setColor(Color.WHITE);// 设置画笔颜色
        paint.setTypeface(font);
        paint.setTextSize((fontSize + 1) * RATE);
        // The baseline starts 20 pixels from the left. Because ascent is negative, subtracting it
        // and descent and halving gives a baseline that centres the glyphs vertically.
        canvas.drawText(text, 20, (bitmap.getHeight() - paint.ascent() - paint.descent()) / 2, paint); // 向图片写字
        zpBlueSDK.drawGraphic(x * RATE, y * RATE, 0, 0, bitmap);
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int italic, int rotate, ExtentConfigJson extentConfigJson, String text) throws Exception {
        // The line step defaults to the size after one mapping, while drawText again gets the size
        // after two mappings. With fontSize 7, y = 10 and no getTextHight, the step is 6, the
        // drawn size is 5, and lines sit at 80, 128 and 176 dots. rotate does not change the
        // stacking, so lines always step down in y.
        int size = getTextSize(fontSize);
        List<String> textList = PrintContentUtil.formatTextList(text, extentConfigJson);
        int hight = size;
        if (extentConfigJson.getTextHight() != 0) {
            hight = extentConfigJson.getTextHight();
        }
        for (int i = 0; i < textList.size(); i++) {
            zpBlueSDK.drawText(x * RATE, (y + (hight * i)) * RATE, textList.get(i), getTextSize(size), rotate, italic, false, false);
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int heightWidth, String text) throws Exception {
        // Text longer than 10 characters gets the next size up, so an 11-character text with size
        // 3 uses 4. y is moved down 2 units before scaling.
        heightWidth = text.length() > 10 ? heightWidth + 1 : heightWidth;

        zpBlueSDK.drawQrCode(x * RATE, (y + 2) * RATE, text, 0, heightWidth, ANGLE);
    }

    @Override
    public void printBarCodeTemplate(
            int x,
            int y,
            int fontSize,
            int heightWidth,
            int italic,
            String text
    )throws Exception
    {
        // For a rotated barcode, y moves down by 20, 38 or 54 units for font sizes 1 to 3.
        // Unrotated barcodes get no y shift. Any positive italic value is passed as the rotation
        // flag, heightWidth is scaled by RATE, and fontSize is passed unscaled.
        if (italic > 0) {
            if (fontSize == 1) {
                y = y + 20;
            }
            if (fontSize == 2) {
                y = y + 38;
            }
            if (fontSize == 3) {
                y = y + 54;
            }
        }
        zpBlueSDK.drawBarCode(x * RATE, y * RATE, text, 1, italic > 0, fontSize, heightWidth * RATE);
    }

    @Override
    public void printLineTemplate(
            int x,//起始x点
            int y,//起始y点
            int lineWidth,//线宽
            int length,//线长
            int rotate
    )
            throws Exception
    {
        // Both ends are computed in template units and then scaled, while lineWidth is passed
        // unscaled. A vertical line at x = 2, y = 5, length 10 runs from (16,40) to (16,120) in
        // dots.
        int endX = rotate == 90 ? x : x + length;
        int endY = rotate == 90 ? length + y : y;
        zpBlueSDK.drawLine(lineWidth, x * RATE, y * RATE, endX * RATE, endY * RATE, true);
    }

    @Override
    public void closePrinter(String address) {
        zpBlueSDK.disconnect();
    }

    /**
     * Sizes below 5 pass through unchanged, 5 and 6 map to 5, and 7 or more map to 6.
     */
    private int getTextSize(int fontSize) {

        if (fontSize < 5) {
            return fontSize;
        } else if (fontSize == 5) {
            return 5;
        } else if (fontSize == 6) {
            return 5;
        } else {
            return 6;
        }
    }
}
