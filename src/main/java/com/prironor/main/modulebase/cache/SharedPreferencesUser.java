/*
 * Saves the signed-in user's profile as key/value pairs in a private SharedPreferences file named
 * after UserBean, and rebuilds a UserBean from it. saveUser writes every field, and getUser reads
 * them back with the same keys. clearPassword blanks only the stored password, while clearUser
 * wipes the file. After clearUser, getUser returns null until saveUser runs again. The class holds
 * only key constants, so the lazily created shared instance carries no user state of its own.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.prironor.main.modulebase.entity.bean.UserBean;

public class SharedPreferencesUser {

    /**
     * Keys into the preferences file; getUser must read with exactly the keys saveUser writes, and
     * renaming one leaves values saved under the old key unreadable.
     */
    private static final String EMP_ID = "empId";
    private final String TENANT_ID = "tenantId";
    private final String COMPANY_ID = "companyId";
    private final String BRAND_ID = "brandId";
    private final String LC_ID = "lcId";
    private final String DEPT_ID = "deptId";
    private final String DEPT_NO = "deptNo";
    private final String DEPT_NAME = "deptName";
    private final String DEPT_TYPE_CODE = "deptTypeCode";
    private final String PARENT_EMP_ID = "parentEmpId";
    private final String PARENT_EMP_CODE = "parentEmpCode";
    private final String EMP_CODE = "empCode";
    private final String EMP_NAME = "empName";
    private final String LOGIN_CODE = "loginCode";
    private final String LOGIN_PASSWORD = "loginPassword";
    private final String EMP_MOBILE = "empMobile";
    private final String GENDER = "gender";
    private final String ADDRESS = "address";
    private final String ID_CARD = "idcard";
    private final String REMARK = "remark";
    private final String ACTIVE = "active";
    private final String CLIENT_ID = "clientId";
    private final String USER_NAME = "username";
    private final String USER_ID = "userId";
    private final String IS_SAVE_PASSWORD = "isSavePassword";
    private final String DEPARTMENT = "department";
    private final String TOKEN = "token";

    private static SharedPreferencesUser mInstance;

    /**
     * Creates the instance on first use; the locked second check stops two threads that race past
     * the first check from each building one.
     */
    public static SharedPreferencesUser getInstance() {
        if (mInstance == null) {
            synchronized (SharedPreferencesUser.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesUser();
                }
            }
        }
        return mInstance;
    }

    public void saveUser(Context context, UserBean bean) {
        // Every method opens the same file by the UserBean class name, so they all share one
        // store.
        SharedPreferences sp = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putString(EMP_ID, bean.getEmpId());
        mEditor.putString(TENANT_ID, bean.getTenantId());
        mEditor.putString(COMPANY_ID, bean.getCompanyId());
        mEditor.putString(BRAND_ID, bean.getBrandId());
        mEditor.putString(LC_ID, bean.getLcId());
        mEditor.putString(DEPT_ID, bean.getDeptId());
        mEditor.putString(DEPT_NO, bean.getDeptNo());
        mEditor.putString(DEPT_NAME, bean.getDeptName());
        mEditor.putString(DEPT_TYPE_CODE, bean.getDeptTypeCode());
        mEditor.putString(PARENT_EMP_ID, bean.getParentEmpId());
        mEditor.putString(PARENT_EMP_CODE, bean.getParentEmpCode());
        mEditor.putString(EMP_CODE, bean.getEmpCode());
        mEditor.putString(EMP_NAME, bean.getEmpName());
        mEditor.putString(LOGIN_CODE, bean.getLoginCode());
        // Kept only for a user who asked to remember it; the login screen fills it back in.
        mEditor.putString(LOGIN_PASSWORD, bean.isSavePassword() ? bean.getLoginPassword() : "");
        mEditor.putString(EMP_MOBILE, bean.getEmpMobile());
        mEditor.putString(GENDER, bean.getGender());
        mEditor.putString(ADDRESS, bean.getAddress());
        mEditor.putString(ID_CARD, bean.getIdcard());
        mEditor.putString(REMARK, bean.getRemark());
        mEditor.putString(ACTIVE, bean.getActive());
        mEditor.putString(CLIENT_ID, bean.getClientId());
        mEditor.putString(USER_NAME, bean.getUsername());
        mEditor.putString(USER_ID, bean.getUserId());
        // Saved so getUser can restore the choice; when it is false, the password key above holds
        // an empty string, not the real password.
        mEditor.putBoolean(IS_SAVE_PASSWORD, bean.isSavePassword());
        mEditor.putString(TOKEN, bean.getToken());
        mEditor.putString(DEPARTMENT, bean.getDepartment());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getUser call right after already sees these values.
        mEditor.apply();
    }

    public UserBean getUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        // The login code marks that a user was saved; if that key is missing, for example after
        // clearUser or before any saveUser, the method returns null rather than a mostly empty
        // bean.
        String sLoginPassword = sp.getString(LOGIN_CODE, null);
        if (sLoginPassword == null) {
            return null;
        }
        // Each default comes from a fresh bean's getter, so a missing key leaves the field at
        // whatever UserBean starts it with.
        UserBean bean = new UserBean();
        bean.setEmpId(sp.getString(EMP_ID, bean.getEmpId()));
        bean.setTenantId(sp.getString(TENANT_ID,  bean.getTenantId()));
        bean.setCompanyId(sp.getString(COMPANY_ID,  bean.getCompanyId()));
        bean.setBrandId(sp.getString(BRAND_ID,  bean.getBrandId()));
        bean.setLcId(sp.getString(LC_ID,  bean.getLcId()));
        bean.setDeptId(sp.getString(DEPT_ID,  bean.getDeptId()));
        bean.setDeptNo(sp.getString(DEPT_NO,  bean.getDeptNo()));
        bean.setDeptName(sp.getString(DEPT_NAME,  bean.getDeptName()));
        bean.setDeptTypeCode(sp.getString(DEPT_TYPE_CODE,  bean.getDeptTypeCode()));
        bean.setParentEmpId(sp.getString(PARENT_EMP_ID,  bean.getParentEmpId()));
        bean.setParentEmpCode(sp.getString(PARENT_EMP_CODE,  bean.getParentEmpCode()));
        bean.setEmpCode(sp.getString(EMP_CODE,  bean.getEmpCode()));
        bean.setEmpName(sp.getString(EMP_NAME,  bean.getEmpName()));
        bean.setLoginCode(sp.getString(LOGIN_CODE,  bean.getLoginCode()));
        bean.setLoginPassword(sp.getString(LOGIN_PASSWORD, bean.getLoginPassword()));
        bean.setEmpMobile(sp.getString(EMP_MOBILE,  bean.getEmpMobile()));
        bean.setGender(sp.getString(GENDER,  bean.getGender()));
        bean.setAddress(sp.getString(ADDRESS,  bean.getAddress()));
        bean.setIdcard(sp.getString(ID_CARD,  bean.getIdcard()));
        bean.setRemark(sp.getString(REMARK,  bean.getRemark()));
        bean.setActive(sp.getString(ACTIVE,  bean.getActive()));
        bean.setClientId(sp.getString(CLIENT_ID,  bean.getClientId()));
        bean.setUsername(sp.getString(USER_NAME,  bean.getUsername()));
        bean.setUserId(sp.getString(USER_ID,  bean.getUserId()));
        bean.setSavePassword(sp.getBoolean(IS_SAVE_PASSWORD, bean.isSavePassword()));
        bean.setToken(sp.getString(TOKEN,  bean.getToken()));
        bean.setDepartment(sp.getString(DEPARTMENT,  bean.getDepartment()));
        return bean;
    }

    /**
     * Only the password is blanked; the save-password flag and every other field stay, so getUser
     * still returns a bean whose password is "".
     */
    public void clearPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putString(LOGIN_PASSWORD, "");
        mEditor.apply();
    }

    /**
     * Removes every key, including the login code, so the next getUser returns null.
     */
    public void clearUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }
}
