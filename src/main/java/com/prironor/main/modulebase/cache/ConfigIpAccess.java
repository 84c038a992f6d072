/*
 * Keeps a list of IP strings in its own SQLite file, db_config_ip, with one row per insert and an
 * autoincrement _id. Each public method opens the database, runs one statement and closes it
 * again, so no connection is held between calls. Duplicates are not filtered on insert. deleteByIp
 * and clearTable first look the table up in sqlite_master and do nothing when it is absent.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ConfigIpAccess extends SQLiteOpenHelper
{
    /**
     * The table name is used in every statement and is compared with the sqlite_master names in
     * isExistsTabel.
     */
    private static String TABLE_NAME = "ta_config_ip";

    private static final String IP = "IP";

    public ConfigIpAccess(Context context)
    {
        // Database file name and version 1. Raising the version runs onUpgrade, which discards all
        // stored IPs.
        super(context, "db_config_ip", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        //IP
        db.execSQL("Create table " + TABLE_NAME +
                "(_id integer primary key autoincrement," +
                IP + " text" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int currentVersion)
    {
        // The upgrade keeps no data: the table is dropped and then recreated empty.
        sqLiteDatabase.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public void insert(String ip)
    {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IP, ip);
        database.insert(TABLE_NAME, null, contentValues);
        database.close();
    }

    /**
     * 查询所有IP
     * @return List<String>
     */
    public List<String> queryAll()
    {
        List<String> list = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // The query has no ORDER BY, so the row order is not guaranteed. An empty table gives an
        // empty list, not null.
        Cursor cursor = database.rawQuery("select * from " + TABLE_NAME, new String[]{});
        while (cursor.moveToNext()){
            list.add(cursor.getString(cursor.getColumnIndex(IP)));
        }
        cursor.close();
        database.close();
        return list;
    }

    public void deleteByIp(String ip)
    {
        // The existence check opens and closes its own connection before this method opens one.
        if (!isExistsTabel())
            return;
        SQLiteDatabase database = getWritableDatabase();
        // The match is on exact text, so every duplicate row holding the same ip is removed at
        // once.
        database.delete(TABLE_NAME, IP+"=?", new String[]{ip});
        database.close();
    }

    public void clearTable()
    {
        if (!isExistsTabel())
            return;
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL("DELETE FROM " + TABLE_NAME);
        database.close();
    }

    /**
     * 查询表是否存在
     * @return boolean
     */
    private boolean isExistsTabel()
    {
        boolean isExists = false;
        SQLiteDatabase database = getReadableDatabase();
        // Lists every table in the file. The name is compared in Java rather than in a WHERE
        // clause.
        Cursor cursor = database.rawQuery("select name from sqlite_master where type='table';", null);
        while (cursor.moveToNext())
        {
            String tableName = cursor.getString(0);
            if (tableName.equals(TABLE_NAME))
            {
                isExists = true;
                break;
            }
        }
        cursor.close();
        database.close();
        return isExists;
    }
}
