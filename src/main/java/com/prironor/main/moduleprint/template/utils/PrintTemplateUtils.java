/*
 * Converts print template definitions into flat lists of PrintTemplate elements.
 * getPrintTemplateInfo parses each bean's template JSON and stamps every parsed element with that
 * bean's type and remark. mobileTempToPrintTemplate walks each BaseTemplate's MobileTempDtl
 * entries and builds one PrintTemplate per entry. It translates codes, scales positions and sizes
 * into 5px units, and attaches paper settings from a NoteConfig shared by all entries of that
 * template. The per-entry helpers read back fields already set on the PrintTemplate being built,
 * so the order of setter calls in that loop matters.
 */
package com.prironor.main.moduleprint.template.utils;

import android.text.TextUtils;

import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.MobileTempDtl;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static conversions; no state is kept between calls.
 */
public class PrintTemplateUtils {

    /**
     * Entries whose JSON parses to null or an empty list are skipped, so the result can be shorter
     * than the input, or empty. The input list must not be null, since the for-each loop
     * dereferences it.
     */
    public static List<PrintTemplate> getPrintTemplateInfo(List<PrintTemplateBean> printTemplateJson) {
        List<PrintTemplate> printTemplateList = new ArrayList <>();
        for(PrintTemplateBean printTemplateBean : printTemplateJson) {
            List<PrintTemplate> printTemplates = FastJsonUtils.parseToList(printTemplateBean.getTemplateJson(), PrintTemplate.class);
            if (printTemplates == null || printTemplates.size() <= 0) {
                continue;
            }
            for (PrintTemplate printTemplate : printTemplates) {
                // Every element from the same bean gets the same note type and note JSON, taken
                // from the bean's template type and remark, replacing whatever the parsed JSON set
                // for those fields.
                printTemplate.setNoteType(printTemplateBean.getTemplateType());
                printTemplate.setNoteJson(printTemplateBean.getRemark());
            }
            printTemplateList.addAll(printTemplates);
        }
        return printTemplateList;
    }

    /**
     * Templates with a null detail list are skipped, and an empty list adds nothing. One
     * PrintTemplate is produced per MobileTempDtl, in input order.
     */
    public static List<PrintTemplate> mobileTempToPrintTemplate(List<BaseTemplate> printTemplateJson) {
        List<PrintTemplate> printTemplateList = new ArrayList <>();
        for(BaseTemplate printTemplate : printTemplateJson) {
            List<MobileTempDtl> mobileTempDtlList = printTemplate.getMobileTempDtlList();
            if (mobileTempDtlList == null) {
                continue;
            }

            //模板类型转换为打印模板编码
            String templateType = getNoteType(printTemplate);
            //纸张属性类
            NoteConfig noteConfig = new NoteConfig();
            // Paper height, width and type are computed once per template, and all of that
            // template's elements carry the same NoteConfig values.
            noteConfig.setPaperHigh(getPaperHeight(printTemplate));
            noteConfig.setPaperWidth(getPaperWidth(printTemplate));
            // Paper type is derived from the converted code rather than the raw template type, so
            // templateType must be computed first.
            noteConfig.setPaperType(getPaperType(templateType));
            for(MobileTempDtl mobileTempDtl : mobileTempDtlList) {
                // The setters below must keep their order. Print type goes first because rotation,
                // context, text size, width, height and config all read it back. Rotation and
                // context must precede width and height, and text size must precede the config
                // JSON.
                PrintTemplate printTemplateTmp = new PrintTemplate();
                //业态
                printTemplateTmp.setBusinessAttributes(getBusinessAttribute(printTemplate));

                //租户号
                printTemplateTmp.setTenantId(mobileTempDtl.getTenantId());

                printTemplateTmp.setCompanyId(mobileTempDtl.getCompanyId());

                //模板编码
                printTemplateTmp.setNoteType(templateType);

                //打印类型
                printTemplateTmp.setPrintType(getPrintType(mobileTempDtl));

                //旋转角度
                printTemplateTmp.setRotate(getPrintRotateRate(printTemplateTmp, mobileTempDtl));

                //坐标x
                printTemplateTmp.setIntX(getPrintX(mobileTempDtl));

                //坐标y
                printTemplateTmp.setIntY(getPrintY(printTemplateTmp, mobileTempDtl));

                //内容
                printTemplateTmp.setContext(getContext(printTemplateTmp, mobileTempDtl));

                //字号换算(只有text有)
                printTemplateTmp.setTextSize(getTextSize(printTemplateTmp, mobileTempDtl));

                //宽
                printTemplateTmp.setWidth(getWidth(printTemplateTmp, mobileTempDtl));

                //高
                printTemplateTmp.setHigh(getHigh(printTemplateTmp, mobileTempDtl));

                //是否加黑
                printTemplateTmp.setBold(mobileTempDtl.getIsBold());

                //配置类
                printTemplateTmp.setConfigJson(getConfigJson(printTemplateTmp, mobileTempDtl));

                //模板属性类
                printTemplateTmp.setNoteJson(GsonUtil.GsonString(noteConfig));
                // Each element receives its own JSON string built from the shared NoteConfig.
                printTemplateList.add(printTemplateTmp);
            }
        }
        return printTemplateList;
    }

    /**
     * 模板类型转换为打印模板编码
     * @param printTemplate
     * @return
     */
    private static String getNoteType(BaseTemplate printTemplate) {
        // A null template type makes the string switch throw a NullPointerException. "11019" maps
        // to "11002" whatever the name is.
        switch (printTemplate.getTemplateType()){
            case "11019":
                return "11002";
            case "11020":
                //热敏纸模板
                return printTemplate.getTemplateName().contains("热敏") ? "11013" : "11003";
            case "11021":
                return printTemplate.getTemplateName().contains("热敏") ? "11014" : "11004";
            case "11023":
                return printTemplate.getTemplateName().contains("热敏") ? "11015" : "11006";
            case "11024":
                return printTemplate.getTemplateName().contains("热敏") ? "11016" : "11007";
            case "11026":
                //返程模板
                return printTemplate.getTemplateName().contains("返程") ? "11017" : "11008";
            default:
                break;
        }
        // Any type not listed above falls through to "110", which getPaperType treats as "lable".
        return "110";
    }

    public static String getBusinessAttribute(BaseTemplate printTemplate) {
        // A non-empty explicit attribute wins. Otherwise the template name is checked for a fixed
        // marker string: "55701" if present, "55702" if not.
        if (!TextUtils.isEmpty(printTemplate.getBusinessAttributes())) {
            return printTemplate.getBusinessAttributes();
        }
        return printTemplate.getTemplateName().contains("鑫磊")? "55701" : "55702";
    }

    /**
     * 获取打印类型
     * @param mobileTempDtl
     * @return
     */
    public static String getPrintType(MobileTempDtl mobileTempDtl) {
        String printType;
        // Unknown source types default to "text". A null print type throws, because the switch is
        // on a String.
        switch (mobileTempDtl.getPrintType()) {
            case "TEXTA":
                printType = "text";
                break;
            case "BARCODE":
                // The comparison is made on the constant, so a null font family yields
                // "barcode128" rather than throwing.
                printType = "QRCode".equals(mobileTempDtl.getFontFamily()) ? "qrcode" : "barcode128";
                break;
            // RECT and LINE both become "line", so rectangles are emitted with line settings.
            case "RECT":
                printType = "line";
                break;
            case "LINE":
                printType = "line";
                break;
            case "IMAGE":
                printType = "bitmap";
                break;
            default:
                printType = "text";
                break;
        }

        return printType;
    }

    /**
     * 获取x坐标
     *
     * @param mobileTempDtl
     * @return
     */
    private static int getPrintX(MobileTempDtl mobileTempDtl) {
        int xIntX;
        // Rounds position/5 to an integer using the remainder of the position's ceiling. For 13,
        // the remainder is 3, so 2 + 1 = 3; for 12, the remainder is 2, giving 2. For 12.2 the
        // ceiling is 13, so it also gives 3.
        int mod = (int)Math.ceil(mobileTempDtl.getxPosition()) % 5;
        if (mod > 2) {
            xIntX =  (int) (mobileTempDtl.getxPosition() / 5) + 1;
        } else {
            xIntX = (int) (mobileTempDtl.getxPosition() / 5);
        }
        return xIntX;
    }

    /**
     * 获取y坐标
     *
     * @param template
     * @param mobileTempDtl
     * @return
     */
    private static int getPrintY(PrintTemplate template, MobileTempDtl mobileTempDtl) {
        int yIntY;
        // Uses the same rounding as X. For example, y = 27 has remainder 2 and gives 5; y = 28 has
        // remainder 3 and gives 6.
        int mod = (int)Math.ceil(mobileTempDtl.getyPosition()) % 5;
        if (mod > 2) {
            yIntY = (int) (mobileTempDtl.getyPosition() / 5) + 1;
        } else {
            yIntY = (int) (mobileTempDtl.getyPosition() / 5);
        }
        return yIntY;
    }

    /**
     * 获取旋转角度
     *
     * @param printTemplate
     * @param mobileTempDtl
     * @return
     */
    private static int getPrintRotateRate(PrintTemplate printTemplate, MobileTempDtl mobileTempDtl) {
        int rotateRate;
        // For lines, rotation encodes direction: a source height of exactly 1 means horizontal
        // (0), and any other height means vertical (90).
        if (printTemplate.getPrintType().equals("line")) {
            if (mobileTempDtl.getPrintCodeHeight() == 1) {
                rotateRate = 0;
            } else {
                rotateRate = 90;
            }
        } else {
            // Non-line types keep the source rotation as given.
            rotateRate = mobileTempDtl.getRotateRate();
        }
        return rotateRate;
    }

    /**
     * 获取内容
     *
     * @param printTemplate
     * @param mobileTempDtl
     * @return
     */
    private static String getContext(PrintTemplate printTemplate, MobileTempDtl mobileTempDtl) {
       String context;
       String printType = printTemplate.getPrintType();
       // Only code-bearing types carry the print code. Line and bitmap elements get an empty
       // string.
       switch (printType) {
           case "barcode128":
           case "qrcode":
           case "text":
               context = mobileTempDtl.getPrintCode();
               break;
           default:
               context = "";
               break;
       }
       return context;
    }

    /**
     * 获取字号
     *
     * @param printTemplate
     * @param mobileTempDtl
     * @return
     */
    private static int getTextSize(PrintTemplate printTemplate, MobileTempDtl mobileTempDtl) {
        int textSize = 0;
        // Non-text elements get size 0. Text with a font below 8 stays at size 1.
        if (printTemplate.getPrintType().equals("text")) {
            textSize = 1;
            if (mobileTempDtl.getFontSize() >= 8) {
                if (mobileTempDtl.getFontSize() > 7 && mobileTempDtl.getFontSize() < 26) {
                    // For fonts 8 to 25 this computes ceil((f-7)/3)+1: 8 gives 2, 10 gives 2, 11
                    // gives 3, and 25 gives 7.
                    int mod = (mobileTempDtl.getFontSize() - 7) % 3;
                    textSize = ((mobileTempDtl.getFontSize() - 7) / 3);
                    if (mod > 0) {
                        textSize += 2;
                    } else {
                        textSize++;
                    }
                } else {
                    // From 26 up, the size rises by one every 2 points, continuing from 7: 26
                    // gives 8, 27 gives 8, and 28 gives 9.
                    int mod = (mobileTempDtl.getFontSize() - 25) % 2;
                    textSize = ((mobileTempDtl.getFontSize() - 25) / 2);
                    if (mod > 0) {
                        textSize = textSize + 8;
                    } else {
                        textSize += 7;
                    }
                }
            }
        }
        return textSize;
    }

    /**
     * 宽
     *
     * 一个单位为5px
     * @param printTemplate
     * @param mobileTempDtl
     * @return
     */
    private static int getWidth(PrintTemplate printTemplate, MobileTempDtl mobileTempDtl) {
        // The default of 2 is kept for bitmap elements and for plain text.
        int width = 2;
        if (printTemplate.getPrintType().equals("barcode128")) {
            // The measured source dimension follows the rotation: width when unrotated, height
            // otherwise. Over 150 gives 3, over 100 gives 2, and anything else gives 1, so 120
            // gives 2.
            if(printTemplate.getRotate() == 0) {
                if (mobileTempDtl.getPrintCodeWidth() > 150) {
                    width = 3;
                } else if (mobileTempDtl.getPrintCodeWidth() > 100) {
                    width = 2;
                } else {
                    width = 1;
                }
            } else {
                if (mobileTempDtl.getPrintCodeHeight() > 150) {
                    width = 3;
                } else if (mobileTempDtl.getPrintCodeHeight() > 100) {
                    width = 2;
                } else {
                    width = 1;
                }
            }
        } else if (printTemplate.getPrintType().equals("qrcode")) {
            // Integer division of the source width by 30: 90 gives 3, and anything under 30 gives
            // 0.
            width = (int) (mobileTempDtl.getPrintCodeWidth() / 30);
        } else if (printTemplate.getPrintType().equals("line")) {
            width = 1;
        } else if (printTemplate.getPrintType().equals("text")) {
            // Text whose content contains "Bitmap" takes the raw source width, which is not
            // divided by 5.
            if(printTemplate.getContext().contains("Bitmap")) {
                width = (int) (mobileTempDtl.getPrintCodeWidth());
            }
        }

        return width;
    }

    /**
     * 高
     *
     * 一个单位为5px
     *
     * @param printTemplate
     * @param mobileTempDtl
     * @return
     */
    private static int getHigh(PrintTemplate printTemplate, MobileTempDtl mobileTempDtl) {
        int high = 2;
        if (printTemplate.getPrintType().equals("barcode128")) {
            if(printTemplate.getRotate() == 0) {
                // Barcode height is in 5px units, from the height when unrotated or the width when
                // rotated: 50 gives 10.
                high = (int) (mobileTempDtl.getPrintCodeHeight() / 5);
            } else {
                high = (int) (mobileTempDtl.getPrintCodeWidth() / 5);
            }
        } else if (printTemplate.getPrintType().equals("line")) {
            if(printTemplate.getRotate() == 0) {
                // Line length in 5px units: a horizontal line uses its source width and a vertical
                // one its height, so 200 gives 40.
                high = (int) (mobileTempDtl.getPrintCodeWidth() / 5);
            } else {
                high = (int) (mobileTempDtl.getPrintCodeHeight() / 5);
            }
        } else if (printTemplate.getPrintType().equals("text")) {
            // As in getWidth, "Bitmap" text takes the raw source height.
            if(printTemplate.getContext().contains("Bitmap")) {
                high = (int) (mobileTempDtl.getPrintCodeHeight());
            }
        }
        return high;
    }

    /**
     * 配置属性
     *
     * @param printTemplate
     * @param mobileTempDtl
     * @return
     */
    private static String getConfigJson(PrintTemplate printTemplate, MobileTempDtl mobileTempDtl) {
        ExtentConfigJson extentConfigJson = null;
        // Only text elements can get a config; every other type returns an empty string.
        if(printTemplate.getPrintType().equals("text")) {
            switch (printTemplate.getTextSize()) {
                case 1 :
                    // Each text size needs a minimum height: 22 for size 1, 30 for size 2 and 42
                    // for size 3. The characters per line are width/5 divided by 2, 3 or 4. For
                    // example, size 1 with width 105 and height 30 gives 105/5/2 = 10.5, truncated
                    // to 10, with text height 3.
                    if (mobileTempDtl.getPrintCodeHeight() < 20 + 2) {
                        extentConfigJson = null;
                    } else {
                        extentConfigJson = new ExtentConfigJson();
                        extentConfigJson.setTextCountOneLine((int)(mobileTempDtl.getPrintCodeWidth() / 5 /2));
                        extentConfigJson.setTextHight(3);
                    }
                    break;
                case 2 :
                    if (mobileTempDtl.getPrintCodeHeight() < 28 + 2) {
                        extentConfigJson = null;
                    } else {
                        extentConfigJson = new ExtentConfigJson();
                        extentConfigJson.setTextCountOneLine((int)(mobileTempDtl.getPrintCodeWidth() / 5 /3));
                        extentConfigJson.setTextHight(3);
                    }
                    break;

                case 3:
                    if (mobileTempDtl.getPrintCodeHeight() < 40 + 2) {
                        extentConfigJson = null;
                    } else {
                        extentConfigJson = new ExtentConfigJson();
                        extentConfigJson.setTextCountOneLine((int)(mobileTempDtl.getPrintCodeWidth() / 5 / 4));
                        extentConfigJson.setTextHight(4);
                    }
                // Text sizes outside 1 to 3 produce no config.
                default:
                    break;
            }
        }
        // Returns an empty string when no config applies, and Gson JSON otherwise.
        return extentConfigJson == null ? "" : GsonUtil.GsonString(extentConfigJson);
    }

    /**
     * 纸张高度 一个单位5px
     *
     * @param printTemplate
     * @return
     */
    private static int getPaperHeight(BaseTemplate printTemplate) {
        // Integer division into 5px units, where any result under 1 falls back to 80. For example,
        // 600 gives 120, while 4 gives 0 and so becomes 80.
        return printTemplate.getPaperHeight() / 5 <= 0 ? 80 : printTemplate.getPaperHeight() / 5;
    }

    /**
     * 纸张宽度 一个单位5px
     *
     * @param printTemplate
     * @return
     */
    private static int getPaperWidth(BaseTemplate printTemplate) {
        // Same rule as the height: 400 gives 80, and 0 or negative widths also give 80.
        return printTemplate.getPaperWidth() / 5 <= 0 ? 80 : printTemplate.getPaperWidth() / 5;
    }

    /**
     * 获取纸张类型
     * @param templateType
     * @return
     */
    private static String getPaperType(String templateType) {
        // Only the four codes that getNoteType returns for names containing "热敏" become "paper".
        // Every other code, including the "110" fallback, stays "lable".
        String paperType = "lable";
        switch (templateType) {
            //热敏纸模板
            case "11013":
            case "11014":
            case "11015":
            case "11016":
                paperType = "paper";
                break;
            default:
                break;
        }
        return paperType;
    }
}
