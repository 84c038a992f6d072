package com.prironor.main.modulemain;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.ui.LoginActivity;

import org.robolectric.Robolectric;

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
        return menu;
    }

    public static void typeLogin(LoginActivity login, String account, String password, boolean remember) {
        ((EditText) login.findViewById(R.id.login_account_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_remember_pwd_cbx)).setChecked(remember);
    }
}
