/*
 * Caches organization-unit records in a local SQLite table named BA_ORGANIZE and answers lookups
 * against it. A caller fills the table with insert from a list of beans. It then reads the table
 * by name substring, by parent unit id, by exact name or by a comma-separated list of names, and
 * clearTable empties it. Every column is stored as text. Each read first checks sqlite_master
 * through isExistsTale and returns an empty list when the table is absent. Every method opens the
 * database through the helper and closes it before returning, so no connection stays open between
 * calls.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * This helper shares the database file db_tms_main at version 1 with the permission cache helper.
 * SQLiteOpenHelper runs onCreate only when it creates a new file, so whichever helper opens the
 * file first creates only its own table. For that reason the reads test for the table rather than
 * assume it exists.
 */
public class OrganizeFrameworkAccess extends SQLiteOpenHelper {
    //    租户标识
    private final String TENANT_ID = "tenantId";
    //    公司标识
    private final String COMPANY_ID = "companyId";
    //    上级单位标示
    private final String PARENT_ORGANIZE_ID = "parentOrganizeId";
    //    上级单位名称
    private final String PARENT_ORGANIZE_NAME = "parentOrganizeName";
    //   单位关联标识
    private final String ORGANIZEREF_ID = "organizeRefId";
    //    单位标识
    private final String ORGANIZE_ID = "organizeId";
    //    单位名称
    private final String ORGANIZE_NAME = "organizeName";
    //    单位类型
    private final String ORGANIZE_TYPE = "organizeType";
    //    单位类型值
    private final String ORGANIZE_TYPE_VALUE = "organizeTypeValue";
    //    单位关联编码
    private final String LEVEL_CODE = "levelCode";
    //    单位关联名称
    private final String LEVEL_NNAE = "levelName";
    //    单位关联级数
    private final String LEVEL_NUMBER = "levelNumber";
    //    是否有效
    private final String ACTIVE = "active";
    //   插入时间
    private final String INS_TIME = "insTime";
    //    插入用户
    private final String INS_USER = "insUser";
    private final String TEXT = " text, ";

    private final String TABLE_NAME = "BA_ORGANIZE";
    private final String TAG = OrganizeFrameworkAccess.class.getName();

    /**
     * Opening is deferred: the database file is only opened or created on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public OrganizeFrameworkAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * Besides opening the database at once, this constructor calls onUpgrade, which drops and
     * recreates BA_ORGANIZE, so every instance built this way starts with an empty table.
     */
    public OrganizeFrameworkAccess(Context context, boolean demo) {
        super(context, "db_tms_main", null, 1);
        onUpgrade(getWritableDatabase(), 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table name is followed by fifteen "%s text" slots that pair in order with the
        // fifteen column names passed below; reordering one side mislabels columns, and passing
        // fewer arguments makes String.format throw.
        String format = "Create table %s(_id integer primary key autoincrement," +
                "%s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text, %s text);";
        String sql = String.format(
                format,
                TABLE_NAME,
                TENANT_ID, COMPANY_ID, PARENT_ORGANIZE_ID, PARENT_ORGANIZE_NAME, ORGANIZEREF_ID,
                ORGANIZE_ID, ORGANIZE_NAME, ORGANIZE_TYPE, ORGANIZE_TYPE_VALUE, LEVEL_CODE, LEVEL_NNAE,
                LEVEL_NUMBER, ACTIVE, INS_TIME, INS_USER
        );
        db.execSQL(sql);
    }

    /**
     * Any version change discards all cached rows: the table is dropped and rebuilt empty, with
     * nothing carried over. The second constructor also calls this directly to wipe the table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 批量插入
     */
    public void insert(List<OrganizeFrameworkBean> organizeFrmeworks) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            // All rows go into one transaction so the batch commits as a whole; if anything
            // throws, the catch ends the transaction without marking it successful and SQLite
            // rolls back every row inserted so far.
            db.beginTransaction();
            // One ContentValues object is reused for every bean; each pass puts all fifteen
            // columns again, so no value from the previous bean leaks into the next row.
            ContentValues cv = new ContentValues();
            // An empty list commits an empty transaction and leaves the table unchanged; a null
            // list throws inside the try, which rolls back and returns normally.
            for (OrganizeFrameworkBean organizeFrmework : organizeFrmeworks) {
                cv.put(TENANT_ID, organizeFrmework.getTenantId());
                cv.put(COMPANY_ID, organizeFrmework.getCompanyId());
                cv.put(COMPANY_ID, organizeFrmework.getCompanyId());
                cv.put(PARENT_ORGANIZE_ID, organizeFrmework.getParentOrganizeId());
                cv.put(PARENT_ORGANIZE_NAME, organizeFrmework.getParentOrganizeName());
                cv.put(ORGANIZEREF_ID, organizeFrmework.getOrganizeRefId());
                cv.put(ORGANIZE_ID, organizeFrmework.getOrganizeId());
                cv.put(ORGANIZE_NAME, organizeFrmework.getOrganizeName());
                cv.put(ORGANIZE_TYPE, organizeFrmework.getOrganizeType());
                cv.put(ORGANIZE_TYPE_VALUE, organizeFrmework.getOrganizeTypeValue());
                cv.put(LEVEL_CODE, organizeFrmework.getLevelCode());
                cv.put(LEVEL_NNAE, organizeFrmework.getLevelName());
                cv.put(INS_USER, organizeFrmework.getInsUser());
                cv.put(LEVEL_NUMBER, organizeFrmework.getLevelNumber());
                cv.put(ACTIVE, organizeFrmework.getActive());
                cv.put(INS_TIME, organizeFrmework.getInsTime());
                cv.put(INS_USER, organizeFrmework.getInsUser());
                // Each bean becomes a new row with a fresh _id; nothing compares organizeId with
                // stored rows, so inserting the same list twice stores every unit twice.
                db.insert(TABLE_NAME, null, cv);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception e) {
            // 异常时由 finally 释放数据库
            if (db != null && db.inTransaction()) {
                // Ending the transaction without setTransactionSuccessful discards the whole
                // batch.
                db.endTransaction();
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 根据关键字获取所有的单位框架名称
     */
    public List<String> queryOrganizeFrameworkNameByName(String keyword) {
        // The result holds only organizeName values that contain the keyword, in the order SQLite
        // returns them and without de-duplication; a null or empty keyword, or a missing table,
        // gives an empty list before any query runs.
        List<String> organizeFrameworks = new ArrayList<>();
        if(TextUtils.isEmpty(keyword)) return organizeFrameworks;
        if (!isExistsTale()) return organizeFrameworks;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String format = "select  %s from  %s where %s like ?";
            String sql = String.format(format, ORGANIZE_NAME, TABLE_NAME, ORGANIZE_NAME);
            // The keyword is bound as an argument wrapped in % wildcards, so keyword abc becomes
            // %abc% and matches names such as xabcy. SQLite LIKE ignores case only for ASCII
            // letters, and a % or _ inside the keyword still acts as a wildcard.
            cursor = db.rawQuery(sql, new String[]{"%" + keyword + "%"});
            db.execSQL(sql);
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return organizeFrameworks;
            }
            while (cursor.moveToNext()) {
                String organizeName = cursor.getString(cursor.getColumnIndex(ORGANIZE_NAME));
                if (!TextUtils.isEmpty(organizeName)) {
                    organizeFrameworks.add(organizeName);
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // 异常时返回已查询到的结果，由 finally 释放资源
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return organizeFrameworks;
    }

    /**
     * 根据parentOrganizeId获取所有有效的单位
     */
    public List<OrganizeFrameworkBean> getOrganizeFrameworkByParentId(String parentOrganizeId) {
        // The result holds the active units whose parentOrganizeId equals the argument, that is
        // the direct children of one unit; deeper levels are not walked. A null or empty id, or a
        // missing table, returns an empty list.
        List<OrganizeFrameworkBean> organizeFrameworks = new ArrayList<>();
        if(TextUtils.isEmpty(parentOrganizeId)) return organizeFrameworks;
        if(!isExistsTale())return organizeFrameworks;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // "in (?)" with a single bound value behaves as equality. The active column has text
            // affinity, so SQLite compares the literal 1 as text and rows stored with active "1"
            // match.
            String format = "select * from  %s where %s in (?) and  %s = 1";
            String sql = String.format(format, TABLE_NAME, PARENT_ORGANIZE_ID, ACTIVE);
            cursor = db.rawQuery(sql, new String[]{parentOrganizeId});
            db.execSQL(sql);
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return organizeFrameworks;
            }
            while (cursor.moveToNext()) {
                OrganizeFrameworkBean organizeFrameworkBean = new OrganizeFrameworkBean();
                // Columns are looked up by name, so the mapping does not depend on column order;
                // insTime is the only stored column not copied back, so beans returned here leave
                // it unset.
                organizeFrameworkBean.setTenantId(cursor.getString(cursor.getColumnIndex(TENANT_ID)));
                organizeFrameworkBean.setCompanyId(cursor.getString(cursor.getColumnIndex(COMPANY_ID)));
                organizeFrameworkBean.setParentOrganizeId(cursor.getString(cursor.getColumnIndex(PARENT_ORGANIZE_ID)));
                organizeFrameworkBean.setParentOrganizeName(cursor.getString(cursor.getColumnIndex(PARENT_ORGANIZE_NAME)));
                organizeFrameworkBean.setOrganizeRefId(cursor.getString(cursor.getColumnIndex(ORGANIZEREF_ID)));
                organizeFrameworkBean.setOrganizeId(cursor.getString(cursor.getColumnIndex(ORGANIZE_ID)));
                organizeFrameworkBean.setOrganizeName(cursor.getString(cursor.getColumnIndex(ORGANIZE_NAME)));
                organizeFrameworkBean.setOrganizeType(cursor.getString(cursor.getColumnIndex(ORGANIZE_TYPE)));
                organizeFrameworkBean.setOrganizeTypeValue(cursor.getString(cursor.getColumnIndex(ORGANIZE_TYPE_VALUE)));
                organizeFrameworkBean.setLevelCode(cursor.getString(cursor.getColumnIndex(LEVEL_CODE)));
                organizeFrameworkBean.setLevelName(cursor.getString(cursor.getColumnIndex(LEVEL_NNAE)));
                organizeFrameworkBean.setLevelNumber(cursor.getString(cursor.getColumnIndex(LEVEL_NUMBER)));
                organizeFrameworkBean.setActive(cursor.getString(cursor.getColumnIndex(ACTIVE)));
                organizeFrameworkBean.setInsUser(cursor.getString(cursor.getColumnIndex(INS_USER)));
                organizeFrameworks.add(organizeFrameworkBean);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // 异常时返回已查询到的结果，由 finally 释放资源
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return organizeFrameworks;
    }

    /**
     * 根据单位名称查询单位框架
     */
    public List<OrganizeFrameworkBean> selectOrganizeFrameworkByName(String organizeName) {
        // This uses the same active-row filter and bean mapping as the parent-id lookup, but
        // matches the exact organizeName; several active units sharing one name all come back.
        List<OrganizeFrameworkBean> organizeFrameworks = new ArrayList<>();
        if(TextUtils.isEmpty(organizeName)) return organizeFrameworks;
        if(!isExistsTale())return organizeFrameworks;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String format = "select * from  %s where %s in (?) and  %s = 1";
            String sql = String.format(format, TABLE_NAME, ORGANIZE_NAME, ACTIVE);
            cursor = db.rawQuery(sql, new String[]{organizeName});
            db.execSQL(sql);
            // Logs the name and the SQL text at error level under the literal tag "TAG", not the
            // TAG field.
            Log.e("TAG", organizeName);
            Log.e("TAG", sql);
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return organizeFrameworks;
            }
            while (cursor.moveToNext()) {
                OrganizeFrameworkBean organizeFrameworkBean = new OrganizeFrameworkBean();
                organizeFrameworkBean.setTenantId(cursor.getString(cursor.getColumnIndex(TENANT_ID)));
                organizeFrameworkBean.setCompanyId(cursor.getString(cursor.getColumnIndex(COMPANY_ID)));
                organizeFrameworkBean.setParentOrganizeId(cursor.getString(cursor.getColumnIndex(PARENT_ORGANIZE_ID)));
                organizeFrameworkBean.setParentOrganizeName(cursor.getString(cursor.getColumnIndex(PARENT_ORGANIZE_NAME)));
                organizeFrameworkBean.setOrganizeRefId(cursor.getString(cursor.getColumnIndex(ORGANIZEREF_ID)));
                organizeFrameworkBean.setOrganizeId(cursor.getString(cursor.getColumnIndex(ORGANIZE_ID)));
                organizeFrameworkBean.setOrganizeName(cursor.getString(cursor.getColumnIndex(ORGANIZE_NAME)));
                organizeFrameworkBean.setOrganizeType(cursor.getString(cursor.getColumnIndex(ORGANIZE_TYPE)));
                organizeFrameworkBean.setOrganizeTypeValue(cursor.getString(cursor.getColumnIndex(ORGANIZE_TYPE_VALUE)));
                organizeFrameworkBean.setLevelCode(cursor.getString(cursor.getColumnIndex(LEVEL_CODE)));
                organizeFrameworkBean.setLevelName(cursor.getString(cursor.getColumnIndex(LEVEL_NNAE)));
                organizeFrameworkBean.setLevelNumber(cursor.getString(cursor.getColumnIndex(LEVEL_NUMBER)));
                organizeFrameworkBean.setActive(cursor.getString(cursor.getColumnIndex(ACTIVE)));
                organizeFrameworkBean.setInsUser(cursor.getString(cursor.getColumnIndex(INS_USER)));
                organizeFrameworks.add(organizeFrameworkBean);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // 异常时返回已查询到的结果，由 finally 释放资源
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return organizeFrameworks;
    }

    /**
     * 批量根据单位名称（逗号分隔）查询单位框架
     */
    public List<OrganizeFrameworkBean> selectOrganizeFrameworkByNames(String organizeName) {
        // Null or empty input, or a missing table, yields an empty list.
        List<OrganizeFrameworkBean> organizeFrameworks = new ArrayList<>();
        if(TextUtils.isEmpty(organizeName))return organizeFrameworks;
        if(!isExistsTale())return organizeFrameworks;

        // The input is split on commas without trimming: "A,B" queries A then B, "A, B" queries
        // "A" and " B", and "A," adds no empty name because String.split drops trailing empty
        // strings.
        String[] organizeNames = organizeName.split(",");
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            // One connection serves all the per-name queries, and each pass closes its cursor
            // before the next query replaces it.
            db = getReadableDatabase();
            for (String organizeName1 : organizeNames) {
                // This is an exact match on the name with the same active = 1 filter. Rows are
                // appended per name in input order, so a name listed twice yields its rows twice.
                String format = "select * from  %s where %s = ? and  %s = 1";
                String sql = String.format(format, TABLE_NAME, ORGANIZE_NAME, ACTIVE);
                cursor = db.rawQuery(sql, new String[]{organizeName1});
                db.execSQL(sql);
                if (cursor.getCount() == 0) {
                    cursor.close();
                }
                while (cursor.moveToNext()) {
                    OrganizeFrameworkBean organizeFrameworkBean = new OrganizeFrameworkBean();
                    organizeFrameworkBean.setTenantId(cursor.getString(cursor.getColumnIndex(TENANT_ID)));
                    organizeFrameworkBean.setCompanyId(cursor.getString(cursor.getColumnIndex(COMPANY_ID)));
                    organizeFrameworkBean.setParentOrganizeId(cursor.getString(cursor.getColumnIndex(PARENT_ORGANIZE_ID)));
                    organizeFrameworkBean.setParentOrganizeName(cursor.getString(cursor.getColumnIndex(PARENT_ORGANIZE_NAME)));
                    organizeFrameworkBean.setOrganizeRefId(cursor.getString(cursor.getColumnIndex(ORGANIZEREF_ID)));
                    organizeFrameworkBean.setOrganizeId(cursor.getString(cursor.getColumnIndex(ORGANIZE_ID)));
                    organizeFrameworkBean.setOrganizeName(cursor.getString(cursor.getColumnIndex(ORGANIZE_NAME)));
                    organizeFrameworkBean.setOrganizeType(cursor.getString(cursor.getColumnIndex(ORGANIZE_TYPE)));
                    organizeFrameworkBean.setOrganizeTypeValue(cursor.getString(cursor.getColumnIndex(ORGANIZE_TYPE_VALUE)));
                    organizeFrameworkBean.setLevelCode(cursor.getString(cursor.getColumnIndex(LEVEL_CODE)));
                    organizeFrameworkBean.setLevelName(cursor.getString(cursor.getColumnIndex(LEVEL_NNAE)));
                    organizeFrameworkBean.setLevelNumber(cursor.getString(cursor.getColumnIndex(LEVEL_NUMBER)));
                    organizeFrameworkBean.setActive(cursor.getString(cursor.getColumnIndex(ACTIVE)));
                    organizeFrameworkBean.setInsUser(cursor.getString(cursor.getColumnIndex(INS_USER)));
                    organizeFrameworks.add(organizeFrameworkBean);
                }
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            // 异常时返回已查询到的结果，由 finally 释放资源
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return organizeFrameworks;
    }

    /**
     * 清空单位框架表
     */
    public void clearTable() {
        // Deletes every row but keeps the table, so later inserts need no recreation; nothing
        // happens if the table is missing. With AUTOINCREMENT, sqlite_sequence keeps the highest
        // _id, so new rows continue numbering after the cleared ones.
        if (!isExistsTale()) return;
        SQLiteDatabase db = getWritableDatabase();
        String delsere = "DELETE FROM " + TABLE_NAME;
        db.execSQL(delsere);
        db.close();
    }

    /**
     * 表是否存在
     */
    private boolean isExistsTale() {
        // Reads every table name from sqlite_master and compares each with BA_ORGANIZE using
        // case-sensitive equals; any exception yields false, which makes the read methods return
        // empty results. It opens and closes its own connection, so callers open another one after
        // it returns.
        boolean isTable = false;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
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
