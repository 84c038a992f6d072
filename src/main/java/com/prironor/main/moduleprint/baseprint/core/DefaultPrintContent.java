/*
 * Renders stored print templates through a spooler. printTemplateOrder loads every template row
 * for a type code from the local template store. It then opens a page sized from the first row's
 * NoteConfig, draws each row according to its print type with content resolved from the wrapper,
 * and ends the page.
 */
package com.prironor.main.moduleprint.baseprint.core;

import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.baseprint.entity.bean.PrintWrapper;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class DefaultPrintContent {

    /**
     * The spooler given by DefaultPrint; all page and element drawing goes through it.
     */
    private PrintSpoolerInterface printInterface;
    /**
     * Created on the first print and reused by later calls on this same instance.
     */
    private PrintTemplateAccess mPrintAccess;  //DBaccess

    public DefaultPrintContent(PrintSpoolerInterface printerInterface) {
        printInterface = printerInterface;
    }

    /**
     * 描述       执行打印
     */
    public void printTemplateOrder(PrintWrapper wrapper, String type) throws Exception {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> templateList = mPrintAccess.queryByTemplateType(type);
        // When the type has no rows, nothing at all is sent to the spooler, not even startPrint or
        // endPrint.
        if (templateList == null || templateList.size() == 0) {
            return;
        }
        // Page width, height and paper type are taken from the first row only, even when the type
        // has several rows.
        NoteConfig noteConfig = templateList.get(0).getNoteConfig();
        printInterface.startPrint(noteConfig.getPaperWidth(), noteConfig.getPaperHigh(),
                noteConfig.getPaperType().endsWith("lable")?"29402": "29401");
        for (PrintTemplate printTemplate : templateList) {
            printInfo(printTemplate, wrapper);
        }
        printInterface.endPrint(noteConfig.getPaperType().endsWith("lable")?"29402":"29401");
    }

    /**
     * 描述      打印信息
     */
    private void printInfo(PrintTemplate printTemplate, PrintWrapper wrapper) throws Exception {
        // A print type with no case in the second switch, including ones not named here, leaves
        // the row undrawn.
        int printType = -1;
        switch (printTemplate.getPrintType()) {
            case "text":
                printType = 0;
                break;
            case "line":
                printType = 1;
                break;
            case "qrcode":
                printType = 2;
                break;
            case "barcode128":
                printType = 3;
                break;
            case "list":
                printType = 4;
                break;
        }
        switch (printType) {
            case 0:
                // When a row has extent config JSON, the overload that also takes that JSON is
                // used for the text.
                if (printTemplate.getExtentConfigJson() == null){
                    printInterface.printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), PrintContentUtil.getValueByFieldName(printTemplate.getContext(), wrapper));
                }else{
                    printInterface.printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), PrintContentUtil.getValueByFieldName(printTemplate.getContext(), wrapper),printTemplate.getExtentConfigJson());
                }
                break;
            case 1:
                // Lines use geometry and rotation only; the row's context is not read.
                printInterface.printLine(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getHigh(), printTemplate.getRotate());
                break;
            case 2:
                // QR content, like text and barcode rows, resolves context as a field name against
                // the wrapper.
                printInterface.printQrCode(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        PrintContentUtil.getValueByFieldName(printTemplate.getContext(), wrapper));
                break;
            case 3:
                // Barcode rows pass width, height and rotation along with the content resolved
                // from the wrapper.
                printInterface.printBarCode(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getHigh(), printTemplate.getRotate(), PrintContentUtil.getValueByFieldName(printTemplate.getContext(), wrapper));
                break;
        }
    }

}
