/*
 * Keeps a list of live Activities by adding each one when it is created and removing it when it is
 * destroyed. init registers a single shared instance with the Application on its first call; later
 * calls return that instance without registering again. getActivitys returns the static
 * synchronized list itself, so callers see live changes and must hold its lock while iterating.
 */
package net.miberen.catrepair.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 抽离出来的激活回调函数
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static LifecycleCallbacks instance;

    /**
     * 存储还处于激活状态的Activity
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * Creating an instance with new does not register it; only init does.
     */
    public LifecycleCallbacks() {
        super();
    }

    /**
     * 初始化激活回调
     */
    public static LifecycleCallbacks init(Application application) {
        if (instance == null) {
            instance = new LifecycleCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static List<Activity> getActivitys() {
        return mActivitys;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (mActivitys == null)
            return;
        mActivitys.add(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Returns early only when the activity is null and the list is empty; any other case goes
        // on to the lookup.
        if (activity == null && mActivitys.isEmpty())
            return;

        // remove takes out the first match, and each Activity is added once, in onActivityCreated.
        if (mActivitys.contains(activity)) {
            mActivitys.remove(activity);
        }
    }
}
