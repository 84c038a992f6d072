/*
 * Turns business data into a print job by looking up print templates and replaying each template
 * element on an IPrinter. Most inner IPrintContent classes hand their data and one or two template
 * type codes to printFromPrintTemplate. That method fetches the templates for the type and
 * business code, opens a page at the first template's paper size, passes each template to
 * printInfo and then ends the page. printInfo shifts the element down by the printer's Y offset
 * and dispatches on its print type to the text, line, QR code or barcode call. The template lookup
 * object is created on first use and shared by later jobs.
 */
package com.prironor.main.moduleprint.printpooler.core;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Map;

/**
 * 标签打印内容
 */
class BluePrintContent {

    /**
     * Null until the first printFromPrintTemplate call creates it; reused for every later lookup.
     */
    private PrintTemplateAccess mPrintAccess;
    /**
     * Receives every page and drawing call; assigned only in the constructor.
     */
    private IPrinter            mPrinter;

    public BluePrintContent(IPrinter printer) {
        this.mPrinter = printer;
    }

    /**
     * 打印纸开始工作 并设置纸张大小
     *
     * @param width     宽
     * @param high      高
     * @param paperCode 纸张类型
     */
    private void startPrint(int width, int high, String paperCode) throws Exception {
        mPrinter.startPrint(width, high, paperCode);
    }


    /**
     * 结束打印并且走纸
     */
    private void endPrint(String paperCode) throws Exception {
        // Gets the same paper code that startPrint was given for this page, so a driver can finish
        // the job the way it opened it.
        mPrinter.endPrint(paperCode);
    }

    /***
     * 从打印模板打印
     * 校验模板是否存在
     * @param o 需要替换字段的数据
     * @param templateType 模版类型
     */
    private <T> void printFromPrintTemplate(T o, String templateType) throws Exception {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        // A map selects templates by its businessAttributes entry, which is null when the key is
        // absent. Any other object, such as the voyage bean, always uses business code 55701.
        String businessCode;
        if (o instanceof Map) {
            businessCode = ((Map<String, String>) o).get("businessAttributes");
        } else {
            businessCode = "55701";
        }
        List<PrintTemplate> templates = mPrintAccess.queryByTemplateType(templateType, businessCode);
        // No template means nothing is sent: the page is never started, so no blank paper is fed.
        if (templates == null || templates.size() == 0) {
            return;
        }
        // Paper size and type come only from the first template and apply to the whole page, even
        // if later templates hold other values.
        NoteConfig noteConfigBean = templates.get(0).getNoteConfig();
        int width = noteConfigBean.getPaperWidth();
        int high = noteConfigBean.getPaperHigh();
        //打印纸 小票类型
        boolean isLabel = noteConfigBean.getPaperType().endsWith("lable");
        String paperCode = "29402";
        // A paper type ending in lable opens the page with 29402 and anything else with 29401;
        // endPrint repeats the same test, so both calls get one code.
        startPrint(width, high, isLabel ? "29402" : "29401");
        // printInfo reads the fields from a map: a bean, such as the voyage sheet's, is converted.
        Object data = o instanceof Map ? o : ConvertMapUtils.objectToMap(o);
        // Templates are drawn in list order onto the one open page, each at its own coordinates.
        for (PrintTemplate p : templates) {
            printInfo(p, data);//找到匹配的打印
        }
        endPrint(noteConfigBean.getPaperType().endsWith("lable") ? paperCode
            : "29401");
    }


    /**
     * 根据map中的打印key,从打印模板中打印出来
     *
     * @param p    打印模板
     * @param data 需要打印的对象
     */
    private <T> void printInfo(PrintTemplate p, T data) throws Exception {
        //先设置offset,再打印
        p.setIntY(Math.max(p.getIntY() + mPrinter.getYOffset(), 0));
        // The shift above is written into the template itself: intY 10 with offset 5 becomes 15,
        // and a negative sum is clamped to 0.
        int printType = 0;
        switch (p.getPrintType()) {
            case "barcode128":
                printType = 3;
                break;
            case "qrcode":
                printType = 2;
                break;
            case "text":
                printType = 0;
                break;
            case "line":
                printType = 1;
                break;
            case "list":
                printType = 4;
                break;
            default:
                printType = -1;
                break;
        }
        // Codes with no case here, such as -1 for an unknown type name, draw nothing and raise no
        // error.
        switch (printType) {
            case 0:
                // The casts below need data to be a map, which printFromPrintTemplate ensures by
                // converting beans first. Without extent config the text goes in one call, flagged
                // for Bitmap when the context string contains that word. With extent config the
                // overload that takes the config is used.
                if (p.getExtentConfigJson() == null) {
                    printTextTemplate(p.getIntX(), p.getIntY(), p.getTextSize(),
                        p.getBold(), p.getRotate(),p.getWidth(),p.getHigh(),
                        PrintContentUtil.getValueByFieldMap(p.getContext(), (Map<String, String>) data),p.getContext().contains("Bitmap"));
                } else {
                    printTextTemplate(p.getIntX(), p.getIntY(), p.getTextSize(),
                        p.getBold(), p.getRotate(), p.getExtentConfigJson(),
                        PrintContentUtil.getValueByFieldMap(p.getContext(), (Map<String, String>) data));
                }
                break;
            case 1:
                // Lines use no data: position, width, height and rotation come straight from the
                // template.
                printLineTemplate(p.getIntX(), p.getIntY(), p.getWidth(), p.getHigh(),
                    p.getRotate());
                break;
            case 2:
                printQrCodeTemplate(p.getIntX(), p.getIntY(), p.getWidth(),
                    PrintContentUtil.getValueByFieldMap(p.getContext(), (Map<String, String>) data));
                break;
            case 3:
                printBarCodeTemplate(p.getIntX(), p.getIntY(), p.getWidth(),p.getHigh(),
                    p.getRotate(),PrintContentUtil.getValueByFieldMap(p.getContext(), (Map<String, String>) data));
                break;
        }
    }


    /***
     *
     * @param x 当前X轴内容起始位置(长度)
     * @param y 当前y轴内容起始位置(高度)
     * @param width 线宽
     * @param rotate 方向 0水平向右 默认 90垂直向下
     */
    private void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        mPrinter.printLineTemplate(x, y, width, high, rotate);
    }

    private void printQrCodeTemplate(int x, int y, int width, String keyValueStr) throws Exception {
        mPrinter.printQrCodeTemplate(x, y, width, keyValueStr);
    }

    /**
     *
     * @param x x轴
     * @param y y轴
     * @param width 条码宽
     * @param high 条码高
     * @param rotate rotate:方向 0水平向右 默认 90垂直向下
     * @param keyValueStr k=v的串
     */
    private void printBarCodeTemplate(int x, int y, int width,int high, int rotate, String keyValueStr)
        throws Exception {
        // Text containing HD or YF lowers the width by one before the driver's own changes, e.g. 3
        // becomes 2, and HMLabelPrinter then lowers it again to 1.
        if (keyValueStr.contains("HD") || keyValueStr.contains("YF")) {
            width -= 1;
        }
        mPrinter.printBarCodeTemplate(x, y, width,high, rotate, keyValueStr);
    }

    /**
     * @param x x轴
     * @param y y轴
     * @param textLength 自定义行打印内容长度
     * @param textHight 自定义行行高
     */
    private void printTextTemplate(int x, int y, int textSize, int bold, int rotate,
        int textLength,int textHight, String keyValueStr,boolean isPrintLogo) throws Exception {
        mPrinter.printTextTemplate(x, y, textSize, bold, rotate,textLength,textHight, keyValueStr,isPrintLogo);
    }

    private void printTextTemplate(int x, int y, int textSize, int bold, int rotate,
        ExtentConfigJson extentConfigJson, String keyValueStr) throws Exception {
        mPrinter
            .printTextTemplate(x, y, textSize, bold, rotate, extentConfigJson, keyValueStr);
    }


    /**
     * 货到回单
     */
    class PrintHdReturnLabel implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> data) throws Exception {
            printFromPrintTemplate(data, "11017");
        }
    }

    /**
     * 货到通知单
     */
    class PrintHdLabel implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> data) throws Exception {
            printFromPrintTemplate(data, "11008");
        }
    }

    /**
     * 订单生成
     */
    class PrintLabel implements IPrintContent<Map<String, String>> {

        /**
         * Read from the labelPrintedNumber system setting each time a PrintLabel is built. If
         * judgmentCostValue yields a non-integer string, parseInt throws NumberFormatException and
         * construction fails.
         */
        private int labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(
            new ConfigSystemAccess(X.app()).query("labelPrintedNumber").getParamValue()));

        public PrintLabel() {
        }

        @Override
        public void print(Map<String, String> data) throws Exception {
            // The PrintHdLabel template is used only when itemQty equals curQty,
            // Config.printHdLabel is on and forHd is 是 or 1; otherwise 11002 is printed. A missing
            // itemQty throws NullPointerException from equals.
            if (data.get("itemQty").equals(data.get("curQty")) && Config.printHdLabel && ("是".equals(data.get("forHd"))
                    || "1".equals(data.get("forHd")))) {
                //货到付款才打印 但是根据配置判断是否打印
                printFromPrintTemplate(data, "11008");
            } else {
                printFromPrintTemplate(data, "11002");
            }
        }
    }

    /**
     * 订单大件下单
     */
    public class PrintTransportLabel implements IPrintContent<TransportHdrPrintBean> {
        @Override
        public void print(TransportHdrPrintBean transportHdrBean) throws Exception {
        }
    }

    /**
     * 发车单
     */
    public class PrintVoyage implements IPrintContent<VoyageDtlPrintBean> {
        @Override
        public void print(VoyageDtlPrintBean bean) throws Exception {
            // The bean goes in unconverted; printFromPrintTemplate gives it the fixed business
            // code and turns it into a map before drawing.
            printFromPrintTemplate(bean, "11010");

        }
    }

    /**
     * 派送单-标签打印
     */
    public class PrintOrderDeliveryStu implements IPrintContent<Map<String, String>> {

        @Override
        public void print(Map<String, String> data) throws Exception {

            // The two flags are independent. With both on, two separate jobs run, the label
            // template first, each with its own start and end; with both off nothing prints.
            if (PrintConfig.ORDER_LABEL) {
                printFromPrintTemplate(data, "11007");
            }

            if (PrintConfig.ORDER_PAPER) {
                printFromPrintTemplate(data, "11016");
            }


        }
    }

    /**
     * 派送单-子运单
     */
    public class PrintOrderDelivery implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> data) throws Exception {

            //小票打印
            if (PrintConfig.ORDER_LABEL) {
                // Same two-flag rule as PrintOrderDeliveryStu, with templates 11006 and 11015.
                printFromPrintTemplate(data, "11006");
            }

            if (PrintConfig.ORDER_PAPER) {
                printFromPrintTemplate(data, "11015");
            }


        }
    }

    /**
     * 打印子运单 小票/纸张
     */
    public class PrintOrderSub implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> data) throws Exception {
            // Same two-flag rule: label template 11004 first, then paper template 11014.
            if (PrintConfig.ORDER_LABEL) {
                printFromPrintTemplate(data, "11004");
            }
            if (PrintConfig.ORDER_PAPER) {
                printFromPrintTemplate(data, "11014");
            }
        }
    }
    /**
     * 客户打印
     */
    public class PrintOrderCustomer implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> data) throws Exception {
            // Same two-flag rule with templates 11003 and 11013.
            if (PrintConfig.ORDER_LABEL) {
                printFromPrintTemplate(data, "11003");
            }
            if (PrintConfig.ORDER_PAPER) {
                printFromPrintTemplate(data, "11013");
            }
        }
    }
}
