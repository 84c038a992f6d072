/*
 * Holds one node of a two-level selection tree: a parent OrganizeFrameworkBean and the list of its
 * children, which AutoTreeSpinnerRvAdapter reads to draw a row and its nested list. A null or
 * empty child list means the row shows no nested list.
 */
package com.prironor.main.modulebase.view.autoTreeSpinner.bean;

import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;

import java.util.List;

public class AutoTreeBean {

    private OrganizeFrameworkBean mItemBean;

    private List<OrganizeFrameworkBean> mRvBean;

    public OrganizeFrameworkBean getmItemBean() {
        return mItemBean;
    }

    public void setmItemBean(OrganizeFrameworkBean mItemBean) {
        this.mItemBean = mItemBean;
    }

    public List<OrganizeFrameworkBean> getmRvBean() {
        return mRvBean;
    }

    public void setmRvBean(List<OrganizeFrameworkBean> mRvBean) {
        this.mRvBean = mRvBean;
    }
}
