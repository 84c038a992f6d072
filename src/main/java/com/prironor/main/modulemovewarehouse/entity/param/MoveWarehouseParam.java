package com.prironor.main.modulemovewarehouse.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 移库列表查询：权限模块与分页（BaseParam）。
 */
public class MoveWarehouseParam extends BaseParam {
}
