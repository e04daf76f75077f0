package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.database.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: log in with phone number and SMS code (AppLoginActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void phoneAndSmsCodeLogIn() {
        AppFlow.start();
        String token = AppFlow.logIn("13800000001");
        assertFalse(token.isEmpty());
        assertEquals("13800000001", DataHelper.getInstance().getUserinfo().getPhone());
    }
}
