/*
 * Checks PrintTemplateUtils.mobileTempToPrintTemplate by building backend template JSON as
 * strings, parsing it with Gson and asserting on the printer rows that come back. Each test goes
 * through convert, and the helpers template, text and code produce the JSON objects it parses. The
 * tests read the result as one row per item, taken template by template and then item by item in
 * order, so the five single-item templates of the first test give rows 0 to 4.
 */
package com.prironor.main.moduleprint.template.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules that turn the backend's templates (px, fonts in points) into the printer's template
 * rows (5 px units): which note type and paper a template becomes, where each item sits, how big
 * its text, codes and lines are, and when text wraps.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplateUtilsTest {

    @Test
    public void templateTypeAndNameDecideNoteTypeAndPaper() {
        // Each template holds one text item, so the row at index i comes from template i; only the
        // template type, name, business attribute and paper size vary.
        List<PrintTemplate> rows = convert("["
                + template("11019", "标签", "", 400, 300, text("*orderNo*", 0, 0, 12, 100, 20)) + ","
                + template("11020", "热敏客户联", "55702", 400, 3, text("*orderNo*", 0, 0, 12, 100, 20)) + ","
                + template("11020", "鑫磊客户联", "", 400, 300, text("*orderNo*", 0, 0, 12, 100, 20)) + ","
                + template("11026", "返程回单", "", 400, 300, text("*orderNo*", 0, 0, 12, 100, 20)) + ","
                + template("11099", "其他", "", 400, 300, text("*orderNo*", 0, 0, 12, 100, 20)) + "]");

        // A 400 by 300 px label template expects note type 11002 and paper of 80 by 60, which is
        // 400/5 and 300/5 in printer units.
        assertEquals("11002", rows.get(0).getNoteType());
        assertEquals("lable", rows.get(0).getNoteConfig().getPaperType());
        assertEquals(80, rows.get(0).getNoteConfig().getPaperWidth());
        assertEquals(60, rows.get(0).getNoteConfig().getPaperHigh());
        // This template was sent with an empty business attribute but is expected to carry 55702,
        // while the 鑫磊客户联 template below, also sent empty, expects 55701.
        assertEquals("55702", rows.get(0).getBusinessAttributes());
        // thermal paper; a height under one unit falls back to 80
        assertEquals("11013", rows.get(1).getNoteType());
        assertEquals("paper", rows.get(1).getNoteConfig().getPaperType());
        assertEquals(80, rows.get(1).getNoteConfig().getPaperHigh());
        assertEquals("55702", rows.get(1).getBusinessAttributes());
        assertEquals("11003", rows.get(2).getNoteType());
        assertEquals("55701", rows.get(2).getBusinessAttributes());
        assertEquals("11017", rows.get(3).getNoteType());
        // A template type not matched by the other cases, 11099 here, expects note type 110.
        assertEquals("110", rows.get(4).getNoteType());
    }

    @Test
    public void positionsRoundToUnitsAndFontSizesStepToPrinterSizes() {
        // All six text items share one label template, so rows 0 to 5 follow the item order a to
        // f.
        List<PrintTemplate> rows = convert("[" + template("11019", "标签", "55701", 400, 300,
                text("a", 12, 13, 7, 100, 20) + ","
                        + text("b", 12.4, 17, 10, 100, 20) + ","
                        + text("c", 0, 0, 11, 100, 20) + ","
                        + text("d", 0, 0, 25, 100, 20) + ","
                        + text("e", 0, 0, 26, 100, 20) + ","
                        + text("f", 0, 0, 28, 100, 20)) + "]");

        // x of 12 px gives 2 units and y of 13 px gives 3, the nearest whole units of 2.4 and 2.6.
        assertEquals(2, rows.get(0).getIntX());
        assertEquals(3, rows.get(0).getIntY());
        // Item b expects x of 3 from 12.4 px and y of 3 from 17 px, which is 3.4 units.
        assertEquals(3, rows.get(1).getIntX());
        assertEquals(3, rows.get(1).getIntY());
        // Expected printer font sizes for the point sizes 7, 10, 11, 25, 26 and 28 given to items
        // a to f, in the same order.
        int[] sizes = {1, 2, 3, 7, 8, 9};
        for (int i = 0; i < sizes.length; i++) {
            // The row's context, a to f, is the failure message, so a mismatch names the item.
            assertEquals(rows.get(i).getContext(), sizes[i], rows.get(i).getTextSize());
            assertEquals("text", rows.get(i).getPrintType());
        }
    }

    @Test
    public void codesAndLinesTakeTheirSizeFromTheAxisTheyRunAlong() {
        // These items carry no x or y; each sets only a type, a font family, a rotation and a
        // width by height box in px.
        List<PrintTemplate> rows = convert("[" + template("11019", "标签", "55701", 400, 300,
                code("BARCODE", "Code128", 0, 300, 60) + ","
                        + code("BARCODE", "Code128", 90, 60, 120) + ","
                        + code("BARCODE", "QRCode", 0, 90, 90) + ","
                        + code("LINE", "", 0, 380, 1) + ","
                        + code("RECT", "", 0, 2, 200)) + "]");

        PrintTemplate bar = rows.get(0);
        assertEquals("barcode128", bar.getPrintType());
        assertEquals("*orderBarNo*", bar.getContext());
        // A Code128 barcode in a 300 by 60 px box expects width 3 and height 12, the latter being
        // 60/5.
        assertEquals(3, bar.getWidth());
        assertEquals(12, bar.getHigh());
        PrintTemplate turnedBar = rows.get(1);
        // The 90 degree rotation is kept, and the 60 by 120 px box expects width 2 and height 12.
        assertEquals(90, turnedBar.getRotate());
        assertEquals(2, turnedBar.getWidth());
        assertEquals(12, turnedBar.getHigh());
        PrintTemplate qr = rows.get(2);
        assertEquals("qrcode", qr.getPrintType());
        assertEquals(3, qr.getWidth());
        // A 380 by 1 px line expects its length in high, 380/5 = 76, an empty context although a
        // printCode was sent, and rotation 0.
        PrintTemplate across = rows.get(3);
        assertEquals("line", across.getPrintType());
        assertEquals("", across.getContext());
        assertEquals(0, across.getRotate());
        assertEquals(76, across.getHigh());
        // The RECT item, 2 px wide and 200 px tall, expects rotation 90 and its length in high,
        // 200/5 = 40.
        PrintTemplate down = rows.get(4);
        assertEquals(90, down.getRotate());
        assertEquals(40, down.getHigh());
    }

    @Test
    public void textInATallBoxWrapsByItsWidth() {
        // The paper is 500 px tall, and the three items differ in box height and font size to show
        // when wrapping is set.
        List<PrintTemplate> rows = convert("[" + template("11020", "客户联", "55701", 400, 500,
                text("*consigneeAddr*", 0, 0, 7, 200, 30) + ","
                        + text("*consigneeAddr*", 0, 0, 7, 200, 20) + ","
                        + text("*consigneeAddr*", 0, 0, 13, 240, 50)) + "]");

        // A 200 by 30 px box at font 7 expects 20 characters per line and a line height of 3.
        ExtentConfigJson small = rows.get(0).getExtentConfigJson();
        assertEquals(20, small.getTextCountOneLine());
        assertEquals(3, small.getTextHight());
        // too low for a second line
        assertEquals(null, rows.get(1).getExtentConfigJson());
        // A 240 by 50 px box at font 13 expects 12 characters per line and a line height of 4.
        ExtentConfigJson big = rows.get(2).getExtentConfigJson();
        assertEquals(12, big.getTextCountOneLine());
        assertEquals(4, big.getTextHight());
    }

    /**
     * Parses the JSON array into BaseTemplate objects through a Gson TypeToken, which keeps the
     * List element type, and converts them all in one call.
     */
    private static List<PrintTemplate> convert(String json) {
        List<BaseTemplate> templates = new Gson().fromJson(json, new TypeToken<List<BaseTemplate>>() {
        }.getType());
        return PrintTemplateUtils.mobileTempToPrintTemplate(templates);
    }

    /**
     * Builds one template object by string concatenation with no escaping, so names and codes must
     * not hold quotes or backslashes; items is a comma-separated run of item objects placed inside
     * mobileTempDtlList.
     */
    private static String template(String type, String name, String business, int width, int height, String items) {
        return "{\"templateType\":\"" + type + "\",\"templateName\":\"" + name + "\",\"businessAttributes\":\"" + business
                + "\",\"paperWidth\":" + width + ",\"paperHeight\":" + height + ",\"mobileTempDtlList\":[" + items + "]}";
    }

    /**
     * Builds a TEXTA item; the double x and y are concatenated as Java prints them, so 12 becomes
     * 12.0 in the JSON, which Gson still reads as a number.
     */
    private static String text(String code, double x, double y, int fontSize, int width, int height) {
        return "{\"printType\":\"TEXTA\",\"printCode\":\"" + code + "\",\"fontSize\":" + fontSize + ",\"xPosition\":" + x
                + ",\"yPosition\":" + y + ",\"printCodeWidth\":" + width + ",\"printCodeHeight\":" + height + "}";
    }

    /**
     * Builds a barcode, line or box item whose printCode is always *orderBarNo* and which has no
     * position fields.
     */
    private static String code(String type, String fontFamily, int rotate, int width, int height) {
        return "{\"printType\":\"" + type + "\",\"fontFamily\":\"" + fontFamily + "\",\"printCode\":\"*orderBarNo*\",\"rotateRate\":"
                + rotate + ",\"printCodeWidth\":" + width + ",\"printCodeHeight\":" + height + "}";
    }
}
