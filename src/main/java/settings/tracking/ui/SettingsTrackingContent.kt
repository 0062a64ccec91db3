package settings.tracking.ui

import actions.ClickAction
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.compose.RemoteMultiChoicePreference
import moe.galraria.aluminium.app.preferences.compose.RemoteSingleChoicePreference
import moe.galraria.aluminium.app.preferences.compose.RemoteSwitchPreference
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.core.ui.compose.theme.brandColors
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

  override fun invoke(composer: Composer, changed: Int) {
    // The activity content is drawn before the skip check, so this kind never skips.
    if (kind == 1) {
      activity.Content(updateChangedFlags(1), composer)
      return
    }
    // When the changed flags report no change and the composer allows skipping, the earlier output
    // is kept and nothing below runs.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (kind) {
      0 -> {
        // Sections are drawn in this order: scoring, advanced scores, lists, list updates, other.
        // The row kinds run from 2 to 7, except merge time.
        SinglePreferenceGroup(
          stringResource(R.string.Preferences_Tracking_Section_Scoring, composer),
          null,
          ComposableLambdaKt.b(composer, -1455391848, SettingsTrackingContent(activity, 2, 0)),
          composer, 384, 2
        )
        SinglePreferenceGroup(
          null,
          activity.getString(R.string.Preferences_Tracking_AdvancedScores_Description),
          ComposableLambdaKt.b(composer, 532104705, SettingsTrackingContent(activity, 3, 0)),
          composer, 384, 1
        )
        val listsTitle = activity.getString(R.string.Preferences_Tracking_Section_Lists)
        HeaderPreferenceGroup(
          listsTitle,
          arrayOf(
            ComposableLambdaKt.b(composer, 426572604, SettingsTrackingContent(activity, 4, 0)),
            ComposableLambdaKt.b(composer, 872109915, SettingsTrackingContent(activity, 5, 0))
          ),
          composer, 0
        )
        HeaderPreferenceGroup(
          stringResource(R.string.Preferences_Tracking_Section_ListUpdates, composer),
          arrayOf(
            ComposableLambdaKt.b(composer, 918711461, SettingsTrackingContent(activity, 6, 0)),
            ComposableLambdaKt.b(composer, -416662268, TrackingMergeTimeContent(activity))
          ),
          composer, 0
        )
        SinglePreferenceGroup(
          activity.getString(R.string.Preferences_Tracking_Section_Other),
          activity.getString(R.string.Preferences_Tracking_UpdateStats_Description),
          ComposableLambdaKt.b(composer, 775641568, SettingsTrackingContent(activity, 7, 0)),
          composer, 384, 0
        )
      }
      2 -> {
        val title = stringResource(R.string.Preferences_Tracking_ScoringSystem, composer)
        // UNKNOWN__ is left out because LabelFormatter2 throws when asked to label it.
        val choices = ScoreFormat.values().toList().filterNot { it == ScoreFormat.UNKNOWN__ }
        val state = activity.viewModel.scoreFormatPreferenceState
        // The formatter is remembered, so recomposition passes the same instance. It holds the
        // activity, so it is rebuilt only when the activity instance changes.
        val display = rememberForActivity(composer) { LabelFormatter2(activity, 0) }
        RemoteSingleChoicePreference(null, title, display, null, choices, null, state, composer, 0, 89)
      }
      3 -> {
        val colors = PreferenceDefaults.defaultPreferenceColorsLight(
          MaterialTheme.brandColors(composer).primary, composer
        )
        RemoteSwitchPreference(
          null, advancedScoresTitle, advancedScoresSubtitle, colors,
          activity.viewModel.advancedScoresPreferenceState, composer, 3120, 5
        )
      }
      4 -> {
        val title = stringResource(R.string.Preferences_Tracking_DefaultSort, composer)
        val display = rememberForActivity(composer) { LabelFormatter2(activity, 6) }
        RemoteSingleChoicePreference(
          null, title, display, null, ListSort.values().toList(), null,
          activity.viewModel.defaultSortPreferenceState, composer, 0, 89
        )
      }
      5 -> {
        val title = stringResource(R.string.Preferences_Tracking_SplitCompleted, composer)
        // Only ANIME and MANGA are offered. Kind 5 of the formatter labels each of the four ways
        // they can be selected.
        val choices = listOf(MediaType.ANIME, MediaType.MANGA)
        val state = activity.viewModel.splitCompletedPreferenceState
        // The key formatter labels each single type. The display formatter labels the whole
        // selection.
        val key = rememberForActivity(composer) { LabelFormatter2(activity, 4) }
        val display = rememberForActivity(composer) { LabelFormatter2(activity, 5) }
        RemoteMultiChoicePreference(null, title, null, choices, key, display, state, composer, 24576)
      }
      6 -> {
        val title = activity.getString(R.string.Preferences_Tracking_PostListUpdates)
        // Exactly six statuses. LabelFormatter2 shows the "all" label when the selection size is
        // six, so the two must change together.
        val choices = listOf(
          MediaListStatus.CURRENT, MediaListStatus.PLANNING, MediaListStatus.COMPLETED,
          MediaListStatus.DROPPED, MediaListStatus.PAUSED, MediaListStatus.REPEATING
        )
        val state = activity.viewModel.postListUpdatesPreferenceState
        val key = rememberForActivity(composer) { LabelFormatter2(activity, 1) }
        val display = rememberForActivity(composer) { LabelFormatter2(activity, 2) }
        RemoteMultiChoicePreference(null, title, null, choices, key, display, state, composer, 0)
      }
      else -> {
        val colors = PreferenceDefaults.defaultPreferenceColors(0L, composer, 3)
        val onClick = rememberForActivity(composer) { ClickAction(2, activity) }
        PreferenceItem(
          updateStatsTitle, null, false, null, null, updateStatsSubtitle, colors, null, onClick,
          composer, 196614, 158
        )
      }
    }
  }

  /** Returns the value remembered in [composer], created again when the activity instance changed. */
  private fun <T : Any> rememberForActivity(composer: Composer, create: () -> T): T {
    // Every call opens its own replace group, so two calls in one branch get separate remembered
    // slots and do not overwrite each other.
    composer.startReplaceGroup(5004770)
    // This is compared against the activity recorded on the last composition. A new instance
    // forces a new value, because the stored one refers to the old activity.
    val activityChanged = composer.changedInstance(activity)
    var value = composer.rememberedValue()
    // Composer.Empty means nothing has been stored yet, as on the first composition.
    if (activityChanged || value === Composer.Empty) {
      value = create()
      composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    // The slot in this group only ever holds what create returned, so the cast matches T.
    @Suppress("UNCHECKED_CAST")
    return value as T
  }
}
