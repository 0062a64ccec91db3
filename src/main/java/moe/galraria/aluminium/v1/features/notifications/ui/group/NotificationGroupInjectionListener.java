/*
 * Context-available callback that injects its activity. On the first call it casts the activity's
 * component to NotificationGroupActivity_GeneratedInjector and injects the activity through it;
 * the owner's injected flag turns later calls into no-ops.
 */
package moe.galraria.aluminium.v1.features.notifications.ui.group;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class NotificationGroupInjectionListener implements OnContextAvailableListener {
    public final Hilt_NotificationGroupActivity owner;

    public NotificationGroupInjectionListener(Hilt_NotificationGroupActivity owner) {
        this.owner = owner;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_NotificationGroupActivity owner = this.owner;
        if (!owner.injected) {
            // The flag is set before inject runs, so if injection throws it is not attempted
            // again.
            owner.injected = true;
            ((NotificationGroupActivity_GeneratedInjector) owner.generatedComponent()).inject((NotificationGroupActivity) owner);
        }

    }
}
