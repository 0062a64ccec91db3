/*
 * Performs the one-time injection for Hilt_MediaList4Activity when its context becomes available.
 * It sets the injected flag and then requests the generated component, so the component manager is
 * created here.
 */
package moe.galraria.aluminium.v1.features.medialist.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MediaList4Activity$1 implements OnContextAvailableListener {
    public final Hilt_MediaList4Activity activity;

    public Hilt_MediaList4Activity$1(Hilt_MediaList4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MediaList4Activity activity = this.activity;
        // The flag turns repeat callbacks into no-ops, so the component is requested at most once.
        if (!activity.injected) {
            activity.injected = true;
            // The injector declares no members; the casts only verify the component and host types.
            MediaList4Activity_GeneratedInjector injector = (MediaList4Activity_GeneratedInjector) activity.generatedComponent();
            MediaList4Activity target = (MediaList4Activity) activity;
        }
    }
}
