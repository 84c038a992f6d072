/*
 * Runs the app end to end under Robolectric against a stub backend. It enters the backend's
 * address on the server-address screen, starts the splash screen, and follows each screen the app
 * starts until the main menu, filling in the login on the way. Every stop writes a numbered PNG of
 * the window, so the files sort in visiting order. settle advances the main looper and also sleeps
 * so that background requests can answer. follow polls for the next started Intent and builds that
 * Activity with it.
 */
package com.prironor.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.SplashActivity;
import com.prironor.main.modulemain.ui.activity.ConfigIpActivity;
import com.prironor.stub.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, against the stub backend, and writes a screenshot of each
 * screen it reaches to target/screens (README: "Run the app"). Not a test: it plays the user and
 * the host. The backend's address is entered in the app's own server-address screen; the user
 * and password come from -Dlogin / -Dpassword (the seed's admin by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    /**
     * Folder for the PNGs, from -Dscreens; it is created before the first screenshot because
     * FileOutputStream does not create folders.
     */
    private final File screens = new File(System.getProperty("screens", "target/screens"));
    /**
     * Counts the screenshots taken so far; screenshot increments it before use, so the first file
     * is 01-server-address.png and the fifth is 05-main-menu.png.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        // Port from -Dbackend.port; 0 lets the backend take a free one, and backend.url() is then
        // used wherever the address is needed.
        Backend backend = Backend.start(Integer.getInteger("backend.port", 0));
        // Granting these up front makes the app's permission checks return granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screens.mkdirs();

        // The server address, as the user enters it: type it, add it, pick it.
        Activity config = Robolectric.buildActivity(ConfigIpActivity.class).setup().get();
        ((EditText) config.findViewById(R.id.configIp_ipUrl_et)).setText(backend.url());
        config.findViewById(R.id.configIp_add_btn).performClick();
        settle();
        screenshot(config, "server-address");
        // The row is found by its shown URL; the settle after the add lets the list bind it first.
        View row = findRowWith(config.findViewById(R.id.configIp_rcv), backend.url());
        row.findViewById(R.id.item_url_confirm_btn).performClick();
        settle();

        // The launcher starts the splash screen; each screen it opens follows.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(screen, "splash");
        // Each follow waits for the screen the current one starts, so the order splash, login,
        // main menu comes from the app's own navigation.
        screen = follow(screen, "login");
        ((EditText) screen.findViewById(R.id.login_account_edit)).setText(System.getProperty("login", "admin"));
        ((EditText) screen.findViewById(R.id.login_pwd_edit)).setText(System.getProperty("password", "admin123"));
        screenshot(screen, "login-filled");
        screen.findViewById(R.id.login_btn).performClick();
        follow(screen, "main-menu");
        backend.stop();
    }

    /** Waits for the screen that {@code from} starts, starts it and takes its screenshot. */
    private Activity follow(Activity from, String name) throws Exception {
        Intent next = null;
        // Up to 300 rounds, each with 100 ms of looper time and 30 ms of real sleep, which is
        // about 30 s of app time before giving up. Intents started through the application are
        // checked first, then those started by from itself.
        for (int i = 0; i < 300 && next == null; i++) {
            settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(from).getNextStartedActivity();
            }
        }
        if (next == null) {
            throw new AssertionError("no screen followed " + from.getClass().getSimpleName());
        }
        // The Intent names the Activity class; building the Activity with that Intent gives the
        // new screen its extras.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // Twenty more rounds, 2 s of looper time, let the new screen's layout and requests settle
        // before its picture is taken.
        for (int i = 0; i < 20; i++) {
            settle();
        }
        screenshot(screen, name);
        return screen;
    }

    /**
     * list must be a ViewGroup whose children are rows holding item_url_ip_tv; rows without that
     * view are skipped.
     */
    private View findRowWith(View list, String text) {
        android.view.ViewGroup rows = (android.view.ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView ip = rows.getChildAt(i).findViewById(R.id.item_url_ip_tv);
            if (ip != null && text.contentEquals(ip.getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private void settle() throws InterruptedException {
        // idleFor runs main-looper tasks due within the next 100 ms; the real sleep gives network
        // threads time to post their answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(30);
    }

    private void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window that was never laid out has width 0. It is then sized at 720 by 1280 px, which
        // is the configured 360 by 640 dp at xhdpi's factor of 2.
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file);
    }
}
