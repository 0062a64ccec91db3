/*
 * Runs the activity's one-time component setup once its context is available. It sets the
 * activity's injected flag, fetches the lazily built component and casts it to the injector
 * interface.
 */
package moe.galraria.aluminium.features.studiodetails;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_StudioPageActivity$1 implements OnContextAvailableListener
{
    public final Hilt_StudioPageActivity activity;
    
    public Hilt_StudioPageActivity$1(final Hilt_StudioPageActivity activity) {
        this.activity = activity;
    }
    
    // Injection runs only once, when the context first becomes available
    @Override
    public final void onContextAvailable(final Context context) {
        if (!this.activity.injected) {
            // The flag is set before the component lookup, so a repeat callback skips this block
            // even if the lookup below throws.
            this.activity.injected = true;
            final StudioPageActivity_GeneratedInjector injector = (StudioPageActivity_GeneratedInjector)this.activity.generatedComponent();
            final StudioPageActivity studioPageActivity = (StudioPageActivity)this.activity;
            injector.getClass();
        }
    }
}
