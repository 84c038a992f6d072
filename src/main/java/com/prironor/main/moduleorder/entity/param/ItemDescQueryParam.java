package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 货品查询参数
 */
public class ItemDescQueryParam extends BaseParam {
}
