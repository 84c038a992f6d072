/*
 * Runs the print drivers against a fresh backend and a Bluetooth adapter with one bonded printer,
 * set up in setUp through the static PrintConfig fields, a stored system parameter and stored
 * print templates. Each driver gets the one-bean list from waybill() and prints it;
 * waitForPrinting then blocks until the shared print thread has run every task queued before it.
 * Output is checked for order with assertInOrder and for counts of command lines with count and
 * lines. The JLP351 and Wi-Fi drivers' raw bytes are caught by reader or a local ServerSocket and
 * decoded by readJpl or by splitting on CRLF. The PrintManager tests instead go through saved
 * printer settings and the backend's waybill.
 */
package com.prironor.main.moduleprint;

import static com.prironor.main.TestSteps.paired;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.example.tscdll.TSCActivity;
import com.fujitsu.sdk.LPK130;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.moduleprint.bluemanage.BluePrintManger;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.hd100.BluePrintHD100;
import com.prironor.main.moduleprint.hma300.BluePrintHM;
import com.prironor.main.moduleprint.hmlabel.BluePrintHMLabel;
import com.prironor.main.moduleprint.jlp351.BluePrintJLP351;
import com.prironor.main.moduleprint.lpk130.BluePrintLPK130;
import com.prironor.main.moduleprint.printpooler.printer.JLP351Printer;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.tsc.BluePrintTsc;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;
import com.prironor.main.moduleprint.utils.ThreadPoolManager;
import com.prironor.main.moduleprint.wifiwh.WifiPrintWH;
import com.prironor.main.moduleprint.xt413.BluePrintXT413;
import com.prironor.main.moduleprint.xt423.BluePrintXT423;
import com.prironor.main.moduleprint.xt423.zpBluetoothPrinter;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import HPRTAndroidSDKA300.HPRTPrinterHelper;
import zpSDK.zpSDK.zpSDK;

/**
 * Each printer driver that the print settings can select prints the same waybill: its customer
 * copy, then one label per piece, laid out by the stored templates, in its own printer's commands.
 * What reached the printer is read back from the SDK stand-in, the Bluetooth socket or the TCP
 * port the driver wrote to.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintDriverTest {
    /**
     * Bluetooth address of the one bonded printer; setUp points both the waybill and the label
     * address at it.
     */
    private static final String PRINTER = "00:11:22:33:44:66";
    /**
     * Charset for the text the Wi-Fi and JLP351 output is decoded with.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * The customer copy and the three labels, in the order they must come out.
     */
    private static final String[] WAYBILL = {"运单号:2412170001", "张三 13800000000",
            "广州", "1/3", "2412170001001", "广州", "2/3", "2412170001002", "广州", "3/3", "2412170001003"};

    private Backend backend;
    /**
     * The default adapter, enabled in setUp; tests look up PRINTER on it to name the device or
     * open its socket.
     */
    private BluetoothAdapter adapter;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // the printer paired with the phone and chosen for waybills and labels
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Enabled and bonded before any driver runs, so PRINTER is among the bonded devices any
        // driver looks through.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired(adapter, PRINTER, null)));
        // PrintConfig fields are static and outlive a test, so each one is set again here rather
        // than trusted from before.
        PrintConfig.IS_BLUE_ENABLE = true;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = PRINTER;
        PrintConfig.ADDRESS_LABEL = PRINTER;
        PrintConfig.FORWARD_BACK = false;
        // the copies as the print settings last chose them (another test may have left paper)
        PrintConfig.ORDER_LABEL = true;
        PrintConfig.ORDER_PAPER = false;

        ConfigSystemBean labelMax = new ConfigSystemBean();
        labelMax.setParamCode("labelPrintedNumber");
        labelMax.setParamValue("50");
        new ConfigSystemAccess(app, true).insert(labelMax);
        // the customer copy (11003) and the piece label (11002)
        String paper = "{\"paperWidth\":75,\"paperHigh\":60,\"paperType\":\"paper\"}";
        String label = "{\"paperWidth\":75,\"paperHigh\":45,\"paperType\":\"lable\"}";
        // Fields between asterisks are filled from the order; curQty runs 1 to 3, giving 1/3 to
        // 3/3, and orderBarNo comes out as the order number with a three-digit piece number
        // appended (2412170001 + 001), as WAYBILL expects.
        new PrintTemplateAccess(app, true).insert(Arrays.asList(
                template("11003", paper, "text", 2, 4, 0, "运单号:*orderNo*"),
                template("11003", paper, "text", 2, 10, 0, "*consignee* *consigneeMobile*"),
                template("11002", label, "text", 2, 4, 0, "*discPrintName*"),
                template("11002", label, "text", 40, 4, 0, "*curQty*/*itemQty*"),
                template("11002", label, "barcode128", 2, 12, 1, "*orderBarNo*")));

        // Each printer library's sent list is static and collects across tests, so every one is
        // emptied before each test.
        HPRTPrinterHelper.sent.clear();
        HPRTAndroidSDKTSPL.HPRTPrinterHelper.sent.clear();
        zpSDK.sent.clear();
        zpBluetoothPrinter.sent.clear();
        TSCActivity.sent.clear();
        LPK130.sent.clear();
    }

    @After
    public void tearDown() {
        // Only the backend is stopped here; PrintConfig and the sent lists are reset in setUp
        // instead.
        backend.stop();
    }

    @Test
    public void hprtCpclPrintersPrintTheWaybillThenOneLabelPerPiece() throws Exception {
        // print hands the job to the print thread and returns; waitForPrinting then waits for it
        // to finish.
        new BluePrintHM(waybill()).print();
        waitForPrinting();

        assertInOrder(HPRTPrinterHelper.sent, WAYBILL);
        // Four Print calls: one for the customer copy and one for each of the three labels.
        assertEquals(4, count(HPRTPrinterHelper.sent, "Print("));
        // the bar numbers go out as code 128 barcodes
        assertTrue(HPRTPrinterHelper.sent.contains("Barcode(BARCODE,128,1,0,64,16,136,false,7,0,5,2412170001003)"));

        // the HM label printer lays the same pages out on its own label paper
        HPRTPrinterHelper.sent.clear();
        // The list was cleared first, so only this driver's commands are counted.
        new BluePrintHMLabel(waybill()).print();
        waitForPrinting();

        assertInOrder(HPRTPrinterHelper.sent, WAYBILL);
        assertEquals(4, count(HPRTPrinterHelper.sent, "Print("));
    }

    @Test
    public void hprtTsplPrinterPrintsTheWaybillThenOneLabelPerPiece() throws Exception {
        new BluePrintHD100(waybill()).print();
        waitForPrinting();

        List<String> sent = HPRTAndroidSDKTSPL.HPRTPrinterHelper.sent;
        assertInOrder(sent, WAYBILL);
        // Four pages, each begun with CLS and printed with Print(1,1): the copy and three labels.
        assertEquals(4, count(sent, "CLS("));
        assertEquals(4, count(sent, "Print(1,1)"));
        assertTrue(sent.contains("printBarcode(16,136,128,64,0,0,2,2,2412170001001)"));
    }

    @Test
    public void zpPrintersPrintTheWaybillThenOneLabelPerPiece() throws Exception {
        new BluePrintXT413(waybill()).print();
        waitForPrinting();

        assertInOrder(zpSDK.sent, WAYBILL);
        assertEquals(4, count(zpSDK.sent, "zp_page_print("));
        // labels are fed to the next black mark, the copy is not
        assertEquals(3, count(zpSDK.sent, "zp_goto_mark_label("));

        // XT423 writes to its own library's list, so the zpSDK output left from XT413 does not
        // disturb the checks.
        new BluePrintXT423(waybill()).print();
        waitForPrinting();

        assertInOrder(zpBluetoothPrinter.sent, WAYBILL);
        // The first print call, for the copy, has second argument 0; each of the three labels has
        // 1.
        assertEquals(Arrays.asList("print(0,0)", "print(0,1)", "print(0,1)", "print(0,1)"),
                lines(zpBluetoothPrinter.sent, "print("));
    }

    @Test
    public void hdLabelAloneIsPrinted() throws Exception {
        // a reprint of the home-delivery label only
        new PrintTemplateAccess(RuntimeEnvironment.getApplication(), true).insert(Collections.singletonList(
                template("11008", "{\"paperWidth\":75,\"paperHigh\":45,\"paperType\":\"lable\"}", "text", 2, 4, 0, "送货上门 *orderNo*")));
        // The waybill bean is reused with the copy and labels switched off, so only the 11008
        // template inserted above can produce output.
        PrintBean hdLabel = waybill().get(0);
        hdLabel.setPrintCustomer(false);
        hdLabel.setPrintLabel(false);
        hdLabel.setPrintHdLabel(true);
        // waybill() leaves forHd at 0; it is set to 1 for this reprint.
        hdLabel.getOrderPrintBean().setForHd("1");

        new BluePrintHD100(Collections.singletonList(hdLabel)).print();
        waitForPrinting();

        List<String> sent = HPRTAndroidSDKTSPL.HPRTPrinterHelper.sent;
        assertInOrder(sent, "送货上门 2412170001");
        // Exactly one page comes out.
        assertEquals(1, count(sent, "Print(1,1)"));

        new BluePrintXT423(Collections.singletonList(hdLabel)).print();
        waitForPrinting();

        assertInOrder(zpBluetoothPrinter.sent, "送货上门 2412170001");
        assertEquals(1, count(zpBluetoothPrinter.sent, "print("));
    }

    @Test
    public void waybillFromTheBackendFillsTheDownloadedCustomerCopy() throws Exception {
        // The templates served by the backend lay out the 收货人 and 运费 lines that the setUp
        // templates lack.
        TestSteps.downloadTemplates();
        // The device is named HM-A300; the output is then expected on the same list BluePrintHM
        // writes to.
        shadowOf(adapter.getRemoteDevice(PRINTER)).setName("HM-A300");
        Printer settings = new Printer();
        settings.setBlueEnable(true);
        settings.setBlueOrderAddress(PRINTER);
        settings.setBlueLabelAddress(PRINTER);
        SharedPreferencesPrinter.getInstance().savePrinter(settings, RuntimeEnvironment.getApplication());
        PrintBean copy = new PrintBean();
        // Only the order id and the copy flag are set; the rest of the waybill comes from the
        // backend.
        copy.setOrderId("1");
        copy.setPrintCustomer(true);

        new PrintManager().print(copy);
        // A latch task submitted too early could run before the print job is queued, so the test
        // first waits for the first command to appear.
        TestSteps.waitFor(() -> !HPRTPrinterHelper.sent.isEmpty());
        waitForPrinting();

        // The consignee and freight come from the backend's waybill, not from waybill() in this
        // class.
        assertInOrder(HPRTPrinterHelper.sent, "运单号:2412170001", "收货人:深圳新城电子 13600000001", "运费:120 现付");
    }

    @Test
    public void tscPrinterGetsTsplTextAndBarcodes() throws Exception {
        new BluePrintTsc(waybill()).print();
        waitForPrinting();

        assertInOrder(TSCActivity.sent, WAYBILL);
        // Four pages: the copy and three labels.
        assertEquals(4, count(TSCActivity.sent, "PRINT 1,1"));
        assertTrue(TSCActivity.sent.contains("BARCODE 16,96,\"128\",64,0,0,2,1,\"2412170001002\""));
    }

    @Test
    public void lpk130PrintsOnceItsConnectionIsUp() throws Exception {
        // saving the print settings binds the LPK printer, which reports back when connected
        Printer settings = new Printer();
        settings.setBlueEnable(true);
        settings.setBlueOrderAddress(PRINTER);
        settings.setBlueLabelAddress(PRINTER);
        // The settings are saved before the device is named and the service bound, so the binding
        // finds them.
        SharedPreferencesPrinter.getInstance().savePrinter(settings, RuntimeEnvironment.getApplication());
        shadowOf(adapter.getRemoteDevice(PRINTER)).setName("LPK130-01");
        BluePrintManger.init(RuntimeEnvironment.getApplication());
        BluePrintManger.bindPrintTaskService();
        // Runs the main looper so the service's connection callbacks have happened before the
        // driver prints.
        shadowOf(Looper.getMainLooper()).idle();

        new BluePrintLPK130(waybill()).print();
        waitForPrinting();

        assertInOrder(LPK130.sent, WAYBILL);
        assertEquals(4, count(LPK130.sent, "NFCP_printPage("));
        assertTrue(LPK130.sent.contains("NFCP_Page_drawBar(16,112,2412170001001,1,0,2,64)"));
    }

    @Test
    public void jlp351WritesJplPagesToTheBluetoothSocket() throws Exception {
        // A socket for PRINTER whose output sink the reader thread drains; the JPL the driver
        // writes is expected there.
        BluetoothSocket socket = adapter.getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(UUID.randomUUID());
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread printer = reader(shadowOf(socket).getOutputStreamSink(), received);
        // The copy is switched off, so only the three labels are sent.
        PrintBean labels = waybill().get(0);
        labels.setPrintCustomer(false);

        new BluePrintJLP351(Collections.singletonList(labels)).print();
        waitForPrinting();
        // the driver closes the port when done, which ends what the printer reads
        printer.join(10000);

        List<String> jpl = readJpl(received.toByteArray());
        // Each label is a page of the same size with two texts and a barcode, followed by end,
        // print and feed.
        assertEquals(Arrays.asList(
                "page 576x600", "text 广州", "text 1/3", "code128 2412170001001", "end", "print", "feed",
                "page 576x600", "text 广州", "text 2/3", "code128 2412170001002", "end", "print", "feed",
                "page 576x600", "text 广州", "text 3/3", "code128 2412170001003", "end", "print", "feed"), jpl);
    }

    @Test
    public void jlp351PrinterOutOfReachGetsNothing() throws Exception {
        BluetoothSocket socket = adapter.getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(UUID.randomUUID());
        // Closing the socket before printing makes the driver fail to open the printer.
        socket.close();

        new BluePrintJLP351(waybill()).print();
        waitForPrinting();
        // The toast is posted to the main looper, so the looper is run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("打开标签打印机失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jlp351WithItsCoverOpenIsNotPrintedOn() throws Exception {
        BluetoothSocket socket = adapter.getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(UUID.randomUUID());
        // the printer's answers to the two status requests: cover open, paper in
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{0x04, 0x00});

        JLP351Printer printer = new JLP351Printer();
        printer.initPrinter();
        // openPrinter returns false instead of opening, and the toast names the open cover.
        assertFalse(printer.openPrinter(PRINTER));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("打印机纸仓盖未关闭", ShadowToast.getTextOfLatestToast());
        // Two three-byte status requests went out before the refusal; both are read back, in the
        // order sent.
        byte[] asked = new byte[6];
        assertEquals(6, shadowOf(socket).getOutputStreamSink().read(asked));
        assertArrayEquals(new byte[]{0x10, 0x04, 0x02, 0x10, 0x04, 0x04}, asked);
    }

    @Test
    public void jlp351HangingUpWhileAskedForItsStateIsNotPrintedOn() throws Exception {
        BluetoothSocket socket = adapter.getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(UUID.randomUUID());
        // the printer answers the first status request (cover closed), then drops the link
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{0x00});
        // Closing the feeder after one byte makes the second status read fail.
        shadowOf(socket).getInputStreamFeeder().close();

        JLP351Printer printer = new JLP351Printer();
        printer.initPrinter();
        assertFalse(printer.openPrinter(PRINTER));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("获取打印机状态失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiPrinterGetsTsplLabelsOnItsAddress() throws Exception {
        // Bluetooth off and Wi-Fi on, with the label address on loopback, where the ServerSocket
        // below listens on 9100.
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = true;
        PrintConfig.ADDRESS_LABEL = "127.0.0.1";
        // Backlog 1, since only the labels' connection is expected; try-with-resources closes the
        // socket even when an assertion fails.
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"))) {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            // Copies the one connection's bytes until the driver closes it; if accept fails,
            // received just stays empty.
            Thread listener = new Thread(() -> {
                try (Socket connection = printer.accept()) {
                    copy(connection.getInputStream(), received);
                } catch (IOException e) {
                    // nothing connected
                }
            });
            listener.start();
            PrintBean labels = waybill().get(0);
            labels.setPrintCustomer(false);

            new WifiPrintWH(Collections.singletonList(labels)).print();
            waitForPrinting();
            // Bounded to 10 seconds so a driver that never connects cannot hang the test.
            listener.join(10000);

            // The commands are GBK text separated by CRLF.
            List<String> tspl = Arrays.asList(new String(received.toByteArray(), GBK).split("\r\n"));
            assertInOrder(tspl, "SIZE 80 mm,60 mm", "CLS", "2412170001001", "广州", "张三  13800000000", "PRINT 1,1",
                    "2412170001002", "PRINT 1,1", "2412170001003", "PRINT 1,1");
            // Three labels and no copy give three PRINT lines.
            assertEquals(3, count(tspl, "PRINT 1,1"));
            assertTrue(tspl.contains("BARCODE 5,300,\"128\",70,1,270,2,2,\"2412170001003\""));
        }
    }

    @Test
    public void wifiChosenInTheSettingsPrintsAWaybillFromTheApp() throws Exception {
        Printer settings = new Printer();
        settings.setWifiEnabel(true);
        settings.setWifiOrderAddress("127.0.0.1");
        settings.setWifiLabelAddress("127.0.0.1");
        SharedPreferencesPrinter.getInstance().savePrinter(settings, RuntimeEnvironment.getApplication());
        // Backlog 2 for the copy's connection and the labels' connection.
        try (ServerSocket printer = new ServerSocket(9100, 2, InetAddress.getByName("127.0.0.1"))) {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            Thread listener = new Thread(() -> {
                // the customer copy and the labels come on a connection each
                for (int connections = 0; connections < 2; connections++) {
                    try (Socket connection = printer.accept()) {
                        copy(connection.getInputStream(), received);
                    } catch (IOException e) {
                        // A failed accept ends the listener, which lets the wait below end too.
                        return;
                    }
                }
            });
            listener.start();
            PrintBean printBean = new PrintBean();
            printBean.setOrderId("1");
            printBean.setPrintCustomer(true);
            printBean.setPrintLabel(true);

            new PrintManager().print(printBean);
            // Waits for the listener rather than calling waitForPrinting; the listener ends only
            // once both connections have been served and closed.
            waitFor(() -> !listener.isAlive());

            String tspl = new String(received.toByteArray(), GBK);
            assertTrue(tspl, tspl.contains("2412170001003"));
            // Four PRINT lines: the copy plus three labels.
            assertEquals(4, count(Arrays.asList(tspl.split("\r\n")), "PRINT 1,1"));
        }
    }

    /**
     * One waybill of three pieces: the customer copy and all its labels.
     */
    private static List<PrintBean> waybill() {
        OrderPrintBean order = new OrderPrintBean();
        order.setOrderId("1");
        order.setOrderNo("2412170001");
        // Three pieces; startLabel 1 and endLabel 3 ask for every label.
        order.setItemQty(3);
        order.setConsignee("张三");
        order.setConsigneeMobile("13800000000");
        order.setDiscPrintName("广州");
        order.setForHd("0");
        PrintBean printBean = new PrintBean();
        printBean.setOrderId("1");
        printBean.setOrderPrintBean(order);
        printBean.setPrintCustomer(true);
        printBean.setPrintLabel(true);
        printBean.setStartLabel(1);
        printBean.setEndLabel(3);
        return new ArrayList<>(Collections.singletonList(printBean));
    }

    private static PrintTemplate template(String noteType, String noteJson, String printType, int x, int y, int bold, String context) {
        PrintTemplate template = new PrintTemplate();
        template.setNoteType(noteType);
        template.setNoteJson(noteJson);
        template.setPrintType(printType);
        template.setIntX(x);
        template.setIntY(y);
        template.setTextSize(3);
        template.setWidth(2);
        template.setHigh(8);
        template.setBold(bold);
        template.setContext(context);
        // Text items get width 0, while other items keep the width of 2 set above.
        if ("text".equals(printType)) {
            template.setWidth(0);
        }
        return template;
    }

    /**
     * The drivers print on the one print thread, one task after another: this returns once the
     * tasks handed to it so far are done.
     */
    private static void waitForPrinting() throws InterruptedException {
        // The latch task queues behind earlier print tasks; the wait is bounded at 30 seconds and
        // a timeout fails the test.
        CountDownLatch done = new CountDownLatch(1);
        ThreadPoolManager.getInstance().submit(() -> {
            done.countDown();
            return null;
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    private static void assertInOrder(List<String> sent, String... expected) {
        // Looks for each part after the end of the previous match in the lines joined by newlines.
        // Example: for "运单号:2412170001" (14 chars) then "张三", the first is found at 0, from
        // becomes 14, and "张三" is found at 15 after the newline. A part may match inside a longer
        // line.
        String all = String.join("\n", sent);
        int from = 0;
        for (String part : expected) {
            int at = all.indexOf(part, from);
            assertTrue("\"" + part + "\" missing or out of order in:\n" + all, at >= 0);
            from = at + part.length();
        }
    }

    /**
     * Number of lines starting with the prefix, so "Print(" counts Print(1,1) and any other Print(
     * line alike.
     */
    private static int count(List<String> sent, String prefix) {
        return lines(sent, prefix).size();
    }

    private static List<String> lines(List<String> sent, String prefix) {
        List<String> lines = new ArrayList<>();
        for (String line : sent) {
            if (line.startsWith(prefix)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * Reads the JPL commands the app wrote: page starts, texts, code 128 barcodes, page ends,
     * prints and feeds (numbers 16-bit little-endian, texts GBK up to a 0 byte).
     */
    private static List<String> readJpl(byte[] bytes) {
        List<String> commands = new ArrayList<>();
        int i = 0;
        while (i < bytes.length) {
            // Every command starts with 0x1A; if an earlier length was read wrong, the test fails
            // here with the offset.
            assertEquals("command start at " + i, 0x1A, bytes[i]);
            // The second byte picks the command; i then moves past the three header bytes.
            int command = bytes[i + 1] & 0xFF;
            i += 3;
            switch (command) {
                case 0x5B:
                    // Width and height are read at i+4 and i+6, giving 576 and 600 for these
                    // labels, and the page command's remaining 9 bytes are skipped.
                    commands.add("page " + number(bytes, i + 4) + "x" + number(bytes, i + 6));
                    i += 9;
                    break;
                case 0x54:
                    // 8 parameter bytes come before the text; after it, i resumes just past its 0
                    // byte.
                    i += 8;
                    commands.add("text " + text(bytes, i));
                    i = end(bytes, i) + 1;
                    break;
                case 0x30:
                    // The barcode has 9 parameter bytes before its zero-terminated value.
                    i += 9;
                    commands.add("code128 " + text(bytes, i));
                    i = end(bytes, i) + 1;
                    break;
                // End, print and feed have nothing beyond the three header bytes.
                case 0x5D:
                    commands.add("end");
                    break;
                case 0x4F:
                    commands.add("print");
                    break;
                case 0x0C:
                    commands.add("feed");
                    break;
                default:
                    // Any other command fails the test and shows what was parsed so far.
                    throw new AssertionError("unexpected JPL command " + command + " in " + commands);
            }
        }
        return commands;
    }

    private static int number(byte[] bytes, int at) {
        // Low byte first: the bytes 0x40, 0x02 give 0x240 = 576.
        return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8;
    }

    private static int end(byte[] bytes, int from) {
        int end = from;
        // Each text is expected to end in a 0 byte before the array does.
        while (bytes[end] != 0) {
            end++;
        }
        return end;
    }

    private static String text(byte[] bytes, int from) {
        // Decodes from the given offset up to the 0 byte, which is left out.
        return new String(bytes, from, end(bytes, from) - from, GBK);
    }

    /**
     * Reads what the app writes to the socket, as the printer would, until the app closes it.
     */
    private static Thread reader(InputStream in, ByteArrayOutputStream out) {
        Thread reader = new Thread(() -> {
            try {
                copy(in, out);
            } catch (IOException e) {
                // the writer is gone
            }
        });
        // A daemon thread, so a reader still blocked on a socket that is never closed does not
        // keep the JVM running.
        reader.setDaemon(true);
        reader.start();
        return reader;
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int n;
        // Copies until read returns -1 at the end of the stream, when the writer closes its side.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
