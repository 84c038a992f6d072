/*
 * Tests ImageAdapter on its own in a plain activity: setUp puts three photos into a four-column
 * grid with editing allowed and a limit of five, then lays it out. One test taps the same delete
 * mark twice on one cell and expects a single removal. The other deletes the first photo and
 * checks that tapping the new first cell asks for the preview at position 0.
 */
package com.prironor.main.modulebase.adapter;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.photos;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.model.ImageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid of the apply screens: images with a delete mark, and an add cell below the limit.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {
    private RecyclerView grid;
    /**
     * The same list is handed to the adapter, so its size after a delete shows what the adapter
     * removed.
     */
    private List<ImageModel> images;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        images = new ArrayList<>();
        for (String path : photos("damage1", "damage2", "damage3")) {
            images.add(new ImageModel(1002, path));
        }
        ImageAdapter adapter = new ImageAdapter(activity, 101).setSelectMax(5).setAllowEdit(true);
        adapter.setNewData(images);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // Gives the grid a layout pass so its cells exist as children to tap.
        layOut(grid, 640);
    }

    @Test
    public void deleteMarkTappedTwiceRemovesOneImage() {
        View first = grid.getChildAt(0);
        first.findViewById(R.id.base_item_image_delete_iv).performClick();
        layOut(grid, 640);
        // the removed cell is still fading out when the second tap lands
        first.findViewById(R.id.base_item_image_delete_iv).performClick();

        assertEquals(2, images.size());
        idle();
    }

    @Test
    public void previewOpensAtTheTappedImageAfterADelete() {
        grid.getChildAt(0).findViewById(R.id.base_item_image_delete_iv).performClick();
        layOut(grid, 640);
        grid.getChildAt(0).findViewById(R.id.base_item_image_photo_iv).performClick();

        // After the delete, child 0 holds what was the second photo, so the preview position
        // follows the current list (0), not that photo's former index 1.
        assertEquals("0", nextStarted().getStringExtra("currentPosition"));
    }
}
