package com.prironor.main.modulepay;

import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulepay.ui.PaymentCodeActivity;
import com.prironor.main.modulepay.ui.PaymentResultActivity;
import com.prironor.stub.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the payment and customer tests share: the stub backend with the permitted menus and the
 * dictionaries cached as login leaves them, opening a screen by its menu path, the next screen the app starts, and the dialogs.
 */
public final class PaySteps {

    private PaySteps() {
    }

    public static Backend startBackend() throws IOException {
        Backend backend = TestSteps.startBackend();
        Gson gson = new Gson();
        List<HomeMenuPerissionBean> menus = new ArrayList<>();
        for (JsonObject row : backend.rows("webMenus")) {
            menus.add(gson.fromJson(row, HomeMenuPerissionBean.class));
        }
        new PermissionAccess(RuntimeEnvironment.getApplication(), true).insert(menus);
        List<DictionaryBean> dictionaries = new ArrayList<>();
        for (JsonObject row : backend.rows("dictionaries")) {
            dictionaries.add(gson.fromJson(row, DictionaryBean.class));
        }
        new DictionaryAccess(RuntimeEnvironment.getApplication(), true).insert(dictionaries);
        return backend;
    }

    /**
     * Opens the menu entry's path as the menu does and starts the screen it reaches.
     */
    public static <T extends Activity> T open(String path, Class<T> screen) {
        ARouter.getInstance().build(path).navigation();
        return started(screen);
    }

    /**
     * Starts the screen that the app started last.
     */
    public static <T extends Activity> T started(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The dialog shown last, once it holds the view.
     */
    public static Dialog dialogWith(int id) {
        TestSteps.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the view of the list's row at position.
     */
    public static void clickRow(RecyclerView list, int position, int id) {
        TestSteps.layOut(list, 2000);
        View button = list.getChildAt(position).findViewById(id);
        // a user presses only what is shown
        org.junit.Assert.assertTrue(button.isShown());
        button.performClick();
    }

    /**
     * The payment screens that a test left showing count as gone, as the push receiver reads it.
     */
    public static void leavePaymentScreens() {
        PaymentResultActivity.isForeground = false;
        PaymentCodeActivity.isForeground = false;
    }
}
