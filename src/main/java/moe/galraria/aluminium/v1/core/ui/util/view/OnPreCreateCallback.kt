/*
 * Calls one callback for each activity as it is created, on both older and newer Android versions.
 */
package moe.galraria.aluminium.v1.core.ui.util.view

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

class OnPreCreateCallback(val callback: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // onActivityPreCreated only exists from API 29. Below that, the callback runs here
        // instead, and the guard stops it running a second time on newer versions.
        if (Build.VERSION.SDK_INT <= 28) callback(activity)
    }

    /**
     * On API 29 and above, this runs before the activity's own onCreate.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
