/*
 * Keeps a SQLite table of description strings and treats two strings as duplicates when either
 * contains the other. insert and delete both check for a match first through isExits, which loads
 * every row via queryAll. queryItemDesc returns the stored strings behind a leading empty entry.
 * deleteAll clears the table, and a version change drops and recreates it.
 */
package com.prironor.main.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ItemAccess extends SQLiteOpenHelper {

    private static final String TAG = ItemAccess.class.getName();

    private static final String DATABASE_NAME = "db_item";
    private static final String TABLE_NAME = "BA_ITEM_MAIN";
    private static final int DATABASE_VERSION = 1;
    private static final String FIELD_ID = "_id";
    private static final String FIELD_ITEM_DESC = "ITEM_DESC";
    public static final String FIELD_VER = "VERSION";

    public ItemAccess(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Rows hold an autoincrement id, a VERSION text column that insert never fills, and the
        // ITEM_DESC text.
        String dept_sql = "Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + FIELD_VER + " text," + FIELD_ITEM_DESC
                + " text);";

        Log.i(TAG, "---dept sql:" + dept_sql);
        db.execSQL(dept_sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards all stored rows, then recreates the empty table.
        String sql = " DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }

    public void insert(String item_desc) {
        // If an overlapping string is already stored, nothing is written.
        if (!isExits(item_desc)) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("ITEM_DESC", item_desc);
            db.insert(TABLE_NAME, null, cv);
        }
    }

    public void delete(String item_desc){
        // The check is by substring, but the DELETE below matches exact text only, so a string
        // that merely overlaps a stored one removes no row.
        if (isExits(item_desc)) {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql = "DELETE FROM "+TABLE_NAME+" WHERE ITEM_DESC = ?";
            Log.i(TAG, "---sql:" + sql);
            db.execSQL(sql, new Object[]{item_desc});
        }
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete(TABLE_NAME, null, null);
    }

    private Cursor queryTheCursor() {
        String sql = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(sql, null);
        return c;
    }

    private boolean isExits(String item_desc){
        boolean isExits = false;
        List<String> itemList = queryAll();

        // With "abc" stored, both "ab" and "abcd" count as existing. The loop keeps scanning after
        // a match, so each call reads the whole table.
        for (String tmp_desc : itemList) {
            //包含在列表中或是本身都认为是重复的
            if(item_desc.contains(tmp_desc) || tmp_desc.contains(item_desc))
                isExits = true;
        }
        return isExits;
    }

    /**
     * 查询全部
     */
    public List<String> queryAll() {
        List<String> itemList = new ArrayList<String>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            String item_desc = c.getString(c.getColumnIndex("ITEM_DESC"));
            itemList.add(item_desc);

        }
        c.close();

        return itemList;
    }

    public String[] queryItemDesc() {
        List<String> itemList = queryAll();
        // With ["a", "b"] stored, the result is ["", "a", "b"], one slot longer, with the blank
        // always at index 0.
        String[] item_desc = new String[itemList.size() + 1];
        item_desc[0] = "";
        for (int i = 0; i < itemList.size(); i++) {
            item_desc[i + 1] = itemList.get(i);
        }
        return item_desc;
    }
}
