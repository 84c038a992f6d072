package com.prironor.main.core;

import com.alibaba.android.arouter.launcher.ARouter;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric uses this class in place of BaseApplication (its "Test" prefix) for every test, as
 * a new process would start it:
 * <ul>
 * <li>Robolectric installs no content provider that the manifest declares: this installs Chuck's,
 * which RetrofitUtil's interceptor writes each request to;</li>
 * <li>ARouter keeps its first Application in static fields and starts only once per process,
 * while Robolectric gives each test a new Application: ARouter starts again with this one.</li>
 * </ul>
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(ChuckContentProvider.class, getPackageName() + ".chuck.provider");
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
