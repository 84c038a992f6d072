package com.prironor.main.modulemain;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.stub.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The steps the start's tests share: the stub backend the app is pointed at, a login on the login
 * screen, and waiting for answers that arrive on the main looper.
 */
public final class MainSteps {

    private MainSteps() {
    }

    /**
     * Starts the stub backend on a free port and points the app at it through its own setting.
     */
    public static Backend startBackend() throws IOException {
        Backend backend = Backend.start(0);
        RetrofitUtil.changeApiBaseUrl(backend.url());
        return backend;
    }

    /**
     * Lets the answers still on their way arrive before the backend stops, so that no failed
     * request of this test reaches the next one.
     */
    public static void stopBackend(Backend backend) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(30);
        }
        backend.stop();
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

    /**
     * The next screen the app starts (ARouter starts its screens from the main looper).
     */
    public static Intent nextStarted() {
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> started.updateAndGet(i -> i != null ? i
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started.get();
    }

    /**
     * Measures and lays out a view at 720 px wide and the given height, so that its lists bind
     * their rows.
     */
    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, height);
    }

    /**
     * Lets the clock pass the 500 ms double-tap guard of the app's buttons.
     */
    public static void pastDoubleTapGuard() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
