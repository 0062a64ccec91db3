/*
 * No-argument callback that launches a coroutine in the captured scope running
 * SettingsAboutActivity$Content$1$1$1$1$1 with the activity, scope and state. It returns Unit at
 * once without waiting for the coroutine.
 */
package moe.galraria.aluminium.features.settings.core.about;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchContentFunction implements Function0 {

    public final CoroutineScope scope;
    public final SettingsAboutActivity activity;
    public final MutableState state;

    public LaunchContentFunction(CoroutineScope contextScope, SettingsAboutActivity settingsAboutActivity, MutableState mutableState) {
        this.scope = contextScope;
        this.activity = settingsAboutActivity;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int unused = SettingsAboutActivity.$stable;
        // The empty context adds nothing to the scope's own context, and the default start
        // schedules the coroutine right away.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsAboutActivity$Content$1$1$1$1$1(this.activity, this.scope, this.state, null));
        return Unit.INSTANCE;
    }
}
