/*
 * Picks the scanner implementation for the current device once, in the constructor, and forwards
 * start, stop, result, scan-line, destroy and key calls to it. Selection runs in two passes:
 * substring and equality checks on the model string first, then a switch on Build.BRAND with a
 * nested switch on the model. When neither pass matches, mScanInit stays null and every method
 * becomes a no-op: getScanResult returns an empty string and onKeyDown returns false.
 * Implementations announce a finished scan by broadcasting BROADST_SCAN_FINISH, and a receiver for
 * that action can then call getScanResult.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.prironor.main.core.util.MobileUtil;

public class ScanManager {

    /**
     * 发送扫描结果完成广播
     */
    public static final String BROADST_SCAN_FINISH = "com.prironor.tms.main.main.BROADST_SCAN_FINISH";

    /**
     * Null when no rule in the constructor matches the device, which is why every public method
     * checks it before forwarding.
     */
    private ScanInit mScanInit;

    public ScanManager() {
        // Read once for the first pass; each nested switch below reads the model again through
        // MobileUtil.getMobileModel().
        String MOBILE_MODEL = MobileUtil.getMobileModel();

        // Checks run in order and the first hit wins, and contains is case-sensitive. For example,
        // a model "X95W" picks IDataScan here whatever the brand, and the brand switch is then
        // skipped.
        if (MOBILE_MODEL.contains("simphone")){
            // 中诺扫描
            mScanInit = new ScanInit(new ZLTDSimpBy2Scan());
        } else if (MOBILE_MODEL.contains("thimfone")){
            // 中诺扫描
            mScanInit = new ScanInit(new ZLTDThimBy2Scan());
        } else if (MOBILE_MODEL.equals("N5")) {
            // 中诺扫描
            mScanInit = new ScanInit(new ZLTDN5By2Scan());
        } else if (MOBILE_MODEL.contains("Android") || MOBILE_MODEL.contains("95W")) {
            // 上谷理数扫描
            mScanInit = new ScanInit(new IDataScan());
        } else if (MOBILE_MODEL.contains("AUTOID Q7")) {
            // 海鑫达扫描
            mScanInit = new ScanInit(new DdaScan());
        }
        // The second pass runs only when the first chose nothing. Example: brand "Newland" with
        // model "NLS-MT60E" matches no first-pass check, then reaches the case under that brand
        // that builds XdlMT60EScan.
        if (mScanInit == null) {
            // Logs the brand at error level on every fallback, whether or not a case below then
            // matches.
            Log.e("BRAN:", Build.BRAND);
            switch (Build.BRAND) {
                case "AUTOID":
                    // Every model under this brand, listed or not, ends at the same default, so
                    // this brand always yields DdaScan.
                    switch (MobileUtil.getMobileModel()) {
                        case "PDT-900":
                        case "PDT-90F":
                        case "PDT-90P":
                        case "AUTOID9":
                        case "msm8610":
                        default:
                            // 海鑫达扫描
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                    }
                    break;
                // Two exact model names choose their own scanners; any other model, including the
                // listed i6200 variants, falls through to UbxScan.
                case "qcom":
                    switch (MobileUtil.getMobileModel()) {
                        case "Android Handheld Terminal":
                            // 客户扫描
                            mScanInit = new ScanInit(new UbxAndroidScan());
                            break;
                        case "CRUISE":
                            // 海鑫达扫描
                            mScanInit = new ScanInit(new DdaScan());
                            break;
                        case "i6200A":
                        case "i6200S":
                        case "I6200A":
                        default:
                            // 优创讯扫描
                            mScanInit = new ScanInit(new UbxScan());
                            break;
                    }
                    break;
                // The listed models share the default branch, so every model under this brand gets
                // IDataScan.
                case "alps":
                    switch (MobileUtil.getMobileModel()) {
                        case "Android TD":
                        case "Alps Android":
                        case "Android":
                        default:
                            // 上谷理数扫描
                            mScanInit = new ScanInit(new IDataScan());
                            break;
                    }
                    break;
                // Three brand spellings share one model switch, since the brand comparison is
                // exact and case-sensitive.
                case "N5":
                case "Newland":
                case "NEWLAND":
                    switch (MobileUtil.getMobileModel()) {
                        case "n5":
                        case "NLS-MT60":
                        case "simphone":
                            // 新大陆扫描
                            mScanInit = new ScanInit(new XdlScan());
                            break;
                        case "N5":
                            mScanInit = new ScanInit(new XdlN5Scan());
                            break;
                        case "NLS-MT60E":
                            // 新大陆MT60E扫描
                            mScanInit = new ScanInit(new XdlMT60EScan());
                            break;
                        case "NLS-MT90":
                        case "NLS-MT66":
                        case "NLS-MT65":
                        case "MT65":
                        case "thimfone":
                            // 新大陆MT66扫描
                            mScanInit = new ScanInit(new XdlMT66Scan());
                            break;
                        case "N5S":
                            // 新大陆N5S扫描
                            mScanInit = new ScanInit(new N5SScan());
                            break;
                        // An unmatched model under these brands leaves mScanInit null, so scanning
                        // stays disabled.
                        default:
                            break;
                    }
                    break;

                // Only the exact model "N5S" is handled under this brand; any other model leaves
                // mScanInit null.
                case "N5S":
                    switch (MobileUtil.getMobileModel()) {
                        case "N5S":
                            // 新大陆N5S扫描
                            mScanInit = new ScanInit(new N5SScan());
                            break;
                        default:
                            break;
                    }
                    break;

                // For this brand the model is not read at all.
                case "JB":
                    mScanInit = new ScanInit(new HtScan());
                    break;

                // Both branches create XbScan, so any model under this brand gets it.
                case "SUPOIN":
                    switch (MobileUtil.getMobileModel()) {
                        case "PDA":
                        case "SHT30":
                        case "SHT36":
                            // 华腾扫描
                            mScanInit = new ScanInit(new XbScan());
                            break;
                        default:
                            // 华腾扫描
                            mScanInit = new ScanInit(new XbScan());
                            break;
                    }
                    break;

                // Only the two listed models get SmL2Scan; other models under this brand leave
                // mScanInit null.
                case "SUNMI":
                    switch (MobileUtil.getMobileModel()) {
                        case "L2":
                        case "V2_PRO":
                            // 热敏机扫描
                            mScanInit = new ScanInit(new SmL2Scan());
                            break;
                        default:
                            break;
                    }
                    break;
                // Compares the brand to "Android" exactly, unlike the first pass, which looks for
                // that substring in the model.
                case "Android":
                    // 上谷95W扫描
                    mScanInit = new ScanInit(new IDataScan());
                    break;
                // Unknown brands leave mScanInit null.
                default:
                    break;
            }
        }
    }

    /**
     * 开启扫描
     */
    public void startScan(Context context) {
        // With no scanner chosen, starting does nothing and no finish broadcast will be sent.
        if (mScanInit != null) {
            mScanInit.startScan(context);
        }
    }

    /**
     * 关闭扫描
     */
    public void endScan(Context context) {
        // Several implementations register a receiver on the Context given to startScan and
        // unregister it from the one given here, so both calls should use the same Context.
        if (mScanInit != null) {
            mScanInit.endScan(context);
        }
    }

    /**
     * 获取扫描结果
     */
    public String getScanResult() {
        // Stays an empty string when no scanner was chosen.
        String scanResult = "";
        if (mScanInit != null) {
            // The implementation is asked for its result twice, once for this log line and once
            // for the return value.
            Log.i("扫描结果", "---:" + mScanInit.getScanResult());
            scanResult = mScanInit.getScanResult();
        }
        return scanResult;
    }

    /**
     * Forwarded only when a scanner exists; several implementations leave this method empty.
     */
    public void startScanLine(Context context) {
        if (mScanInit != null) {
            mScanInit.startScanLine(context);
        }
    }

    public void endScanLine(Context context) {
        if (mScanInit != null) {
            mScanInit.endScanLine(context);
        }
    }

    /**
     * 关销毁
     */
    public void onDestroy(Context context) {
        // This only forwards onDestroy and does not call endScan itself.
        if (mScanInit != null) {
            mScanInit.onDestroy(context);
        }
    }

    /**
     * 按键事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the implementation's own answer about whether it handled the key.
        if (mScanInit != null) {
            return mScanInit.onKeyDown(keyCode,event);
        } else {
            // With no scanner chosen, the key is reported as not handled.
            return false;
        }
    }
}
