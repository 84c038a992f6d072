/*
 * Caches employee records (mobile, name, id) in the TA_EMPLOYEE table of the db_tms_main SQLite
 * database and looks them up by partial or exact match. insert writes a whole batch in one
 * transaction. The two "like" queries return lists of matching names or mobiles, while the two
 * exact queries fill one DeliveryerBean from the first matching row. Each public method opens the
 * database and closes it before returning, so no connection is held between calls. clearTable
 * empties the table only after isExistsTabel confirms it is present.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.DeliveryerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 货收货人操作
 */
public class DeliveryerAccess extends SQLiteOpenHelper {
    /**
     * Column and table names are shared by the CREATE statement, the ContentValues keys and every
     * query, so renaming one changes the schema and all lookups together.
     */
    private static final String TABLE_NAME = "TA_EMPLOYEE";
    private static final String EMP_MOBILE = "empMobile";
    private static final String EMP_NAME = "empName";
    private static final String EMP_ID = "empId";
    /**
     * The trailing comma lets the next column follow; the last column in onCreate appends " text"
     * without it.
     */
    private final String TEXT = " text, ";

    public DeliveryerAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * The flag's value is never read. Either value opens a writable database and calls onUpgrade
     * directly, which drops TA_EMPLOYEE and recreates it empty.
     */
    public DeliveryerAccess(Context context, boolean isUpdate) {
        super(context, "db_tms_main", null, 1);
        SQLiteDatabase db = getWritableDatabase();
        onUpgrade(db, 1, 2);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase){
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("Create table ").append(TABLE_NAME).append("(");
        stringBuilder.append("_id").append(" integer primary key autoincrement,");
        stringBuilder.append(EMP_MOBILE).append(TEXT);
        stringBuilder.append(EMP_NAME).append(TEXT);
        stringBuilder.append(EMP_ID).append(" text");
        stringBuilder.append(");");
        sqLiteDatabase.execSQL(stringBuilder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int old,int newCode){
        String sql=" DROP TABLE IF EXISTS "+ TABLE_NAME;
        sqLiteDatabase.execSQL(sql);

        onCreate(sqLiteDatabase);
    }


    /**
     * Logs the list as JSON at error level, then inserts one row per bean. A single ContentValues
     * is reused, and each put overwrites the same three keys, so every row gets only the current
     * bean's values. An empty list commits a transaction with no rows.
     */
    public void insert(List<DeliveryerBean> deliveryerBeans) {
        Gson gson = new Gson();
        Log.e("--list",gson.toJson(deliveryerBeans));
        SQLiteDatabase db = getWritableDatabase();
        // Wrapping the loop in one transaction commits all rows together instead of one commit per
        // insert.
        db.beginTransaction();
        ContentValues values = new ContentValues();
        for (DeliveryerBean bean : deliveryerBeans) {
            values.put(EMP_MOBILE, bean.getEmpMobile());
            values.put(EMP_NAME, bean.getEmpName());
            values.put(EMP_ID, bean.getEmpId());
            db.insert(TABLE_NAME, null, values);
        }
        // Marking success before endTransaction is what makes endTransaction commit rather than
        // roll back.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Returns null for a null or empty argument and also when nothing matches, so callers must
     * check for null. Otherwise it returns the empName of every row containing the argument,
     * duplicates included. For example, "Li" matches both "Li Wei" and "Ali".
     */
    public List<String> queryNameByDelivery(String empName){
        if (TextUtils.isEmpty(empName)) return null;
        List<String> nameList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select * from " + TABLE_NAME + " where empName like ?";
        // Surrounding the argument with % turns LIKE into a substring match. A % or _ inside the
        // argument also acts as a wildcard.
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + empName + "%"});
        String s = "select * from " + TABLE_NAME + " where empName like ?";
        db.execSQL(s);
        if (cursor.getCount()==0){
            cursor.close();
            db.close();
            return null;
        }
        while (cursor.moveToNext()){
            String name = cursor.getString(cursor.getColumnIndex(EMP_NAME));
            nameList.add(name);
        }
        cursor.close();
        db.close();
        String[] names = nameList.toArray(new String[nameList.size()]);
        return nameList;
    }

    /**
     * Works like queryNameByDelivery but on empMobile. For example, "138" returns every stored
     * mobile containing 138, or null when none does.
     */
    public List<String> queryMobileByDelivery(String empMobile){
        if (TextUtils.isEmpty(empMobile)) return null;
        List<String> mobileList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select * from " + TABLE_NAME + " where empMobile like ?";
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + empMobile + "%"});
        String s = "select * from " + TABLE_NAME + " where empMobile like ?";
        db.execSQL(s);
        if (cursor.getCount()==0){
            cursor.close();
            db.close();
            return null;
        }
        while (cursor.moveToNext()){
            String name = cursor.getString(cursor.getColumnIndex(EMP_MOBILE));
            mobileList.add(name);
        }
        cursor.close();
        db.close();
        String[] names = mobileList.toArray(new String[mobileList.size()]);
        return mobileList;
    }

    public DeliveryerBean queryNameByMobile(String empMobile){
        DeliveryerBean bean = new DeliveryerBean();

        SQLiteDatabase db = getReadableDatabase();
        // Matches empMobile exactly against the argument and reads only the first row. When nothing
        // matches it returns a bean with unset fields rather than null.
        String sql = "select * from " + TABLE_NAME + " where empMobile =? ";
        Cursor cursor =  db.rawQuery(sql,new String[]{empMobile});
        if (cursor.moveToFirst()){
            bean.setEmpId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_ID))));
            bean.setEmpName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_NAME))));
            bean.setEmpMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_MOBILE))));
        }
        cursor.close();
        db.close();
        return bean;
    }

    /**
     * When no name matches, it returns a bean with unset fields, not null, just as
     * queryNameByMobile does.
     */
    public DeliveryerBean queryMobileByName(String empName){
        DeliveryerBean bean = new DeliveryerBean();

        SQLiteDatabase db = getReadableDatabase();
        // Matches empName exactly against the argument, and only the first row is used.
        String sql = "select * from " + TABLE_NAME + " where empName =? ";
        Cursor cursor =  db.rawQuery(sql,new String[]{empName});
        if (cursor.moveToFirst()){
            bean.setEmpId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_ID))));
            bean.setEmpName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_NAME))));
            bean.setEmpMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(EMP_MOBILE))));
        }
        cursor.close();
        db.close();
        return bean;
    }

    /**
     * Deletes every row but keeps the table. Other helpers share this database file at the same
     * version, and onCreate runs only for the helper that first creates the file, so TA_EMPLOYEE
     * may be missing. The existence check keeps DELETE from running against an absent table.
     */
    public void clearTable(){
        if(!isExistsTabel()){
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_NAME;
        db.execSQL(sql);
        db.close();

    }

    /**
     * Reads every table name from sqlite_master and compares each one case-sensitively with
     * TABLE_NAME. It opens and closes its own connection before clearTable opens a writable one.
     */
    private boolean isExistsTabel() {
        boolean result=false;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table';",null);
        while (cursor.moveToNext()){
            String name = cursor.getString(0);
            if (name.equals(TABLE_NAME)){
                result=true;
                break;
            }
        }
        cursor.close();
        db.close();
        return  result;
    }

}
