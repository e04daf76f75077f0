/* Stand-in for the patchtinker hot-patch library (not served): the host Application that builds the
 * ApplicationLike named by getApplicationLikeClassName() and hands every Application callback to it.
 * It loads no patch code. */
package com.fenvivel.patchtinker.tinker;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public abstract class TinkerApplication extends Application {

    private ApplicationLike applicationLike;

    /**
     * Fully qualified name of an ApplicationLike subclass with a public (Application) constructor.
     */
    public abstract String getApplicationLikeClassName();

    public ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applicationLike = createApplicationLike();
        applicationLike.onBaseContextAttached(base);
    }

    private ApplicationLike createApplicationLike() {
        String name = getApplicationLikeClassName();
        try {
            Class<?> likeClass = Class.forName(name, false, getClassLoader());
            return (ApplicationLike) likeClass.getConstructor(Application.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create ApplicationLike " + name, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }
}
