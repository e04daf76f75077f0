/*
 * Fills Robolectric's settings and connectivity shadows so that code reading the Android id or the
 * active network finds values; calling it again stores the same values.
 */
package net.miberen.catrepair;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a phone gives the app and Robolectric's device doesn't: an Android id, and a connected network
 * with a type name (MainActivity reads getTypeName()).
 */
public final class Device {
    private Device() {}

    public static void setUp(Context context) {
        // The id is a fixed value, the same on every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is written into the field by reflection, since newInstance takes no name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }
}
