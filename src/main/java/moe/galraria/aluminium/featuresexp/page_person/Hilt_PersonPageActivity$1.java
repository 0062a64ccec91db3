/*
 * Performs the activity's one-time Hilt injection once a context becomes available, using the
 * owner's injected flag as the guard.
 */
package moe.galraria.aluminium.featuresexp.page_person;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PersonPageActivity$1 implements OnContextAvailableListener {
    public final Hilt_PersonPageActivity owner;

    public Hilt_PersonPageActivity$1(Hilt_PersonPageActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PersonPageActivity owner = this.owner;
        if (!owner.injected) {
            // The flag is set before the component is fetched, so a later context callback skips
            // injection even if this attempt throws.
            owner.injected = true;
            // The injector declares no members, so only the types are checked.
            PersonPageActivity_GeneratedInjector injector = (PersonPageActivity_GeneratedInjector) owner.generatedComponent();
            PersonPageActivity personPageActivity = (PersonPageActivity) owner;
            injector.getClass();
        }
    }
}
