/*
 * Wraps a callback whose action code decides both what the stored target is and which coroutine
 * runs when the callback is invoked. Action 0 launches a developer settings coroutine in the scope
 * passed as the target. Any other code reads a Boolean state and launches SetDarkThemeLambda, with
 * a DarkTheme chosen from that state, in the general settings activity's lifecycle scope. invoke
 * returns Unit without waiting for either coroutine.
 */
package moe.galraria.aluminium.features.settings.local;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import moe.galraria.aluminium.app.preferences.keys.DarkTheme;
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity;

/**
 * The action, target and activity must match: action 0 needs a CoroutineScope and a
 * SettingsDeveloperActivity, any other action a Boolean MutableState and a
 * SettingsGeneralActivity. Otherwise a cast throws ClassCastException.
 */
public final class SettingsScopeAction implements Function0
{
    public final int action;
    /**
     * The field is typed as Object because its meaning depends on the action; the casts in invoke
     * fix its real type.
     */
    public final Object target;
    public final GenericSettingsActivity activity;
    
    public SettingsScopeAction(final Object target, final GenericSettingsActivity activity, final int action) {
        this.action = action;
        this.target = target;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        final int action = this.action;
        final GenericSettingsActivity activity = this.activity;
        final Object target = this.target;
        // The target is a coroutine scope for action 0 and the dark theme toggle state otherwise.
        switch (action) {
            case 0: {
                final CoroutineScope contextScope = (CoroutineScope)target;
                final SettingsDeveloperActivity settingsDeveloperActivity = (SettingsDeveloperActivity)activity;
                // This coroutine runs in the scope the caller supplied, not in the activity's
                // lifecycle scope, so its lifetime follows whoever owns that scope.
                BuildersKt.launch(contextScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsDeveloperActivity$Content$1$5$1$1$1(settingsDeveloperActivity, null));
                return Unit.INSTANCE;
            }
            default: {
                final MutableState mutableState = (MutableState)target;
                final SettingsGeneralActivity settingsGeneralActivity = (SettingsGeneralActivity)activity;
                // The state is read at invoke time, so the theme follows the state's current value
                // rather than its value when this object was made. A null value would fail on
                // unboxing.
                final boolean value = (boolean)mutableState.getValue();
                // For example, true maps to DarkTheme.Default and false maps to
                // DarkTheme.Licorice.
                final DarkTheme darkTheme = value ? DarkTheme.Default : DarkTheme.Licorice;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsGeneralActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetDarkThemeLambda(settingsGeneralActivity, darkTheme));
                return Unit.INSTANCE;
            }
        }
    }
}
