/*
 * Declares a printer check whose constructor and MD5CheckPrinter each throw an Error
 * unconditionally, so constructing an instance always fails.
 */
package hm.lable.prtasdsk;

import android.content.Context;

public class CheckPrinter {
    public CheckPrinter(Context context, byte[] termID, byte[] AppKey, String ServerAddr) {
        super();
        throw new Error("Unresolved compilation problems: \n\tThe import com.getkeepsafe cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n\tReLinker cannot be resolved\n");
    }

    /**
     * Takes termID and AppKey but reads neither; every call throws.
     */
    public void MD5CheckPrinter(byte[] termID, byte[] AppKey) {//两个参数
        throw new Error("Unresolved compilation problem: \n");
    }
}
