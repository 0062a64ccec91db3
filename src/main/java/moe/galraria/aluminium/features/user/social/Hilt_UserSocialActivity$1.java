/*
 * Performs one-time injection of the user social activity when its context first becomes
 * available. It marks the activity injected, then obtains the lazily built component and casts it
 * to the user social injector.
 */
package moe.galraria.aluminium.features.user.social;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_UserSocialActivity$1 implements OnContextAvailableListener
{
    public final Hilt_UserSocialActivity activity;
    
    public Hilt_UserSocialActivity$1(final Hilt_UserSocialActivity activity) {
        this.activity = activity;
    }
    
    // Injection runs only once, when the context first becomes available
    @Override
    public final void onContextAvailable(final Context context) {
        if (!this.activity.injected) {
            // The flag is raised before the lookup, so later callbacks return early even if this
            // lookup throws.
            this.activity.injected = true;
            final UserSocialActivity_GeneratedInjector injector = (UserSocialActivity_GeneratedInjector)this.activity.generatedComponent();
            final UserSocialActivity userSocialActivity = (UserSocialActivity)this.activity;
            injector.getClass();
        }
    }
}
