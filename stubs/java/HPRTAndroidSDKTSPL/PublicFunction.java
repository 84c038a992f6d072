package HPRTAndroidSDKTSPL;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the helper functions of the HPRTAndroidSDKTSPL library (no registry here serves
 * it): turns a code page name into the index that HPRTPrinterHelper.Codepage takes. The stand-in
 * printer knows one code page, its default, at index 0; an unknown name gives -1.
 */
public class PublicFunction {

    private static final List<String> CODE_PAGES = Arrays.asList("Default");

    public int getCodePageIndex(String name) {
        return CODE_PAGES.indexOf(name);
    }
}
