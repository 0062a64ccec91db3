/*
 * Captures the arguments of one SwitchPreference call so that the Compose runtime can run that
 * call again on recomposition. invoke receives the Composer as its first argument, replays the
 * call with the same content, modifier, state and callbacks, and returns Unit. Its second argument
 * is not read.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.preferences.draft.MainSettingSwitchPreferenceKt;

/**
 * Recomposition callback that re-invokes the switch preference with its captured arguments.
 */
public final class MainSettingSwitchPreferenceContent implements Function2 {
  public final Function2 $content;

  public final Modifier $modifier;

  public final boolean $checked;

  public final boolean $enabled;

  public final Function0 $onClick;

  public final Function1 $onCheckedChange;

  /**
   * Per-parameter change bits from the original call, reused on every replay.
   */
  public final int $$changed;

  /**
   * Bits marking which parameters took their defaults, passed through unchanged.
   */
  public final int $$default;

  public MainSettingSwitchPreferenceContent(Function2 $content, Modifier $modifier, boolean $checked,
      boolean $enabled, Function0 $onClick, Function1 $onCheckedChange, int $$changed,
      int $$default) {
    this.$content = $content;
    this.$modifier = $modifier;
    this.$checked = $checked;
    this.$enabled = $enabled;
    this.$onClick = $onClick;
    this.$onCheckedChange = $onCheckedChange;
    this.$$changed = $$changed;
    this.$$default = $$default;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer)p1;
    // OR-ing 0x1 sets the lowest bit, which marks the call as forced; for example, 6 becomes 7.
    // updateChangedFlags then adjusts the per-parameter bits before they are passed on.
    MainSettingSwitchPreferenceKt.SwitchPreference(this.$content, this.$modifier, this.$checked, this.$enabled, this.$onClick, this.$onCheckedChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1), this.$$default);
    return Unit.INSTANCE;
  }
}
