/*
 * Draws the tracking settings screen with plain function objects that take a Composer and change
 * flags, in place of annotated composable functions; the suppressed visibility checks let it call
 * Compose runtime members that are not public. Kind 0 lays out the section groups and gives each
 * group a new instance of another kind, wrapped by composableLambda, so each row is its own part
 * of the composition. Kind 1 delegates to the activity's renderContent. Rows read their preference
 * state from the activity's view model, and rememberForActivity keeps their formatters across
 * recompositions until the activity instance changes. All drawing goes through
 * ComposeBridge.compose with the received composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings.tracking.ui

import android.content.Intent
import app.licenses.ContextUrlAction
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.compose.RemoteMultiChoicePreference
import moe.galraria.aluminium.app.preferences.compose.RemoteSingleChoicePreference
import moe.galraria.aluminium.app.preferences.compose.RemoteSwitchPreference
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresActivity
import moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingActivity
import moe.galraria.aluminium.features.settings.remote.tracking.ui.TrackingMergeTimeContent
import moe.galraria.aluminium.features.settings.remote.tracking.ui.advancedScoresSubtitle
import moe.galraria.aluminium.features.settings.remote.tracking.ui.advancedScoresTitle
import moe.galraria.aluminium.features.settings.remote.tracking.ui.updateStatsSubtitle
import moe.galraria.aluminium.features.settings.remote.tracking.ui.updateStatsTitle
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup
import settings.compose.ComposeBridge

/**
 * Composable content of the tracking settings screen; [kind] selects which part is drawn:
 * 0 the whole screen, 1 the activity content, 2 to 7 the single preference rows.
 */
class SettingsTrackingContent(
  private val activity: SettingsTrackingActivity,
  private val kind: Int,
  @Suppress("UNUSED_PARAMETER") marker: Byte
) : (Composer, Int) -> Unit {

  /** Always creates the activity content part; [ignoredKind] does not select anything. */
  constructor(activity: SettingsTrackingActivity, @Suppress("UNUSED_PARAMETER") ignoredKind: Int) :
    this(activity, 1, 0)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    // Kind 1 runs before the skip check, so it never skips, and it passes flags built from 1 in
    // place of changed.
    if (kind == 1) {
      ComposeBridge.compose(composer, updateChangedFlags(1)) { activity.renderContent() }
      return
    }
    // Skips only when the low two bits of changed equal 2 and the composer allows skipping. For
    // example, changed = 6 gives 6 and 3 = 2, so it can skip; changed = 0 gives 0, so it always
    // redraws.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    ComposeBridge.compose(composer, changed) {
      when (kind) {
        0 -> {
          // The numeric keys passed to composableLambda identify each wrapped group in the
          // composition, so each must stay distinct and unchanged for its slot.
          SinglePreferenceGroup(
            stringResource(R.string.Preferences_Tracking_Section_Scoring),
            null,
            composableLambda(currentComposer, -1455391848, true, SettingsTrackingContent(activity, 2, 0)) as @Composable () -> Unit,
          )
          // This group has no title, only a description, and holds the advanced scores switch
          // drawn by kind 3.
          SinglePreferenceGroup(
            null,
            activity.getString(R.string.Preferences_Tracking_AdvancedScores_Description),
            composableLambda(currentComposer, 532104705, true, SettingsTrackingContent(activity, 3, 0)) as @Composable () -> Unit,
          )
          val listsTitle = activity.getString(R.string.Preferences_Tracking_Section_Lists)
          HeaderPreferenceGroup(
            listsTitle,
            composableLambda(currentComposer, 426572604, true, SettingsTrackingContent(activity, 4, 0)) as @Composable () -> Unit,
            composableLambda(currentComposer, 872109915, true, SettingsTrackingContent(activity, 5, 0)) as @Composable () -> Unit,
          )
          // The merge time row comes from TrackingMergeTimeContent, not from a kind of this class.
          HeaderPreferenceGroup(
            stringResource(R.string.Preferences_Tracking_Section_ListUpdates),
            composableLambda(currentComposer, 918711461, true, SettingsTrackingContent(activity, 6, 0)) as @Composable () -> Unit,
            composableLambda(currentComposer, -416662268, true, TrackingMergeTimeContent(activity)) as @Composable () -> Unit,
          )
          // Kind 7 is not matched below, so this row is drawn by the else branch.
          SinglePreferenceGroup(
            activity.getString(R.string.Preferences_Tracking_Section_Other),
            activity.getString(R.string.Preferences_Tracking_UpdateStats_Description),
            composableLambda(currentComposer, 775641568, true, SettingsTrackingContent(activity, 7, 0)) as @Composable () -> Unit,
          )
        }
        2 -> {
          val title = stringResource(R.string.Preferences_Tracking_ScoringSystem)
          // UNKNOWN__ is filtered out because the kind 0 formatter throws for it.
          val choices = ScoreFormat.values().toList().filterNot { it == ScoreFormat.UNKNOWN__ }
          val state = activity.viewModel.scoreFormatPreferenceState
          // Remembered so that recompositions pass the same formatter instance while the activity
          // stays the same.
          val display = rememberForActivity(currentComposer) { LabelFormatter2(activity, 0) }
          RemoteSingleChoicePreference(label = title, stringify = display, items = choices, preferenceObject = state)
        }
        3 -> {
          val colors = PreferenceDefaults.defaultPreferenceColorsLight(MaterialTheme.colorScheme.primary)
          // A click opens SettingsAdvancedScoresActivity; the switch value itself is
          // advancedScoresPreference.
          RemoteSwitchPreference(
            label = advancedScoresTitle, icon = advancedScoresSubtitle, preferenceColors = colors,
            preferenceObject = activity.viewModel.advancedScoresPreference,
            onClick = { activity.startActivity(Intent(activity, SettingsAdvancedScoresActivity::class.java)) },
          )
        }
        4 -> {
          val title = stringResource(R.string.Preferences_Tracking_DefaultSort)
          // Every ListSort value is offered, which the kind 6 formatter labels without a fallback.
          val display = rememberForActivity(currentComposer) { LabelFormatter2(activity, 6) }
          RemoteSingleChoicePreference(
            label = title, stringify = display, items = ListSort.values().toList(),
            preferenceObject = activity.viewModel.defaultSortPreferenceState,
          )
        }
        5 -> {
          val title = stringResource(R.string.Preferences_Tracking_SplitCompleted)
          val choices = listOf(MediaType.ANIME, MediaType.MANGA)
          val state = activity.viewModel.splitCompletedPreferenceState
          // Kind 4 labels each choice and kind 5 summarizes the selected list; the unchecked cast
          // on display holds because kind 5 casts its argument to a list.
          val key = rememberForActivity(currentComposer) { LabelFormatter2(activity, 4) }
          val display = rememberForActivity(currentComposer) { LabelFormatter2(activity, 5) }
          RemoteMultiChoicePreference(
            label = title, items = choices, stringify = key, stringifyValue = display as (List<*>) -> String,
            preferenceObject = state,
          )
        }
        6 -> {
          val title = activity.getString(R.string.Preferences_Tracking_PostListUpdates)
          // The kind 2 formatter prints its "all" label when the selection has six entries,
          // matching these six choices.
          val choices = listOf(
            MediaListStatus.CURRENT, MediaListStatus.PLANNING, MediaListStatus.COMPLETED,
            MediaListStatus.DROPPED, MediaListStatus.PAUSED, MediaListStatus.REPEATING
          )
          val state = activity.viewModel.enabledListUpdatePref
          val key = rememberForActivity(currentComposer) { LabelFormatter2(activity, 1) }
          val display = rememberForActivity(currentComposer) { LabelFormatter2(activity, 2) }
          RemoteMultiChoicePreference(
            label = title, items = choices, stringify = key, stringifyValue = display as (List<*>) -> String,
            preferenceObject = state,
          )
        }
        else -> {
          // The link action is created once per activity and run on each click of the row.
          val onClick = rememberForActivity(currentComposer) {
            ContextUrlAction(0, activity, "https://anilist.co/settings/lists")
          }
          PreferenceItem(title = updateStatsTitle, trailing = updateStatsSubtitle, onClick = { onClick.invoke() })
        }
      }
    }
  }

  /** Returns the value remembered in [composer], created again when the activity instance changed. */
  private fun <T : Any> rememberForActivity(composer: Composer, create: () -> T): T {
    // startReplaceGroup and endReplaceGroup must stay paired around the slot access, or the
    // composer's group structure breaks.
    composer.startReplaceGroup(5004770)
    // Compared by identity with the activity seen at the last composition, so a recreated activity
    // forces a new value even though the old one is still stored.
    val activityChanged = composer.changedInstance(activity)
    var value = composer.rememberedValue()
    // Composer.Empty marks a slot that was never written, as on the first composition.
    if (activityChanged || value === Composer.Empty) {
      value = create()
      composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    // The cast holds only while the call site at this slot always stores the same type.
    @Suppress("UNCHECKED_CAST")
    return value as T
  }
}
