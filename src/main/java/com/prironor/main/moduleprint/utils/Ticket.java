/*
 * Renders a print ticket into an in-memory RGB_565 bitmap so it can be sent to a printer as an
 * image. The constructor sizes the bitmap, paints it white and may pre-rotate the canvas. Draw
 * methods then share one Canvas and one Paint, so text size, typeface and stroke width set by one
 * call carry into the next. Most coordinates are multiplied by rate, while drawRect scales by zoom
 * and raises maxX, which drawTextLong uses as its wrap limit. getTicketBitmap returns the same
 * bitmap the calls have drawn on.
 */
package com.prironor.main.moduleprint.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.prironor.main.core.util.EncodingHandler;
import com.prironor.main.moduleprint.entity.enums.Rotate;

import java.util.Hashtable;

public class Ticket {
    private Bitmap mBitmap;
    private Canvas mCanvas;

    private Paint mPaint;
    private TextPaint mTextPaint;

    private final String TAG = Ticket.class.getName();
    private int zoom = 1;
    /**
     * Scale from caller units to pixels: drawText, drawLine, drawQRCode, drawLineCode128 and the
     * constructor multiply by it, so one unit is 8 pixels.
     */
    private int rate = 8;
    /**
     * Right edge used for text wrapping. It starts at 640 and only grows, raised by drawRect to
     * the largest scaled endX.
     */
    private float maxX = 640;

    /**
     * Creates a new instance of Ticket.
     */
    public Ticket(int width, int height, Rotate rotate) {

        // Example: a 80 x 40 ticket becomes a 640 x 320 pixel bitmap before the rotation case is
        // chosen.
        width = width * rate;
        height = height * rate;
        switch (rotate) {
            case Rotate_0:
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                mCanvas = new Canvas(mBitmap);
                break;
            // Width and height are swapped so the bitmap comes out tall. The canvas is turned 90
            // degrees about (height/2, height/2), so later draws written for the unrotated layout
            // land rotated on it.
            case Rotate_90:
                mBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.RGB_565);
                mCanvas = new Canvas(mBitmap);
                mCanvas.rotate(90, height / 2, height / 2);
                break;
            // Turning 180 degrees about the bitmap centre makes every later draw appear upside
            // down in the same-sized bitmap.
            case Rotate_180:
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                mCanvas = new Canvas(mBitmap);
                mCanvas.rotate(180, width / 2, height / 2);
                break;
            default:
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                mCanvas = new Canvas(mBitmap);
                break;
        }
        // mPaint is shared by every draw call, and size, typeface and stroke width carry over
        // into later calls.
        mPaint = new Paint();
        // RGB_565 has no alpha and a fresh bitmap is all zero, which is black, so it is painted
        // white before anything is drawn.
        mCanvas.drawColor(Color.WHITE);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        mPaint.setTextSize(25);
        mPaint.setAntiAlias(true);

        // Separate paint used only for multi-line text in drawTextLong; setTypefaceBold keeps it
        // in step with mPaint.
        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        mTextPaint.setTextSize(25);
        mTextPaint.setAntiAlias(true);
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * 设置字体大小
     *
     * @param size 参数值
     */
    private void setFontSize(int size) {
        // Maps size levels 1 to 7 onto text sizes 20, 25, 35, 40, 45, 55 and 60. Any other value
        // falls back to 25.
        switch (size) {
            case 1:
                mPaint.setTextSize(20);
                break;
            case 2:
                mPaint.setTextSize(25);
                break;
            case 3:
                mPaint.setTextSize(35);
                break;
            case 4:
                mPaint.setTextSize(40);
                break;
            case 5:
                mPaint.setTextSize(45);
                break;
            case 6:
                mPaint.setTextSize(55);
                break;
            case 7:
                mPaint.setTextSize(60);
                break;
            default:
                mPaint.setTextSize(25);
        }
    }

    /**
     * 画文本
     *
     * @param startX   开始位置
     * @param startY   开始位置
     * @param fontSize 字体大小
     * @param bold     是否粗体
     * @param rotate   旋转角度
     * @param content  生成内容
     */
    public void drawText(int startX, int startY, int fontSize, boolean bold, int rotate, String content) {
        // Both the size and the typeface stay on mPaint after this call returns.
        setFontSize(fontSize);
        if (bold) {
            mPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        } else {
            mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // The canvas is turned about the scaled anchor point, so the text pivots on its own start
        // position. Example: startX 10, startY 20 pivots at pixel (80, 160).
        if (rotate != 0) {
            mCanvas.rotate(rotate, startX * rate, startY * rate);
        }

        mCanvas.drawText(content, startX * rate, startY * rate, mPaint);

        // Undoing the rotation keeps later draws on the unrotated canvas. Without it every
        // following element would be turned as well.
        if (rotate != 0) {
            mCanvas.rotate(-rotate, startX * rate, startY * rate);
        }
    }

    /**
     * 画直线
     *
     * @param startX  开始位置
     * @param startY  开始位置
     * @param width   结束位置
     * @param height  结束位置
     * @param lineWidth 线条宽度
     */
    public void drawLine(int startX, int startY, int width, int height, int lineWidth) {
        // The stroke width stays on the shared paint, so later barcode bars and rectangle outlines
        // are drawn with it too.
        mPaint.setStrokeWidth(lineWidth);

        mCanvas.drawLine(startX * rate, startY * rate, width * rate, height * rate, mPaint);
    }

    /**
     * 画二维码
     *
     * @param startX  开始位置
     * @param startY  开始位置
     * @param size    边长距离
     * @param content 生成内容
     * @throws WriterException 二维码异常
     */
    public void drawQRCode(int startX, int startY, int size, String content) throws WriterException {
        Bitmap bitmap;

        // A square QR image is requested with side size * rate pixels. It is drawn with its
        // top-left corner at the scaled start point.
        bitmap = EncodingHandler.createQRCode(content, size * rate);
        mCanvas.drawBitmap(bitmap, startX * rate, startY * rate, mPaint);
    }

    /**
     * 生成条形码
     *
     * @param startX  开始位置
     * @param startY  开始位置
     * @param width   条形码宽度
     * @param height  条形码高度
     * @param rotate  条形码角度 : 0    1
     * @param content 条形码内容
     * @throws WriterException 条形码异常
     */
    public void drawLineCode128(int startX, int startY, int width, int height, int rotate, String content) throws WriterException {

        //原点位置
        int originX = startX * rate;
        int originY = startY * rate;

        // With rotate 0 the bars are vertical. Any other value draws the same pattern as
        // horizontal bars running down from the origin.
        if (rotate == 0) {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = null;
            // The matrix is requested at the scaled size, for example width 30 and height 10 give
            // 240 x 80 modules.
            matrix = writer.encode(content, BarcodeFormat.CODE_128, width * rate, height * rate, hst);
            // Only row 1 of the matrix is sampled. Each dark column becomes one pixel-wide line
            // spanning the full matrix height.
            for (int y = 0; y < matrix.getWidth(); y++) {
                if (matrix.get(y, 1)) {
                    mCanvas.drawLine(originX + y, originY, originX + y, originY + matrix.getHeight(), mPaint);
                }
            }
        } else {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = null;
            matrix = writer.encode(content, BarcodeFormat.CODE_128, width * rate, height * rate, hst);
            for (int y = 0; y < matrix.getWidth(); y++) {
                if (matrix.get(y, 1)) {
                    // Here the column index moves down the y axis and the bar length runs along x,
                    // which turns the barcode a quarter turn.
                    mCanvas.drawLine(originX, originY + y, originX + matrix.getHeight(), originY + y, mPaint);
                }
            }
        }
    }

    /**
     * 画矩形
     *
     * @param startX  开始位置
     * @param startY  开始位置
     * @param endX    结束位置
     * @param endY    结束位置
     */
    public void drawRect(int startX, int startY, int endX, int endY) {
        // Unlike the other draw methods, this one scales by zoom, which is 1 unless setZoom was
        // called.
        startX = startX * zoom;
        startY = startY * zoom;
        endY = endY * zoom;
        endX = endX * zoom;

        // Widening maxX here lets a later drawTextLong wrap text up to the right edge of the
        // widest rectangle drawn so far.
        if (endX > maxX) {
            maxX = endX;
        }

        // The style is set back to FILL so later calls using mPaint are not drawn hollow.
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawRect(startX, startY, endX, endY, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public Bitmap getTicketBitmap() {
        return mBitmap;

    }

    /**
     * 采用缩放的方式调整图片大小
     *
     * @param bitmap 源图
     * @param toWidth  缩放的目标宽度
     * @param toHeight 缩放的目标高度
     */
    public static Bitmap zoomImage(Bitmap bitmap, double toWidth, double toHeight) {
        float oldWidth = bitmap.getWidth();
        float oldHeight = bitmap.getHeight();

        //缩放比例
        float scaleWidth = 0f;
        float scaleHeight = 0f;
        Matrix matrix = new Matrix();

        // Ratios are target over source. Example: 200 x 100 scaled to 400 x 50 gives 2.0 and 0.5.
        scaleWidth = (float) toWidth / oldWidth;
        scaleHeight = (float) toHeight / oldHeight;

        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        // The whole source area is passed with the matrix and filtering on, so the result has
        // about the target size.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);

        return resizeBitmap;
    }


    /**
     * 设置加粗格式
     *
     * @param bold 是否加粗
     */
    public void setTypefaceBold(boolean bold) {
        // Both paints are updated, so single-line and multi-line text share the typeface chosen
        // here.
        if (bold) {
            mPaint.setTypeface(Typeface.create("微软雅黑", Typeface.BOLD));
            mTextPaint.setTypeface(Typeface.create("微软雅黑", Typeface.BOLD));
        } else {
            mPaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
            mTextPaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
        }
    }

    /**
     * 画多行文本
     *
     * @param startX  xStartPt
     * @param startY  yStartPt
     * @param content 内容
     */
    private void drawTextLong(float startX, float startY, String content) {
        content = content.trim();
        float x = startX;
        float y = startY;
        int width;

        // The wrap width leaves a margin on the right. Example: maxX 640 and startX 20 give 640 -
        // 100 > 0, so width = 640 - 40 = 600. With startX 200 the test fails, so width = 640 - 200
        // = 440.
        width = (int) (maxX - (maxX - 5 * startX > 0 ? 2 * startX : (int) startX));
        // A negative width falls back to startX, because StaticLayout needs a non-negative width.
        width = width < 0 ? (int) startX : width;

        StaticLayout myStaticLayout;
        Log.i(TAG, "---maxX:" + maxX + "---width:" + width + "---content:" + content);

        myStaticLayout = new StaticLayout(content, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, (float) 1.0, 0, true);
        // The layout draws from (0, 0), so the canvas is moved to the start point and restored
        // afterwards so later draws are not shifted.
        mCanvas.save();
        mCanvas.translate(x, y);
        myStaticLayout.draw(mCanvas);
        mCanvas.restore();
    }
}
