/*
 * Caches administrative areas as a tree of code, name and parent code in BA_GOVERNOR_AREA of the
 * shared db_tms_main file. insert writes a list in one transaction.
 * queryNextLevelGovernorAreaByAreaCode returns the direct children of a code, and clearTable
 * empties the table. Both of those check sqlite_master first, because SQLiteOpenHelper creates
 * this table only when this helper makes the file, or when the rebuild constructor runs. Each call
 * that reaches the database closes it before returning.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.GovernorArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政区域缓存，表 BA_GOVERNOR_AREA，数据库 db_tms_main
 */
public class GovernorAreaAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "BA_GOVERNOR_AREA";
    private static final String AREA_CODE = "area_code";
    private static final String AREA_NAME = "area_name";
    private static final String PARENT_CODE = "parent_code";

    private static final String TEXT = " text, ";

    public GovernorAreaAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * 重建行政区域表，原有数据清空
     */
    public GovernorAreaAccess(Context context, boolean isUpdate) {
        super(context, "db_tms_main", null, 1);
        SQLiteDatabase db = getWritableDatabase();
        // onUpgrade drops and recreates the table whatever version numbers it is given, deleting
        // every cached area.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME
                + "(_id integer primary key autoincrement,"
                + AREA_CODE + TEXT
                + AREA_NAME + TEXT
                + PARENT_CODE + " text"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert(List<GovernorArea> list) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            // Reused for every row. All three keys are put each time, so nothing carries over from
            // the previous area.
            ContentValues values = new ContentValues();
            for (GovernorArea governorArea : list) {
                values.put(AREA_CODE, governorArea.getAreaCode());
                values.put(AREA_NAME, governorArea.getAreaName());
                values.put(PARENT_CODE, governorArea.getParentCode());
                db.insert(TABLE_NAME, null, values);
            }
            // An exception in the loop skips this line, so the transaction rolls back and no area
            // from the list is stored.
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
     * 查询某区域的下级区域，按写入顺序返回；没有下级或表不存在时返回空集合
     */
    public List<GovernorArea> queryNextLevelGovernorAreaByAreaCode(String areaCode) {
        List<GovernorArea> areaList = new ArrayList<>();
        // Returns the empty list without querying when the table is missing.
        if (!isExistsTabel()) {
            return areaList;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            // Matches direct children only, e.g. areaCode "A" returns rows whose parent_code is
            // "A" but not their children. Ordering by _id returns them in insertion order.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + PARENT_CODE + " =? order by _id",
                    new String[]{CommonUtil.judgmentTxtValue(areaCode)});
            while (cursor.moveToNext()) {
                GovernorArea governorArea = new GovernorArea();
                governorArea.setAreaCode(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(AREA_CODE))));
                governorArea.setAreaName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(AREA_NAME))));
                governorArea.setParentCode(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_CODE))));
                areaList.add(governorArea);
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
        return areaList;
    }

    /**
     * 删除表中数据
     */
    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        // Opened only after isExistsTabel has closed its own connection.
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
