package com.prironor.main.modulenomastergoods.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 无主货列表查询：权限模块与分页（BaseParam）。
 */
public class NoMasterParam extends BaseParam {
}
