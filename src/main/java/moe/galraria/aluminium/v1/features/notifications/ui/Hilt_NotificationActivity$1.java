/*
 * Injects Hilt_NotificationActivity once its context is available. It flips the activity's
 * injected flag and then fetches the generated component, which forces the lazily built component
 * manager into existence at this point.
 */
package moe.galraria.aluminium.v1.features.notifications.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NotificationActivity$1 implements OnContextAvailableListener {
    public final Hilt_NotificationActivity activity;

    public Hilt_NotificationActivity$1(Hilt_NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_NotificationActivity activity = this.activity;
        // Guards against repeat context callbacks, so the component is fetched no more than once
        // per activity.
        if (!activity.injected) {
            activity.injected = true;
            // The injector declares no members; the casts only verify the component and host types.
            NotificationActivity_GeneratedInjector injector = (NotificationActivity_GeneratedInjector) activity.generatedComponent();
            NotificationActivity target = (NotificationActivity) activity;
        }
    }
}
