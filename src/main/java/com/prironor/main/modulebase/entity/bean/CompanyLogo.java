package com.prironor.main.modulebase.entity.bean;

/**
 * 公司图标，logoType 见 CompanyLogoType
 */
public class CompanyLogo {
    private String logoType; //图标类型
    private String logoUrl; //图标地址
}
