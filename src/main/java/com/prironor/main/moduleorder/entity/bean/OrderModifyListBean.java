/*
 * Holds one order edit request as shown in a list, including auditor name, id and time, and lets
 * Android pass it between components as a Parcelable. Gson fills the fields from JSON, with the
 * key class mapped to clazz, and the accessors only read or write one field each. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order and with the same
 * types, because a Parcel holds values by position, not by name. The change-line list and its
 * nested type take no part in parcelling.
 */
package com.prironor.main.moduleorder.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderModifyListBean implements Parcelable {

    /**
     * Field order here differs from the parcel order: writeToParcel writes editId before
     * applyReason, so the parcel layout is defined by those two methods, not by this list.
     */
    private String orderNo;
    private long insTime;
    private String orderId;
    private String editStatusValue;
    private String applyReason;
    private String editId;
    private String editStatus;
    private String applyUser;
    private String applyUserName;
    private String companyId;
    private String auditUserName;
    private String updUser;
    private String applyDeptName;
    /**
     * auditTime, like the other long times, is 0 when the key is absent and is parcelled with
     * writeLong.
     */
    private long auditTime;
    private String applyDeptId;
    private long updTime;
    /**
     * isLocked is kept as text, so callers compare the string themselves.
     */
    private String isLocked;
    private String auditUser;
    private String tenantId;
    private String insUser;
    private long applyTime;
    /**
     * Maps JSON key class to clazz, since class is a Java keyword; reached via getClassX and
     * setClassX.
     */
    @SerializedName("class")
    private String clazz;
    /**
     * Never written to or read from a Parcel, so an instance rebuilt through CREATOR has this list
     * null even if the sent one had items.
     */
    private List<OrderEditDtlsBean> orderEditDtls;

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    /**
     * Returns the stored list itself; callers that change it change this bean.
     */
    public List<OrderEditDtlsBean> getOrderEditDtls() {
        return orderEditDtls;
    }

    public void setOrderEditDtls(List<OrderEditDtlsBean> orderEditDtls) {
        this.orderEditDtls = orderEditDtls;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEditStatusValue() {
        return editStatusValue;
    }

    public void setEditStatusValue(String editStatusValue) {
        this.editStatusValue = editStatusValue;
    }

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public String getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getClassX() {
        return clazz;
    }

    public void setClassX(String clazz) {
        this.clazz = clazz;
    }

    /**
     * One changed field of the edit, with its before and after values as strings. It does not
     * implement Parcelable and only stores values.
     */
    public static class OrderEditDtlsBean {
        private String beforeValue;
        private String fieldName;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * orderNo, orderId and editId here are separate fields from the outer bean's ids of the
         * same names; nothing keeps them in step.
         */
        private String orderNo;
        private long insTime;
        private String orderId;
        private String editId;
        private String fieldCode;
        /**
         * allowShow and editType are plain strings that this class does not interpret.
         */
        private String allowShow;
        private String afterValue;
        private String companyId;
        private long updTime;
        private String tenantId;
        private String editType;
        private String insUser;
        /**
         * Same JSON key mapping as the outer clazz.
         */
        @SerializedName("class")
        private String clazz;
        private String editContent;
        private String updUser;

        public String getBeforeValue() {
            return beforeValue;
        }

        public void setBeforeValue(String beforeValue) {
            this.beforeValue = beforeValue;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getFieldCode() {
            return fieldCode;
        }

        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public String getEditId() {
            return editId;
        }

        public void setEditId(String editId) {
            this.editId = editId;
        }

        public String getAllowShow() {
            return allowShow;
        }

        public void setAllowShow(String allowShow) {
            this.allowShow = allowShow;
        }

        public String getAfterValue() {
            return afterValue;
        }

        public void setAfterValue(String afterValue) {
            this.afterValue = afterValue;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getEditType() {
            return editType;
        }

        public void setEditType(String editType) {
            this.editType = editType;
        }

        public String getInsUser() {
            return insUser;
        }

        public void setInsUser(String insUser) {
            this.insUser = insUser;
        }

        public String getEditContent() {
            return editContent;
        }

        public void setEditContent(String editContent) {
            this.editContent = editContent;
        }

        public String getClassX() {
            return clazz;
        }

        public void setClassX(String clazz) {
            this.clazz = clazz;
        }
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * createFromParcel defers to the protected constructor that reads the fields back.
     */
    public static final Creator<OrderModifyListBean> CREATOR = new Creator<OrderModifyListBean>() {
        // Called with the Parcel positioned at this object's data.
        @Override
        public OrderModifyListBean createFromParcel(Parcel in) {
            return new OrderModifyListBean(in);
        }

        // Returns an array of the requested size filled with null, used when unparcelling arrays
        // of this type.
        @Override
        public OrderModifyListBean[] newArray(int size) {
            return new OrderModifyListBean[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes Java's default one, so this keeps a public
     * no-argument constructor for code that creates an empty bean and for Gson.
     */
    public OrderModifyListBean() { }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 values in a fixed order: 18 strings with writeString and the four long times with
     * writeLong; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeLong(this.insTime);
        dest.writeString(this.orderId);
        dest.writeString(this.editStatusValue);
        // editId precedes applyReason here and in the constructor; swapping them in only one place
        // would load each value into the other's field without any error, since both are strings.
        dest.writeString(this.editId);
        dest.writeString(this.applyReason);
        dest.writeString(this.editStatus);
        dest.writeString(this.applyUser);
        dest.writeString(this.applyUserName);
        dest.writeString(this.companyId);
        dest.writeString(this.auditUserName);
        dest.writeString(this.updUser);
        dest.writeString(this.applyDeptName);
        // A long between strings: the constructor must call readLong at this same position, or
        // every later value shifts.
        dest.writeLong(this.auditTime);
        dest.writeString(this.applyDeptId);
        dest.writeLong(this.updTime);
        dest.writeString(this.isLocked);
        dest.writeString(this.auditUser);
        dest.writeString(this.tenantId);
        dest.writeString(this.insUser);
        dest.writeLong(this.applyTime);
        dest.writeString(this.clazz);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; a Parcel written in any
     * other layout would yield wrong or shifted fields. Null strings written with writeString come
     * back as null.
     */
    protected OrderModifyListBean(Parcel in) {
        this.orderNo = in.readString();
        this.insTime = in.readLong();
        this.orderId = in.readString();
        this.editStatusValue = in.readString();
        this.editId = in.readString();
        this.applyReason = in.readString();
        this.editStatus = in.readString();
        this.applyUser = in.readString();
        this.applyUserName = in.readString();
        this.companyId = in.readString();
        this.auditUserName = in.readString();
        this.updUser = in.readString();
        this.applyDeptName = in.readString();
        this.auditTime = in.readLong();
        this.applyDeptId = in.readString();
        this.updTime = in.readLong();
        this.isLocked = in.readString();
        this.auditUser = in.readString();
        this.tenantId = in.readString();
        this.insUser = in.readString();
        this.applyTime = in.readLong();
        this.clazz = in.readString();
    }

}
