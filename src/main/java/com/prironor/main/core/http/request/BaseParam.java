package com.prironor.main.core.http.request;

import java.io.Serializable;

/**
 * 请求参数基类
 * <p>
 * Paging and module of a list query. The fields are objects, so a value that is never set stays
 * null and ConvertMapUtils leaves it out of the request.
 */
public class BaseParam implements Serializable {

    private Integer pageNum;    //页码
    private Integer pageSize;   //每页条数
    private String module;      //权限模块

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
