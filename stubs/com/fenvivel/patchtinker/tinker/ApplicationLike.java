/* Stand-in for the patchtinker hot-patch library (not served): the delegate that holds the app's
 * real start-up logic; TinkerApplication creates it and calls these methods. */
package com.fenvivel.patchtinker.tinker;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public abstract class ApplicationLike {

    private final Application application;

    public ApplicationLike(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onTerminate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
