package net.miberen.catrepair;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app as the host runs it for the tests and the start command (robolectric.properties names it):
 * PatchApplication itself, on a device that has an Android id and a network (Device), and started as in
 * a new process. Robolectric keeps one class loader for many tests, so the app's lazily made singletons
 * would still hold the previous test's Application and state; they are cleared first. At a test's end the
 * app's requests still on their way are let finish (afterTest).
 */
public class HostApplication extends PatchApplication implements TestLifecycleApplication {

    /**
     * Classes that keep their lazily made instance in a static field of their own type (EventBus's
     * default bus would still hold the previous test's subscribers).
     */
    private static final String[] SINGLETONS = {
            "org.greenrobot.eventbus.EventBus",
            "net.miberen.catrepair.database.DataHelper",
            "net.miberen.catrepair.emoji.EmoConfigManager",
            "net.miberen.catrepair.emoji.SmileyParser",
            "net.miberen.catrepair.sophix.SophixUpdateUtil",
            "net.miberen.catrepair.tool.JsonParse",
            "net.miberen.catrepair.tool.LifecycleCallbacks",
            "net.miberen.catrepair.tool.ShareIconDataUtil",
            "net.miberen.catrepair.tool.TDAnlyticsUtil",
            "net.miberen.catrepair.tool.TimeCompareUtil",
            "net.miberen.catrepair.util.ImageChangeUtil",
            "net.miberen.catrepair.util.LocalHistorySaveUtil",
            "net.miberen.catrepair.util.ModOpreateBtnUtil",
            "net.miberen.catrepair.util.PhoneVerifyUtil",
            "net.miberen.catrepair.util.ViewGrayUtil",
    };

    @Override
    protected void attachBaseContext(Context base) {
        for (String name : SINGLETONS) {
            try {
                // Passing false loads the class without running its static initializers, so a
                // class not used yet stays untouched; a name that is not found throws and stops
                // the app start.
                Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                for (Field field : type.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Only non-final static fields of the class's own type are cleared, such as
                    // the instance a singleton keeps, so its next lazy use makes a new one for
                    // this Application.
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // The reset comes before super so that PatchApplication's own attach work already sees the
        // cleared fields.
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // The device values are set before super.onCreate, where the app may read the id and the
        // network.
        Device.setUp(this);
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * A reply that comes after the host has reset the main looper would be handled at the start of the
     * next test, with no app. So the main looper runs until the backend has been quiet for a while (at
     * most 5 s).
     */
    @Override
    public void afterTest(Method method) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            main.idle();
            if (quietMillis() > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is restored and the wait ends at once.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static long quietMillis() {
        try {
            // Called through the system class loader, as Backend does, so it reaches the one
            // running server; the returned value is unboxed as a long.
            return (long) ClassLoader.getSystemClassLoader().loadClass("server.BackendServer")
                    .getMethod("quietMillis").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
