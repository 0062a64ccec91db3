/*
 * Wraps a callback that, when invoked, starts a background coroutine in the general settings
 * activity's lifecycle scope. It hands that coroutine the activity, a refresh function and a
 * mutable state, and returns Unit without waiting.
 */
package moe.galraria.aluminium.features.settings.local;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class CacheClearAction implements Function0
{
    public final SettingsGeneralActivity activity;
    /**
     * Both this and sizeState are passed as references to the coroutine, so it works on the
     * caller's own callback and state object.
     */
    public final Function0 refresh;
    public final MutableState sizeState;
    
    public CacheClearAction(final SettingsGeneralActivity activity, final Function0 refresh, final MutableState sizeState) {
        this.activity = activity;
        this.refresh = refresh;
        this.sizeState = sizeState;
    }
    
    @Override
    public final Object invoke() {
        final SettingsGeneralActivity activity = this.activity;
        // Runs on the IO dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsGeneralActivity$Content$3$17$3$1$1(activity, this.refresh, this.sizeState, null));
        return Unit.INSTANCE;
    }
}
