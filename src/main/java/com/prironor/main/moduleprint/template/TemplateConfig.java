/*
 * String constants shared by the print template code, grouped in three nested holders: note type
 * codes that pick which template to print, the kinds of item a template line can draw, and the
 * kinds of paper. All values are strings. PrintTemplateAccess stores note types in a text column
 * and matches them as text, so a code must equal the stored string exactly.
 */
package com.prironor.main.moduleprint.template;

/**
 * Only nested constant holders live here; the outer class has no state or behaviour of its own.
 */
public class TemplateConfig {

    /** 单据模板类型 */
    public static class NoteType {
        public static final String NONE = "110";

        public static final String CUSTOMER = "11003";//开单小票
        public static final String CUSTOMER_PAPER = "11013";//开单(A4纸)

        public static final String STUB = "11004";
        public static final String STUB_PAPER = "11014";

        public static final String LABEL = "11002";//小唛码
        public static final String LABEL_HD = "11008";
        public static final String LABEL_MAIN = "11011";

        public static final String VOYAGE = "11010";//打印一张托运单
        public static final String VOYAGE_LIST = "11005";//打印所有托运单
        public static final String DELIVERY = "11006";
        public static final String DELIVERY_PAPER = "11015";//签收单(A4纸)
        public static final String DELIVERY_STUB_PAPER = "11016";
        public static final String DELIVERY_STUB = "11007";

        /** 运输条码标签 */
        public static final String TRANSPORT_LABEL = "11009";

        public static final String LABEL_HD_RETURN = "11017";//回单

    }

    /** 模板中各打印项的类型 */
    public static class PrintType {
        /**
         * 普通文字
         */
        public static final String TEXT = "text";
        /**
         * 128条码
         */
        public static final String BARCODE128 = "barcode128";
        /**
         * 列表
         */
        public static final String LIST = "list";
        /**
         * 二维码
         */
        public static final String QRCODE = "qrcode";
        /**
         * 线条
         */
        public static final String LINE = "line";
        /**
         * 图片
         */
        public static final String BITMAP = "bitmap";

    }

    /**
     * 打印纸类型
     */
    public static class PaperType {
        /**
         * The value is spelled "lable", and any text compared with it has to use that spelling,
         * not "label".
         */
        public static final String LABLE = "lable";//标签纸
        public static final String PAPER = "paper";//A4纸
    }
}
