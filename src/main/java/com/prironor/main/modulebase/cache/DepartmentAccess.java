/*
 * Keeps a local SQLite cache of department records and answers lookups against it. insert writes a
 * batch of DepartmentBean rows in one transaction. The query methods read rows back by exact name,
 * id, search prefix, type code, area, company or the permissionDisc flag. Every column is declared
 * text, so reads pass values through judgmentTxtValue or judgmentCostValue, which turn null or
 * empty into "" or "0" before any Integer.parseInt. Each query method, and clearTable, first calls
 * isExistsTabel, which opens and closes the database itself; the method then opens the database
 * again for its own work and closes it in finally, so no connection stays open between calls.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.util.pinyin.PinYin;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A SQLiteOpenHelper for the database file "db_tms_main" at schema version 1. It owns one table,
 * TA_DEPARTMENT. Every public method opens the database it needs and closes it before returning,
 * so instances hold no open handle between calls.
 */
public class DepartmentAccess extends SQLiteOpenHelper {
    /**
     * Column names of TA_DEPARTMENT. The same constants serve as column names in onCreate, as
     * ContentValues keys in insert and as getColumnIndex arguments in the queries, so one constant
     * ties all three together. A table that already exists keeps its old column names until
     * onUpgrade recreates it, and getColumnIndex then returns -1 for a renamed column.
     */
    private final String DEPT_ID = "deptId";
    private final String TENANT_ID = "tenantId";
    private final String COMPANY_ID = "companyId";
    private final String BRAND_ID = "brandId";
    private final String LC_ID = "lcId";
    private final String DEPT_NO = "deptNo";
    private final String DEPT_NAME = "deptName";
    private final String PRINT_NAME = "printName";
    private final String DEPT_QRY = "deptQryChar";
    private final String DEPT_TYPE_CODE = "deptTypeCode";
    private final String DEPT_TYPE_NAME = "deptTypeName";
    private final String PARENT_DEPT_ID = "parentDeptId";
    private final String PARENT_DEPT_NAME = "parentDeptName";
    private final String DISC_PLACE_NAME = "discPlaceName";
    private final String SAME_NUM = "sameNum";
    private final String BANK_NAME = "bankName";
    private final String BANK_ACCOUNT = "bankAccount";
    private final String WEXIN_ACCOUNT = "weixinAccount";
    private final String ALIBABA_ACCOUNT = "alibabaAccount";
    private final String DEPT_TEL = "deptTel";
    private final String DEPT_MOBILE = "deptMobile";
    private final String DEPT_ADDR = "deptAddr";
    private final String DEPT_PIC = "deptPic";
    private final String MESSAGE_MOBILE = "messageMobile";
    private final String MESSAGE_ADDR = "messageAddr";
    private final String PROVINCE = "province";
    private final String CITY = "city";
    private final String DISCTRICT = "district";
    private final String TOWN = "town";
    private final String XLONG = "xLong";
    private final String YLATI = "yLati";
    private final String NEED_MIDWAY = "needMidway";
    private final String CLOAS_AMOUNT = "closeAmount";
    private final String DEPT_STATUS = "deptStatus";
    /**
     * The column is spelled "permissionMouth", matching the bean's getPermissionMouth and
     * setPermissionMouth accessors. Any code that refers to the column by its literal text must
     * use that spelling.
     */
    private final String PERMISSION_MONTH = "permissionMouth";
    private final String PERMISSION_HD = "permissionHd";
    private final String PERMISSION_YJ = "permissionYj";
    private final String PERMISSION_BILL = "permissionBill";
    private final String PERMISSION_DISC = "permissionDisc";
    private final String PERMISSION_COD = "permissionCod";
    private final String PERMISSION_DELIVERY = "permissionDelivery";
    private final String MIDWAY_DEPT_ID = "midwayDeptId";
    private final String MIDWAY_DEPT_NAME = "midwayDeptName";
    private final String DEST_INPUT_MODE = "destInputMode";
    private final String DEST_DEPT_ID = "destDeptId";
    private final String DEST_DEPT_NAME = "destDeptName";
    private final String PERMISSION_DEST = "permissionDest";
    private final String INS_USER = "insUser";
    private final String DEPT_MODE = "deptMode";
    /**
     * Column type plus separator, appended after every column name in onCreate except the last
     * one, which ends with " text);" instead. Because of this, every value in the table is
     * declared text, numbers and flags included.
     */
    private final String TEXT = " text, ";
    /**
     * Also compared by exact, case-sensitive String.equals against the names listed in
     * sqlite_master inside isExistsTabel, so its spelling must match the created table's name
     * character for character.
     */
    private final String TABLE_NAME = "TA_DEPARTMENT";
    /**
     * Log tag used by the Log.i call in queryDeptNameByQry.
     */
    private final String TAG = DepartmentAccess.class.getName();

    /**
     * Opens nothing here. SQLiteOpenHelper opens the database lazily on the first
     * getReadableDatabase or getWritableDatabase call, and runs onCreate at that point if the file
     * is new.
     */
    public DepartmentAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * Opens a writable database at once and calls onUpgrade directly with 1 and 2. That drops
     * TA_DEPARTMENT and creates it empty, so building an instance through this overload discards
     * every cached department row.
     */
    public DepartmentAccess(Context context, boolean isInit) {
        super(context, "db_tms_main", null, 1);
        onUpgrade(getWritableDatabase(), 1, 2);
    }

    /**
     * Creates TA_DEPARTMENT with an autoincrement _id key and one text column per constant. There
     * is no unique constraint on deptId, so inserting the same department twice stores two rows,
     * and the single-row lookups then read only the first match.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + DEPT_ID + " text, "
                + TENANT_ID + TEXT
                + COMPANY_ID + TEXT
                + BRAND_ID + TEXT
                + LC_ID + TEXT
                + DEPT_NO + TEXT
                + DEPT_NAME + TEXT
                + PRINT_NAME + TEXT
                + DEPT_QRY + TEXT
                + DEPT_TYPE_CODE + TEXT
                + DEPT_TYPE_NAME + TEXT
                + PARENT_DEPT_ID + TEXT
                + PARENT_DEPT_NAME + TEXT
                + DISC_PLACE_NAME + TEXT
                + SAME_NUM + TEXT
                + BANK_NAME + TEXT
                + BANK_ACCOUNT + TEXT
                + WEXIN_ACCOUNT + TEXT
                + ALIBABA_ACCOUNT + TEXT
                + DEPT_TEL + TEXT
                + DEPT_MOBILE + TEXT
                + DEPT_ADDR + TEXT
                + DEPT_PIC + TEXT
                + MESSAGE_MOBILE + TEXT
                + MESSAGE_ADDR + TEXT
                + PROVINCE + TEXT
                + CITY + TEXT
                + DISCTRICT + TEXT
                + TOWN + TEXT
                + XLONG + TEXT
                + YLATI + TEXT
                + NEED_MIDWAY + TEXT
                + CLOAS_AMOUNT + TEXT
                + DEPT_STATUS + TEXT
                + PERMISSION_MONTH + TEXT
                + PERMISSION_HD + TEXT
                + PERMISSION_YJ + TEXT
                + PERMISSION_BILL + TEXT
                + PERMISSION_DISC + TEXT
                + PERMISSION_COD + TEXT
                + PERMISSION_DELIVERY + TEXT
                + MIDWAY_DEPT_ID + TEXT
                + MIDWAY_DEPT_NAME + TEXT
                + DEST_INPUT_MODE + TEXT
                + DEST_DEPT_ID + TEXT
                + DEST_DEPT_NAME + TEXT
                + PERMISSION_DEST + TEXT
                + DEPT_MODE + TEXT
                + INS_USER + " text);");
    }

    /**
     * Ignores both version numbers and always rebuilds the table empty. SQLiteOpenHelper calls it
     * when the stored version is lower than the one passed to super, and the two-argument
     * constructor calls it directly.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table must be dropped before onCreate runs, because "Create table" has no IF NOT
        // EXISTS clause and would fail against an existing table.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }


    /**
     * Appends every bean in beans as a new row and does not clear existing rows first. An empty
     * list commits an empty transaction. A null list throws inside the try, and the catch swallows
     * it.
     */
    public void insert(List<DepartmentBean> beans) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            // One ContentValues object is reused for all beans. Each pass puts every column key
            // again, so no value from the previous bean survives into the next row, even when a
            // getter returns null.
            ContentValues values = new ContentValues();
            for (DepartmentBean bean : beans) {
                values.put(DEPT_ID, bean.getDeptId());
                values.put(TENANT_ID, bean.getTenantId());
                values.put(COMPANY_ID, bean.getCompanyId());
                values.put(BRAND_ID, bean.getBrandId());
                values.put(LC_ID, bean.getLcId());
                values.put(DEPT_NO, bean.getDeptNo());
                values.put(DEPT_NAME, bean.getDeptName());
                values.put(PRINT_NAME, bean.getPrintName());
                // The search key falls back to PinYin.toPinYin(deptName) only when deptQryChar is
                // null or empty. It is then stored uppercased: a deptQryChar of "bj" is stored as
                // "BJ". The search methods uppercase their input the same way before matching.
                String qry = TextUtils.isEmpty(bean.getDeptQryChar()) ? PinYin.toPinYin(bean.getDeptName()) : bean.getDeptQryChar();
                values.put(DEPT_QRY, qry.toUpperCase());
                values.put(DEPT_TYPE_CODE, bean.getDeptTypeCode());
                values.put(DEPT_TYPE_NAME, bean.getDeptTypeName());
                values.put(PARENT_DEPT_ID, bean.getParentDeptId());
                values.put(PARENT_DEPT_NAME, bean.getParentDeptName());
                values.put(DISC_PLACE_NAME, bean.getDiscPlaceName());
                values.put(SAME_NUM, bean.getSameNum());
                values.put(BANK_NAME, bean.getBankName());
                values.put(BANK_ACCOUNT, bean.getBankAccount());
                values.put(WEXIN_ACCOUNT, bean.getWeixinAccount());
                values.put(ALIBABA_ACCOUNT, bean.getAlibabaAccount());
                values.put(DEPT_TEL, bean.getDeptTel());
                values.put(DEPT_MOBILE, bean.getDeptMobile());
                values.put(DEPT_ADDR, bean.getDeptAddr());
                values.put(DEPT_PIC, bean.getDeptPic());
                values.put(MESSAGE_MOBILE, bean.getMessageMobile());
                values.put(MESSAGE_ADDR, bean.getMessageAddr());
                values.put(PROVINCE, bean.getProvince());
                values.put(CITY, bean.getCity());
                values.put(DISCTRICT, bean.getDistrict());
                values.put(TOWN, bean.getTown());
                values.put(XLONG, bean.getxLong());
                values.put(YLATI, bean.getyLati());
                values.put(NEED_MIDWAY, bean.getNeedMidway());
                values.put(CLOAS_AMOUNT, bean.getCloseAmount());
                values.put(DEPT_STATUS, bean.getDeptStatus());
                values.put(PERMISSION_MONTH, bean.getPermissionMouth());
                values.put(PERMISSION_HD, bean.getPermissionHd());
                values.put(PERMISSION_YJ, bean.getPermissionYj());
                values.put(PERMISSION_BILL, bean.getPermissionBill());
                values.put(PERMISSION_DISC, bean.getPermissionDisc());
                values.put(PERMISSION_COD, bean.getPermissionCod());
                values.put(PERMISSION_DELIVERY, bean.getPermissionDelivery());
                values.put(MIDWAY_DEPT_ID, bean.getMidwayDeptId());
                values.put(MIDWAY_DEPT_NAME, bean.getMidwayDeptName());
                values.put(DEST_INPUT_MODE, bean.getDestInputMode());
                values.put(DEST_DEPT_ID, bean.getDestDeptId());
                values.put(DEST_DEPT_NAME, bean.getDestDeptName());
                values.put(PERMISSION_DEST, bean.getPermissionDest());
                values.put(DEPT_MODE, bean.getDeptMode());
                values.put(INS_USER, bean.getInsUser());
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing.
                // Such a row is skipped while the rest of the batch still commits.
                db.insert(TABLE_NAME, null, values);
            }
            // Marking the transaction successful before endTransaction is what commits it. If an
            // exception is thrown earlier, the catch block ends the transaction without this mark,
            // and every row inserted so far in this call is rolled back.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        } catch (Exception e) {
            // The inTransaction check covers an exception thrown by getWritableDatabase before
            // beginTransaction ran, or one thrown after endTransaction already completed. Calling
            // endTransaction in either state would throw again.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }

        } finally {
            // Closes the database on every path, including the early exception path.
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns department names whose deptNo or stored search key starts with qry, or whose
     * deptName contains it. An empty qry or a missing table gives an empty list. A query that
     * matches no rows returns null rather than an empty list.
     */
    public List<String> queryDeptNameByQry(String qry) {
        List<String> deptName = new ArrayList<>();
        if (TextUtils.isEmpty(qry)) {
            return deptName;
        }
        if (!isExistsTabel()) {
            return deptName;
        }
        // Uppercasing lines the input up with the uppercased deptQryChar values written by insert.
        qry = qry.toUpperCase();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // For qry "bj" the bound patterns are "BJ%", "BJ%" and "%BJ%". A deptNo "BJ01" matches
            // the first, a search key "BJZX" the second, and a deptName "XBJY" the third. A "%" or
            // "_" inside qry acts as a LIKE wildcard, since qry is bound unescaped.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where "
                    + DEPT_NO + " like ? or "
                    + " " + DEPT_QRY + " like ? or "
                    + DEPT_NAME + " like ?", new String[]{qry + "%", qry + "%", "%" + qry + "%"});
            String sql = "select * from " + TABLE_NAME + " where "
                    + DEPT_NO + " like ? or "
                    + " " + DEPT_QRY + " like ? or "
                    + DEPT_NAME + " like ?";
            db.execSQL(sql);
            // With zero matching rows the method returns null here. The finally block still closes
            // the cursor and the database before the caller receives it.
            if (cursor.getCount() == 0) {
                return null;
            }
            while (cursor.moveToNext()) {
                // Rows with a null or empty deptName are skipped, so the list can be shorter than
                // the cursor's row count. It can also be empty even though some rows matched.
                String name = cursor.getString(cursor.getColumnIndex(DEPT_NAME));
                Log.i(TAG, "queryDeptNameByQry: " + name + "--QRY:" + cursor.getString(cursor.getColumnIndex(DEPT_QRY)));
                if (!TextUtils.isEmpty(name)) {
                    deptName.add(name);
                }
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // If an exception was swallowed above, this returns the names collected before the
        // failure.
        return deptName;
    }

    /**
     * Returns the department whose deptName equals deptName exactly. It never returns null: an
     * empty name, a missing table or no matching row all give a freshly constructed DepartmentBean
     * with nothing set on it.
     */
    public DepartmentBean queryByDeptName(String deptName) {
        DepartmentBean bean = new DepartmentBean();
        if (TextUtils.isEmpty(deptName)) {
            return bean;
        }
        if (!isExistsTabel()) {
            return bean;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // SQLite's "=" on text is case-sensitive by default, and moveToFirst reads only the
            // first matching row, so duplicate names resolve to whichever row the query returns
            // first.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + DEPT_NAME + " =? ", new String[]{deptName});
            if (cursor.moveToFirst()) {
                // deptId and deptName are copied as stored and may be null. Most other text fields
                // go through judgmentTxtValue, so they are "" rather than null.
                bean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                bean.setTenantId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));
                bean.setCompanyId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));
                bean.setBrandId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BRAND_ID))));
                bean.setLcId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LC_ID))));
                bean.setDeptNo(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_NO))));
                bean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));
                bean.setPrintName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PRINT_NAME))));
                // judgmentCostValue turns a null or empty stored value into "0" before parsing, so
                // an unset needMidway becomes 0. A stored value such as "1.0" throws
                // NumberFormatException. The catch swallows it, and the bean is returned with only
                // the fields set before that line.
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                // deptQryChar and deptTypeCode also use judgmentCostValue, so an empty value comes
                // back as "0", not "".
                bean.setDeptQryChar(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_QRY))));
                bean.setDeptTypeCode(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_CODE))));
                bean.setDeptTypeName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_NAME))));
                bean.setParentDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_ID))));
                bean.setParentDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_NAME))));
                bean.setDiscPlaceName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISC_PLACE_NAME))));
                // sameNum is parsed the same way: null or "" becomes 0, and non-integer text ends
                // the mapping of this row.
                bean.setSameNum(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(SAME_NUM)))));
                bean.setBankName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_NAME))));
                bean.setBankAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_ACCOUNT))));
                bean.setWeixinAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(WEXIN_ACCOUNT))));
                bean.setAlibabaAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(ALIBABA_ACCOUNT))));
                bean.setDeptPic(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_PIC))));
                bean.setDeptMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MOBILE))));
                bean.setDeptTel(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TEL))));
                bean.setDeptAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_ADDR))));
                bean.setMessageMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_MOBILE))));
                bean.setMessageAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_ADDR))));
                bean.setProvince(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PROVINCE))));
                bean.setCity(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(CITY))));
                bean.setDistrict(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISCTRICT))));
                bean.setTown(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TOWN))));
                // Coordinates stay strings, and an empty stored value comes back as "0".
                bean.setxLong(judgmentCostValue(cursor.getString(cursor.getColumnIndex(XLONG))));
                bean.setyLati(judgmentCostValue(cursor.getString(cursor.getColumnIndex(YLATI))));
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                // closeAmount is parsed as an int, so a stored decimal such as "12.5" throws. The
                // catch stops filling the bean at that point.
                bean.setCloseAmount(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(CLOAS_AMOUNT)))));
                bean.setDeptStatus(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_STATUS))));
                bean.setPermissionMouth(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_MONTH))));
                bean.setPermissionHd(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_HD))));
                bean.setPermissionYj(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_YJ))));
                bean.setPermissionBill(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_BILL))));
                bean.setPermissionDisc(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DISC))));
                bean.setPermissionCod(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_COD))));
                bean.setPermissionDelivery(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DELIVERY))));
                bean.setMidwayDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_ID))));
                bean.setMidwayDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_NAME))));
                bean.setDestInputMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_INPUT_MODE))));
                bean.setDestDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_ID))));
                bean.setDestDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_NAME))));
                bean.setDeptMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MODE))));
                bean.setPermissionDest(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DEST))));
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // The bean is complete only when no exception interrupted the mapping above.
        return bean;
    }

    /**
     * Returns the name of the first row whose deptId equals deptId exactly. It returns "" for an
     * empty id, a missing table or no match. It returns null when the matching row's deptName
     * column is null, because this value skips judgmentTxtValue.
     */
    public String queryDeptNameById(String deptId) {
        String deptName = "";
        if (TextUtils.isEmpty(deptId)) {
            return deptName;
        }
        if (!isExistsTabel()) {
            return deptName;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // deptId is bound as a string argument and compared with the text column, so "007" and
            // "7" are different ids.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + DEPT_ID + " =? ", new String[]{deptId});
            if (cursor.moveToFirst()) {
                deptName = cursor.getString(cursor.getColumnIndex(DEPT_NAME));
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return deptName;
    }

    /**
     * Reads every row of the table into full beans. SQLite does not promise any row order for a
     * query without ORDER BY, so callers should not rely on insertion order.
     */
    public List<DepartmentBean> queryAllDept() {
        List<DepartmentBean> beans = new ArrayList<>();

        if (!isExistsTabel()) {
            return beans;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // An empty argument array is passed because the statement has no placeholders.
            cursor = db.rawQuery("select * from " + TABLE_NAME, new String[]{});
            while (cursor.moveToNext()) {
                DepartmentBean bean = new DepartmentBean();
                bean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                bean.setTenantId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));
                bean.setCompanyId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));
                bean.setBrandId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BRAND_ID))));
                bean.setLcId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LC_ID))));
                bean.setDeptNo(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_NO))));
                bean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));
                bean.setPrintName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PRINT_NAME))));
                // A parse failure on any row ends the whole loop. The list returned then holds
                // only the rows completed before it.
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                bean.setDeptQryChar(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_QRY))));
                bean.setDeptTypeCode(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_CODE))));
                bean.setDeptTypeName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_NAME))));
                bean.setParentDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_ID))));
                bean.setParentDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_NAME))));
                bean.setDiscPlaceName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISC_PLACE_NAME))));
                bean.setSameNum(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(SAME_NUM)))));
                bean.setBankName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_NAME))));
                bean.setBankAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_ACCOUNT))));
                bean.setWeixinAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(WEXIN_ACCOUNT))));
                bean.setAlibabaAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(ALIBABA_ACCOUNT))));
                bean.setDeptPic(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_PIC))));
                bean.setDeptMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MOBILE))));
                bean.setDeptTel(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TEL))));
                bean.setDeptAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_ADDR))));
                bean.setMessageMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_MOBILE))));
                bean.setMessageAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_ADDR))));
                bean.setProvince(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PROVINCE))));
                bean.setCity(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(CITY))));
                bean.setDistrict(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISCTRICT))));
                bean.setTown(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TOWN))));
                bean.setxLong(judgmentCostValue(cursor.getString(cursor.getColumnIndex(XLONG))));
                bean.setyLati(judgmentCostValue(cursor.getString(cursor.getColumnIndex(YLATI))));
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                bean.setCloseAmount(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(CLOAS_AMOUNT)))));
                bean.setDeptStatus(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_STATUS))));
                bean.setPermissionMouth(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_MONTH))));
                bean.setPermissionHd(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_HD))));
                bean.setPermissionYj(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_YJ))));
                bean.setPermissionBill(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_BILL))));
                bean.setPermissionDisc(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DISC))));
                bean.setPermissionCod(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_COD))));
                bean.setPermissionDelivery(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DELIVERY))));
                bean.setMidwayDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_ID))));
                bean.setMidwayDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_NAME))));
                bean.setDestInputMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_INPUT_MODE))));
                bean.setDestDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_ID))));
                bean.setDestDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_NAME))));
                bean.setDeptMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MODE))));
                bean.setPermissionDest(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DEST))));
                // The bean is added only after every field has been set, so a row that fails
                // part-way is never added half-filled.
                beans.add(bean);
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return beans;
    }

    /**
     * Delegates with "", which takes the branch that filters on permissionDisc alone.
     */
    public List<DepartmentBean> queryAllDeptDisc() {
        return queryAllDeptDisc("");
    }

    /**
     * Returns full beans for rows whose permissionDisc equals 1. When expressCompanyId is
     * non-empty, it also leaves out rows whose companyId equals that value.
     */
    public List<DepartmentBean> queryAllDeptDisc(String expressCompanyId) {
        List<DepartmentBean> beans = new ArrayList<>();

        if (!isExistsTabel()) {
            return beans;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            if (!TextUtils.isEmpty(expressCompanyId)) {
                // The leading "1=1" lets each condition start with "and". Rows with a null
                // companyId are also dropped in this branch, because comparing NULL with "<>" is
                // never true in SQL. The column has text affinity, so the literal 1 is compared as
                // text and matches a stored "1".
                cursor = db.rawQuery(String.format("select * from %s where 1=1 and %s = 1 and %s <> (?)", TABLE_NAME, PERMISSION_DISC, COMPANY_ID), new String[]{expressCompanyId});
            } else {
                // Here the literal 1 is formatted into the SQL as "= (1)". No arguments are bound,
                // so null is passed for selectionArgs.
                cursor = db.rawQuery(String.format("select * from %s where 1=1 and %s = (%s)", TABLE_NAME, PERMISSION_DISC, 1), null);
            }
            while (cursor.moveToNext()) {
                DepartmentBean bean = new DepartmentBean();
                bean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                bean.setTenantId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));
                bean.setCompanyId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));
                bean.setBrandId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BRAND_ID))));
                bean.setLcId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LC_ID))));
                bean.setDeptNo(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_NO))));
                bean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));
                bean.setPrintName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PRINT_NAME))));
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                bean.setDeptQryChar(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_QRY))));
                bean.setDeptTypeCode(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_CODE))));
                bean.setDeptTypeName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_NAME))));
                bean.setParentDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_ID))));
                bean.setParentDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_NAME))));
                bean.setDiscPlaceName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISC_PLACE_NAME))));
                bean.setSameNum(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(SAME_NUM)))));
                bean.setBankName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_NAME))));
                bean.setBankAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_ACCOUNT))));
                bean.setWeixinAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(WEXIN_ACCOUNT))));
                bean.setAlibabaAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(ALIBABA_ACCOUNT))));
                bean.setDeptPic(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_PIC))));
                bean.setDeptMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MOBILE))));
                bean.setDeptTel(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TEL))));
                bean.setDeptAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_ADDR))));
                bean.setMessageMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_MOBILE))));
                bean.setMessageAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_ADDR))));
                bean.setProvince(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PROVINCE))));
                bean.setCity(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(CITY))));
                bean.setDistrict(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISCTRICT))));
                bean.setTown(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TOWN))));
                bean.setxLong(judgmentCostValue(cursor.getString(cursor.getColumnIndex(XLONG))));
                bean.setyLati(judgmentCostValue(cursor.getString(cursor.getColumnIndex(YLATI))));
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                bean.setCloseAmount(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(CLOAS_AMOUNT)))));
                bean.setDeptStatus(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_STATUS))));
                bean.setPermissionMouth(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_MONTH))));
                bean.setPermissionHd(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_HD))));
                bean.setPermissionYj(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_YJ))));
                bean.setPermissionBill(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_BILL))));
                bean.setPermissionDisc(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DISC))));
                bean.setPermissionCod(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_COD))));
                bean.setPermissionDelivery(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DELIVERY))));
                bean.setMidwayDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_ID))));
                bean.setMidwayDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_NAME))));
                bean.setDestInputMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_INPUT_MODE))));
                bean.setDestDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_ID))));
                bean.setDestDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_NAME))));
                bean.setDeptMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MODE))));
                bean.setPermissionDest(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DEST))));
                // Rows are mapped exactly as in queryAllDept, and a parse failure on one row stops
                // the loop there.
                beans.add(bean);
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return beans;
    }

    /**
     * Returns full beans whose deptTypeCode is any of the comma-separated values in deptType.
     * splitArgs turns the list into bound arguments, so the values never become SQL text
     * themselves.
     */
    public List<DepartmentBean> queryByDeptType(String deptType) {
        List<DepartmentBean> beans = new ArrayList<>();
        if (!isExistsTabel()) {
            return beans;
        }
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // For deptType "'A', B" splitArgs gives ["A", "B"], the loop below builds "?,?", and
            // the query becomes "deptTypeCode in(?,?)". A null deptType gives an empty array and
            // therefore no placeholders.
            String[] typeArgs = splitArgs(deptType);
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < typeArgs.length; i++) {
                if (i > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
            }
            // Each type value is bound as a string and compared with the text column, so a stored
            // code must match the passed text exactly.
            cursor = db.rawQuery(String.format("select * from %s where 1=1 and %s " +
                    "in(%s)", TABLE_NAME, DEPT_TYPE_CODE, placeholders.toString()), typeArgs);
            while (cursor.moveToNext()) {
                DepartmentBean bean = new DepartmentBean();
                bean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                bean.setTenantId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));
                bean.setCompanyId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));
                bean.setBrandId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BRAND_ID))));
                bean.setLcId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LC_ID))));
                bean.setDeptNo(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_NO))));
                bean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));
                bean.setPrintName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PRINT_NAME))));
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                bean.setDeptQryChar(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_QRY))));
                bean.setDeptTypeCode(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_CODE))));
                bean.setDeptTypeName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_NAME))));
                bean.setParentDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_ID))));
                bean.setParentDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_NAME))));
                bean.setDiscPlaceName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISC_PLACE_NAME))));
                bean.setSameNum(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(SAME_NUM)))));
                bean.setBankName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_NAME))));
                bean.setBankAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_ACCOUNT))));
                bean.setWeixinAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(WEXIN_ACCOUNT))));
                bean.setAlibabaAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(ALIBABA_ACCOUNT))));
                bean.setDeptPic(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_PIC))));
                bean.setDeptMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MOBILE))));
                bean.setDeptTel(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TEL))));
                bean.setDeptAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_ADDR))));
                bean.setMessageMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_MOBILE))));
                bean.setMessageAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_ADDR))));
                bean.setProvince(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PROVINCE))));
                bean.setCity(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(CITY))));
                bean.setDistrict(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISCTRICT))));
                bean.setTown(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TOWN))));
                bean.setxLong(judgmentCostValue(cursor.getString(cursor.getColumnIndex(XLONG))));
                bean.setyLati(judgmentCostValue(cursor.getString(cursor.getColumnIndex(YLATI))));
                bean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));
                bean.setCloseAmount(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(CLOAS_AMOUNT)))));
                bean.setDeptStatus(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_STATUS))));
                bean.setPermissionMouth(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_MONTH))));
                bean.setPermissionHd(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_HD))));
                bean.setPermissionYj(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_YJ))));
                bean.setPermissionBill(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_BILL))));
                bean.setPermissionDisc(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DISC))));
                bean.setPermissionCod(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_COD))));
                bean.setPermissionDelivery(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DELIVERY))));
                bean.setMidwayDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_ID))));
                bean.setMidwayDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_NAME))));
                bean.setDestInputMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_INPUT_MODE))));
                bean.setDestDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_ID))));
                bean.setDestDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_NAME))));
                bean.setDeptMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MODE))));
                bean.setPermissionDest(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DEST))));
                beans.add(bean);
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return beans;
    }

    /**
     * Returns departments with the fixed type code below, narrowed by area. Only deptId and
     * deptName are filled in on each bean.
     */
    public List<DepartmentBean> queryByDeptByAreaCode(String province, String city, String district) {
        List<DepartmentBean> beans = new ArrayList<>();

        if (!isExistsTabel()) {
            return beans;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            StringBuilder sql = new StringBuilder("select * from " + TABLE_NAME + " where 1=1");
            List<String> args = new ArrayList<>();
            // The filters nest: city is applied only when province is non-empty, and district only
            // when city is also applied. For province "P", city "" and district "D", only the
            // province filter is added and "D" is ignored.
            if (!TextUtils.isEmpty(province)) {
                sql.append(" and ").append(PROVINCE).append(" = ?");
                args.add(province);
                if (!TextUtils.isEmpty(city)) {
                    sql.append(" and ").append(CITY).append(" = ?");
                    args.add(city);
                    if (!TextUtils.isEmpty(district)) {
                        sql.append(" and ").append(DISCTRICT).append(" = ?");
                        args.add(district);
                    }
                }
            }
            // This type condition is always appended. With all three area values empty, it is the
            // only filter, and every department of that type is returned.
            sql.append(" and deptTypeCode = 12003");
            // The argument list holds one string per "?" added above, in the same order, so the
            // placeholders and values stay aligned.
            cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                DepartmentBean bean = new DepartmentBean();
                bean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                bean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));
                beans.add(bean);
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return beans;
    }

    /**
     * Filters on companyId alone, with no permissionDisc condition. Only deptId and deptName are
     * filled in on each bean.
     */
    public List<DepartmentBean> queryAllDeptDiscByCompanyId(String companyId) {
        List<DepartmentBean> beans = new ArrayList<>();

        if (!isExistsTabel()) {
            return beans;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // String.valueOf turns a null companyId into the text "null", so a null argument
            // matches only rows whose companyId is literally that text.
            cursor = db.rawQuery(String.format("select * from %s where 1=1 and %s = ?", TABLE_NAME, COMPANY_ID), new String[]{String.valueOf(companyId)});
            while (cursor.moveToNext()) {
                DepartmentBean bean = new DepartmentBean();
                bean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                bean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));
                beans.add(bean);
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return beans;
    }

    /**
     * Works like queryDeptNameByQry, with the same prefix and substring patterns, but only over
     * rows of companyId whose needMidway is stored as "0". An empty qry gives an empty list, and
     * no match returns null.
     */
    public List<String> queryDeptByQryAndCompanyId(String qry, String companyId) {
        List<String> deptName = new ArrayList<>();
        if (TextUtils.isEmpty(qry)) {
            return deptName;
        }
        if (!isExistsTabel()) {
            return deptName;
        }
        qry = qry.toUpperCase();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // The parentheses around the three LIKE tests make the company and needMidway
            // conditions apply to every alternative. Without them, AND binds tighter than OR, and
            // a name match from any company would pass.
            cursor = db.rawQuery("select * from " + TABLE_NAME
                            + " where 1=1 and " + COMPANY_ID + " = ? "
                            + "and "  + NEED_MIDWAY + " = ? "
                            + "and ("
                            + DEPT_NO + " like ? or "
                            + " " + DEPT_QRY + " like ? or "
                            + DEPT_NAME + " like ? )"
                    , new String[]{companyId, "0", qry + "%", qry + "%", "%" + qry + "%"});
            String sql = "select * from " + TABLE_NAME
                    + " where 1=1 and " + COMPANY_ID + " = ? "
                    + "and "  + NEED_MIDWAY + " = ? "
                    + "and (" + DEPT_NO + " like ? or "
                    + " " + DEPT_QRY + " like ? or "
                    + DEPT_NAME + " like ? )";
            db.execSQL(sql);
            // An empty result returns null here, and the finally block still closes the cursor and
            // the database.
            if (cursor.getCount() == 0) {
                return null;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(DEPT_NAME));
                // Blank names are skipped, as in queryDeptNameByQry.
                if (!TextUtils.isEmpty(name)) {
                    deptName.add(name);
                }
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return deptName;
    }

    /**
     * Returns the names of every row whose permissionDisc text is exactly "1". The filtering
     * happens in Java after reading the whole table, so a value like "01" or " 1" is left out.
     */
    public List<String> queryAllDiscDept() {
        List<String> deptName = new ArrayList<>();

        if (!isExistsTabel()) {
            return deptName;
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("select * from " + TABLE_NAME, new String[]{});
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(DEPT_NAME));
                String permissionDisc = cursor.getString(cursor.getColumnIndex(PERMISSION_DISC));
                // The name is added without an emptiness check, so a null or empty deptName on a
                // matching row appears in the list as stored.
                if ("1".equals(permissionDisc)) {
                    deptName.add(name);
                }
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return deptName;
    }

    /**
     * Splits a comma-separated list into bind arguments. It trims each part and removes one pair
     * of surrounding single quotes. For "'12001', 12002 " it returns ["12001", "12002"]. Null
     * gives an empty array, and an empty string gives one empty element, because Java's split
     * returns [""] for "".
     */
    private static String[] splitArgs(String values) {
        if (values == null) {
            return new String[0];
        }
        String[] parts = values.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // The length check keeps a lone "'" as it is. Stripping it needs at least an opening
            // and a closing quote.
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1);
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Default for values that are later parsed as numbers: null or "" becomes "0". Whitespace such
     * as " " is not empty for TextUtils.isEmpty, so it passes through unchanged, and a later
     * Integer.parseInt on it throws.
     */
    private static String judgmentCostValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }

    /**
     * Default for text values: null becomes "", so beans read through the query methods carry ""
     * instead of null in these fields.
     */
    private static String judgmentTxtValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    /**
     * Deletes every row but keeps the table and its schema. Unlike the query methods, it has no
     * catch, so an SQLite error here reaches the caller.
     */
    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        // The database is closed only after the delete succeeds, because nothing here catches a
        // failure.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    /**
     * Reports whether TA_DEPARTMENT is among the tables in sqlite_master. If the database file is
     * new, getReadableDatabase runs onCreate first, so the answer is then true. Any exception
     * gives false, which makes the calling method return its empty default.
     */
    private boolean isExistsTabel() {
        boolean isExists = false;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // The scan stops at the first exact name match. Because of the closing finally, the
            // caller must open the database again for its own query.
            cursor = db.rawQuery("select name from sqlite_master where type='table';", null);
            while (cursor.moveToNext()) {
                if (cursor.getString(0).equals(TABLE_NAME)) {
                    isExists = true;
                    break;
                }
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            // The cursor and the database are both closed even after an early break or an
            // exception, leaving no handle open when the caller reopens the database.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return isExists;
    }
}
