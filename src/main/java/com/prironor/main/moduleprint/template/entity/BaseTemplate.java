/*
 * Holds one print template as read from the server: its type, name, business type, paper size and
 * print items. There are getters only, with no setters or constructor that fill the fields.
 */
package com.prironor.main.moduleprint.template.entity;

import java.util.List;

/**
 * 系统配置的移动打印模板（template/selectSystemConfigMobilePrintTemplate），纸张尺寸单位为 px，
 * 由 PrintTemplateUtils 换算成本地打印模板
 */
public class BaseTemplate {

    private String templateType;//模板类型
    private String templateName;//模板名称
    private String businessAttributes;//业态
    private int paperWidth;//纸张宽度
    private int paperHeight;//纸张高度
    /**
     * getMobileTempDtlList returns this list object itself, so a caller's changes to it show in
     * the template; the field is null until something fills it.
     */
    private List<MobileTempDtl> mobileTempDtlList;//打印项

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public int getPaperHeight() {
        return paperHeight;
    }

    public List<MobileTempDtl> getMobileTempDtlList() {
        return mobileTempDtlList;
    }
}
