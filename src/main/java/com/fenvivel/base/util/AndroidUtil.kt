/*
 * Looks up the device's Android ID once and caches it in memory, returning an empty string when
 * the lookup fails.
 */
package com.fenvivel.base.util

import android.content.Context
import android.provider.Settings
import android.text.TextUtils

object AndroidUtil {

    private var androidId: String = ""

    fun getAndroidId(context: Context): String {

        if (!TextUtils.isEmpty(androidId)) return androidId
        // Failures, including a null result, are caught here and leave the cache empty, so the
        // next call tries again.
        runCatching {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return androidId
    }

}
