/*
 * Wraps a callback that, each time it is invoked, launches a new coroutine in the developer
 * settings activity's lifecycle scope with the default context and start mode. It passes only the
 * activity and returns Unit immediately.
 */
package moe.galraria.aluminium.features.settings.local;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class DeveloperLaunchAction implements Function0
{
    public final SettingsDeveloperActivity activity;
    
    public DeveloperLaunchAction(final SettingsDeveloperActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        final SettingsDeveloperActivity activity = this.activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsDeveloperActivity$Content$1$4$1$1$1(activity, null));
        return Unit.INSTANCE;
    }
}
