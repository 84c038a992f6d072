package com.prironor.main.modulereport.entity.param;

import java.io.Serializable;

/**
 * Fields every report query posts: the page, the permission module and, for the column-title
 * query (columnDefine/selectByModuleIdAndDefineId), the module list id and the defining user. The
 * report filters extend it; ConvertMapUtils reads the fields of a filter class and of this class.
 * Serializable, as the list screens hand it to the detail screens in an Intent.
 */
public class BaseQueryParam implements Serializable {

    private Integer pageNum;    //页码
    private Integer pageSize;   //每页条数
    private String module;      //权限模块
    private String moduleCode;
    private String moduleListId;
    private String defineUserId;

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleListId() {
        return moduleListId;
    }

    public void setModuleListId(String moduleListId) {
        this.moduleListId = moduleListId;
    }

    public void setDefineUserId(String defineUserId) {
        this.defineUserId = defineUserId;
    }
}
