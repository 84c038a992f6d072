package com.prironor.main.modulebase.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saved login user: the password is kept only when the user asked to remember it (the login
 * screen saves what was typed before the server answers).
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUserTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void thePasswordIsKeptOnlyWhenRemembered() {
        SharedPreferencesUser prefs = SharedPreferencesUser.getInstance();
        prefs.saveUser(app, user(false));
        assertEquals("clerk", prefs.getUser(app).getLoginCode());
        assertEquals("", prefs.getUser(app).getLoginPassword());

        prefs.saveUser(app, user(true));
        assertEquals("clerk123", prefs.getUser(app).getLoginPassword());
    }

    private static UserBean user(boolean remember) {
        UserBean user = new UserBean();
        user.setLoginCode("clerk");
        user.setLoginPassword("clerk123");
        user.setSavePassword(remember);
        return user;
    }
}
