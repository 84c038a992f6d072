/*
 * Caches driver records in the TA_DRIVER table of the shared db_tms_main SQLite file and answers
 * lookups from it. insert writes a list in one transaction. The name searches pass parameterized
 * SQL to queryDriverNameList, the single-driver lookups pass it to queryDriver, and
 * queryDriverByCompanyId returns every row for a company. GovernorAreaAccess and UserAccess open
 * the same file at version 1, and SQLiteOpenHelper runs onCreate only when the file is first
 * created, so this table is certain to exist only after that or after the rebuild constructor.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.DriverBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机缓存，表 TA_DRIVER，数据库 db_tms_main
 */
public class DriverAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "TA_DRIVER";
    private static final String DRIVER_ID = "driverId";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String DRIVER_NAME = "driverName";
    private static final String DRIVER_MOBILE = "driverMobile";

    /**
     * Column type suffix used for every column but the last, which gets " text" with no trailing
     * comma.
     */
    private static final String TEXT = " text, ";

    public DriverAccess(Context context) {
        // Version 1 matches the other helpers on db_tms_main. The file is not opened until a
        // getReadableDatabase or getWritableDatabase call.
        super(context, "db_tms_main", null, 1);
    }

    /**
     * 重建司机表，原有数据清空
     */
    public DriverAccess(Context context, boolean isUpdate) {
        super(context, "db_tms_main", null, 1);
        // Opening may itself run onCreate on a new file. onUpgrade then drops and recreates
        // TA_DRIVER whatever version numbers it is given, so every cached driver is deleted.
        SQLiteDatabase db = getWritableDatabase();
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement _id records insertion order. All data columns are text, including ids
        // and mobile numbers.
        db.execSQL("Create table " + TABLE_NAME
                + "(_id integer primary key autoincrement,"
                + DRIVER_ID + TEXT
                + TENANT_ID + TEXT
                + COMPANY_ID + TEXT
                + DRIVER_NAME + TEXT
                + DRIVER_MOBILE + " text"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert(List<DriverBean> list) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            // One ContentValues object is reused for every row. Each row puts all five keys, so no
            // value carries over from the previous driver.
            ContentValues values = new ContentValues();
            for (DriverBean driverBean : list) {
                values.put(DRIVER_ID, driverBean.getDriverId());
                values.put(TENANT_ID, driverBean.getTenantId());
                values.put(COMPANY_ID, driverBean.getCompanyId());
                values.put(DRIVER_NAME, driverBean.getDriverName());
                values.put(DRIVER_MOBILE, driverBean.getDriverMobile());
                // Duplicates are not checked, so inserting the same list twice stores each driver
                // twice.
                db.insert(TABLE_NAME, null, values);
            }
            // If any step throws before this line, the transaction ends unmarked, SQLite rolls it
            // back and none of the list is stored. An empty list commits an empty transaction.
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
     * 按姓名模糊查询司机姓名，输入为空或没有匹配时返回null
     */
    public List<String> queryDriverName(String qry) {
        // Returns before any database access, so no connection is opened for an empty query.
        if (TextUtils.isEmpty(qry)) {
            return null;
        }
        // The input is wrapped in wildcards, e.g. qry "li" binds "%li%" and matches any name
        // containing li; SQLite LIKE ignores ASCII case.
        return queryDriverNameList("select * from " + TABLE_NAME + " where " + DRIVER_NAME + " like ?",
                new String[]{"%" + qry + "%"});
    }

    /**
     * 按姓名模糊查询某公司的司机姓名，输入为空或没有匹配时返回null
     */
    public List<String> queryDriverNameByCompanyId(String qry, String companyId) {
        if (TextUtils.isEmpty(qry)) {
            return null;
        }
        // Both the name pattern and the company id must match. companyId is bound through
        // CommonUtil.judgmentTxtValue, the same call used when columns are read back.
        return queryDriverNameList("select * from " + TABLE_NAME + " where " + DRIVER_NAME + " like ? and " + COMPANY_ID + " =? ",
                new String[]{"%" + qry + "%", CommonUtil.judgmentTxtValue(companyId)});
    }

    private List<String> queryDriverNameList(String sql, String[] args) {
        List<String> nameList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            // Zero rows give null, but an exception before this point gives the empty list, so
            // callers can receive null, an empty list or a filled one.
            if (cursor.getCount() == 0) {
                return null;
            }
            while (cursor.moveToNext()) {
                // Names come back in cursor order and may repeat, or be null for rows stored with
                // a null name.
                nameList.add(cursor.getString(cursor.getColumnIndex(DRIVER_NAME)));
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
     * 根据司机ID或姓名查询司机，没有匹配时返回空的DriverBean
     */
    public DriverBean getDriverByID(String driverKey) {
        // One key is bound to both columns, e.g. "D01" matches a row whose driverId or driverName
        // is D01. When several rows match, queryDriver keeps only the first one returned.
        return queryDriver("select * from " + TABLE_NAME + " where " + DRIVER_ID + " =? or " + DRIVER_NAME + " =? ",
                new String[]{driverKey, driverKey});
    }

    /**
     * 根据司机姓名查询司机，没有匹配时返回空的DriverBean
     */
    public DriverBean getDriverByName(String driverName) {
        return queryDriver("select * from " + TABLE_NAME + " where " + DRIVER_NAME + " =? ",
                new String[]{driverName});
    }

    /**
     * 根据司机姓名和公司ID查询司机，没有匹配时返回空的DriverBean
     */
    public DriverBean getDriverByNameByCompanyId(String driverName, String companyId) {
        return queryDriver("select * from " + TABLE_NAME + " where " + DRIVER_NAME + " =? and " + COMPANY_ID + " =? ",
                new String[]{driverName, CommonUtil.judgmentTxtValue(companyId)});
    }

    /**
     * 只取第一条匹配的司机
     */
    private DriverBean queryDriver(String sql, String[] args) {
        // The bean is created up front, so every path, including no match and a failed query,
        // returns a non-null bean with default fields.
        DriverBean driverBean = new DriverBean();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                fillDriver(driverBean, cursor);
            }
        } catch (Exception e) {
            // query failures return an empty bean
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return driverBean;
    }

    /**
     * 根据公司ID查询所有司机
     */
    public List<DriverBean> queryDriverByCompanyId(String companyId) {
        List<DriverBean> driverBeanList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + COMPANY_ID + " =? ",
                    new String[]{CommonUtil.judgmentTxtValue(companyId)});
            // No rows, or a query failure before any row is read, give an empty list, never null.
            while (cursor.moveToNext()) {
                DriverBean driverBean = new DriverBean();
                fillDriver(driverBean, cursor);
                driverBeanList.add(driverBean);
            }
        } catch (Exception e) {
            // query failures return the rows read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return driverBeanList;
    }

    /**
     * Each column is looked up by name, so the column order of SELECT * does not matter.
     */
    private void fillDriver(DriverBean driverBean, Cursor cursor) {
        driverBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
        driverBean.setTenantId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));
        driverBean.setCompanyId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));
        driverBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
        driverBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
    }

    /**
     * 删除表中数据
     */
    public void clearTable() {
        // Checks first because the table may be missing from the shared file. DELETE removes the
        // rows but keeps the table.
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
            // Lists every table name in the file and compares each one exactly. Any failure leaves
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
