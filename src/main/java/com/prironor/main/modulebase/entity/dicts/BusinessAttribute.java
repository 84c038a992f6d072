/*
 * Two business attribute codes plus a key string for them.
 */
package com.prironor.main.modulebase.entity.dicts;

public class BusinessAttribute {

    public static final String BUSINESS_ATTRIBUTE_55701 = "55701";
    public static final String BUSINESS_ATTRIBUTE_55702 = "55702";

    public static final String BUSINESS_ATTRIBUTE = "businessAttributes";

}
