/*
 * Acts as a one-argument callback that receives a Boolean selection flag for a score-slider step
 * size. When the flag is true and the size differs by reference from the value in a Compose State,
 * it launches a coroutine body. That body receives the activity and the size and runs in the
 * activity's lifecycle scope on the IO dispatcher.
 */
package moe.galraria.aluminium.features.settings.local.entry;

import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize;

public final class ScoreSliderToggleAction implements Function1 {
    public final State stepSizeState;
    public final ScoreSliderStepSize stepSize;
    public final SettingsScoreSliderActivity activity;

    public ScoreSliderToggleAction(State state, ScoreSliderStepSize scoreSliderStepSize, SettingsScoreSliderActivity settingsScoreSliderActivity) {
        this.stepSizeState = state;
        this.stepSize = scoreSliderStepSize;
        this.activity = settingsScoreSliderActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Boolean one.
        boolean z = (Boolean) obj;
        // Only store the step size when selected and it differs from the current one
        if (z && this.stepSizeState.getValue() != this.stepSize) {
            SettingsScoreSliderActivity settingsScoreSliderActivity = this.activity;
            ScoreSliderStepSize scoreSliderStepSize = this.stepSize;
            // Example: false, or true while the state already holds this step size, launches
            // nothing; true with a different size launches one coroutine.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsScoreSliderActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsScoreSliderActivity$Content$1$2$1$1$3$1$1(settingsScoreSliderActivity, scoreSliderStepSize, null));
        }
        return Unit.INSTANCE;
    }
}
