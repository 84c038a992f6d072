package com.prironor.main.core.http.response;

/**
 * 接口返回的统一格式
 * <p>
 * {"code":"200","msg":"...","rows":...,"total":0,"totalInfo":...}. code "200" is success; any
 * other code is a business error whose msg is shown to the user. rows holds the data (a list, an
 * object or a value), total the full row count of a paged query and totalInfo the totals row of a
 * report.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T rows;
    private int total;
    private Object totalInfo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public Object getTotalInfo() {
        return totalInfo;
    }
}
