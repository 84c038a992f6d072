/*
 * Draws fixed order labels directly in printer dots, with hard-coded coordinates and font sizes
 * and no templates. Most inner classes open a 576 by 450 page with startLabel, draw text, a
 * barcode or rule lines, then call endLabel to close, print and feed to the next label.
 * PrintOrderDelivery instead opens a 576 by 424 page itself and prints it without feeding. The
 * customer and stub copies share one layout and differ only in the copy name at the top right.
 */
package com.prironor.main.moduleprint.jlp351;

import android.graphics.Point;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.jlp351.printer.JQPrinter;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Barcode;
import com.prironor.main.moduleprint.jlp351.printer.jpl.JPL;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Page;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Text;

public class BluePrintContentJLP351 {

    private final String TAG = BluePrintContentJLP351.class.getName();

    /**
     * 公司名称与微信号 写死
     */
    private static final String COMPANY_NAME = "示例公司";
    private static final String WEIXIN = "123456789";

    /**
     * Printer that every helper and inner class draws on; it is set only by the constructor.
     */
    JQPrinter            mJLP351;

    public BluePrintContentJLP351(JQPrinter device) {
        this.mJLP351=device;
    }

    class PrintLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            startLabel(576, 450); //标签长宽 设为72mm * 56mm
            drawText(166, 26, "起运", 30, false);
            drawText(296, 26, printBean.getBillPrintName(), 40, true);
            // Right-aligned, so the piece number's x position depends on its text width.
            drawText(JQPrinter.ALIGN.RIGHT, 26, String.format("第%s件", printBean.getCurQty()), 30, true);
            // Code128 barcode at dot position (166, 76), 64 dots tall, bar unit x2, unrotated,
            // encoding the order number that is also printed as text beneath it.
            mJLP351.jpl.barcode.code128(166, 76, 64, Barcode.BAR_UNIT.x2, Barcode.BAR_ROTATE.ANGLE_0, printBean.getOrderNo());
            drawText(JQPrinter.ALIGN.CENTER, 146, printBean.getOrderNo(), 25, true);
            drawText(16, 196, "到达", 30, false);
            drawText(116, 196, printBean.getDiscPrintName(), 60, true);
            // An empty destination draws an empty string; otherwise the name is prefixed with "转".
            drawText(366, 196, StringUtils.isEmpty(printBean.getDestPrintName()) ? "" : String.format("转%s", CommonUtil.judgmentTxtValue(printBean.getDestPrintName())), 30, true);
            drawText(416, 246, printBean.getItemName(), 30, false);
            // Consignee name and mobile are joined into a single string with spaces between them
            // so they print as one line.
            drawText(16, 296, String.format("%s      %s", printBean.getConsignee(), printBean.getConsigneeMobile()), 30, false);
            drawText(16, 346, printBean.getItemDesc(), 25, false);
            drawText(196, 346, printBean.getItemPkgValue(), 25, false);
            drawText(366, 346, String.format("共%s件", printBean.getItemQty()), 25, false);
            endLabel();
        }
    }

    public class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            startLabel(576, 450); //标签长宽 设为72mm * 56mm

            drawText(JQPrinter.ALIGN.CENTER, 26, printBean.getOrderNo(), 30, true);
            drawText(JQPrinter.ALIGN.RIGHT, 26, "客户联  ", 30, false);
            drawText(168, 84, String.format("%s--%s--%s", CommonUtil.judgmentTxtValue(printBean.getBillPrintName()), printBean.getDiscPrintName(), CommonUtil.judgmentTxtValue(printBean.getDestPrintName())), 30, true);

            // Horizontal rules at y 134, 262 and 350 span x 16 to 564 and separate the header,
            // parties, fees and totals sections.
            mJLP351.jpl.graphic.line(new Point(16, 134), new Point(564, 134), 1);

            drawText( 18, 142, "会员卡号：" + CommonUtil.judgmentTxtValue(printBean.getContractNo()), 28, false);
            // The quantity is concatenated with an empty string to turn it into text before
            // judgmentTxtValue.
            drawText( 376, 142, String.format("件数:%s", CommonUtil.judgmentTxtValue(printBean.getItemQty() + "")), 35, true);
            drawText( 18, 182, "发货人:" + CommonUtil.judgmentTxtValue(printBean.getShipper()), 28, false);
            drawText( 276, 182, "电话:" + CommonUtil.judgmentTxtValue(printBean.getShipperMobile()), 28, false);
            drawText( 18, 222, "收货人:" + CommonUtil.judgmentTxtValue(printBean.getConsignee()), 28, false);
            drawText( 276, 222, "电话:" + CommonUtil.judgmentTxtValue(printBean.getConsigneeMobile()), 28, false);

            mJLP351.jpl.graphic.line(new Point(16, 262), new Point(564, 262), 1);

            // Each amount is turned into text and passed through judgmentCostValue before
            // formatting; fees sit in three columns at x 18, 196 and 376.
            drawText( 18, 270, String.format("代收款:%s", CommonUtil.judgmentCostValue(printBean.getAmountCod() + "")), 28, false);
            drawText( 196, 270, String.format("垫付:%s", CommonUtil.judgmentCostValue(printBean.getAmountYj() + "")), 28, false);
            drawText( 376, 270, String.format("送货费:%s", CommonUtil.judgmentCostValue(printBean.getAmountShf() + "")), 28, false);
            drawText( 18, 310, String.format("上楼费:%s", CommonUtil.judgmentCostValue(printBean.getAmountOts3() + "")), 28, false);
            drawText( 196, 310, String.format("保价费:%s", CommonUtil.judgmentCostValue(printBean.getAmountBzf() + "")), 28, false);
            drawText( 376, 310, String.format("外转费:%s", CommonUtil.judgmentCostValue(printBean.getAmountTransfer() + "")), 28, false);

            mJLP351.jpl.graphic.line(new Point(16, 350), new Point(564, 350), 1);

            // The two totals use a larger bold 40 size so they stand out from the 28-size fee
            // lines.
            drawText( 18, 368, String.format("费用合计:%s",CommonUtil.judgmentCostValue(printBean.getTotalAmount() + "")), 40, true);
            drawText( 286, 368, String.format("现付合计:%s",CommonUtil.judgmentCostValue(printBean.getTotalAmountXf() + "")), 40, true);
            endLabel();
        }
    }

    /**
     * Same layout as PrintOrderCustomer; only the copy label drawn at the top right differs.
     */
    class PrintOrderStub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            startLabel(576, 450); //标签长宽 设为72mm * 56mm

            drawText(JQPrinter.ALIGN.CENTER, 26, printBean.getOrderNo(), 30, true);
            drawText(JQPrinter.ALIGN.RIGHT, 26, "存根联  ", 30, false);
            drawText(168, 84, String.format("%s--%s--%s", CommonUtil.judgmentTxtValue(printBean.getBillPrintName()), printBean.getDiscPrintName(), CommonUtil.judgmentTxtValue(printBean.getDestPrintName())), 30, true);

            mJLP351.jpl.graphic.line(new Point(16, 134), new Point(564, 134), 1);

            drawText( 18, 142, "会员卡号：" + CommonUtil.judgmentTxtValue(printBean.getContractNo()), 28, false);
            drawText( 376, 142, String.format("件数:%s", CommonUtil.judgmentTxtValue(printBean.getItemQty() + "")), 35, true);
            drawText( 18, 182, "发货人:" + CommonUtil.judgmentTxtValue(printBean.getShipper()), 28, false);
            drawText( 276, 182, "电话:" + CommonUtil.judgmentTxtValue(printBean.getShipperMobile()), 28, false);
            drawText( 18, 222, "收货人:" + CommonUtil.judgmentTxtValue(printBean.getConsignee()), 28, false);
            drawText( 276, 222, "电话:" + CommonUtil.judgmentTxtValue(printBean.getConsigneeMobile()), 28, false);

            mJLP351.jpl.graphic.line(new Point(16, 262), new Point(564, 262), 1);

            drawText( 18, 270, String.format("代收款:%s", CommonUtil.judgmentCostValue(printBean.getAmountCod() + "")), 28, false);
            drawText( 196, 270, String.format("垫付:%s", CommonUtil.judgmentCostValue(printBean.getAmountYj() + "")), 28, false);
            drawText( 376, 270, String.format("送货费:%s", CommonUtil.judgmentCostValue(printBean.getAmountShf() + "")), 28, false);
            drawText( 18, 310, String.format("上楼费:%s", CommonUtil.judgmentCostValue(printBean.getAmountOts3() + "")), 28, false);
            drawText( 196, 310, String.format("保价费:%s", CommonUtil.judgmentCostValue(printBean.getAmountBzf() + "")), 28, false);
            drawText( 376, 310, String.format("外转费:%s", CommonUtil.judgmentCostValue(printBean.getAmountTransfer() + "")), 28, false);

            mJLP351.jpl.graphic.line(new Point(16, 350), new Point(564, 350), 1);

            drawText( 18, 368, String.format("费用合计:%s", CommonUtil.judgmentCostValue(printBean.getTotalAmount() + "")), 40, true);
            drawText( 286, 368, String.format("现付合计:%s", CommonUtil.judgmentCostValue(printBean.getTotalAmountXf() + "")), 40, true);
            endLabel();
        }
    }

    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // Opens the page directly rather than through startLabel, and ends without
            // feedNextLabelBegin, so the paper is not advanced to the next label start.
            mJLP351.jpl.page.start(0, 0, 576, 424, Page.PAGE_ROTATE.x0);
            drawText( 14, 168, "测试打印", 24, true);
            mJLP351.jpl.page.end();
            mJLP351.jpl.page.print();
        }
    }

    //开始
    private void startLabel(int width, int high) {
        mJLP351.jpl.page.start(
                0,
                0,
                width,
                high,
                Page.PAGE_ROTATE.x0);
    }

    //结束
    private void endLabel() {
        // Order matters: the page is closed, printed, then the paper is moved to the next label
        // start.
        mJLP351.jpl.page.end();
        mJLP351.jpl.page.print();
        mJLP351.jpl.feedNextLabelBegin();
    }


    //按坐标打印
    private void drawText(int x, int y, String txt, int txtsize, boolean bold) {
        // Coordinates and size are printer dots; text is drawn at normal enlargement with no
        // rotation.
        mJLP351.jpl.text.drawOut(x, y, txt, txtsize, bold, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.ROTATE_0);
    }

    //按对齐方式打印
    private void drawText(JQPrinter.ALIGN alignment, int y, String txt, int txtsize, boolean bold) {
        // The alignment replaces the x coordinate, so only y is given and the printer places the
        // text horizontally.
        mJLP351.jpl.text.drawOut(alignment, y, txt, txtsize, bold, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.ROTATE_0);
    }
}
