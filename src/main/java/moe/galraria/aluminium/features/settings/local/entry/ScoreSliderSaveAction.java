/*
 * Acts as a no-argument callback that compares a chosen score-slider step size with the value in a
 * Compose State, using reference equality. Only when the two differ does it launch a coroutine
 * body, passing it the activity and the chosen size. That coroutine runs in the activity's
 * lifecycle scope on the IO dispatcher.
 */
package moe.galraria.aluminium.features.settings.local.entry;

import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize;

public final class ScoreSliderSaveAction implements Function0 {
    public final State stepSizeState;
    public final ScoreSliderStepSize stepSize;
    public final SettingsScoreSliderActivity activity;

    public ScoreSliderSaveAction(State state, ScoreSliderStepSize scoreSliderStepSize, SettingsScoreSliderActivity settingsScoreSliderActivity) {
        this.stepSizeState = state;
        this.stepSize = scoreSliderStepSize;
        this.activity = settingsScoreSliderActivity;
    }

    @Override
    public final Object invoke() {
        // Only store the step size when it differs from the current one
        if (this.stepSizeState.getValue() != this.stepSize) {
            SettingsScoreSliderActivity settingsScoreSliderActivity = this.activity;
            ScoreSliderStepSize scoreSliderStepSize = this.stepSize;
            // The lifecycle scope cancels the coroutine when the activity is destroyed, and the IO
            // dispatcher keeps the work off the main thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsScoreSliderActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsScoreSliderActivity$Content$1$2$1$1$2$1$1(settingsScoreSliderActivity, scoreSliderStepSize, null));
        }
        // Unit is returned whether or not a coroutine was launched.
        return Unit.INSTANCE;
    }
}
