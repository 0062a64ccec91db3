/*
 * Composable body that draws one radio row for a score-slider step size. It shows the option text
 * at the given index and marks the row selected when the shared state holds this row's step size.
 * It also wires a save action and a toggle action, which are kept across recompositions. Both
 * handlers close over the same state, step size and activity. The title is a composable lambda
 * built from the labels array and the same index.
 */
package app.settings.entry;

import androidx.compose.foundation.layout.PaddingValues;
import settings.compose.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize;
import moe.galraria.aluminium.features.settings.local.entry.ScoreSliderSaveAction;
import moe.galraria.aluminium.features.settings.local.entry.ScoreSliderToggleAction;
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults;
import moe.galraria.aluminium.v1.features.settings.core.ui.RadioPreferenceKt;
import bingo.BlankBingoCellListener;

public final class ScoreSliderRadioContent implements Function2<Composer, Integer, Unit> {
  public final String[] options;
  public final int index;
  public final State<ScoreSliderStepSize> state;
  public final ScoreSliderStepSize stepSize;
  public final SettingsScoreSliderActivity activity;
  public final String[] labels;

  public ScoreSliderRadioContent(String[] options, int index, MutableState<ScoreSliderStepSize> state, ScoreSliderStepSize stepSize, SettingsScoreSliderActivity activity, String[] labels) {
    this.options = options;
    this.index = index;
    this.state = state;
    this.stepSize = stepSize;
    this.activity = activity;
    this.labels = labels;
  }

  @Override
  public Unit invoke(Composer composer, Integer integer) {
    Composer skippingComposer;
    // In Compose's changed mask, low two bits of 2 mean no input changed. If the composer is also
    // skipping, the whole body is skipped and the previous output is kept.
    if ((integer & 0x3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
      skippingComposer.skipToGroupEnd();
    } else {
      // The index must lie within options, or this throws ArrayIndexOutOfBoundsException.
      String str = options[index];
      // Enum values are compared by reference, so only the exact stepSize held in state selects
      // this row.
      boolean selected = state.getValue() == stepSize;
      PreferenceDefaults preferenceDefaults = PreferenceDefaults.INSTANCE;
      PaddingValues defaultPaddingValues = ComposeBridge.defaultPaddingValues();
      // The key identifies this lambda's group across recompositions. Passing true makes it
      // tracked, so it redraws when the state it reads changes.
      ComposableLambda title = ComposableLambdaKt.composableLambda(composer, -800707214, true,
              new BlankBingoCellListener(index, 1, labels));
      Composer composerImpl = (Composer) composer;

      // Remembered handlers, recreated only when their inputs change
      composerImpl.startReplaceGroup(-1746271574);
      // Single | rather than || makes every changed call run. Each one records its input in the
      // slot table, so short-circuiting would shift the slots that later reads expect.
      boolean saveChanged = composerImpl.changedInstance(state) | composerImpl.changed(stepSize.ordinal()) | composerImpl.changed(activity);
      Object saveAction = composerImpl.rememberedValue();
      // The Empty sentinel means nothing has been remembered yet, as on first composition. A new
      // action is then built and stored until state, step size ordinal or activity change.
      if (saveChanged || saveAction == Composer.Companion.getEmpty()) {
        saveAction = new ScoreSliderSaveAction(state, stepSize, activity);
        composerImpl.updateRememberedValue(saveAction);
      }
      Function0 onClick = (Function0) saveAction;
      composerImpl.endReplaceGroup();

      // This is the same key as above but a separate group, so the toggle handler gets its own
      // remembered slot.
      composerImpl.startReplaceGroup(-1746271574);
      boolean toggleChanged = composerImpl.changedInstance(state) | composerImpl.changed(stepSize.ordinal()) | composerImpl.changed(activity);
      Object toggleAction = composerImpl.rememberedValue();
      if (toggleChanged || toggleAction == Composer.Companion.getEmpty()) {
        toggleAction = new ScoreSliderToggleAction(state, stepSize, activity);
        composerImpl.updateRememberedValue(toggleAction);
      }
      Function1 onToggle = (Function1) toggleAction;
      composerImpl.endReplaceGroup();

      // Arguments follow RadioPreference's parameter order, then the composer and the two bit
      // masks Compose uses for change and default tracking.
      RadioPreferenceKt.RadioPreference((Function2) title,
              null, selected, false, str, null, defaultPaddingValues,
              onClick, onToggle, composerImpl, 6, 106);
    }
    return Unit.INSTANCE;
  }
}
