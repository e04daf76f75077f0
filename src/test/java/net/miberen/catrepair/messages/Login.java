/*
 * Every test in this package starts here: Login.as runs AppFlow.start before AppFlow.logIn, then
 * reads the user id that the login stored.
 */
package net.miberen.catrepair.messages;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.database.DataHelper;


/** How each job of this area begins: the program's start (MainActivity holds the app's main handler), then a login. */
public final class Login {
    private Login() {}

    /** Starts the app, logs in with the phone and returns the user's id. */
    public static String as(String phone) {
        AppFlow.start();
        AppFlow.logIn(phone);
        return DataHelper.getInstance().getUserinfo().getUid();
    }
}
