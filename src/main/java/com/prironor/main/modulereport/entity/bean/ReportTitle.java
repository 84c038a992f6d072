package com.prironor.main.modulereport.entity.bean;

/**
 * One column definition of a report (columnDefine/selectByModuleIdAndDefineId): dataListConfig is
 * the JSON list of TitleDetalis; clientType "18302" marks the mobile client's definition and
 * configType "3" the preferred one otherwise.
 */
public class ReportTitle {

    private String clientType;
    private String configType;
    private String dataListConfig;

    public String getClientType() {
        return clientType;
    }

    public String getConfigType() {
        return configType;
    }

    public String getDataListConfig() {
        return dataListConfig;
    }
}
