/*
 * Pairs a view and a presenter for nearby-branch lookups by coordinates. The presenter queries,
 * and results return through showNearDeptList for the full list or through showNearDept for the
 * lookup by branch id.
 */
package com.prironor.main.libbaidumap.contract;

import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.List;

/**
 * 查询最近网点
 */
public interface LocationDeptContract {

    interface View {

        void showNearDeptList(List<DepartmentBean> deptList);

        void showNearDept(List<DepartmentBean> deptList);
    }

    interface Presenter {

        /**
         * 查询最近网点列表
         */
        void selectDiscDeptList(String longitude, String latitude);

        /**
         * 根据网点编号查询最近网点
         */
        void selectDiscDept(String longitude, String latitude, String deptId);
    }
}
