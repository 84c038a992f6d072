/*
 * Image type codes for the company logo and the user avatar.
 */
package com.prironor.main.modulebase.entity.dicts;

public class CompanyLogoType {

    // LOGO
    public static final String IC_LAUNCHER = "37401";
    // 头像
    public static final String USER_HEAD = "37403";
}
