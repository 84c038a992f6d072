/*
 * Caches menu-permission entries in a TA_PERMISSION table inside the same db_tms_main file used by
 * the organization cache. insert stores a list of beans as ten text columns, creating the table
 * first if it is absent. getPermissionByCode and hasPermissionByCode look rows up by
 * permissionCode, and clearTable empties the table. Reads check sqlite_master first and fall back
 * to an empty bean or false when the table does not exist. Each method opens and closes the
 * database itself.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;

import java.util.List;

/**
 * Because the file is shared at version 1, onCreate here runs only if this helper creates the
 * file; insert therefore creates the table itself when it is missing.
 */
public class PermissionAccess extends SQLiteOpenHelper {

    /**
     * 菜单标识
     */
    private final String MENU_ID = "menuId";
    /**
     * 父菜单标识
     */
    private final String MENU_PARENT_ID = "menuParentId";
    /**
     * 权限标识
     */
    private final String PERMISSION_ID = "permissionId";
    /**
     * 父权限标识
     */
    private final String PARENT_PERMISSION_ID = "parentPermissionId";
    /**
     * 权限编号
     */
    private final String PERMISSION_CODE = "permissionCode";
    /**
     * 名称
     */
    private final String NAME = "name";
    /**
     * 路由
     */
    private final String PATH = "path";
    /**
     * 组件
     */
    private final String COMPONENT = "component";
    /**
     * 标题
     */
    private final String TITLE = "title";
    /**
     * 图标
     */
    private final String ICON = "icon";


    private final String TABLE_NAME = "TA_PERMISSION";

    public PermissionAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * Opens the database and drops and recreates TA_PERMISSION at construction, so instances built
     * this way start empty.
     */
    public PermissionAccess(Context context, boolean demo) {
        super(context, "db_tms_main", null, 1);
        onUpgrade(getWritableDatabase(), 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The ten "%s text" slots pair in order with the ten column names passed below.
        String format = "Create table %s(_id integer primary key autoincrement," +
                "%s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text);";
        String sql = String.format(
                format,
                TABLE_NAME,
                MENU_ID, MENU_PARENT_ID, PERMISSION_ID, PARENT_PERMISSION_ID, PERMISSION_CODE,
                NAME, PATH, COMPONENT, TITLE, ICON
        );
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 批量添加
     */
    public void insert(List<HomeMenuPerissionBean> permissionBeanList) {
        SQLiteDatabase db = null;
        try {
            // This check runs before getWritableDatabase because it closes the connection it opens
            // and the helper hands out a single shared connection; creating the table when absent
            // covers a file first created by the other helper.
            boolean exists = isExistsTabel();
            db = getWritableDatabase();
            if (!exists) onCreate(db);
            // One transaction for the whole list: the catch ends it without success on any
            // exception, so SQLite rolls back every row of the batch.
            db.beginTransaction();
            // The same ContentValues is reused, and all ten keys are rewritten for each bean, so
            // no value carries over from the previous one.
            ContentValues cv = new ContentValues();
            for (HomeMenuPerissionBean permissionBean : permissionBeanList) {
                cv.put(MENU_ID, permissionBean.getMenuId());
                cv.put(MENU_PARENT_ID, permissionBean.getMenuParentId());
                cv.put(PERMISSION_ID, permissionBean.getPermissionId());
                cv.put(PARENT_PERMISSION_ID, permissionBean.getParentPermissionId());
                cv.put(PERMISSION_CODE, permissionBean.getPermissionCode());
                cv.put(NAME, permissionBean.getName());
                cv.put(PATH, permissionBean.getPath());
                cv.put(COMPONENT, permissionBean.getComponent());
                cv.put(TITLE, permissionBean.getTitle());
                cv.put(ICON, permissionBean.getIcon());
                db.insert(TABLE_NAME, null, cv);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception e) {
            // 异常时由 finally 释放数据库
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
     * 根据permissionCode获取菜单
     */
    public HomeMenuPerissionBean getPermissionByCode(String permissionCode) {
        // Returns a new empty bean when the table is missing or no row matches; otherwise only
        // permissionCode and name are filled, taken from the first matching row.
        if (!isExistsTabel()) return new HomeMenuPerissionBean();
        HomeMenuPerissionBean permission = new HomeMenuPerissionBean();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // The code is passed as a bound argument, so its text is never parsed as SQL.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + PERMISSION_CODE + " =? ", new String[]{permissionCode});
            if (cursor.moveToFirst()) {
                permission.setPermissionCode(cursor.getString(cursor.getColumnIndex(PERMISSION_CODE)));
                permission.setName(cursor.getString(cursor.getColumnIndex(NAME)));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // 异常时返回当前结果，由 finally 释放资源
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return permission;
    }

    /**
     * 根据permissionCode判断是否有此权限
     */
    public boolean hasPermissionByCode(String permissionCode) {
        // True as soon as one row with the code exists; returning inside try still runs finally,
        // which closes the cursor and database. A missing table or any exception gives false.
        if (!isExistsTabel()) return false;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + PERMISSION_CODE + " =? ", new String[]{permissionCode});
            if (cursor.moveToFirst()) {
                return true;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // 异常时视为无此权限，由 finally 释放资源
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * 清空权限表
     */
    public void clearTable() {
        // Deletes all rows but keeps the table, so insert can refill it without recreating it;
        // nothing happens when the table is absent.
        if (!isExistsTabel()) return;
        SQLiteDatabase db = getWritableDatabase();
        String delsere = "DELETE FROM " + TABLE_NAME;
        db.execSQL(delsere);
        db.close();
    }

    /**
     * 表是否存在
     */
    private boolean isExistsTabel() {
        // Scans every table name in sqlite_master for an exact, case-sensitive match with
        // TA_PERMISSION; on any exception it reports false.
        boolean isTable = false;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String sql = "select name from sqlite_master where type='table';";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (name.equals(TABLE_NAME)) {
                    isTable = true;
                    break;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // 异常时由 finally 释放资源
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return isTable;
    }
}
