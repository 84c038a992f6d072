package com.prironor.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.stub.backend.Backend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * The steps the tests share: the stub backend the app is pointed at, running the main looper
 * until the answers have arrived, the next started screen, laying out lists, the double-tap guard,
 * a failed load-more, and what the picker, the print templates and the paired printers would give.
 */
public final class TestSteps {

    private TestSteps() {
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
    public static void stopBackend(Backend backend) {
        settle();
        backend.stop();
    }

    /**
     * Lets pending layouts, selection callbacks and answers run.
     */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void waitFor(BooleanSupplier condition) {
        // the condition counts once it is seen: a second login's downloads may empty a table again
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
     * Lets the clock pass the 500 ms double-tap guard of the app's buttons (ViewUtil.isFastClick):
     * a press within 500 ms of the one before (in any test of this run) would be dropped.
     */
    public static void pastDoubleTapGuard() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes one load-more fail as a network error does (nothing listens at port 9 here), then
     * points the app at the backend again and loads more once more.
     */
    public static void loadMoreAfterAFailedOne(BGARefreshLayout refreshLayout, Backend backend) {
        RetrofitUtil.changeApiBaseUrl("http://127.0.0.1:9/");
        int toasts = ShadowToast.shownToastCount();
        refreshLayout.beginLoadingMore();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        RetrofitUtil.changeApiBaseUrl(backend.url());
        refreshLayout.beginLoadingMore();
    }

    /**
     * Small PNGs in the app's files, as the picker would return them.
     */
    public static ArrayList<String> photos(String... names) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Downloads the print templates from the backend, as the app does after login, and waits until
     * the label templates are stored. Templates stored before are cleared first, so the wait holds
     * only once the downloaded ones are in.
     */
    public static void downloadTemplates() {
        new PrintTemplateAccess(RuntimeEnvironment.getApplication()).clearTable();
        new PrintTemplatePresenter().updatePrintTemplateNew();
        waitFor(() -> templates("11002") > 0);
    }

    private static int templates(String noteType) {
        try {
            return new PrintTemplateAccess(RuntimeEnvironment.getApplication()).queryByTemplateType(noteType).size();
        } catch (RuntimeException e) {
            // the download is replacing the table right now
            return 0;
        }
    }

    /**
     * A Bluetooth printer paired with the phone.
     */
    public static BluetoothDevice paired(BluetoothAdapter adapter, String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        return device;
    }
}
