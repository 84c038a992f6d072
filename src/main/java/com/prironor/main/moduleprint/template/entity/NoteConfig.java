/*
 * Page-level settings for a note type: paper width, paper height and paper kind.
 * PrintTemplateAccess.queryPageByTemplateType and PrintTemplate.getNoteConfig build it from
 * note_json. Missing keys leave the numbers at 0 and paperType null.
 */
package com.prironor.main.moduleprint.template.entity;

public class NoteConfig {
    private int paperWidth;
    private int paperHigh;
    private String paperType;//打印纸类型，见 TemplateConfig.PaperType

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getPaperHigh() {
        return paperHigh;
    }

    public void setPaperHigh(int paperHigh) {
        this.paperHigh = paperHigh;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

}
