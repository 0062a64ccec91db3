/*
 * Handles a switch's new checked value in two steps. It first brings the local Compose state in
 * line with that value. Then, only if the value differs from the remote preference's current
 * value, it launches a coroutine on the given scope to write it. The variant field picks which of
 * two update blocks is launched, and the two branches are otherwise alike. Each call returns Unit.
 */
package moe.galraria.aluminium.app.preferences.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState;

public final class RemoteSwitchChangeListener implements Function1 {
    /**
     * 0 selects the first branch; any other value falls through to the default branch.
     */
    public final int variant;
    public final RemotePreferenceState preferenceState;
    public final ContextScope scope;
    public final MutableState checkedState;

    public RemoteSwitchChangeListener(RemotePreferenceState remotePreferenceState, ContextScope contextScope, MutableState mutableState, int i) {
        this.variant = i;
        this.preferenceState = remotePreferenceState;
        this.scope = contextScope;
        this.checkedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                MutableState mutableState = this.checkedState;
                if (booleanValue != ((Boolean) mutableState.getValue()).booleanValue()) {
                    // Flipping the current value is the same as setting it to booleanValue,
                    // because this only runs when the two differ.
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                }
                RemotePreferenceState remotePreferenceState = this.preferenceState;
                // Checked against the remote value rather than the local state, so a tap that sets
                // what the preference already stores launches nothing, even though the local state
                // may just have changed.
                if (booleanValue != ((Boolean) remotePreferenceState.getCurrentValue()).booleanValue()) {
                    RemoteComposablesKt$RemoteMainSettingSwitchPreference$2$1$1 update = new RemoteComposablesKt$RemoteMainSettingSwitchPreference$2$1$1(remotePreferenceState, booleanValue, null);
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, update);
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.checkedState;
                if (booleanValue != ((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                }
                RemotePreferenceState remotePreferenceState2 = this.preferenceState;
                // Same rule as the first branch, but it builds the other update block from the
                // same state and value.
                if (booleanValue != ((Boolean) remotePreferenceState2.getCurrentValue()).booleanValue()) {
                    RemoteComposablesKt$RemoteSwitchPreference$2$1$1 update2 = new RemoteComposablesKt$RemoteSwitchPreference$2$1$1(remotePreferenceState2, booleanValue, null);
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, update2);
                }
                return Unit.INSTANCE;
        }
    }
}
