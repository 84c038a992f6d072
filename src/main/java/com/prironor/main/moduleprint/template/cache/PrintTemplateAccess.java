/*
 * SQLite access for the ta_print_template table in the db_tms_main database, opened at version 1.
 * Each row is one PrintTemplate item. insert writes a batch in one transaction, the two
 * queryByTemplateType overloads rebuild PrintTemplate objects for a note type, and
 * queryPageByTemplateType parses the first matching row's note_json into a NoteConfig. Every
 * public method opens the database itself and closes it before returning, so no connection stays
 * open between calls. onUpgrade drops and recreates the table, which discards every stored
 * template.
 */
package com.prironor.main.moduleprint.template.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import java.util.ArrayList;
import java.util.List;

public class PrintTemplateAccess extends SQLiteOpenHelper {

    /**
     * These names must match the columns created in onCreate. Because the version stays at 1,
     * onCreate does not run again for an existing database, so a renamed constant would point at a
     * column that is not there.
     */
    private final String TENANT_ID = "tenant_id";
    private final String COMPANY_ID = "company_id";

    private final String NOTE_TYPE = "note_type";
    private final String PRINT_TYPE = "print_type";
    private final String INT_X = "int_x";
    private final String INT_Y = "int_y";
    private final String CONTEXT = "context";
    private final String TEXT_SIZE = "text_size";
    private final String WIDTH = "width";
    private final String HEIGHT = "height";
    private final String BOLD = "bold";
    private final String ROTATE = "rotate";
    private final String CONFIG_JSON = "config_json";
    private final String NOTE_JSON = "note_json";
    private final String FONT = "font";
    private final String BUSINESS_ATTRIBUTE = "business_attribute";

    private final String TABLE_NAME = "ta_print_template";//模板表

    private final String TAG = PrintTemplateAccess.class.getName();
    //db_tms_main是数据库名字，1是数据库版本号
    public PrintTemplateAccess(Context context) {
        super(context, "db_tms_main", null, 1);
        // isExistsTabel opens the database, and SQLiteOpenHelper runs onCreate at that point if
        // the database file is new. The result is only logged.
        if(!isExistsTabel()) {
            Log.i(TAG, "not such table:"+TABLE_NAME);
        }
        else {
            Log.i(TAG, "exists such table:"+TABLE_NAME);
        }

    }

    /**
     * The forUpgrade value is never read. Every call to this constructor runs onUpgrade directly,
     * which drops the table and creates it empty.
     */
    public PrintTemplateAccess(Context context, boolean forUpgrade) {
        super(context, "db_tms_main", null, 1);
        onUpgrade(this.getWritableDatabase(), 1, 2);

    }

    //新增模板
    public void insert(List<PrintTemplate> printTemplates) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        // One ContentValues is reused for all rows. That works because each pass puts all 16
        // columns again, so no value from the previous template carries over.
        ContentValues cv = new ContentValues();
        // An empty list runs the loop zero times and commits an empty transaction.
        for(PrintTemplate pt:printTemplates){
            cv.put(TENANT_ID, pt.getTenantId());
            cv.put(COMPANY_ID, pt.getCompanyId());
            cv.put(NOTE_TYPE, pt.getNoteType());
            cv.put(PRINT_TYPE, pt.getPrintType());
            cv.put(INT_X, pt.getIntX());
            cv.put(INT_Y, pt.getIntY());
            cv.put(CONTEXT, CommonUtil.judgmentTxtValue( pt.getContext()));
            cv.put(TEXT_SIZE, pt.getTextSize());
            cv.put(WIDTH, pt.getWidth());
            cv.put(HEIGHT, pt.getHigh());
            cv.put(BOLD, pt.getBold());
            cv.put(ROTATE, pt.getRotate());
            cv.put(CONFIG_JSON, CommonUtil.judgmentTxtValue(pt.getConfigJson()) );
            cv.put(NOTE_JSON, CommonUtil.judgmentTxtValue(pt.getNoteJson()) );
            cv.put(FONT, CommonUtil.judgmentCostValue(pt.getFont()) );
            cv.put(BUSINESS_ATTRIBUTE, CommonUtil.judgmentCostValue(pt.getBusinessAttributes()) ); //业务属性

            db.insert(TABLE_NAME, null, cv);
        }

        // Marking the transaction successful before endTransaction commits all rows together.
        // Without this call, endTransaction rolls back every insert in the batch.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    //查询该类型下的模板的模板根版
    public NoteConfig queryPageByTemplateType(int noteType) {
        // This default object, with zero sizes and a null paperType, is returned when no row
        // matches or the first row's note_json is null or empty.
        NoteConfig np = new NoteConfig();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("select * from %s where 1=1 and %s=?", TABLE_NAME, NOTE_TYPE);
        // The int is turned into text such as "11003" so it can match the text note_type column.
        Cursor cursor = db.rawQuery(sql, new String[] {String.valueOf(noteType)});
        // Only the first matching row is read, and its note_json alone decides the result.
        if (cursor.moveToFirst()) {
            String noteJson = cursor.getString(cursor.getColumnIndex(NOTE_JSON));
            if(!TextUtils.isEmpty(noteJson)) {
                np = FastJsonUtils.parseToObject(noteJson, NoteConfig.class);
            }
        }
        cursor.close();
        db.close();
        Log.i(TAG, new Gson().toJson(np));
        return np;
    }

    //查询该类型下的所有模板
    public List<PrintTemplate> queryByTemplateType(String noteType) {
        List<PrintTemplate> retList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + TABLE_NAME + " where note_type =?";
        Cursor cursor = db.rawQuery(sql, new String[] {noteType});
        // Starting before the first row, moveToNext visits every match. No match gives an empty
        // list. tenant_id and company_id are not read back, so they stay null in the returned
        // objects.
        while (cursor.moveToNext()) {
            PrintTemplate pt = new PrintTemplate();
            pt.setNoteType(cursor.getString(cursor.getColumnIndex(NOTE_TYPE)));
            pt.setPrintType(cursor.getString(cursor.getColumnIndex(PRINT_TYPE)));
            pt.setIntX(cursor.getInt(cursor.getColumnIndex(INT_X)));
            pt.setIntY(cursor.getInt(cursor.getColumnIndex(INT_Y)));
            pt.setContext(cursor.getString(cursor.getColumnIndex(CONTEXT)));
            pt.setTextSize(cursor.getInt(cursor.getColumnIndex(TEXT_SIZE)));
            pt.setWidth(cursor.getInt(cursor.getColumnIndex(WIDTH)));
            pt.setHigh(cursor.getInt(cursor.getColumnIndex(HEIGHT)));
            pt.setBold(cursor.getInt(cursor.getColumnIndex(BOLD)));
            pt.setRotate(cursor.getInt(cursor.getColumnIndex(ROTATE)));
            pt.setConfigJson(cursor.getString(cursor.getColumnIndex(CONFIG_JSON)));
            pt.setNoteJson(cursor.getString(cursor.getColumnIndex(NOTE_JSON)));
            pt.setFont(cursor.getString(cursor.getColumnIndex(FONT)));
            pt.setBusinessAttributes(cursor.getString(cursor.getColumnIndex(BUSINESS_ATTRIBUTE)));
            Log.i(TAG, "queryByTemplateType:"+new Gson().toJson(pt));
            retList.add(pt);
        }
        cursor.close();
        db.close();
        return retList;
    }

    //查询该类型及业务属性下的所有模板
    public List<PrintTemplate> queryByTemplateType(String noteType, String businessAttribute) {
        List<PrintTemplate> retList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The row mapping is the same as in the single-argument overload, minus the logging. Rows
        // whose business_attribute is NULL never satisfy "= ?", so this overload cannot return
        // them.
        String sql = "select * from " + TABLE_NAME + " where note_type =? and business_attribute = ?";
        Cursor cursor = db.rawQuery(sql, new String[] {noteType, businessAttribute});
        while (cursor.moveToNext()) {
            PrintTemplate pt = new PrintTemplate();
            pt.setNoteType(cursor.getString(cursor.getColumnIndex(NOTE_TYPE)));
            pt.setPrintType(cursor.getString(cursor.getColumnIndex(PRINT_TYPE)));
            pt.setIntX(cursor.getInt(cursor.getColumnIndex(INT_X)));
            pt.setIntY(cursor.getInt(cursor.getColumnIndex(INT_Y)));
            pt.setContext(cursor.getString(cursor.getColumnIndex(CONTEXT)));
            pt.setTextSize(cursor.getInt(cursor.getColumnIndex(TEXT_SIZE)));
            pt.setWidth(cursor.getInt(cursor.getColumnIndex(WIDTH)));
            pt.setHigh(cursor.getInt(cursor.getColumnIndex(HEIGHT)));
            pt.setBold(cursor.getInt(cursor.getColumnIndex(BOLD)));
            pt.setRotate(cursor.getInt(cursor.getColumnIndex(ROTATE)));
            pt.setConfigJson(cursor.getString(cursor.getColumnIndex(CONFIG_JSON)));
            pt.setNoteJson(cursor.getString(cursor.getColumnIndex(NOTE_JSON)));
            pt.setFont(cursor.getString(cursor.getColumnIndex(FONT)));
            pt.setBusinessAttributes(cursor.getString(cursor.getColumnIndex(BUSINESS_ATTRIBUTE)));
            retList.add(pt);
        }
        cursor.close();
        db.close();
        return retList;
    }

    //删除一个类型的所有模板
    public void deleteByTemplateType(int noteType) {
        // This guard avoids the SQLiteException that DELETE raises on a missing table. It opens
        // and closes the database once before the write below reopens it.
        if(!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // The int note type is passed as text so it matches the text note_type column. Every item
        // row of that type is removed.
        db.delete(TABLE_NAME, NOTE_TYPE + "=?", new String[]{
                String.valueOf(noteType)
        });
        db.close();
    }

    public void clearTable() {
        if(!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the table and its schema, unlike onUpgrade, which drops the
        // table.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    private boolean isExistsTabel() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Lists every table in the database. The loop then compares each name with TABLE_NAME in
        // Java, exactly and case-sensitively.
        String sql = "select name from sqlite_master where type='table';";
        boolean exists = false;
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            if (cursor.getString(0).equals(TABLE_NAME)) {
                exists = true;
                break;
            }
        }

        cursor.close();
        // The database is closed here, so each caller opens it again for its own work.
        db.close();
        return exists;
    }

    //创建模板表
    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the only key. Nothing stops two rows with the same note type and coordinates.
        // Columns are addressed by name everywhere, so their order here does not have to match
        // insert.
        String createsql =
                "Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                        + TENANT_ID + " text, "
                        + COMPANY_ID + " text, "
                        + NOTE_TYPE + " text, "
                        + PRINT_TYPE + " text, "
                        + INT_X + " INT, "
                        + INT_Y + " INT, "
                        + CONTEXT + " text, "
                        + TEXT_SIZE + " INT, "
                        + WIDTH + " INT, "
                        + HEIGHT + " INT, "
                        + BOLD + " INT, "
                        + ROTATE + " INT, "
                        + CONFIG_JSON + " text, "
                        + FONT + " text, "
                        + BUSINESS_ATTRIBUTE + " text, "
                        + NOTE_JSON + " text"
                        + ");";
        db.execSQL(createsql);
        Log.i(TAG, "onCreate sql:" + createsql);
    }

    // 升级时删除旧表并重新创建
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets this run when the table is absent. Both constructors pass version 1, and
        // the forUpgrade constructor calls this method directly.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
        Log.i(TAG, "onUpgrade");
    }
}
