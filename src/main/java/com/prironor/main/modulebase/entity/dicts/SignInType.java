/*
 * Two sign-in type codes, plus three text result values, "success", "more" and "series", with no
 * logic.
 */
package com.prironor.main.modulebase.entity.dicts;

public class SignInType {

    public static final String SIGN_IN_NORMAL = "13401";
    public static final String SIGN_IN_EXCEPTION = "13402";

    public static final String SIGN_RESULT_SUCCESS = "success";
    public static final String SIGN_RESULT_MORE = "more";
    public static final String SIGN_RESULT_SERIES = "series";
}
