/*
 * Caches system parameter rows in ta_config_system inside the db_tms_main file. Each row holds a
 * paramCode, up to five values and some owner fields. The writers insert ConfigSystemBean objects
 * inside a transaction. The readers look up a row by paramCode and return either its main value as
 * an int or its five values in a fresh bean. Every method opens and closes its own connection. The
 * readers swallow any exception, so callers get a default (-1 or an empty bean) instead of an
 * error. CustomerMemoryAccess opens the same file, and SQLiteOpenHelper runs onCreate only when
 * the file is first created, so this table can be absent; clearTable checks for that through
 * isExistsTabel.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;

import java.util.List;

public class ConfigSystemAccess extends SQLiteOpenHelper
{
    private static String TABLE_NAME = "ta_config_system";

    /**
     * Column type plus separator, appended after every column name except the last. The last
     * column ends with " text" so the statement has no trailing comma.
     */
    private static final String TEXT = " text, ";
    private static final String PARAM_ID = "paramId";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String PARAM_CODE = "paramCode";
    private static final String PARAM_NO = "paramNo";
    private static final String PARAM_VALUE = "paramValue";
    private static final String PARAM_VALUE1 = "paramValue1";
    private static final String PARAM_VALUE2 = "paramValue2";
    private static final String PARAM_VALUE3 = "paramValue3";
    private static final String PARAM_VALUE4 = "paramValue4";
    private static final String PARAM_DESC = "paramDesc";
    private static final String ALLOW_EDIT = "allowEdit";
    private static final String INS_USER = "insUser";


    public ConfigSystemAccess(Context context)
    {
        // Same file name and version as CustomerMemoryAccess, so both helpers share one SQLite
        // file and one version number.
        super(context, "db_tms_main", null, 1);
    }

    public ConfigSystemAccess(Context context, boolean isClearTable)
    {
        super(context, "db_tms_main", null, 1);
        SQLiteDatabase database = getWritableDatabase();
        // Calls onUpgrade directly, whatever isClearTable holds. Building the helper through this
        // overload therefore always drops and recreates ta_config_system, discarding every cached
        // parameter.
        onUpgrade(database, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Every column is text, including ids and flags. Numbers are obtained later by parsing, as
        // in queryParamValue.
        db.execSQL("Create table " + TABLE_NAME +
                "(_id integer primary key autoincrement," +
                PARAM_ID + TEXT +
                TENANT_ID + TEXT +
                COMPANY_ID + TEXT +
                PARAM_CODE + TEXT +
                PARAM_NO + TEXT +
                PARAM_VALUE + TEXT +
                PARAM_VALUE1 + TEXT +
                PARAM_VALUE2 + TEXT +
                PARAM_VALUE3 + TEXT +
                PARAM_VALUE4 + TEXT +
                PARAM_DESC + TEXT +
                ALLOW_EDIT + TEXT +
                INS_USER + " text" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int currentVersion)
    {
        sqLiteDatabase.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public void insert(List<ConfigSystemBean> beans)
    {
        SQLiteDatabase database = null;
        try
        {
            database = getWritableDatabase();
            // The whole list goes into one transaction. It is committed only if
            // setTransactionSuccessful is reached; if an exception comes first, endTransaction
            // rolls back every row of the batch.
            database.beginTransaction();
            // One ContentValues is reused for all beans. Every key is put again on each pass, so
            // no value carries over from the previous bean. Any column added later must also be
            // put inside this loop.
            ContentValues contentValues = new ContentValues();
            for (ConfigSystemBean systemBean : beans)
            {
                contentValues.put(PARAM_ID, systemBean.getParamId());
                contentValues.put(TENANT_ID, systemBean.getTenantId());
                contentValues.put(COMPANY_ID, systemBean.getCompanyId());
                contentValues.put(PARAM_CODE, systemBean.getParamCode());
                contentValues.put(PARAM_NO, systemBean.getParamNo());
                contentValues.put(PARAM_VALUE, systemBean.getParamValue());
                contentValues.put(PARAM_VALUE1, systemBean.getParamValue1());
                contentValues.put(PARAM_VALUE2, systemBean.getParamValue2());
                contentValues.put(PARAM_VALUE3, systemBean.getParamValue3());
                contentValues.put(PARAM_VALUE4, systemBean.getParamValue4());
                contentValues.put(PARAM_DESC, systemBean.getParamDesc());
                contentValues.put(ALLOW_EDIT, systemBean.getAllowEdit());
                contentValues.put(INS_USER, systemBean.getInsUser());
                // SQLiteDatabase.insert returns -1 instead of throwing when a row fails. A single
                // failed row therefore does not abort or roll back the batch.
                database.insert(TABLE_NAME, null, contentValues);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }
        catch (Exception e)
        {
            // The transaction is ended here only while it is still open. An exception thrown after
            // the normal endTransaction does not end it a second time.
            if (database != null && database.isOpen() && database.inTransaction())
                database.endTransaction();
        }
        finally
        {
            // Runs on both the normal path and the exception path, so the connection is closed
            // even when the try block never reached its own close.
            if (database != null)
                database.close();
        }
    }

    /**
     * Same write as the list version, but the transaction wraps a single insert and the row is
     * logged.
     */
    public void insert(ConfigSystemBean systemBean)
    {
        SQLiteDatabase database = null;
        try
        {
            database = getWritableDatabase();
            database.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put(PARAM_ID, systemBean.getParamId());
            contentValues.put(TENANT_ID, systemBean.getTenantId());
            contentValues.put(COMPANY_ID, systemBean.getCompanyId());
            contentValues.put(PARAM_CODE, systemBean.getParamCode());
            contentValues.put(PARAM_NO, systemBean.getParamNo());
            contentValues.put(PARAM_VALUE, systemBean.getParamValue());
            contentValues.put(PARAM_VALUE1, systemBean.getParamValue1());
            contentValues.put(PARAM_VALUE2, systemBean.getParamValue2());
            contentValues.put(PARAM_VALUE3, systemBean.getParamValue3());
            contentValues.put(PARAM_VALUE4, systemBean.getParamValue4());
            contentValues.put(PARAM_DESC, systemBean.getParamDesc());
            contentValues.put(ALLOW_EDIT, systemBean.getAllowEdit());
            contentValues.put(INS_USER, systemBean.getInsUser());
            database.insert(TABLE_NAME, null, contentValues);
            // Logs the description followed directly by the value, with no separator, under the
            // table name as tag.
            LogUtils.i(TABLE_NAME, "---insert:" + systemBean.getParamDesc() + systemBean.getParamValue());
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }
        catch (Exception e)
        {
            if (database != null && database.isOpen() && database.inTransaction())
                database.endTransaction();
        }
        finally
        {
            if (database != null)
                database.close();
        }
    }

    /**
     * 按参数编码查询参数值
     * @return int
     */
    public int queryParamValue(String paramCode)
    {
        // -1 is returned when no row matches, when paramValue is null or empty, or when any step
        // throws, for example parseInt on text that is not a whole number.
        int paramVlue = -1;
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try
        {
            database = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " +
                    PARAM_CODE + " =? ";
            cursor = database.rawQuery(sql, new String[]{paramCode});
            // If several rows share the paramCode, only the first row the cursor returns is read.
            if (cursor.moveToFirst())
            {
                String paramVluesString = cursor.getString(cursor.getColumnIndex(PARAM_VALUE));
                if (paramVluesString != null && paramVluesString.length() > 0)
                    paramVlue = Integer.parseInt(CommonUtil.judgmentCostValue(paramVluesString));
            }
            cursor.close();
            database.close();
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
        }
        return paramVlue;
    }

    /**
     * 按参数编码查询参数
     * @return ConfigSystemBean
     */
    public ConfigSystemBean query(String paramCode)
    {
        // The bean is created before the query, so a missing row or an exception returns an empty
        // bean, never null.
        ConfigSystemBean systemBean = new ConfigSystemBean();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try
        {
            database = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " +
                    PARAM_CODE + " =? ";
            cursor = database.rawQuery(sql, new String[]{paramCode});
            if (cursor.moveToFirst())
            {
                // Only the five value fields are copied from the row. paramCode, the ids and the
                // description stay unset on the returned bean.
                systemBean.setParamValue(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARAM_VALUE))));
                systemBean.setParamValue1(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARAM_VALUE1))));
                systemBean.setParamValue2(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARAM_VALUE2))));
                systemBean.setParamValue3(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARAM_VALUE3))));
                systemBean.setParamValue4(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARAM_VALUE4))));
            }
            cursor.close();
            database.close();
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
        }
        return systemBean;
    }

    public void clearTable()
    {
        // Deletes all rows but keeps the table, unlike the two-argument constructor, which
        // recreates it. It returns silently when the table is missing from the shared file.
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
        SQLiteDatabase database = null;
        Cursor cursor = null;
        // Stays false if the sqlite_master query throws, so an error reads the same as a missing
        // table.
        boolean isExists = false;
        try
        {
            database = getReadableDatabase();
            String sql = "select name from sqlite_master where type='table';";
            cursor = database.rawQuery(sql, null);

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
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
        }
        return isExists;
    }
}
