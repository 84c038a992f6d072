package com.prironor.main.modulemain;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.ui.LoginActivity;

import org.robolectric.Robolectric;

import java.util.stream.Stream;

/**
 * The steps the start's tests share: a login on the login screen (the general steps are in
 * com.prironor.main.TestSteps).
 */
public final class MainSteps {

    private MainSteps() {
    }

    /**
     * Logs in on the login screen and waits until the cached data that login fetches has arrived;
     * returns the Intent that opens the main menu.
     */
    public static Intent logIn(String account, String password, boolean remember) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeLogin(login, account, password, remember);
        login.findViewById(R.id.login_btn).performClick();
        Intent menu = nextStarted();
        waitFor(() -> SharedPreferencesUser.getInstance().getUser(login).getDepartment() != null);
        // the base data and print templates come in the background; screens read these tables
        waitFor(() -> Stream.of("TA_DEPARTMENT", "TA_DRIVER", "TA_TRUCK", "BA_DICTIONARY", "TA_USER", "BA_ACCOUNT", "ta_print_template")
                .allMatch(table -> filled(login, table)));
        return menu;
    }

    private static boolean filled(Context context, String table) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("db_tms_main").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("select count(*) from " + table, null)) {
            return rows.moveToFirst() && rows.getInt(0) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void typeLogin(LoginActivity login, String account, String password, boolean remember) {
        ((EditText) login.findViewById(R.id.login_account_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_remember_pwd_cbx)).setChecked(remember);
    }
}
