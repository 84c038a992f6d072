package com.prironor.main.modulebase.upImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulebase.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * 上传图片: photos picked, compressed and uploaded; confirm hands the uploaded paths back to the
 * calling screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUpImageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        RetrofitUtil.changeApiBaseUrl(backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void uploadedPhotosAreReturnedOnConfirm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseUpImageActivity.class)
                .putExtra(UpImage.MAX_COUNT, 3)
                .putExtra(UpImage.TITLE_NAME, "上传回单");
        Activity activity = Robolectric.buildActivity(BaseUpImageActivity.class, intent).setup().get();
        assertEquals("上传回单", ((TextView) activity.findViewById(R.id.toolbar_titleTv)).getText().toString());

        // Nothing uploaded yet: confirm only asks for a photo.
        activity.findViewById(R.id.base_up_image_commit_btn).performClick();
        idle();
        assertEquals("请上传图片！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The add tile opens the picker; the picked photos come back as its result.
        RecyclerView imageRv = activity.findViewById(R.id.base_up_image_gridView);
        layOut(imageRv);
        imageRv.getChildAt(0).findViewById(R.id.fiv1).performClick();
        Intent picked = new Intent().putStringArrayListExtra("extra_result_selection_path", photos("receipt1", "receipt2"));
        shadowOf(activity).callOnActivityResult(101, Activity.RESULT_OK, picked);
        waitFor(() -> imageRv.getAdapter().getItemCount() == 3); // two photos and the add tile

        activity.findViewById(R.id.base_up_image_commit_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<JsonObject> uploads = backend.rows("uploadFiles");
        assertEquals(2, uploads.size());
        assertEquals(uploads.get(0).get("url").getAsString() + "," + uploads.get(1).get("url").getAsString(),
                shadowOf(activity).getResultIntent().getStringExtra(UpImage.IMAGE_URL));
    }

    /**
     * Small PNGs in the app's files, as the picker would return them.
     */
    private static ArrayList<String> photos(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier condition) {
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
