package moe.galraria.aluminium.features.settings.core.licenses;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Function0 that starts loading licenses for SettingsLicensesActivity. It returns Unit whether or
 * not a load was started.
 */
public final class LicensesLoadAction implements Function0 {
    public final SettingsLicensesActivity activity;

    public LicensesLoadAction(final SettingsLicensesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final SettingsLicensesActivity activity = this.activity;
        // Nothing to do once the licenses are loaded
        if (((MutableLiveData) activity.getLibrariesLazy().getValue()).getValue() != null) {
            return Unit.INSTANCE;
        }
        // This runs whenever the value is still null, including a second call made before the
        // first load has set it.
        // The coroutine runs in the activity's lifecycleScope, which is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsLicensesActivity$Content$1$1$1$1$1(activity, null));
        return Unit.INSTANCE;
    }
}
