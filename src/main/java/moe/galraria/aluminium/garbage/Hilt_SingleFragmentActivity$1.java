/*
 * Runs the one-time injection step for Hilt_SingleFragmentActivity once the activity has a
 * context. It sets the activity's injected flag and fetches its generated component, so the lazily
 * created component manager is built at this point.
 */
package moe.galraria.aluminium.garbage;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SingleFragmentActivity$1 implements OnContextAvailableListener {
    public final Hilt_SingleFragmentActivity activity;

    public Hilt_SingleFragmentActivity$1(Hilt_SingleFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SingleFragmentActivity activity = this.activity;
        // Later context-available callbacks skip this block, so the component is fetched at most
        // once for each activity instance.
        if (!activity.injected) {
            activity.injected = true;
            // The injector declares no members; the casts only verify the component and host types.
            SingleFragmentActivity_GeneratedInjector injector = (SingleFragmentActivity_GeneratedInjector) activity.generatedComponent();
            SingleFragmentActivity target = (SingleFragmentActivity) activity;
        }
    }
}
