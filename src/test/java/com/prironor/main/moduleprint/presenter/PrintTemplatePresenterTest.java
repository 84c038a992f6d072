package com.prironor.main.moduleprint.presenter;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.typeLogin;
import static org.junit.Assert.assertEquals;

import com.prironor.main.TestSteps;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * 打印模板: after login the app downloads the print templates the backend is configured with and
 * keeps them, converted to printer units, in its own database for the printing that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplatePresenterTest {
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
    public void loginStoresTheBackendsTemplates() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeLogin(login, "clerk", "clerk123", false);
        login.findViewById(R.id.login_btn).performClick();

        waitFor(() -> stored("11002", "55701").size() == 8);
        List<PrintTemplate> label = stored("11002", "55701");
        // the label's bar code: 20 px, 60 px, 300 x 60 px on a 400 x 300 px label
        PrintTemplate barcode = label.get(2);
        assertEquals("barcode128", barcode.getPrintType());
        assertEquals("*orderBarNo*", barcode.getContext());
        assertEquals(4, barcode.getIntX());
        assertEquals(12, barcode.getIntY());
        assertEquals(3, barcode.getWidth());
        assertEquals(12, barcode.getHigh());
        NoteConfig paper = barcode.getNoteConfig();
        assertEquals(80, paper.getPaperWidth());
        assertEquals(60, paper.getPaperHigh());
        assertEquals("lable", paper.getPaperType());
        // the customer copy and the stub, under the note types the printing asks for
        assertEquals(8, stored("11003", "55701").size());
        assertEquals("客户联", stored("11003", "55701").get(0).getContext());
        assertEquals(4, stored("11004", "55701").size());
    }

    private static List<PrintTemplate> stored(String noteType, String businessAttribute) {
        try {
            return new PrintTemplateAccess(RuntimeEnvironment.getApplication()).queryByTemplateType(noteType, businessAttribute);
        } catch (RuntimeException e) {
            // the download is replacing the table right now
            return Collections.emptyList();
        }
    }
}
