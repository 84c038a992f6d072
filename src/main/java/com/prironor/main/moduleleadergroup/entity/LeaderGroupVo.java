/*
 * Pairs one group header with its member list; the header is an inner LoaderGroup holding only the
 * leader's ID, and each member is a User with an ID and a name.
 */
package com.prironor.main.moduleleadergroup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A loading and unloading group with its members: what addLoaderGroup sends and selectLoaderGroup
 * returns; User is an employee who can be a member (selectLoaderEmployeeList).
 */
public class LeaderGroupVo implements Serializable {
    private LoaderGroup loaderGroup;
    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * this object, and the field is null until set.
     */
    private List<User> loaderGroupDtlList;

    public LoaderGroup getLoaderGroup() {
        return loaderGroup;
    }

    public void setLoaderGroup(LoaderGroup loaderGroup) {
        this.loaderGroup = loaderGroup;
    }

    public List<User> getLoaderGroupDtlList() {
        return loaderGroupDtlList;
    }

    public void setLoaderGroupDtlList(List<User> loaderGroupDtlList) {
        this.loaderGroupDtlList = loaderGroupDtlList;
    }

    /**
     * LoaderGroup is a non-static inner class, so each instance is tied to an enclosing
     * LeaderGroupVo and is created through one, as in vo.new LoaderGroup().
     */
    public class LoaderGroup implements Serializable {
        private String leaderId;

        public String getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(String leaderId) {
            this.leaderId = leaderId;
        }
    }

    /**
     * User is static, so members can be created on their own without a LeaderGroupVo.
     */
    public static class User implements Serializable {
        private String empId;
        private String empName;

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }
    }
}
