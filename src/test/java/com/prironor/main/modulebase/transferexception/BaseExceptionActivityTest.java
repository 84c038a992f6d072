/*
 * Runs BaseExceptionActivity against a stub backend, with a saved login user and department and
 * dictionary caches filled in setUp, which then waits until the exception type spinner is loaded.
 * The helpers reproduce the screen's steps in order: query a waybill and tick a bar code, pick a
 * type and then a sub type, and add photos through the picker result. The tests check the stored
 * exception and uploads, the toast when a required photo is missing, the preview opened from a
 * photo, and the business attribute set by the reply department.
 */
package com.prironor.main.modulebase.transferexception;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.photos;
import static com.prironor.main.TestSteps.settle;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.Config;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.previewpic.PreviewPhotoActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * 异常上报: a waybill queried, one bar code ticked, an exception type and sub type picked, a photo
 * added and uploaded, then submitted; the backend stores the exception. An uploaded photo opens in
 * the preview (/base/PreviewPhotoActivity). The reply department picked sets the business
 * attribute from the department and dictionary caches.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseExceptionActivityTest {
    private Backend backend;
    /**
     * Built anew in setUp after the user and caches exist; every test and helper reads its views.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        UserBean user = new UserBean();
        user.setLoginCode("clerk");
        user.setEmpName("李开单");
        user.setCompanyId("1");
        user.setDeptId("11");
        user.setDeptName("深圳网点");
        // The submit test expects createUser 李开单 and createDeptId 11, taken from this saved user.
        SharedPreferencesUser.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
        // the department and dictionary caches the update after login leaves
        DepartmentAccess departments = new DepartmentAccess(RuntimeEnvironment.getApplication(), true);
        // 广州总部 and 深圳网点 share company 1 with the saved user, while 佛山快运 is in company 2; the reply
        // department test relies on this split.
        departments.insert(Arrays.asList(dept("10", "广州总部", "1"), dept("11", "深圳网点", "1"), dept("20", "佛山快运", "2")));
        DictionaryAccess dictionaries = new DictionaryAccess(RuntimeEnvironment.getApplication(), true);
        // The BusinessAttributes entries: 本公司 sorted first and 外公司 second.
        dictionaries.insert(Arrays.asList(dictionary("55701", "本公司", "1"), dictionary("55702", "外公司", "2")));
        activity = Robolectric.buildActivity(BaseExceptionActivity.class).setup().get();
        // Types are later picked by position, so the test waits for the backend's list; position 1
        // is then the first type after the placeholder.
        Spinner typeSpn = activity.findViewById(R.id.base_exception_type_spn);
        // "请选择" and the three ClaimType entries of the backend
        waitFor(() -> typeSpn.getCount() == 4);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void exceptionWithPhotoIsStoredByTheBackend() throws Exception {
        queryOrderAndTickFirstBarCode();
        // Position 1 in both spinners is sent below as errorType 01 and errorSubType 0101.
        pickTypeAndSubType(1, 1); // 货损 / 外包装破损, which needs one photo

        addPhotos("damage");

        activity.findViewById(R.id.base_exception_btn).performClick();
        // Submitting is asynchronous; the screen finishing marks the submit as done, so the
        // backend rows are read only after it.
        waitFor(() -> activity.isFinishing());

        List<JsonObject> errors = backend.rows("orderErrors");
        assertEquals(1, errors.size());
        JsonObject error = errors.get(0);
        assertEquals("2412170001", error.get("orderNo").getAsString());
        assertEquals("2412170001001", error.get("orderBarNo").getAsString());
        // One piece, from the single bar code ticked earlier.
        assertEquals("1", error.get("errorQty").getAsString());
        assertEquals("01", error.get("errorType").getAsString());
        assertEquals("0101", error.get("errorSubType").getAsString());
        assertEquals("0", error.get("needReply").getAsString());
        assertEquals("广州总部", error.get("replyDeptName").getAsString());
        assertEquals("李开单", error.get("createUser").getAsString());
        assertEquals("11", error.get("createDeptId").getAsString());
        // the uploaded photo's path, without the server address
        List<JsonObject> uploads = backend.rows("uploadFiles");
        assertEquals(1, uploads.size());
        // The stored path is compared with the stub's own upload record rather than with a fixed
        // string.
        assertEquals(uploads.get(0).get("url").getAsString(), error.get("errorImgUrl").getAsString());
        assertEquals("1", error.get("errorImageUpCount").getAsString());
    }

    @Test
    public void subTypeThatNeedsAPhotoIsNotSentWithoutOne() {
        queryOrderAndTickFirstBarCode();
        pickTypeAndSubType(1, 1);

        activity.findViewById(R.id.base_exception_btn).performClick();
        // Nothing should be sent, so there is no state to wait for; that is why idle is used
        // instead of waitFor.
        idle();

        assertEquals("该异常类型至少上传1张图片！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.rows("orderErrors").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappedPhotoOpensThePreviewAtThatPhoto() throws Exception {
        // Each picked photo is uploaded, giving two uploadFiles rows in the order front, back.
        RecyclerView photoRv = addPhotos("front", "back");

        layOut(photoRv, 1280);
        // Child 1 is the second photo; the add tile follows both photos.
        photoRv.getChildAt(1).findViewById(R.id.base_item_image_photo_iv).performClick();
        Intent opened = nextStarted();
        assertEquals(PreviewPhotoActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the intent the tap started, so the preview reads the same extras.
        Activity preview = Robolectric.buildActivity(PreviewPhotoActivity.class, opened).setup().get();
        TextView count = preview.findViewById(R.id.tv_image_count);
        // 2/2 means the preview opened at the tapped second photo, counted from 1.
        assertEquals("2/2", count.getText().toString());
        ViewPager pager = preview.findViewById(R.id.view_pager_photo);
        // The preview gets the server address before each uploaded path, while the stored
        // exception keeps the bare path.
        assertEquals(opened.getStringArrayListExtra("urls").get(1), Config.baseIp + backend.rows("uploadFiles").get(1).get("url").getAsString());
        pager.setCurrentItem(0);
        // Paging back updates the counter to the first photo.
        assertEquals("1/2", count.getText().toString());
        pager.getChildAt(0).performClick();
        // A tap on the shown page closes the preview.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void replyDepartmentPickedDecidesTheBusinessAttribute() {
        AutoCompleteTextView replyDept = activity.findViewById(R.id.base_exception_reply_dept_name_autv);
        // The text view inside the business dictionary spinner, which shows the picked attribute.
        TextView business = activity.findViewById(R.id.base_exception_business_ds).findViewById(R.id.dictionary_spinner_select_text);

        replyDept.setText("佛山");
        // Typing part of a name fills the suggestions from the department cache.
        assertEquals("佛山快运", replyDept.getAdapter().getItem(0));
        pickSuggestion(replyDept, "佛山快运");
        // With this data, a company 2 department gives 外公司, and a company 1 department (the saved
        // user's company) gives 本公司.
        assertEquals("外公司", business.getText().toString());

        replyDept.setText("深圳");
        pickSuggestion(replyDept, "深圳网点");
        assertEquals("本公司", business.getText().toString());
    }

    private static void pickSuggestion(AutoCompleteTextView view, String suggestion) {
        view.setText(suggestion);
        // Calls the listener as a tap on the first suggestion would, with no AdapterView passed,
        // after setText has put the picked name in.
        view.getOnItemClickListener().onItemClick(null, view, 0, 0);
    }

    private static DepartmentBean dept(String id, String name, String companyId) {
        DepartmentBean dept = new DepartmentBean();
        dept.setDeptId(id);
        dept.setDeptName(name);
        dept.setDeptQryChar(id);
        dept.setCompanyId(companyId);
        dept.setDeptTypeCode("2");
        return dept;
    }

    private static DictionaryBean dictionary(String code, String name, String sortCode) {
        DictionaryBean dictionary = new DictionaryBean(code, name);
        dictionary.setTypeCode("BusinessAttributes");
        dictionary.setSortCode(sortCode);
        dictionary.setActive("1");
        return dictionary;
    }

    /**
     * Taps the add tile and returns the picked photos as the picker would; they are uploaded.
     */
    private RecyclerView addPhotos(String... names) throws Exception {
        RecyclerView photoRv = activity.findViewById(R.id.photo_gridView);
        layOut(photoRv, 1280);
        // Counts the add tile too: with only the tile shown, before is 1, so adding front and back
        // waits for a count of 3.
        int before = photoRv.getAdapter().getItemCount();
        // The last child is the add tile, which comes after any photos.
        photoRv.getChildAt(before - 1).findViewById(R.id.base_item_image_photo_iv).performClick();
        Intent picked = new Intent().putStringArrayListExtra("extra_result_selection_path", photos(names));
        // Delivers the picker's result straight to the screen as a successful result, without a
        // picker running.
        shadowOf(activity).callOnActivityResult(102, Activity.RESULT_OK, picked);
        // the photos before the add tile
        waitFor(() -> photoRv.getAdapter().getItemCount() == before + names.length);
        return photoRv;
    }

    private void queryOrderAndTickFirstBarCode() {
        ((EditText) activity.findViewById(R.id.base_exception_orderNo_et)).setText("2412170001");
        activity.findViewById(R.id.base_exception_query_bt).performClick();
        View confirm = activity.findViewById(R.id.base_exception_btn);
        // The confirm button is enabled once the waybill query has answered, so the checks below
        // see the loaded waybill.
        waitFor(confirm::isEnabled);
        assertEquals("电子配件,数量:3件",
                ((TextView) activity.findViewById(R.id.base_exception_order_item_qty_tv)).getText().toString());
        assertEquals("深圳网点",
                ((TextView) activity.findViewById(R.id.base_exception_order_disc_dept_tv)).getText().toString());

        RecyclerView barRv = activity.findViewById(R.id.base_exception_order_bar_rv);
        layOut(barRv, 1280);
        // Three bar codes, matching 数量:3件 above.
        assertEquals(3, barRv.getAdapter().getItemCount());
        ((CheckBox) barRv.getChildAt(0).findViewById(R.id.item_order_exception_select_cbx)).performClick();
        // Ticking one bar code sets the exception count to 1.
        assertEquals("1", ((EditText) activity.findViewById(R.id.base_exception_order_count_edit)).getText().toString());
    }

    private void pickTypeAndSubType(int type, int subType) {
        Spinner typeSpn = activity.findViewById(R.id.base_exception_type_spn);
        // Picking a type makes the screen refill the sub type spinner, which the wait below
        // watches.
        typeSpn.setSelection(type);
        Spinner subTypeSpn = activity.findViewById(R.id.base_exception_sub_type_spn);
        // "请选择" and the two sub types whose refData1 is the picked type
        waitFor(() -> subTypeSpn.getCount() == 3);
        // settle lets the screen finish reacting to the refilled list before the sub type is
        // picked.
        settle();
        subTypeSpn.setSelection(subType);
        settle();
        // Checked after settling, so a later refill that reset the sub type fails here instead of
        // at submit.
        assertEquals(subType, subTypeSpn.getSelectedItemPosition());
    }
}
