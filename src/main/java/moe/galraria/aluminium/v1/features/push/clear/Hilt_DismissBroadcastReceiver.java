/*
 * Base receiver that makes sure the application's dependency component exists before a broadcast
 * is handled. The first onReceive checks, under a lock, that the application is a
 * GeneratedComponentManager and requests its component; later calls skip this. It does nothing
 * else with the broadcast.
 */
package moe.galraria.aluminium.v1.features.push.clear;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DismissBroadcastReceiver extends BroadcastReceiver {
    /**
     * The field is volatile so that the unlocked first check sees a true written by another
     * thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    // A wrong application type fails with IllegalArgumentException naming its
                    // class; injected stays false, so the next broadcast checks again.
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                + application.getClass());
                    }
                    // The injector declares no members; requesting the component still builds it.
                    ((GeneratedComponentManager) application).generatedComponent();
                    // The flag is set only after the component request succeeds.
                    this.injected = true;
                }
            }
        }
    }
}
