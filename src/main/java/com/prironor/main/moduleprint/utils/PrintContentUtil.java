/*
 * Replaces "*name*" placeholders in template strings with values from an object's getters or from
 * a String map, splits text into fixed-length lines, and draws label bitmaps with Ticket.
 * getBitmapOfService loads the template elements for a type from PrintTemplateAccess and sizes the
 * Ticket from the first element's NoteConfig. For each element it resolves the content through
 * getValueByFieldName, then draws a barcode, QR code, text or line. Substitution handles the first
 * pair of asterisks and recurses on the text after it. Each substituted value passes through
 * CommonUtil.judgmentTxtValue. When PrintConfig.FORWARD_BACK is set, the ticket is turned 180
 * degrees and every element moves down by 10.
 */
package com.prironor.main.moduleprint.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.LetterUiils;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.enums.Rotate;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字段替换为系统数据
 */

public class PrintContentUtil {

    private static final String TAG = PrintContentUtil.class.getName();


    private static final int RATE = 8;

    /**
     * Returns the start index of the num-th match of regex, counting from 1. For "a*b*c" with
     * "\\*", num 1 gives 1 and num 2 gives 3. With fewer than num matches, the last find() fails
     * and start() throws IllegalStateException. The callers' catch blocks then return the template
     * unchanged, so a lone "*" is left as written.
     */
    private static int getFromIndex(String str, String regex, Integer num) {//获取第n次出现的索引
        Pattern findPattern = Pattern.compile(regex);
        Matcher findMather = findPattern.matcher(str);
        int k = 0;
        while (findMather.find()) {
            k++;
            if (k == num) {
                break;
            }
        }
        System.out.println("index:" + findMather.start());
        return findMather.start();
    }

    /**
     * 模板内容转换
     *
     * @param template 模板
     */
    public static <T> String getValueByFieldName(String template, T t) {
        // Text with no asterisk holds no placeholder and only goes through judgmentTxtValue.
        if (!template.contains("*")){
            return CommonUtil.judgmentTxtValue(template);
        }
        try {
            // The field name is the text between the first two asterisks, so "No:*orderNo*" gives
            // "orderNo".
            String filedName = template.substring(getFromIndex(template, "\\*", 1) + 1,getFromIndex(template, "\\*", 2));
            // Capitalises only the first letter, so "orderNo" becomes "getOrderNo". An empty name
            // from "**" makes substring(0, 1) throw, and the template comes back unchanged.
            String getMethodName = "get" + filedName.substring(0, 1).toUpperCase() + filedName.substring(1, filedName.length());

            String fieldValue = "";
            Boolean isCorrect = false;
            // getMethods includes inherited public methods. The match is by name only, then
            // getMethod looks up the no-argument form, and an exception there is caught below.
            Method[] m = t.getClass().getMethods();
            for (Method method : m) {
                if (method.getName().equals(getMethodName)) {
                    Method filedMethod = t.getClass().getMethod(getMethodName);
                    // A null getter result becomes a single space, so the placeholder still takes
                    // up one character.
                    if (filedMethod.invoke(t) == null) {
                        fieldValue = " ";
                    } else {
                        fieldValue = String.valueOf(filedMethod.invoke(t));
                        // Trims a trailing zero fraction from numbers turned into text: "12.0"
                        // becomes "12". "12.00" does not end with ".0", so the next check turns it
                        // into "12".
                        if (fieldValue.endsWith(".0")) {
                            fieldValue = fieldValue.replace(".0", "");
                        }
                        if (fieldValue.endsWith(".00")) {
                            fieldValue = fieldValue.replace(".00", "");
                        }
                    }
                    isCorrect = true;
                    break;
                }
            }
            // A getter name that no public method has gives an empty value, and the placeholder
            // drops out of the text.
            if (!isCorrect) {
                fieldValue = "";
            }
            fieldValue = CommonUtil.judgmentTxtValue(fieldValue);
            // regex is the literal "*name*" with both asterisks. Only this occurrence is replaced;
            // the text after it, including further occurrences, is resolved on its own.
            int start = getFromIndex(template, "\\*", 1);
            int end = getFromIndex(template, "\\*", 2) + 1;
            String regex = template.substring(start, end);
            String rest = template.substring(end);
            if (rest.contains("*")){
                rest = getValueByFieldName(rest,t);
            }
            template = template.substring(0, start) + fieldValue + rest;
            System.out.println("fieldName:" + filedName + "--getMethod:" + getMethodName + "--fieldValue:" + fieldValue + "---regex:" + regex + "---content:" + template);
            return template;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return template;
    }


    /**
     * 模板内容转换
     *
     * @param template 模板
     */
    public static <T> String getValueByFieldMap(String template, Map<String,String> t) {
        if (!template.contains("*")){
            return CommonUtil.judgmentTxtValue(template);
        }
        try {
            String filedName = template.substring(getFromIndex(template, "\\*", 1) + 1,getFromIndex(template, "\\*", 2));
            // Looks the name up in the map instead of calling a getter. A missing key and an empty
            // value both become a single space, where getValueByFieldName gives an empty string
            // for an unknown field.
            String fieldValue = t.get(filedName);
            if (TextUtils.isEmpty(fieldValue)) {
                fieldValue = " ";
            } else {
                // Same number trimming as getValueByFieldName: "12.0" and "12.00" both become
                // "12".
                if (fieldValue.endsWith(".0")) {
                    fieldValue = fieldValue.replace(".0", "");
                }
                if (fieldValue.endsWith(".00")) {
                    fieldValue = fieldValue.replace(".00", "");
                }
            }
            fieldValue = CommonUtil.judgmentTxtValue(fieldValue);
            int start = getFromIndex(template, "\\*", 1);
            int end = getFromIndex(template, "\\*", 2) + 1;
            String regex = template.substring(start, end);
            String rest = template.substring(end);
            if (rest.contains("*")){
                // Once the remaining text holds a run of four asterisks, substitution stops. That
                // rest, asterisks included, goes only through judgmentTxtValue.
                if (rest.contains("****")){
                    rest = CommonUtil.judgmentTxtValue(rest);
                }else {
                    rest = getValueByFieldMap(rest,t);
                }


            }
            // The resolved first placeholder and the processed rest are joined to the text before
            // the first asterisk.
            template = template.substring(0, start) + fieldValue + rest;
            System.out.println("fieldName:" + filedName + "--getMethod:" + filedName + "--fieldValue:" + fieldValue + "---regex:" + regex + "---content:" + template);
            return template;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return template;
    }


    /**
     * Draws a fixed 80 by 50 layout at rotation 0. Placeholder strings such as "*orderBarNo*" are
     * passed to Ticket as they are written here.
     */
    public static Bitmap getBitmapOfPrintLabel(OrderPrintBean orderPrintBean){
        try {
            Ticket ticket = new Ticket(80, 50, Rotate.Rotate_0);
            ticket.drawText(5,6,5,true,0,"示例货运");//抬头
            ticket.drawLineCode128(30, 1, 40, 8, 0, "*orderBarNo*");
            ticket.drawText(30,13,2,false,0,"*orderBarNo*");
            ticket.drawLineCode128(2, 10, 40, 8, 90, "*orderBarNo*");//条码
            ticket.drawText(13,41,2,false,270,"*orderBarNo*");//条码文字

            // Four lines of thickness 2 form the outer frame from (1,1) to (68,42).
            ticket.drawLine(1,1,68,1,2);//边框
            ticket.drawLine(1,1,1,42,2);
            ticket.drawLine(68,1,68,42,2);
            ticket.drawLine(1,42,68,42,2);

            // Lines of thickness 1 split the area right of the rotated barcode (x 15) into rows at
            // y 14, 20 and 26. The line at x 55 separates the quantity cell.
            ticket.drawLine(15,14,68,14,1);
            ticket.drawLine(15,14,15,42,1);

            ticket.drawText(16,18,4,false,0,"发");//始发站
            ticket.drawText(25,18,4,false,0,"*billDeptName*");//始发站

            ticket.drawLine(55,14,55,20,1);
            ticket.drawText(60,18,2,false,0,"*curQty*/*itemQty*");

            ticket.drawLine(15,20,68,20,1);
            ticket.drawText(16,24,4,false,0,"到");//终点站
            ticket.drawText(25,24,4,false,0,"*discDeptName*");//终点站

            ticket.drawLine(15,26,68,26,1);
            ticket.drawText(16,32,3,false,0,"运单编号*orderNo*");//订单号

            ticket.drawText(16,40,4,false,0,"收货信息*consignee*");//收货信息
            ticket.drawText(20,45,2,false,0,"示例货运全国热线:400-555-0100");//热线

            return ticket.getTicketBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化字符串展示
     */
    public static List<String> formatTextList(String content, double rate, int width) {
        // Splits content into lines of at most (int)(width / rate) characters, and a width under
        // rate (0 included) means no wrapping. Example: width 48 with rate 8 gives 6, so
        // "abcdefghij" becomes "abcdef" and "ghij".
        List<String> contents = new ArrayList<>();
        if ((int) (width / rate) == 0) {
            contents.add(content);
            return contents;
        }
        int textCountOneLine = (int) (width / rate);
        String end;
        // Each newline-separated part is wrapped on its own, so a newline always starts a new
        // output line. "a\n\nb" yields "a", "" and "b", while String.split drops trailing empty
        // parts.
        if (content.contains("\n")) {
            String[] parts = content.split("\n");
            for (String part : parts) {
                // The loop runs while the part is longer than the limit, so an exact multiple
                // keeps a full last line. With a limit of 6, "abcdef" stays one line and no empty
                // line follows.
                while (part.length() > textCountOneLine) {
                    end = part.substring(0, textCountOneLine);
                    contents.add(end);
                    part = part.substring(textCountOneLine);
                }
                contents.add(part);
            }
        } else {
            while (content.length() > textCountOneLine) {
                end = content.substring(0, textCountOneLine);
                contents.add(end);
                content = content.substring(textCountOneLine);
            }
            contents.add(content);
        }
        return contents;
    }


    /**
     * Takes the characters per line straight from the template's extent config instead of deriving
     * it from a width and rate. A value of 0 returns the content as one line, and newlines are not
     * split on here.
     */
    public static List<String> formatTextList(String content, ExtentConfigJson rate) {
        List<String> contents = new ArrayList<>();
        int width = rate.getTextCountOneLine();
        Log.e("TAG", content + "  " + width);
        if (0 == width) {
            contents.add(content);
            return contents;
        }

        int textCountOneLine = width;
        String end;
        // Example: with 4 per line, "abcdefghij" becomes "abcd", "efgh" and "ij".
        while (content.length() > textCountOneLine) {
            end = content.substring(0, textCountOneLine);
            contents.add(end);
            content = content.substring(textCountOneLine);
        }
        contents.add(content);

        return contents;
    }


    /**
     * 获取目标位图
     */
    public static <T> Bitmap getBitmapOfService(T t, String templateType) throws Exception {
        // Paper width and height come only from the first template row's NoteConfig. An empty
        // result for templateType makes list.get(0) throw, and that exception leaves the method.
        Ticket ticket = null;
        PrintTemplateAccess templateAccess = new PrintTemplateAccess(X.app());
        List<PrintTemplate> list = templateAccess.queryByTemplateType(templateType);
        NoteConfig printer = list.get(0).getNoteConfig();
        if (PrintConfig.FORWARD_BACK) {
            ticket = new Ticket(printer.getPaperWidth(), printer.getPaperHigh(), Rotate.Rotate_180);
        } else {
            ticket = new Ticket(printer.getPaperWidth(), printer.getPaperHigh(), Rotate.Rotate_0);
        }

        for (PrintTemplate pt : list) {
            if (PrintConfig.FORWARD_BACK) {
                // This changes the queried PrintTemplate object itself, moving each element down
                // by 10 to fit the flipped ticket.
                pt.setIntY(pt.getIntY()+10);
            }
            // The print type string picks the drawing call, and types not listed here are skipped
            // without drawing.
            switch (pt.getPrintType()) {
                case "barcode128":
                    //条形码
                    ticket.drawLineCode128(pt.getIntX(), pt.getIntY(), pt.getWidth(), pt.getHigh(), pt.getRotate(),
                            getValueByFieldName(pt.getContext(), t));
                    break;
                case "qrcode":
                    //二维码
                    ticket.drawQRCode(pt.getIntX(), pt.getIntY(), pt.getWidth(), getValueByFieldName(pt.getContext(), t));
                    break;
                case "text":
                    //文字
                    ticket.drawText(pt.getIntX(), pt.getIntY(),
                            pt.getTextSize(), pt.getBold()==1,
                            pt.getRotate(), getValueByFieldName(pt.getContext(), t));
                    break;
                case "line":
                    //线条
                    int x1, y1;
                    // getHigh is the line's length and getWidth its thickness. Rotation 90 draws
                    // down from (x, y), and any other rotation draws to the right. Example: x 10,
                    // y 5, length 30 at 90 degrees runs from (10,5) to (10,35).
                    if (pt.getRotate() == 90) {
                        x1 = pt.getIntX();
                        y1 = pt.getIntY() + pt.getHigh();
                    } else {
                        x1 = pt.getIntX() + pt.getHigh();
                        y1 = pt.getIntY();
                    }
                    ticket.drawLine(pt.getIntX(), pt.getIntY(), x1, y1, pt.getWidth());
                    break;
                default:
                    break;
            }
        }
        return ticket.getTicketBitmap();
    }



    /**
     * 模板内容转换
     *
     * @param template 模板
     */
    public static <T> String getValueByMap(String template, T t) {
        if (!template.contains("*")){
            return CommonUtil.judgmentTxtValue(template);
        }
        try {
            // Resolves the first placeholder through a getter, like getValueByFieldName, but with
            // a different number trimming rule.
            String filedName = template.substring( getFromIndex(template, "\\*", 1) + 1, getFromIndex(template, "\\*", 2));
            String getMethodName = "get" + filedName.substring(0, 1).toUpperCase() + filedName.substring(1, filedName.length());

            String fieldValue = "";
            Boolean isCorrect = false;
            Method[] m = t.getClass().getMethods();
            for (Method method : m) {
                if (method.getName().equals(getMethodName)) {
                    Method filedMethod = t.getClass().getMethod(getMethodName);
                    if (filedMethod.invoke(t) == null) {
                        fieldValue = " ";
                    } else {
                        fieldValue = String.valueOf(filedMethod.invoke(t));
                        // 只去掉数字末尾的 ".0"
                        if (fieldValue.endsWith(".0") && LetterUiils.isNumber(fieldValue)) {
                            // Cuts exactly the last two characters, so "12.0" becomes "12", while
                            // "12.00" is kept as it is.
                            fieldValue = fieldValue.substring(0, fieldValue.length() - 2);
                        }
                    }
                    isCorrect = true;
                    break;
                }
            }
            if (!isCorrect) {
                fieldValue = "";
            }
            fieldValue = CommonUtil.judgmentTxtValue(fieldValue);
            int start = getFromIndex(template, "\\*", 1);
            int end = getFromIndex(template, "\\*", 2) + 1;
            String regex = template.substring(start, end);
            String rest = template.substring(end);
            if (rest.contains("*")){
                // The rest goes through getValueByFieldName, so later placeholders in the same
                // template follow that method's trimming, ".00" included.
                rest = getValueByFieldName(rest,t);
            }
            template = template.substring(0, start) + fieldValue + rest;
            System.out.println("fieldName:" + filedName + "--getMethod:" + getMethodName + "--fieldValue:" + fieldValue + "---regex:" + regex + "---content:" + template);
            return template;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return template;
    }


}
