/*
 * Drives the print spooler end to end against the stub backend and checks what reaches the printer
 * and what the backend records. Each test saves printer settings through SharedPreferencesPrinter
 * (usually via choosePrinter), hands a PrintBean to PrintSpooler or BluePrint, then polls the
 * backend's printRecords or printMobiles rows because printing finishes asynchronously. What the
 * TSC printer receives is read from the static TSCActivity.sent list, joined into one string so
 * the order of copies can be checked by index. setUp resets the static PrintConfig switches and
 * the sent list, since both outlive a single test.
 */
package com.prironor.main.moduleprint.printpooler;

import static com.prironor.main.TestSteps.downloadTemplates;
import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.paired;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.example.tscdll.TSCActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.JsonUtills;
import com.prironor.main.moduleprint.entity.bean.OrderPrintEntity;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.printpooler.core.BluePrint;
import com.prironor.main.moduleprint.printpooler.printer.XT423Printer;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintConvertUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;
import com.prironor.main.moduleprint.xt423.zpBluetoothPrinter;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 打印运单: a waybill screen hands the spooler an order id; the spooler fetches the order's print
 * data from the backend and sends the customer copy, the stub and one label per piece, laid out by
 * the downloaded templates, to the Bluetooth printer chosen in the print settings (a TSC printer,
 * whose SDK stand-in records what it was sent). The backend keeps the print records.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSpoolerTest {
    /**
     * One Bluetooth address serves as the paired device in setUp and as both the waybill and the
     * label address in choosePrinter, so every job goes to the same printer.
     */
    private static final String PRINTER = "00:11:22:33:44:55";

    private Backend backend;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // the switches another test may have left behind
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.IS_REMOTE_ENABLE = false;
        // Blank addresses keep a printer chosen by an earlier test from being used before the
        // saved settings are read.
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
        // a TSC label printer paired with the phone
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Without this bonded device the spooler finds no printer name;
        // unreachablePrinterGetsNothingAndNothingIsRecorded empties the set to reach that case.
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired(adapter, PRINTER, "BT-SPP01")));
        // the templates the app downloads after login
        downloadTemplates();
        // The list is static and shared across tests, so it is cleared after the template download
        // and before any printing.
        TSCActivity.sent.clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void waybillAndOneLabelPerPieceReachTheChosenPrinter() {
        choosePrinter();

        print("1", 3);

        // Two records are expected: one carrying the customer and stub copies (customerUnion) and
        // one carrying the label tag ids, which record() looks up below.
        waitFor(() -> backend.rows("printRecords").size() == 2);
        String sent = String.join("", TSCActivity.sent);
        // the customer copy and the stub with the waybill's fields, then the labels
        int customer = sent.indexOf("客户联");
        int stub = sent.indexOf("存根联");
        // indexOf finds the first occurrence, so this checks that the customer copy starts before
        // the stub; the substring between them is the customer copy alone.
        assertTrue(sent, customer >= 0 && stub > customer);
        String copy = sent.substring(customer, stub);
        assertTrue(copy, copy.contains("运单号:2412170001"));
        assertTrue(copy, copy.contains("广州总部至深圳网点"));
        assertTrue(copy, copy.contains("发货人:广州鸿运贸易 13700000001"));
        assertTrue(copy, copy.contains("收货人:深圳新城电子 13600000001"));
        assertTrue(copy, copy.contains("运费:120 现付"));
        // last starts at the stub so the first label must come after it; each round then moves it
        // to the label just found, forcing the order 1/3, 2/3, 3/3. For piece 2 the check needs
        // "第2/3件" and "2412170001002" to appear after "第1/3件".
        int last = stub;
        for (int piece = 1; piece <= 3; piece++) {
            int label = sent.indexOf("第" + piece + "/3件");
            assertTrue(sent, label > last);
            assertTrue(sent, sent.indexOf("241217000100" + piece) > last);
            last = label;
        }
        // The end label is 3, so no label beyond the last piece may be sent.
        assertEquals(-1, sent.indexOf("第4/3件"));
        // the label template's bar code at 20, 60 px, in the TSC printer's dots
        assertTrue(TSCActivity.sent.contains("BARCODE 32,120,\"128\",96,0,0,2,1,\"2412170001003\""));
        // Five PRINT commands: one each for the customer copy and the stub, plus one per label for
        // the three pieces.
        assertEquals(5, count(TSCActivity.sent, "PRINT"));

        JsonObject copies = record("customerUnion");
        assertEquals("print", copies.get("stubCouplet").getAsString());
        assertEquals("2412170001", copies.get("printRefNo").getAsString());
        // The label record lists the bar numbers of all three pieces, comma-joined in piece order.
        assertEquals("2412170001001,2412170001002,2412170001003", record("tagIds").get("tagIds").getAsString());
    }

    @Test
    public void deliveryCopiesOfSeveralWaybillsAllReachTheChosenPrinter() {
        choosePrinter();
        // what the sign screens hand the spooler for the waybills picked
        PrintBean printBean = new PrintBean();
        // Two order ids in one comma-separated string; the assertion below needs waybill
        // 2412170001 sent before 2412170002, matching the order of the ids.
        printBean.setOrderId("1,2");
        printBean.setPrintDelivery(true);
        new PrintSpooler().printOrders(printBean);

        waitFor(() -> backend.rows("printRecords").size() == 2);
        String sent = String.join("", TSCActivity.sent);
        int first = sent.indexOf("运单号:2412170001");
        assertTrue(sent, first >= 0 && sent.indexOf("运单号:2412170002") > first);
    }

    @Test
    public void goodsGivenBySizeKeepTheirCountOnTheCustomerCopy() {
        choosePrinter();
        new PrintSpooler();
        // a waybill's print data as the spooler reads it from the backend, its goods given by size
        JsonObject row = backend.rows("orderHdrs").get(0);
        row.addProperty("itemDesc", "纸箱50*40");
        String order = row.toString();
        // The entity and the map are built from the same JSON, then printBeanToMap fills the map
        // from the entity, giving BluePrint the print data the spooler would normally fetch.
        OrderPrintEntity entity = FastJsonUtils.parseToObject(order, OrderPrintEntity.class);
        Map<String, String> map = JsonUtills.reflect(order);
        PrintConvertUtil.printBeanToMap(map, entity);
        PrintBean printBean = new PrintBean();
        printBean.setPrintCustomer(true);
        printBean.setOrderPrintEntity(entity);
        printBean.setPrintMap(map);

        new BluePrint(Collections.singletonList(printBean)).startPrint();

        waitFor(() -> backend.rows("printRecords").size() == 1);
        String sent = String.join("", TSCActivity.sent);
        // The description must reach the customer copy unchanged, followed by its piece count of
        // 3.
        assertTrue(sent, sent.contains("货物:纸箱50*40 3件"));
    }

    @Test
    public void voyageSheetPrintsTheVoyageFromItsTemplate() {
        choosePrinter();
        new PrintSpooler();
        // a voyage sheet template: the label's first element, holding the voyage number
        PrintTemplateAccess access = new PrintTemplateAccess(RuntimeEnvironment.getApplication());
        // The label's first stored element is copied, moved to note type 11010 and turned into a
        // text element with a voyageNo placeholder, so a voyage sheet template exists without the
        // backend supplying one.
        PrintTemplate template = access.queryByTemplateType("11002").get(0);
        template.setNoteType("11010");
        template.setPrintType("text");
        template.setContext("车次:*voyageNo*");
        access.insert(Collections.singletonList(template));
        VoyageDtlPrintBean voyage = new VoyageDtlPrintBean();
        voyage.setVoyageNo("FC2412170001");
        PrintBean printBean = new PrintBean();
        printBean.setPrintVoyage(true);
        printBean.setVoyageDtlPrintBean(voyage);

        new BluePrint(Collections.singletonList(printBean)).startPrint();

        String sent = String.join("", TSCActivity.sent);
        assertTrue(sent, sent.contains("车次:FC2412170001"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void xt423DrawsBitmapTextInsideItsBlock() throws Exception {
        // the XT423 driver, its printer keeping the block it is sent
        List<Bitmap> blocks = new ArrayList<>();
        XT423Printer printer = new XT423Printer();
        // The private SDK field is swapped by reflection for a subclass that keeps each bitmap
        // passed to drawGraphic instead of drawing it, so no printer connection is needed.
        Field sdk = XT423Printer.class.getDeclaredField("zpBlueSDK");
        sdk.setAccessible(true);
        sdk.set(printer, new zpBluetoothPrinter(RuntimeEnvironment.getApplication()) {
            @Override
            public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
                blocks.add(bitmap);
            }
        });

        // a size 2 area code in a label element 100 wide and 20 high
        printer.printTextTemplate(2, 4, 2, 1, 0, 100, 20, "A1", true);

        Bitmap block = blocks.get(0);
        boolean text = false;
        for (int x = 0; x < block.getWidth(); x++) {
            // The middle row must contain at least one white pixel while the top and bottom rows
            // are black end to end, so the drawn text sits inside the block without touching its
            // edges.
            text |= block.getPixel(x, block.getHeight() / 2) == Color.WHITE;
            assertEquals(Color.BLACK, block.getPixel(x, 0));
            assertEquals(Color.BLACK, block.getPixel(x, block.getHeight() - 1));
        }
        assertTrue(text);
    }

    @Test
    public void withPaperChosenTheWaybillPrintsFromTheThermalTemplates() {
        choosePrinter();
        Printer printer = SharedPreferencesPrinter.getInstance().getPrint(RuntimeEnvironment.getApplication());
        // Turning labels off and paper on switches the templates used, yet both copies and the
        // label for piece 3 are still expected in what is sent.
        printer.setOrderLabel(false);
        printer.setOrderPaper(true);
        SharedPreferencesPrinter.getInstance().savePrinter(printer, RuntimeEnvironment.getApplication());

        print("1", 3);

        waitFor(() -> backend.rows("printRecords").size() == 2);
        String sent = String.join("", TSCActivity.sent);
        int customer = sent.indexOf("客户联");
        assertTrue(sent, customer >= 0 && sent.indexOf("存根联") > customer);
        assertTrue(sent, sent.contains("运单号:2412170001"));
        assertTrue(sent, sent.contains("第3/3件"));
    }

    @Test
    public void remotePrintingHandsTheJobsToTheBackend() {
        // A Printer with only remote printing enabled, no Bluetooth address, so nothing should
        // reach TSCActivity.sent.
        Printer printer = new Printer();
        printer.setRemoteEnable(true);
        SharedPreferencesPrinter.getInstance().savePrinter(printer, RuntimeEnvironment.getApplication());

        print("1", 3);

        waitFor(() -> backend.rows("printMobiles").size() == 1);
        waitFor(() -> "远程打印成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TSCActivity.sent.isEmpty());
        // one job per copy: customer copy, stub and the labels with their piece numbers
        JsonArray jobs = JsonParser.parseString(backend.rows("printMobiles").get(0).get("printMobileList").getAsString()).getAsJsonArray();
        // Three jobs: note type 11003 for the customer copy, 11004 for the stub, and one 11002 job
        // carrying all label bar numbers comma-joined, with the order id "1" as its reference.
        assertEquals(3, jobs.size());
        assertEquals("11003", job(jobs, 0, "printType"));
        assertEquals("2412170001", job(jobs, 0, "printBarNo"));
        assertEquals("11004", job(jobs, 1, "printType"));
        assertEquals("11002", job(jobs, 2, "printType"));
        assertEquals("2412170001001,2412170001002,2412170001003", job(jobs, 2, "printBarNo"));
        assertEquals("1", job(jobs, 2, "printRefId"));
    }

    @Test
    public void withNoPrinterChosenNothingIsAskedOrSent() throws Exception {
        print("1", 3);
        // Nothing is expected to happen, so there is no condition to poll; the pause and idle give
        // any queued work time to act before the checks that nothing was sent or recorded.
        Thread.sleep(300);
        idle();

        assertEquals("请启用蓝牙或WIFI打印机", ShadowToast.getTextOfLatestToast());
        assertTrue(TSCActivity.sent.isEmpty());
        assertTrue(backend.rows("printRecords").isEmpty());
    }

    @Test
    public void unreachablePrinterGetsNothingAndNothingIsRecorded() throws Exception {
        choosePrinter();
        // With Bluetooth off the first print is expected to end at the prompt to open Bluetooth.
        shadowOf(adapter).setEnabled(false);

        print("1", 3);
        waitFor(() -> "请打开蓝牙".equals(ShadowToast.getTextOfLatestToast()));

        // the chosen printer is no longer paired
        shadowOf(adapter).setEnabled(true);
        // The saved address no longer matches a bonded device, so the printer name cannot be found
        // and the second print stops with that message.
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        print("1", 3);
        waitFor(() -> "未获取到打印机名称，请重新打印!".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(300);
        idle();
        assertTrue(TSCActivity.sent.isEmpty());
        assertTrue(backend.rows("printRecords").isEmpty());
    }

    /**
     * The settings PrintSettingActivity saves: one Bluetooth printer for waybills and labels.
     */
    private void choosePrinter() {
        // Only Bluetooth is enabled, with the same address for waybills and labels;
        // setOrderLabel(true) selects the label templates that
        // withPaperChosenTheWaybillPrintsFromTheThermalTemplates turns off.
        Printer printer = new Printer();
        printer.setBlueEnable(true);
        printer.setBlueOrderAddress(PRINTER);
        printer.setBlueLabelAddress(PRINTER);
        printer.setOrderLabel(true);
        SharedPreferencesPrinter.getInstance().savePrinter(printer, RuntimeEnvironment.getApplication());
    }

    /**
     * What the waybill screens (BaseJs2NativeInterface.print(orderNo, num)) hand the spooler.
     */
    private static void print(String orderId, int pieces) {
        // Asks for the customer copy, the stub and labels 1 through pieces, so print("1", 3)
        // yields three labels for order 1.
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintCustomer(true);
        printBean.setPrintSutb(true);
        printBean.setStartLabel(1);
        printBean.setEndLabel(pieces);
        printBean.setPrintLabel(true);
        new PrintSpooler().print(printBean);
    }

    /**
     * Returns the first print record that has the field; the order in which the backend stores the
     * two records therefore does not matter.
     */
    private JsonObject record(String field) {
        for (JsonObject record : backend.rows("printRecords")) {
            if (record.has(field)) {
                return record;
            }
        }
        throw new AssertionError("no print record with " + field);
    }

    private static String job(JsonArray jobs, int index, String field) {
        return jobs.get(index).getAsJsonObject().get(field).getAsString();
    }

    /**
     * Counts sent command strings that begin with the command, so "PRINT" counts one per printed
     * copy.
     */
    private static int count(List<String> sent, String command) {
        int count = 0;
        for (String line : sent) {
            if (line.startsWith(command)) {
                count++;
            }
        }
        return count;
    }
}
