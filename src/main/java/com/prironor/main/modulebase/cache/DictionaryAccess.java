/*
 * Caches dictionary entries in the BA_DICTIONARY table of the db_tms_main SQLite database and
 * looks them up by type code, dictionary code or name. insert stores a batch in one transaction.
 * The query methods each open a connection, map rows into DictionaryBean objects or strings, and
 * close the cursor and database in finally blocks. Exceptions are caught and turned into null,
 * empty or partial results rather than thrown, so callers must handle each of these return shapes.
 * isExistsTabel guards clearTable and queryDictionaryByTypeCode against the table being absent.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础字典操作
 */
public class DictionaryAccess extends SQLiteOpenHelper {
    private static String TABLE_NAME = "BA_DICTIONARY";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String TYPE_CODE = "type_code";
    private static final String DICTIONARY_ID = "dictionary_id";
    private static final String DICTIONARY_CODE = "dictionary_code";
    private static final String DICTIONARY_NAME = "dictionary_name";
    private static final String SORT_CODE = "sort_code";
    private static final String REMARK = "remark";
    private static final String ACTIVE = "active";
    /**
     * The trailing comma lets the next column follow; ACTIVE, the last column, is appended with "
     * text" and no comma.
     */
    private static final String TEXT = " text, ";

    public DictionaryAccess(Context context) {
        super(context, "db_tms_main", null, 1);

    }

    /**
     * The flag is never read. Either value opens a writable database and runs onUpgrade, which
     * drops BA_DICTIONARY and recreates it empty.
     */
    public DictionaryAccess(Context context, boolean isUpdate) {
        super(context, "db_tms_main", null, 1);
        SQLiteDatabase db = getWritableDatabase();
        onUpgrade(db, 1, 2);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Create table ").append(TABLE_NAME).append("(");
        stringBuilder.append("_id").append(" integer primary key autoincrement,");
        stringBuilder.append(TENANT_ID).append(TEXT);
        stringBuilder.append(COMPANY_ID).append(TEXT);
        stringBuilder.append(TYPE_CODE).append(TEXT);
        stringBuilder.append(DICTIONARY_ID).append(TEXT);
        stringBuilder.append(DICTIONARY_CODE).append(TEXT);
        stringBuilder.append(DICTIONARY_NAME).append(TEXT);
        stringBuilder.append(SORT_CODE).append(TEXT);
        stringBuilder.append(REMARK).append(TEXT);
        stringBuilder.append(ACTIVE).append(" text");
        stringBuilder.append(");");
        sqLiteDatabase.execSQL(stringBuilder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int old, int newCode) {
        String sql = " DROP TABLE IF EXISTS " + TABLE_NAME;
        sqLiteDatabase.execSQL(sql);

        onCreate(sqLiteDatabase);
    }


    /**
     * Writes all beans in one transaction, reusing one ContentValues whose nine keys are
     * overwritten for each bean. Any exception is swallowed, so callers get no signal that nothing
     * was stored.
     */
    public void insert(List<DictionaryBean> baDictionaryBeans) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            for (DictionaryBean bean : baDictionaryBeans) {
                values.put(TENANT_ID, bean.getTenantId());
                values.put(COMPANY_ID, bean.getCompanyId());
                values.put(TYPE_CODE, bean.getTypeCode());
                values.put(DICTIONARY_ID, bean.getDictionaryId());
                values.put(DICTIONARY_CODE, bean.getDictionaryCode());
                values.put(DICTIONARY_NAME, bean.getDictionaryName());
                values.put(SORT_CODE, bean.getSortCode());
                values.put(REMARK, bean.getRemark());
                values.put(ACTIVE, bean.getActive());
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception ignored) {
            // Ending the transaction without marking it successful rolls back every row inserted
            // before the failure. The result is all rows or none.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } finally {
            // Runs on both paths, so the database is closed even when an exception skipped the
            // close inside try.
            if (null != db) {
                db.close();
            }
        }
    }


    /**
     * Returns null when no row has this type_code and null on any exception. Otherwise it returns
     * one bean per row, inactive rows included, in no stated order. Only typeCode, dictionaryId,
     * dictionaryCode and dictionaryName are filled; tenantId, companyId, sortCode, remark and
     * active are left unset.
     */
    public List<DictionaryBean> query(String type_code) {
        List<DictionaryBean> baDictionaryBeans = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where type_code =? ";
            cursor = db.rawQuery(sql, new String[]{type_code});
            // The early return still passes through finally, which closes the cursor and database
            // again.
            if (0 == cursor.getCount()) {
                cursor.close();
                db.close();
                return null;
            }

            while (cursor.moveToNext()) {
                DictionaryBean bean = new DictionaryBean();
                bean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                bean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                bean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                bean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
                baDictionaryBeans.add(bean);
            }
            cursor.close();
            db.close();
        } catch (Exception ignored) {
            return null;
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            if (null != db) {
                db.close();
            }
        }
        return baDictionaryBeans;
    }

    /**
     * Returns null when nothing matches. If an exception occurs, the catch does not return, so the
     * caller gets the names collected up to that point, possibly an empty list.
     */
    public List<String> queryDictionaryName(String typeCode) {
        List<String> baDictionaryBeans = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where type_code =? ";
            cursor = db.rawQuery(sql, new String[]{typeCode});
            if (0 == cursor.getCount()) {
                cursor.close();
                db.close();
                return null;
            }

            while (cursor.moveToNext()) {
                String dictionaryName = cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME));
                baDictionaryBeans.add(dictionaryName);
            }
            cursor.close();
            db.close();
        } catch (Exception ignored) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            if (null != db) {
                db.close();
            }
        }
        return baDictionaryBeans;
    }

    public DictionaryBean queryByDictionaryCode(String dictionaryCode) {
        DictionaryBean bean = new DictionaryBean();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();

            // Expands to "select  * from BA_DICTIONARY where dictionary_code=? ", with the code
            // bound as the one argument.
            String sql = String.format("select  * from %s where %s=? ", TABLE_NAME, DICTIONARY_CODE);
            cursor = db.rawQuery(sql, new String[]{dictionaryCode});
            if (0 == cursor.getCount()) {
                cursor.close();
                db.close();
                return null;
            }

            // If several rows share the code, the last one read wins. Returns null when nothing
            // matches, and also null if an exception is swallowed.
            while (cursor.moveToNext()) {
                bean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                bean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                bean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                bean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
            }

            cursor.close();
            db.close();
        } catch (Exception ignored) {
            return null;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (null != db) {
                db.close();
            }
        }
        return bean;
    }

    /**
     * Takes name first and typeCode second, but binds them as {typeCode, name} to match the
     * placeholder order type_code then dictionary_name. As in queryByDictionaryCode, the last
     * matching row wins, and null comes back on no match or on an exception.
     */
    public DictionaryBean queryByName(String name, String typeCode) {
        DictionaryBean bean = new DictionaryBean();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();

            String sql = String.format("select  * from %s where %s=? and %s=?", TABLE_NAME, TYPE_CODE, DICTIONARY_NAME);
            cursor = db.rawQuery(sql, new String[]{typeCode, name});
            if (0 == cursor.getCount()) {
                cursor.close();
                db.close();
                return null;
            }

            while (cursor.moveToNext()) {
                bean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                bean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                bean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                bean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
            }

            cursor.close();
            db.close();
        } catch (Exception ignored) {
            return null;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (null != db) {
                db.close();
            }
        }
        return bean;
    }


    /**
     * Has three outcomes. It returns null when no row matches, the dictionary_code of the last
     * matching row on success, and "" if an exception is swallowed before any row is read. Note
     * that the argument order here is typeCode, then name, the reverse of queryByName.
     */
    public String queryDictionaryCodeByName(String typeCode, String name) {
        String dictionaryCode = "";
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();

            String sql = String.format("select  * from %s where %s=? and %s=?", TABLE_NAME, TYPE_CODE, DICTIONARY_NAME);
            cursor = db.rawQuery(sql, new String[]{typeCode, name});
            if (0 == cursor.getCount()) {
                cursor.close();
                db.close();
                return null;
            }

            while (cursor.moveToNext()) {
                dictionaryCode = cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE));
            }

            cursor.close();
            db.close();
        } catch (Exception ignored) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (null != db) {
                db.close();
            }
        }
        return dictionaryCode;
    }

    /**
     * Never returns null. It yields an empty list when the table is absent, when nothing matches,
     * or on an exception. Only rows whose active equals 1 are returned, sorted by sort_code.
     * Because sort_code has text affinity, the ordering compares strings, so "10" sorts before
     * "2".
     */
    public List<DictionaryBean> queryDictionaryByTypeCode(String typeCode) {
        List<DictionaryBean> baDictionaryBeans = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        // Checking first skips opening a connection and running a query that would fail on a
        // missing table.
        if (!isExistsTabel()) {
            return baDictionaryBeans;
        }
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where type_code =?  and active = 1" + " order by sort_code asc";
            cursor = db.rawQuery(sql, new String[]{typeCode});
            if (0 == cursor.getCount()) {
                cursor.close();
                db.close();
                return baDictionaryBeans;
            }

            while (cursor.moveToNext()) {
                DictionaryBean bean = new DictionaryBean();
                bean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
                bean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                bean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                bean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                baDictionaryBeans.add(bean);
            }
            cursor.close();
            db.close();
        } catch (Exception ignored) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (null != db) {
                db.close();
            }
        }
        return baDictionaryBeans;
    }

    /**
     * Deletes every row but keeps the table. The table may be missing because other helpers share
     * this database file and version, and onCreate runs only for the helper that first creates the
     * file. The check keeps DELETE from running against an absent table.
     */
    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_NAME;
        db.execSQL(sql);
        db.close();

    }


    /**
     * Scans sqlite_master for a table named exactly BA_DICTIONARY, comparing case-sensitively. An
     * exception while reading leaves the result false.
     */
    private boolean isExistsTabel() {
        boolean result = false;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("select name from sqlite_master where type='table';", null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (name.equals(TABLE_NAME)) {
                    result = true;
                    break;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception ignored) {

        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (null != db) {
                db.close();
            }
        }
        return result;
    }
}
