/*
 * Three plain text values, "error_dept", "is_loaded" and "success", which are compared as written.
 */
package com.prironor.main.modulebase.entity.dicts;

public class VoyageLoadType {
    public static final String VOYAGE_LOAD_ERROR_DEPT = "error_dept";

    public static final String VOYAGE_IS_LOADED = "is_loaded";

    public static final String VOYAGE_LOAD_NORMAL = "success";
}
