/*
 * Caches truck records in a local SQLite table and looks them up by truck code, company and driver
 * name. The helper creates the table when the database is first created, and drops and recreates
 * it on upgrade or when the two-argument constructor is used. insert writes a whole batch in one
 * transaction. Every query opens the database, reads and closes it again, so no connection is kept
 * between calls. Lookups return either truck-code strings, one bean filled only with driver
 * fields, or a list of partly filled beans, and clearTable empties the rows only after checking
 * that the table exists.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.TruckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance opens the same database name at the fixed version 1, so onUpgrade is never
 * triggered by a version change, only by the explicit call in the second constructor.
 */
public class TruckAccess extends SQLiteOpenHelper {
    /**
     * Shared by the DDL, every query and the existence check in isExistsTabel, which compares
     * names case-sensitively against this exact value.
     */
    private static String TABLE_NAME = "TA_TRUCK";
    /**
     * These sixteen names serve at once as column names in onCreate, as ContentValues keys in
     * insert and as cursor lookups, so renaming one changes the schema; an existing table keeps
     * its old columns until it is dropped and recreated.
     */
    private static final String TRUCK_ID = "truckId";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String BRAND_ID = "brandId";
    private static final String LC_ID = "lcId";
    private static final String TRUCK_CODE = "truckCode";
    private static final String TRUCK_TYPE_ID = "truckTypeId";
    private static final String TRUCK_TYPE_NAME = "truckTypeName";
    private static final String TRUCK_BOX_TYPE = "truckBoxType";
    private static final String TRUCK_USER = "truckUser";
    private static final String OWNER_TYPE = "ownerType";
    private static final String OWNER_DEPT_ID = "ownerDeptId";
    private static final String OWNER_DEPT_NAME = "ownerDeptName";
    private static final String DRIVER_ID = "driverId";
    private static final String DRIVER_NAME = "driverName";
    private static final String DRIVER_MOBILE = "driverMobile";

    /**
     * Separator appended after each column name in onCreate; the last column uses " text" without
     * a comma so the statement ends cleanly at the closing parenthesis.
     */
    private static final String TEXT = " text, ";

    public TruckAccess(Context context) {
        // Opens nothing yet; the database file is created or opened lazily on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, "db_tms_main", null, 1);
    }

    /**
     * Opens the helper and recreates the truck table.
     */
    public TruckAccess(Context context, boolean isWritable) {
        super(context, "db_tms_main", null, 1);
        // Opening the database first makes sure it exists, running onCreate on a new file, before
        // the table is rebuilt below.
        SQLiteDatabase db = getWritableDatabase();
        // Calls onUpgrade directly, which ignores its version arguments, so every construction
        // through this overload drops TA_TRUCK and leaves an empty table with the current columns.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has only the autoincrement _id as a key and no unique constraint on truckId or
        // truckCode, so inserting the same truck twice stores two rows and the single-row lookups
        // below return whichever comes first.
        db.execSQL("Create table " + TABLE_NAME
                + "(_id integer primary key autoincrement,"
                + TRUCK_ID + TEXT
                + TENANT_ID + TEXT
                + COMPANY_ID + TEXT
                + BRAND_ID + TEXT
                + LC_ID + TEXT
                + TRUCK_CODE + TEXT
                + TRUCK_TYPE_ID + TEXT
                + TRUCK_TYPE_NAME + TEXT
                + TRUCK_BOX_TYPE + TEXT
                + TRUCK_USER + TEXT
                + OWNER_TYPE + TEXT
                + OWNER_DEPT_ID + TEXT
                + OWNER_DEPT_NAME + TEXT
                + DRIVER_ID + TEXT
                + DRIVER_NAME + TEXT
                + DRIVER_MOBILE + " text"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade discards all cached rows rather than migrating them; callers must reload the
        // trucks afterwards.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Writes every bean of the list as one row inside a single transaction; on any exception the
     * transaction is ended without being marked successful, so none of the batch is kept.
     */
    public void insert(List<TruckBean> list) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // One ContentValues is reused for every bean; because all sixteen keys are put again
            // on each pass, no value from the previous bean leaks into the next row.
            ContentValues value = new ContentValues();

            for (final TruckBean truckBean : list) {
                value.put(TRUCK_ID, truckBean.getTruckId());
                value.put(TENANT_ID, truckBean.getTenantId());
                value.put(COMPANY_ID, truckBean.getCompanyId());
                value.put(BRAND_ID, truckBean.getBrandId());
                value.put(LC_ID, truckBean.getLcId());
                value.put(TRUCK_CODE, truckBean.getTruckCode());
                value.put(TRUCK_TYPE_ID, truckBean.getTruckTypeId());
                value.put(TRUCK_TYPE_NAME, truckBean.getTruckTypeName());
                value.put(TRUCK_BOX_TYPE, truckBean.getTruckBoxType());
                value.put(TRUCK_USER, truckBean.getTruckUser());
                value.put(OWNER_TYPE, truckBean.getOwnerType());
                value.put(OWNER_DEPT_ID, truckBean.getOwnerDeptId());
                value.put(OWNER_DEPT_NAME, truckBean.getOwnerDeptName());
                value.put(DRIVER_ID, truckBean.getDriverId());
                value.put(DRIVER_NAME, truckBean.getDriverName());
                value.put(DRIVER_MOBILE, truckBean.getDriverMobile());
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // so such a row is skipped and the rest of the batch still commits.
                db.insert(TABLE_NAME, null, value);
            }
            // Marking the transaction successful before endTransaction is what commits it; a null
            // list throws in the loop above and reaches the catch with the transaction still open.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception e) {
            // insert failures are ignored
            if (null != db && db.inTransaction()) {
                // Ending without setTransactionSuccessful rolls back every row inserted in this
                // batch.
                db.endTransaction();
            }
        } finally {
            if (null != db) {
                db.close();
            }
        }
    }

    /**
     * Returns null for an empty or null truckNo or when nothing matches, a list of matching codes
     * when rows are found, and the codes gathered so far (possibly none) if an exception occurs.
     */
    public List<String> queryTruckCodeList(String truckNo) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        if (TextUtils.isEmpty(truckNo)) {
            return null;
        }
        List<String> stringList = new ArrayList<>();
        try {
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + TRUCK_CODE + " like ?";
            // Wrapping the input in % makes this a substring match, e.g. truckNo "A12" matches
            // stored codes "A123" and "XA12"; SQLite LIKE ignores ASCII case, and any % or _ typed
            // by the user also acts as a wildcard.
            String[] selectionArgs = {"%" + truckNo + "%"};
            cursor = db.rawQuery(sql, selectionArgs);
            db.execSQL(sql);
            // The no-match case is reported as null rather than an empty list, so callers must
            // check for null.
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    Log.e(TABLE_NAME, "---truckCode:"+cursor.getString(cursor.getColumnIndex(TRUCK_CODE)));
                    stringList.add(cursor.getString(cursor.getColumnIndex(TRUCK_CODE)));
                }
                cursor.close();
                db.close();
                String[] stringArray = new String[stringList.size()];
                stringArray = stringList.toArray(stringArray);
                return stringList;
            } else {
                cursor.close();
                db.close();
                return null;
            }
        } catch (Exception e) {
            return stringList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Same substring search and return rules as queryTruckCodeList, narrowed to rows whose
     * companyId equals the given value exactly.
     */
    public List<String> queryTruckCodeListByCompanyId(String truckNo, String companyId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        if (TextUtils.isEmpty(truckNo)) {
            return null;
        }
        List<String> stringList = new ArrayList<>();
        try {
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + TRUCK_CODE + " like ? and " + COMPANY_ID + " =? ";
            String[] selectionArgs = {"%" + truckNo + "%", companyId};
            cursor = db.rawQuery(sql, selectionArgs);
            db.execSQL(sql);
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    stringList.add(cursor.getString(cursor.getColumnIndex(TRUCK_CODE)));
                }
                cursor.close();
                db.close();
                return stringList;
            } else {
                cursor.close();
                db.close();
                return null;
            }
        } catch (Exception e) {
            return stringList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Never returns null: when no row matches or an exception occurs, the caller gets a new
     * TruckBean with none of its setters called, so a missing truck can't be told apart by a null
     * check.
     */
    public TruckBean queryTruckByTruckCode(String TruckNo) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        TruckBean truckBean = new TruckBean();
        try {
            db = this.getReadableDatabase();
            // Unlike the list lookups, this requires an exact, case-sensitive match on the truck
            // code.
            String sql = "select * from " + TABLE_NAME + " where " + TRUCK_CODE + " =? ";
            String[] selectionArgs = {TruckNo};
            cursor = db.rawQuery(sql, selectionArgs);
            // Only the first row is read, and without ORDER BY the choice among duplicate codes is
            // up to SQLite; only the driver id, name and mobile are copied, so every other field
            // keeps the TruckBean default.
            if (cursor.moveToFirst()) {
                truckBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
                truckBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
                truckBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // query failures return an empty bean
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return truckBean;
    }

    /**
     * Same exact-match, first-row and driver-only rules as queryTruckByTruckCode, additionally
     * filtered by companyId.
     */
    public TruckBean queryTruckByTruckCodeAndCompanyId(String TruckNo, String companyId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        TruckBean truckBean = new TruckBean();
        try {
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + TRUCK_CODE + " =?  and " + COMPANY_ID + " =? ";
            String[] selectionArgs = {TruckNo, companyId};
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                truckBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
                truckBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
                truckBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // query failures return an empty bean
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return truckBean;
    }

    /**
     * Finds a truck by exact driver name; with several trucks for one driver, only the first row's
     * driver fields are returned.
     */
    public TruckBean queryTruckByDriverName(String driverName) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        TruckBean truckBean = new TruckBean();
        try {
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + DRIVER_NAME + " =? ";
            String[] selectionArgs = {driverName};
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                truckBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
                truckBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
                truckBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // query failures return an empty bean
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return truckBean;
    }

    /**
     * All three values must match exactly; any mismatch yields the bean with no setters called.
     */
    public TruckBean queryTruckByDriverNameAndTruckCodeAndCompanyId(String driverName, String truckCode, String companyId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        TruckBean truckBean = new TruckBean();
        try {
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + DRIVER_NAME + " =?  and " + TRUCK_CODE + "= ? and " + COMPANY_ID + "= ?";
            String[] selectionArgs = {driverName, truckCode, companyId};
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                truckBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
                truckBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
                truckBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // query failures return an empty bean
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return truckBean;
    }

    /**
     * 根据公司ID查询所有车信息
     *
     * @param companyId 公司ID
     * @return List<TruckBean>
     */
    public List<TruckBean> queryTruckByCompanyId(String companyId) {
        // Unlike queryTruckCodeList, no match returns an empty list rather than null.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<TruckBean> truckBeanList = new ArrayList<>();
        try {
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + COMPANY_ID + " =? ";
            String[] selectionArgs = {companyId};
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor.getCount() != 0) {
                // Each row becomes a new bean carrying truckId, truckCode and the three driver
                // fields; the remaining columns are not read.
                while (cursor.moveToNext()) {
                    TruckBean truckBean = new TruckBean();
                    //查询车信息
                    truckBean.setTruckId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TRUCK_ID))));
                    truckBean.setTruckCode(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TRUCK_CODE))));
                    truckBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
                    truckBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
                    truckBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
                    truckBeanList.add(truckBean);
                }
                cursor.close();
                db.close();
            } else {
                cursor.close();
                db.close();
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
        // After an exception midway, this holds the beans built before the failure.
        return truckBeanList;
    }

    /**
     * 删除表中数据
     */
    public void clearTable() {
        // Skipping the DELETE when the table is missing avoids a "no such table" error from
        // SQLite.
        if (!this.isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the table and its columns, unlike onUpgrade which drops it.
        db.execSQL("DELETE FROM " + this.TABLE_NAME);
        db.close();
    }

    /**
     * 查询表是否存在
     *
     * @return boolean
     */
    private boolean isExistsTabel() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean tableFlag = false;
        try {
            // Opening the database runs onCreate if the file is new, so the table is normally
            // present by the time sqlite_master is read below.
            db = this.getReadableDatabase();
            //sqlite_master ：系统表，记录数据库中的表等信息
            //type='table'：列出所有数据库表
            cursor = db.rawQuery("select name from sqlite_master where type='table';", null);
            while (cursor.moveToNext()) {
                String strTable = cursor.getString(0);
                // Exact, case-sensitive comparison; any exception during the scan leaves tableFlag
                // false, so clearTable then does nothing.
                if (strTable.equals(this.TABLE_NAME)) {
                    tableFlag = true;
                    break;
                }
            }
            cursor.close();
            db.close();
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
        return tableFlag;
    }

}
