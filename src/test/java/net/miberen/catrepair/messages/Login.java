package net.miberen.catrepair.messages;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.database.DataHelper;

import org.robolectric.util.ReflectionHelpers;

/** How each job of this area begins: the program's start (MainActivity holds the app's main handler), then a login. */
public final class Login {
    private Login() {}

    /** Starts the app, logs in with the phone and returns the user's id. */
    public static String as(String phone) {
        AppFlow.start();
        AppFlow.logIn(phone);
        return DataHelper.getInstance().getUserinfo().getUid();
    }

    /**
     * Forgets the app's DataHelper, a static singleton that outlives each test's application (and
     * would start the next one as if its privacy terms were agreed, before the device is set up).
     * Call it after each test of a class with several.
     */
    public static void forget() {
        ReflectionHelpers.setStaticField(DataHelper.class, "_dataHelper", null);
    }
}
