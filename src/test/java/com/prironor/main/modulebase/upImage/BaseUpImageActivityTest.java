/*
 * Drives the image-upload screen under Robolectric against a stub backend that is started before
 * each test and stopped after it. Each test builds the screen from an intent carrying a maximum
 * photo count and a title. It feeds the screen picked photos by calling its activity-result hook
 * directly, waits for the uploads, then presses confirm and reads the result intent. The returned
 * IMAGE_URL extra is compared with the urls stored in the backend's uploadFiles rows, so the order
 * of those rows matters to the assertions.
 */
package com.prironor.main.modulebase.upImage;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.photos;
import static com.prironor.main.TestSteps.settle;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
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

import java.util.List;

/**
 * 上传图片: photos picked, compressed and uploaded; confirm hands the uploaded paths back to the
 * calling screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUpImageActivityTest {
    /**
     * Each test gets a fresh stub backend, and its uploadFiles rows record every photo the screen
     * uploads.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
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
        // setup() takes the activity through create, start and resume, so its views and title can
        // be queried at once.
        Activity activity = Robolectric.buildActivity(BaseUpImageActivity.class, intent).setup().get();
        assertEquals("上传回单", ((TextView) activity.findViewById(R.id.toolbar_titleTv)).getText().toString());

        // Nothing uploaded yet: confirm only asks for a photo.
        activity.findViewById(R.id.base_up_image_commit_btn).performClick();
        // Runs queued main-looper work so the toast is shown before it is read.
        idle();
        assertEquals("请上传图片！", ShadowToast.getTextOfLatestToast());
        // With no uploaded photo the screen must stay open.
        assertFalse(activity.isFinishing());

        // The add tile opens the picker; the picked photos come back as its result.
        RecyclerView imageRv = activity.findViewById(R.id.base_up_image_gridView);
        // Lays the grid out at a height of 1280 so its rows exist as children; a list that was
        // never laid out has no child for getChildAt to return.
        layOut(imageRv, 1280);
        // Child 0 is the add tile while the grid holds no photos.
        imageRv.getChildAt(0).findViewById(R.id.fiv1).performClick();
        Intent picked = new Intent().putStringArrayListExtra("extra_result_selection_path", photos("receipt1", "receipt2"));
        // No picker runs: its result goes straight to the activity, under the same request code
        // every test here uses.
        shadowOf(activity).callOnActivityResult(101, Activity.RESULT_OK, picked);
        waitFor(() -> imageRv.getAdapter().getItemCount() == 3); // two photos and the add tile

        activity.findViewById(R.id.base_up_image_commit_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Two picked photos give two uploadFiles rows, one per photo.
        List<JsonObject> uploads = backend.rows("uploadFiles");
        assertEquals(2, uploads.size());
        // The expected extra is the two stored urls joined by a comma in row order; urls "u1" and
        // "u2" would give "u1,u2".
        assertEquals(uploads.get(0).get("url").getAsString() + "," + uploads.get(1).get("url").getAsString(),
                shadowOf(activity).getResultIntent().getStringExtra(UpImage.IMAGE_URL));
    }

    @Test
    public void twoPicksInFlightReturnNoMoreThanTheMax() throws Exception {
        // The maximum is two, so the two picks below offer four photos for two slots.
        Activity activity = start(2);
        // the second pick comes back before the first one's upload has
        shadowOf(activity).callOnActivityResult(101, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", photos("receipt1", "receipt2")));
        shadowOf(activity).callOnActivityResult(101, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", photos("receipt3", "receipt4")));
        // All four photos are uploaded, even though only two may be kept.
        waitFor(() -> backend.rows("uploadFiles").size() == 4);
        settle(); // both answers arrive

        activity.findViewById(R.id.base_up_image_commit_btn).performClick();

        // Only two urls come back for four uploads: splitting on commas yields exactly the
        // maximum.
        assertEquals(2, shadowOf(activity).getResultIntent().getStringExtra(UpImage.IMAGE_URL).split(",").length);
    }

    @Test
    public void deletedPhotoIsNotReturned() throws Exception {
        Activity activity = start(3);
        RecyclerView imageRv = activity.findViewById(R.id.base_up_image_gridView);
        shadowOf(activity).callOnActivityResult(101, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", photos("receipt1", "receipt2")));
        // Two photos plus the add tile; the grid is laid out only after this, so the photo rows
        // exist as children.
        waitFor(() -> imageRv.getAdapter().getItemCount() == 3);
        layOut(imageRv, 1280);

        // Deletes the photo in the first tile, the one whose upload is the first uploadFiles row,
        // as the assertion below shows.
        imageRv.getChildAt(0).findViewById(R.id.ll_del1).performClick();
        activity.findViewById(R.id.base_up_image_commit_btn).performClick();

        // Only the second upload's url is returned, with no comma, since one photo remains.
        assertEquals(backend.rows("uploadFiles").get(1).get("url").getAsString(),
                shadowOf(activity).getResultIntent().getStringExtra(UpImage.IMAGE_URL));
    }

    /**
     * Builds and resumes the screen with the given maximum and the same title as the first test.
     */
    private Activity start(int max) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseUpImageActivity.class)
                .putExtra(UpImage.MAX_COUNT, max)
                .putExtra(UpImage.TITLE_NAME, "上传回单");
        return Robolectric.buildActivity(BaseUpImageActivity.class, intent).setup().get();
    }
}
