/*
 * Caches employees in TA_USER of the shared db_tms_main file: id, tenant, company, department,
 * code, name and mobile. insert stores a list in one transaction. The two name searches pass LIKE
 * queries to queryEmpNameList, queryByEmpName returns the first full row with an exact name, and
 * clearTable empties the table. The table exists only if this helper created the file, since
 * SQLiteOpenHelper runs onCreate just once per file, or after the rebuild constructor. Each call
 * that reaches the database closes it before returning.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工缓存，表 TA_USER，数据库 db_tms_main
 */
public class UserAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "TA_USER";
    private static final String EMP_ID = "empId";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String DEPT_ID = "deptId";
    private static final String DEPT_NAME = "deptName";
    private static final String EMP_CODE = "empCode";
    private static final String EMP_NAME = "empName";
    private static final String EMP_MOBILE = "empMobile";

    /**
     * Column type suffix used for every column but the last, which gets " text" with no trailing
     * comma.
     */
    private static final String TEXT = " text, ";

    public UserAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * 重建员工表，原有数据清空
     */
    public UserAccess(Context context, boolean isUpdate) {
        super(context, "db_tms_main", null, 1);
        SQLiteDatabase db = getWritableDatabase();
        // onUpgrade drops and recreates TA_USER whatever version numbers it is given, so every
        // cached employee is deleted.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME
                + "(_id integer primary key autoincrement,"
                + EMP_ID + TEXT
                + TENANT_ID + TEXT
                + COMPANY_ID + TEXT
                + DEPT_ID + TEXT
                + DEPT_NAME + TEXT
                + EMP_CODE + TEXT
                + EMP_NAME + TEXT
                + EMP_MOBILE + " text"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert(List<UserBean> list) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            // One ContentValues object is reused. All eight keys are put for each employee, so no
            // field carries over from the previous row.
            ContentValues values = new ContentValues();
            for (UserBean userBean : list) {
                values.put(EMP_ID, userBean.getEmpId());
                values.put(TENANT_ID, userBean.getTenantId());
                values.put(COMPANY_ID, userBean.getCompanyId());
                values.put(DEPT_ID, userBean.getDeptId());
                values.put(DEPT_NAME, userBean.getDeptName());
                values.put(EMP_CODE, userBean.getEmpCode());
                values.put(EMP_NAME, userBean.getEmpName());
                values.put(EMP_MOBILE, userBean.getEmpMobile());
                // Rows are appended without a duplicate check, so the same employee inserted twice
                // is stored twice.
                db.insert(TABLE_NAME, null, values);
            }
            // If anything throws before this line, the transaction ends unmarked and rolls back,
            // so none of the list is stored.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception e) {
            // insert failures are ignored
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 按姓名模糊查询员工姓名，输入为空或没有匹配时返回null
     */
    public List<String> queryEmpNameByQry(String qry) {
        // Returns before any database access when the query is empty.
        if (TextUtils.isEmpty(qry)) {
            return null;
        }
        // The input is wrapped in wildcards, e.g. qry "wang" binds "%wang%" and matches any name
        // containing wang, ignoring ASCII case.
        return queryEmpNameList("select * from " + TABLE_NAME + " where " + EMP_NAME + " like ?",
                new String[]{"%" + qry + "%"});
    }

    /**
     * 按姓名模糊查询某部门的员工姓名，输入为空或没有匹配时返回null
     */
    public List<String> queryEmpNameByQryAndDeptId(String qry, String deptId) {
        if (TextUtils.isEmpty(qry)) {
            return null;
        }
        // The name pattern and the department id must both match; deptId is bound through
        // CommonUtil.judgmentTxtValue.
        return queryEmpNameList("select * from " + TABLE_NAME + " where " + EMP_NAME + " like ? and " + DEPT_ID + " =? ",
                new String[]{"%" + qry + "%", CommonUtil.judgmentTxtValue(deptId)});
    }

    private List<String> queryEmpNameList(String sql, String[] args) {
        List<String> nameList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            // Zero rows give null, while a failure before this check gives an empty list, so
            // callers must handle both.
            if (cursor.getCount() == 0) {
                return null;
            }
            while (cursor.moveToNext()) {
                // Names keep cursor order and may repeat when several employees share a name.
                nameList.add(cursor.getString(cursor.getColumnIndex(EMP_NAME)));
            }
        } catch (Exception e) {
            // query failures return the names read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return nameList;
    }

    /**
     * 根据员工姓名查询员工，没有匹配时返回null
     */
    public UserBean queryByEmpName(String empName) {
        // Unlike the driver lookups, this returns null rather than an empty bean for empty input,
        // no match or a failed query.
        if (TextUtils.isEmpty(empName)) {
            return null;
        }
        UserBean userBean = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            // Exact match only. When several employees share the name, only the first row returned
            // is used.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + EMP_NAME + " =? ", new String[]{empName});
            if (cursor.moveToFirst()) {
                userBean = new UserBean();
                userBean.setEmpId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_ID))));
                userBean.setTenantId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));
                userBean.setCompanyId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));
                userBean.setDeptId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_ID))));
                userBean.setDeptName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_NAME))));
                userBean.setEmpCode(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_CODE))));
                userBean.setEmpName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_NAME))));
                userBean.setEmpMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_MOBILE))));
            }
        } catch (Exception e) {
            // query failures return null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return userBean;
    }

    /**
     * 删除表中数据
     */
    public void clearTable() {
        // Checks first because the table may be missing from the shared file. DELETE clears the
        // rows and keeps the table.
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    /**
     * 查询表是否存在
     */
    private boolean isExistsTabel() {
        boolean exists = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            // Compares every table name in the file exactly against TA_USER. Any failure leaves
            // the result false.
            cursor = db.rawQuery("select name from sqlite_master where type='table';", null);
            while (cursor.moveToNext()) {
                if (cursor.getString(0).equals(TABLE_NAME)) {
                    exists = true;
                    break;
                }
            }
        } catch (Exception e) {
            // lookup failures report the table as missing
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return exists;
    }
}
