/*
 * Keeps a name-to-version lookup in the SQLite table TA_SETTING inside the database db_tms_main.
 * Each call to insert or getVersion opens the database, does one statement and closes it again.
 * insert updates the row for a name and adds a row only when none matched, so a name normally has
 * one version. getVersion falls back to "1.0" when nothing is found. Any upgrade, whether from a
 * new DATABASE_VERSION or from the two-argument constructor, drops the table, so every stored
 * version is lost.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SettingAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "TA_SETTING";
    /**
     * Column-definition suffix; "name" + TEXT + "version text" builds "name text, version text".
     */
    private static final String TEXT = " text, ";
    private static final String NAME = "name";
    private static final String VERSION = "version";
    public static final String DATABASE_NAME = "db_tms_main";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which empties
     * TA_SETTING.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Table names published for other code; this helper creates none of them, since onCreate
     * builds only TA_SETTING.
     */
    public final static String TA_DRIVER = "TA_DRIVER";//司机
    public final static String TA_TRUCK = "TA_TRUCK";//车辆
    public final static String TA_CUSTOMER = "TA_CUSTOMER";
    public final static String TA_EMPLOYEE = "TA_EMPLOYEE";//用户
    public final static String TA_PERMISSION = "TA_PERMISSION";//用户权限
    public final static String TA_USER = "TA_USER";
    public final static String TA_DEPARTMENT = "TA_DEPARTMENT";//部门
    public final static String BA_DICTIONARY = "BA_DICTIONARY";
    public final static String BA_ORGANIZE = "BA_ORGANIZE";
    public final static String BA_GOVERNOR_AREA = "BA_GOVERNOR_AREA";
    public final static String BA_ACCOUNT = "BA_ACCOUNT";//用户帐户


    public SettingAccess(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public SettingAccess(Context context, boolean isUpgradeData) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening a writable database first runs onCreate if the file is new, so the table exists
        // before it is dropped below.
        SQLiteDatabase db = this.getWritableDatabase();
        // onUpgrade is called directly, so building this overload always drops and recreates
        // TA_SETTING and empties every name/version pair.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names are written as literals, so they must stay equal to the NAME and
        // VERSION constants that insert and getVersion use.
        String sql = "Create table " + TABLE_NAME + "(_id integer primary key autoincrement," +
                "name" + TEXT +
                "version" + " text);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert(String sName, String sVersion) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(NAME, sName);
            cv.put(VERSION, sVersion);
            // update returns the number of rows it changed, not a row id; 0 means no row had this
            // name, so the insert below adds one.
            long rowId = db.update(TABLE_NAME, cv, NAME + " =? ", new String[]{sName});
            if (rowId <= 0) {
                db.insert(TABLE_NAME, null, cv);
            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public String getVersion(String sName) {
        // Returned when no row matches, when the name is absent, or when the query throws.
        String sVersion = "1.0";
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            c = db.rawQuery("select * from " + TABLE_NAME + " where " +
                    NAME + " =? ", new String[]{sName});
            // Only the first matching row is read, so if a name has several rows only one of them
            // counts.
            if (c.moveToFirst()) {
                sVersion = c.getString(c.getColumnIndex(VERSION));
            }
        } catch (Exception ex) {
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return sVersion;
    }
}
