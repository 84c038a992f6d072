/*
 * SQLite helper that caches account-book rows in table BA_ACCOUNT inside database "db_tms_main".
 * Rows are written in bulk by insert, read by level, code or name, and wiped by clearTable or by
 * any upgrade. Each method opens its own database handle and closes it before returning, so
 * nothing stays open between calls. The queries return null when no row matches, but on an
 * exception they return whatever they had built, which can be an empty list, an empty bean or "".
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prironor.main.modulebase.entity.bean.AccountBook;

import java.util.ArrayList;
import java.util.List;

public class AccountBookAccess extends SQLiteOpenHelper {

    /**
     * The trailing comma lets the column definitions be chained; only the last column, ACTIVE,
     * ends without one.
     */
    private static final String TEXT = " text, ";
    private static final String ACCOUNT_LEVEL = "account_level";
    private static final String ACCOUNT_CODE = "account_code";
    private static final String ACCOUNT_NAME = "account_name";
    private static final String PARENT_ACCOUNT_CODE = "parent_account_code";
    private static final String ACCOUNT_REMARK = "account_remark";
    private static final String PAID_TYPE = "paid_type";
    private static final String ACCOUNT_QRY = "account_qry";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String ACTIVE = "active";

    /**
     * The table name is joined straight into SQL strings, not bound as a parameter.
     */
    private static String TABLE_NAME="BA_ACCOUNT";

    /**
     * Opens schema version 1, so onUpgrade runs only if the file on disk has a lower version.
     */
    public AccountBookAccess(Context context){
        super(context, "db_tms_main", null, 1);
    }

    /**
     * isUpdate is never read. This constructor always calls onUpgrade directly, which drops the
     * table and creates it again empty.
     */
    public AccountBookAccess(Context context,boolean isUpdate) {
        super(context, "db_tms_main", null, 1);
        SQLiteDatabase db = getWritableDatabase();  //得到一个可写数据库
        onUpgrade(db, 1,2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every data column is text, plus an autoincrement _id key.
        String sql = "Create table " + TABLE_NAME
                + "(_id integer primary key autoincrement,"
                + TENANT_ID + TEXT
                + COMPANY_ID + TEXT
                + PAID_TYPE + TEXT
                + ACCOUNT_QRY + TEXT
                + ACCOUNT_CODE + TEXT
                + ACCOUNT_NAME + TEXT
                + PARENT_ACCOUNT_CODE + TEXT
                + ACCOUNT_REMARK + TEXT
                + ACCOUNT_LEVEL + TEXT
                + ACTIVE + " text);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Writes the whole list in one transaction, so either all rows are stored or none.
     */
    public void insert(List<AccountBook> list) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();

            // One ContentValues is reused for every row; each pass sets all ten keys, so no value
            // from the previous row is left over.
            ContentValues values = new ContentValues();
            for (AccountBook accountBook : list) {
                values.put(TENANT_ID, accountBook.getTenantId());
                values.put(COMPANY_ID, accountBook.getCompanyId());
                values.put(PAID_TYPE, accountBook.getPaidType());
                values.put(ACCOUNT_QRY, accountBook.getAccountQry());
                values.put(ACCOUNT_CODE, accountBook.getAccountCode());
                values.put(ACCOUNT_NAME, accountBook.getAccountName());
                values.put(PARENT_ACCOUNT_CODE, accountBook.getParentAccountCode());
                values.put(ACCOUNT_REMARK, accountBook.getAccountRemark());
                values.put(ACCOUNT_LEVEL, accountBook.getAccountLevel());
                values.put(ACTIVE, accountBook.getActive());
                db.insert(TABLE_NAME, null, values);
            }
            // Marking the transaction successful before ending it is what commits the rows.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception e) {
            // Ending the transaction without marking it successful rolls back all rows of this
            // call. The exception is swallowed, so the caller is not told that nothing was stored.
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
     * Only six columns are mapped into each bean; tenant, company, remark and active stay unset.
     */
    public List<AccountBook> queryByAccountLevel(String accountLevel) {
        List<AccountBook> accountList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where account_level =? ";
            cursor = db.rawQuery(sql, new String[]{accountLevel});
            // No matching rows gives null rather than an empty list, so callers must check for
            // null.
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return null;
            }
            while (cursor.moveToNext()) {
                AccountBook accountBook = new AccountBook();
                accountBook.setPaidType(cursor.getString(cursor.getColumnIndex(PAID_TYPE)));
                accountBook.setAccountQry(cursor.getString(cursor.getColumnIndex(ACCOUNT_QRY)));
                accountBook.setAccountCode(cursor.getString(cursor.getColumnIndex(ACCOUNT_CODE)));
                accountBook.setAccountName(cursor.getString(cursor.getColumnIndex(ACCOUNT_NAME)));
                accountBook.setParentAccountCode(cursor.getString(cursor.getColumnIndex(PARENT_ACCOUNT_CODE)));
                accountBook.setAccountLevel(cursor.getString(cursor.getColumnIndex(ACCOUNT_LEVEL)));
                accountList.add(accountBook);
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return accountList;
    }

    /**
     * Returns only the account names for one level, in cursor order. It gives null when there are
     * none, and an empty list if the query throws.
     */
    public List<String> queryAccountName(String typeLevel) {
        List<String> accountNameList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where account_level = ? ";
            cursor = db.rawQuery(sql, new String[]{typeLevel});
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return null;
            }
            while (cursor.moveToNext()) {
                accountNameList.add(cursor.getString(cursor.getColumnIndex(ACCOUNT_NAME)));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return accountNameList;
    }

    /**
     * 通过accountCode查询AccountBook
     */
    public AccountBook queryByDictionaryCode(String dictionaryCode) {
        // A single bean is reused, so when several rows share the code the last row's values win.
        // No row gives null; an exception gives an empty bean.
        AccountBook accountBook = new AccountBook();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            String sql = String.format("select  * from %s where %s=? ",
                    TABLE_NAME, ACCOUNT_CODE);
            cursor = db.rawQuery(sql, new String[]{dictionaryCode});
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return null;
            }
            while (cursor.moveToNext()) {
                accountBook.setPaidType(cursor.getString(cursor.getColumnIndex(PAID_TYPE)));
                accountBook.setAccountQry(cursor.getString(cursor.getColumnIndex(ACCOUNT_QRY)));
                accountBook.setAccountCode(cursor.getString(cursor.getColumnIndex(ACCOUNT_CODE)));
                accountBook.setAccountName(cursor.getString(cursor.getColumnIndex(ACCOUNT_NAME)));
                accountBook.setParentAccountCode(cursor.getString(cursor.getColumnIndex(PARENT_ACCOUNT_CODE)));
                accountBook.setAccountLevel(cursor.getString(cursor.getColumnIndex(ACCOUNT_LEVEL)));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return accountBook;
    }

    /**
     * 通过paid_type和account_name查询AccountBook
     */
    public AccountBook queryByName(String accountName, String type) {
        // Matches paid_type, not account level, together with the name. As in
        // queryByDictionaryCode, the last matching row wins and no match gives null.
        AccountBook accountBook = new AccountBook();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            String sql = String.format("select  * from %s where %s=? and %s=?",
                    TABLE_NAME, PAID_TYPE, ACCOUNT_NAME);
            cursor = db.rawQuery(sql, new String[]{type, accountName});
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return null;
            }
            while (cursor.moveToNext()) {
                accountBook.setPaidType(cursor.getString(cursor.getColumnIndex(PAID_TYPE)));
                accountBook.setAccountQry(cursor.getString(cursor.getColumnIndex(ACCOUNT_QRY)));
                accountBook.setAccountCode(cursor.getString(cursor.getColumnIndex(ACCOUNT_CODE)));
                accountBook.setAccountName(cursor.getString(cursor.getColumnIndex(ACCOUNT_NAME)));
                accountBook.setParentAccountCode(cursor.getString(cursor.getColumnIndex(PARENT_ACCOUNT_CODE)));
                accountBook.setAccountLevel(cursor.getString(cursor.getColumnIndex(ACCOUNT_LEVEL)));
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return (accountBook);
    }

    /**
     * Three results are possible: null when no row matches, "" if an exception happens before any
     * row is read, and otherwise the code of the last matching row.
     */
    public String queryAccountCodeByName(String typeLevel, String typeName) {
        String accountCode = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            String sql = String.format("select  * from %s where %s=? and %s=?",
                    TABLE_NAME, ACCOUNT_LEVEL, ACCOUNT_NAME);
            cursor = db.rawQuery(sql, new String[]{typeLevel, typeName});
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return null;
            }
            while (cursor.moveToNext()) {
                accountCode = cursor.getString(cursor.getColumnIndex(ACCOUNT_CODE));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return accountCode;
    }

    public void clearTable() {
        // SQLite rejects DELETE on a table that does not exist, so the existence check lets
        // clearTable end quietly in that case.
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    /**
     * Scans every table name in sqlite_master with a case-sensitive equals. An exception counts as
     * "not found", so clearTable then does nothing.
     */
    private boolean isExistsTabel() {
        boolean exists = false;
        // 用于判断某个表是否存在
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            String sql = "select name from sqlite_master where type='table';";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                if (cursor.getString(0).equals(TABLE_NAME)) {// 判断某个表是否存在
                    exists = true;
                    break;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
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
