/*
 * Stores customer records in the TA_CUSTOMER table of the shared db_tms_main file: names, phones,
 * addresses, delivery settings and an insert time. Earlier customers can then be listed in full or
 * found by part of a mobile number. insert writes a batch of CustomerMemoryListBean in one
 * transaction, and the two readers turn each selected row back into a new bean. Every method opens
 * and closes its own connection. ConfigSystemAccess opens the same file and onCreate runs only
 * when the file is first created, so the readers and clearTable look for the table in
 * sqlite_master first and return an empty list or do nothing when it is absent.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.CustomerMemoryListBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerMemoryAccess extends SQLiteOpenHelper
{
    private static String TABLE_NAME = "TA_CUSTOMER";

    private final String TAG = CustomerMemoryAccess.class.getName();

    private static final String TEXT = " text, ";
    private static final String DEPT_ID = "deptId";
    private static final String CUSTOMER_NAME = "customerName";
    private static final String CUSTOMER_MOBILE = "customerMobile";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String CUSTOMER_COMPANY = "customerCompany";
    private static final String CUSTOMER_TEL = "customerTel";
    private static final String CUSTOMER_ADDR = "customerAddr";
    private static final String CUSTOMER_DEPT_ID = "customerDeptId";
    private static final String DELIVERY_TYPE = "deliveryType";
    private static final String FOR_DELIVERY = "forDelivery";
    private static final String INS_USER = "insUser";
    private static final String INS_TIME = "insTime";

    public CustomerMemoryAccess(Context context)
    {
        // Same file and version as ConfigSystemAccess, so both helpers share one SQLite file.
        super(context, "db_tms_main", null, 1);
    }

    public CustomerMemoryAccess(Context context, boolean isClearTable)
    {
        super(context, "db_tms_main", null, 1);
        SQLiteDatabase database = getWritableDatabase();
        // Drops and recreates TA_CUSTOMER on every construction through this overload, leaving the
        // table empty.
        onUpgrade(database, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("Create table " + TABLE_NAME +
                "(_id integer primary key autoincrement," +
                DEPT_ID + TEXT +
                CUSTOMER_NAME + TEXT +
                CUSTOMER_MOBILE + TEXT +
                TENANT_ID + TEXT +
                COMPANY_ID + TEXT +
                CUSTOMER_COMPANY + TEXT +
                CUSTOMER_TEL + TEXT +
                CUSTOMER_ADDR + TEXT +
                CUSTOMER_DEPT_ID + TEXT +
                DELIVERY_TYPE + TEXT +
                FOR_DELIVERY + TEXT +
                INS_USER + TEXT +
                INS_TIME + " text" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int currentVersion)
    {
        sqLiteDatabase.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public void insert(List<CustomerMemoryListBean> listBeans)
    {
        final SQLiteDatabase database = getWritableDatabase();
        // All rows are committed together once setTransactionSuccessful is reached. An empty list
        // opens and commits an empty transaction.
        database.beginTransaction();
        // A single ContentValues is reused for every bean. Each column is put again on every pass,
        // so a column added later must also be put here or it will repeat the previous bean's
        // value.
        ContentValues contentValues = new ContentValues();
        //插入数据库中
        for (CustomerMemoryListBean memoryListBean : listBeans)
        {
            contentValues.put(DEPT_ID, memoryListBean.getDeptId());
            contentValues.put(CUSTOMER_NAME, memoryListBean.getCustomerName());
            contentValues.put(CUSTOMER_MOBILE, memoryListBean.getCustomerMobile());
            contentValues.put(TENANT_ID, memoryListBean.getTenantId());
            contentValues.put(COMPANY_ID, memoryListBean.getCompanyId());
            contentValues.put(CUSTOMER_COMPANY, memoryListBean.getCustomerCompany());
            contentValues.put(CUSTOMER_TEL, memoryListBean.getCustomerTel());
            contentValues.put(CUSTOMER_ADDR, memoryListBean.getCustomerAddr());
            contentValues.put(CUSTOMER_DEPT_ID, memoryListBean.getCustomerDeptId());
            contentValues.put(DELIVERY_TYPE, memoryListBean.getDeliveryType());
            contentValues.put(FOR_DELIVERY, memoryListBean.getForDelivery());
            contentValues.put(INS_USER, memoryListBean.getInsUser());
            // Both readers parse insTime with Long.parseLong. Every stored insTime must therefore
            // be decimal digits; null or other text makes the later query throw
            // NumberFormatException.
            contentValues.put(INS_TIME, memoryListBean.getInsTime());
            database.insert(TABLE_NAME, null, contentValues);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    public List<CustomerMemoryListBean> queryAllCustomer()
    {
        List<CustomerMemoryListBean> listBeans = new ArrayList<>();
        // The existence check runs before a reading connection is opened, so a missing table gives
        // an empty list instead of an SQL error.
        if (!isExistsTabel())
            return listBeans;
        SQLiteDatabase database = getReadableDatabase();
        // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor = database.rawQuery("select * from " + TABLE_NAME, new String[]{});
        CustomerMemoryListBean memoryListBean;
        while (cursor.moveToNext())
        {
            memoryListBean = new CustomerMemoryListBean();
            memoryListBean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
            memoryListBean.setCustomerName(cursor.getString(cursor.getColumnIndex(CUSTOMER_NAME)));
            memoryListBean.setCustomerMobile(cursor.getString(cursor.getColumnIndex(CUSTOMER_MOBILE)));
            memoryListBean.setTenantId(cursor.getString(cursor.getColumnIndex(TENANT_ID)));
            memoryListBean.setCompanyId(cursor.getString(cursor.getColumnIndex(COMPANY_ID)));
            memoryListBean.setCustomerCompany(cursor.getString(cursor.getColumnIndex(CUSTOMER_COMPANY)));
            memoryListBean.setCustomerTel(cursor.getString(cursor.getColumnIndex(CUSTOMER_TEL)));
            memoryListBean.setCustomerAddr(cursor.getString(cursor.getColumnIndex(CUSTOMER_ADDR)));
            memoryListBean.setCustomerDeptId(cursor.getString(cursor.getColumnIndex(CUSTOMER_DEPT_ID)));
            memoryListBean.setDeliveryType(cursor.getString(cursor.getColumnIndex(DELIVERY_TYPE)));
            memoryListBean.setForDelivery(cursor.getString(cursor.getColumnIndex(FOR_DELIVERY)));
            memoryListBean.setInsUser(cursor.getString(cursor.getColumnIndex(INS_USER)));
            memoryListBean.setInsTime(Long.parseLong(cursor.getString(cursor.getColumnIndex(INS_TIME))));
            listBeans.add(memoryListBean);
        }
        cursor.close();
        database.close();
        return listBeans;
    }

    /**
     * 按手机号模糊查询客户
     *
     * @param param 手机号查询参数
     * @return List<CustomerMemoryListBean>，无匹配时返回null
     */
    public List<CustomerMemoryListBean> queryCustomerByParam(String mode, String param, String tel)
    {
        List<CustomerMemoryListBean> listBeans = new ArrayList<>();
        // A null or empty param returns an empty list before any database work is done.
        if (TextUtils.isEmpty(param))
            return listBeans;

        if (!isExistsTabel())
            return listBeans;

        SQLiteDatabase database = getReadableDatabase();
        CustomerMemoryListBean memoryListBean;
        String sql = "select * from " + TABLE_NAME +
                " where ";
        // The pattern has wildcards on both sides and param is bound as an argument. For example,
        // param "138" becomes "%138%" and matches "13812345678" as well as "01380000000". A % or _
        // inside param also acts as a wildcard.
        sql = sql + CUSTOMER_MOBILE + " like ?  ";

        Cursor cursor = database.rawQuery(sql, new String[]{"%" + param + "%"});
        database.execSQL(sql);
        // No match returns null, while an empty param or a missing table returns an empty list.
        // Callers must handle both results.
        if (cursor.getCount() == 0)
        {
            cursor.close();
            database.close();
            return null;
        }
        while (cursor.moveToNext())
        {
            memoryListBean = new CustomerMemoryListBean();
            memoryListBean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
            memoryListBean.setCustomerName(cursor.getString(cursor.getColumnIndex(CUSTOMER_NAME)));
            memoryListBean.setCustomerMobile(cursor.getString(cursor.getColumnIndex(CUSTOMER_MOBILE)));
            memoryListBean.setTenantId(cursor.getString(cursor.getColumnIndex(TENANT_ID)));
            memoryListBean.setCompanyId(cursor.getString(cursor.getColumnIndex(COMPANY_ID)));
            memoryListBean.setCustomerCompany(cursor.getString(cursor.getColumnIndex(CUSTOMER_COMPANY)));
            memoryListBean.setCustomerTel(cursor.getString(cursor.getColumnIndex(CUSTOMER_TEL)));
            memoryListBean.setCustomerAddr(cursor.getString(cursor.getColumnIndex(CUSTOMER_ADDR)));
            memoryListBean.setCustomerDeptId(cursor.getString(cursor.getColumnIndex(CUSTOMER_DEPT_ID)));
            memoryListBean.setDeliveryType(cursor.getString(cursor.getColumnIndex(DELIVERY_TYPE)));
            memoryListBean.setForDelivery(cursor.getString(cursor.getColumnIndex(FOR_DELIVERY)));
            memoryListBean.setInsUser(cursor.getString(cursor.getColumnIndex(INS_USER)));
            memoryListBean.setInsTime(Long.parseLong(cursor.getString(cursor.getColumnIndex(INS_TIME))));
            listBeans.add(memoryListBean);
        }
        cursor.close();
        database.close();
        return listBeans;
    }

    /**
     * 查询表是否存在
     *
     * @return boolean
     */
    private boolean isExistsTabel()
    {
        boolean isExists = false;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery("select name from sqlite_master where type='table';", null);
        while (cursor.moveToNext())
        {
            String tableName = cursor.getString(0);
            // equals is case-sensitive. sqlite_master keeps the name as written in the CREATE
            // statement, which here is this same constant, so the two always match.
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

    public void clearTable()
    {
        if (!isExistsTabel())
            return;
        SQLiteDatabase database = getWritableDatabase();
        // Deletes every customer row but keeps the table. It returns silently when the table was
        // never created in the shared file.
        database.execSQL("DELETE FROM " + TABLE_NAME);
        database.close();
    }
}
