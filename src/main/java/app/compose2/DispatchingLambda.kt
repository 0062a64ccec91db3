/*
 * Implements one two-argument function object that runs one of many behaviours, chosen by the
 * integer index fixed at construction. The captured receiver and payload, and the call arguments
 * p1 and p2, are cast to whatever the chosen branch expects. Most branches fall into two groups.
 * In one, p1 is a Compose Composer and p2 the change flags, or a fixed 1, and a composable body
 * runs through runComposable. In the other, p1 and p2 are Views and an id taken from the payload
 * goes to EntryInteraction. Every branch returns Unit, and an index that does not match the real
 * argument types fails with ClassCastException at the first cast.
 */
package app.compose2

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.about.compose.AboutScreenItems
import app.actions.LicenseClickAction
import app.actions2.MenuAction
import stats.StatsChartContent
import app.donate.ProductTextComposable
import app.licenses.LicenseSummary
import app.popup.PopupMenuContent
import com.android.billingclient.api.ProductDetails
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.app.preferences.compose.BooleanPreference
import moe.galraria.aluminium.app.preferences.keys.PreserveGroupOrder
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumRippleTheme
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumTheme
import moe.galraria.aluminium.core.ui.compose.theme.ExtendedColorScheme
import moe.galraria.aluminium.core.ui.compose.theme.LocalBrandColors
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.features.forum.ui.browser.CategoryFilters
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.features.schedule.adapter.ScheduleItem
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.features.settings.core.about.ComposableSingletonsAboutScreenKt
import moe.galraria.aluminium.features.settings.core.donate.BuyProductCallback
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity
import moe.galraria.aluminium.features.settings.core.licenses.ComposableSingletonsLicensesScreenKt
import moe.galraria.aluminium.features.settings.core.licenses.LibraryItem
import moe.galraria.aluminium.features.settings.core.licenses.LicensesList
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.features.settings.local.SettingsInboxActivity
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.grideditor.BingoGridItem
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsFragment
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity
import moe.galraria.aluminium.ui.popup.showDefaultPopup
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.view.ChipGroup
import moe.galraria.aluminium.v1.features.notifications.domain.GroupingOptions
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

/**
 * Holds the branch selector and its two captured values. Because index never changes after
 * construction, each instance always runs the same branch. The secondary constructor takes its
 * arguments in a different order (receiver, payload, flags, index) and accepts only a Function1 as
 * payload.
 */
class DispatchingLambda(val receiver: Any?, val index: Int, val payload: Any?) :
    ((Any?, Any?) -> Any?) {
  // flags is not used.
  constructor(receiver: Any?, payload: Function1<*, *>, flags: Int, index: Int) : this(receiver, index, payload)

  /**
   * Generic casts such as List<Double> or function types are only checked against the erased
   * class, so a wrongly typed element or lambda fails later, where it is used, not at the cast.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Indices 0 through 24 have their own branch, and every other value, including negatives,
    // falls through to the final one.
    return when (index) {
      // Makes the ExtendedColorScheme receiver the brand colours and AluminiumRippleTheme the
      // ripple theme for the payload content, passing p2 on as the change flags.
      0 -> {
        val scheme = receiver as ExtendedColorScheme
        val content = payload as @Composable () -> Unit
        @Suppress("DEPRECATION_ERROR")
        runComposable(p1 as Composer, p2 as Int) {
          CompositionLocalProvider(
              LocalBrandColors provides scheme,
              LocalRippleTheme provides AluminiumRippleTheme,
              content = content)
        }
        Unit
      }
      1 -> {
        EntryInteraction.showPreviewFromActivity(
            receiver as BrowseMediaActivity,
            (payload as GetMediaPageQuery.Medium).id,
            p1 as View,
            p2 as View)
        Unit
      }
      2 -> {
        // The BingoGridItem cast on p1 throws if p1 has another type, even though its value is not
        // used afterwards.
        val activity = receiver as GridEditorActivity
        val media = payload as MediaView
        p1 as BingoGridItem
        // The popup is anchored to the p2 view, and its menu content is built from the activity
        // and the captured media.
        showDefaultPopup(activity, p2 as View, 0, PopupMenuContent(activity, media, 0))
        Unit
      }
      3 -> {
        // Uses a fixed change flag of 1 instead of p2, so p2 is never cast here and may hold any
        // value.
        val category = receiver as Category
        val onChange = payload as Function1<Category?, Unit>
        runComposable(p1 as Composer, 1) { CategoryFilters(category, onChange) }
        Unit
      }
      // The receiver is itself a three-argument callback, and this branch forwards the payload
      // entry and both views to it unchanged.
      4 -> {
        (receiver as (MediaAndEntryView, View, View) -> Unit)(
            payload as MediaAndEntryView, p1 as View, p2 as View)
        Unit
      }
      5 -> {
        val fragment = receiver as FilterMediaListSheet4Fragment
        val onChange = payload as (Any?) -> Unit
        runComposable(p1 as Composer, 1) { fragment.ComposeChipList(onChange) }
        Unit
      }
      6 -> {
        EntryInteraction.showPreviewFromFragment(
            receiver as MediaOverviewFragment, (payload as MediaView).id, p1 as View, p2 as View)
        Unit
      }
      7 -> {
        val modifier = receiver as Modifier
        val onChange = payload as (Any?) -> Unit
        runComposable(p1 as Composer, 1) { ChipGroup(modifier, onChange) }
        Unit
      }
      // Shows one of two previews, depending on whether the list shown belongs to the user. With
      // isSelf false, only the media id and the views are passed. With isSelf true, the media and
      // entry are wrapped in a MediaOptionalEntryView, together with the list's score format and
      // its advanced-scores flag.
      8 -> {
        val activity = receiver as MediaList2Activity
        val media = payload as MediaAndEntryView
        val v1 = p1 as View
        val v2 = p2 as View
        if (!activity.viewModel.isSelf) {
          EntryInteraction.showPreviewFromActivity(
              activity,
              media.media.id,
              v1,
              v2)
        } else {
          EntryInteraction.showPreviewWithScore(
              activity,
              media.media.id,
              MediaOptionalEntryView(media.media, media.entry),
              activity.viewModel.listOptions.scoreFormat,
              activity.viewModel.listOptions.advancedScoresEnabled,
              v1,
              v2)
        }
        // The created object is not used.
        ExtraEntryInfo(
            media.media.id,
            media.media.type,
            media.media.title.text,
            media.media.coverImage,
            media.entry.status)
        Unit
      }
      // Branches 9 and 10 both expect an ActorsFragment receiver but take the id from different
      // payloads. Branch 9 uses a MediaView's own id, and branch 10 uses the node id of a
      // character connection.
      9 -> {
        EntryInteraction.showPreviewFromFragment(
            receiver as ActorsFragment, (payload as MediaView).id, p1 as View, p2 as View)
        Unit
      }
      10 -> {
        EntryInteraction.showPreviewFromFragment(
            receiver as ActorsFragment,
            (payload as MediaConnection.Character).node.id,
            p1 as View,
            p2 as View)
        Unit
      }
      // Takes the id from the connection's node rather than from the connection itself.
      11 -> {
        EntryInteraction.showPreviewFromFragment(
            receiver as RolesFragment,
            (payload as MediaConnection).node.id,
            p1 as View,
            p2 as View)
        Unit
      }
      12 -> {
        val fragment = receiver as FilterMediaListSheetFragment
        val onChange = payload as (Any?) -> Unit
        runComposable(p1 as Composer, 1) { fragment.ChipRowContent(onChange) }
        Unit
      }
      // Padding is applied before size, so the box is 56dp wide and 12 + 56 + 12 = 80dp tall. The
      // clip applies only to the inner 56dp square where the content is drawn.
      13 -> {
        val shape = receiver as Shape
        val content = payload as @Composable () -> Unit
        runComposable(p1 as Composer, p2 as Int) {
          Box(Modifier.padding(top = 12.dp, bottom = 12.dp).size(56.dp).clip(shape)) {
            content()
          }
        }
        Unit
      }
      14 -> {
        val style = receiver as TextStyle
        val content = payload as @Composable () -> Unit
        runComposable(p1 as Composer, p2 as Int) { ProvideTextStyle(style, content) }
        Unit
      }
      // Takes the media id from the episode's fragment.
      15 -> {
        EntryInteraction.showPreviewFromActivity(
            receiver as ScheduleActivity,
            (payload as ScheduleItem.Episode).fragment.mediaId,
            p1 as View,
            p2 as View)
        Unit
      }
      // The two contexts play different roles. The payload context feeds the trailing content, and
      // the receiver context builds the click action. That action is rebuilt only when the
      // receiver context changes between recompositions.
      16 -> {
        val context = receiver as Context
        val context2 = payload as Context
        runComposable(p1 as Composer, p2 as Int) {
          PreferenceItem(
              title = ComposableSingletonsAboutScreenKt.designerLabel as @Composable () -> Unit,
              trailing = AboutScreenItems(context2, 2) as @Composable () -> Unit,
              onClick = remember(context) {
                MenuAction(context, 3) as () -> Unit
              }
          )
        }
        Unit
      }
      // Picks a data series and two numbers from the selected set. With AnimeCount the numbers are
      // 250.0 and 50.0 and the first list is used. Any other selection gives 1200.0 and 200.0 with
      // the second list.
      17 -> {
        @Suppress("UNCHECKED_CAST")
        val mediaSeries = receiver as List<Double>
        @Suppress("UNCHECKED_CAST")
        val cumulativeSeries = payload as List<Double>
        runComposable(p1 as Composer, p2 as Int) {
          // remember keeps the selection across recompositions, and it starts at AnimeCount each
          // time this block first enters the composition.
          val _current = remember { mutableStateOf(TestStatsActivity.Set.AnimeCount) }
          val current = _current.value
          val series = when (current) {
            TestStatsActivity.Set.AnimeCount -> 250.0
            else -> 1200.0
          }
          val status = when (current) {
            TestStatsActivity.Set.AnimeCount -> 50.0
            else -> 200.0
          }
          // The state object itself goes to StatsChartContent. Because this block reads
          // _current.value during composition, a write to it makes the block recompose, and both
          // numbers and the list are chosen again.
          AluminiumTheme(
              false,
              false,
              StatsChartContent(
                  if (current == TestStatsActivity.Set.AnimeCount) mediaSeries else cumulativeSeries,
                  series,
                  status,
                  _current,
                  0) as @Composable () -> Unit)
        }
        Unit
      }
      // Title and trailing both come from the same product details, using selectors 0 and 1. The
      // purchase callback is remembered and rebuilt only when the activity or the details change.
      18 -> {
        val activity = receiver as SettingsDonateActivity
        val details = payload as ProductDetails
        runComposable(p1 as Composer, p2 as Int) {
          PreferenceItem(
              title = ProductTextComposable(details, 0) as @Composable () -> Unit,
              trailing = ProductTextComposable(details, 1) as @Composable () -> Unit,
              colors = PreferenceDefaults.defaultPreferenceColors(),
              onClick = remember(activity, details) {
                BuyProductCallback(activity, details)
              }
          )
        }
        Unit
      }
      19 -> {
        // Uses the fixed change flag 1 and ignores p2, like branches 3, 5, 7, 12 and 21.
        val licenses = receiver as List<Library>
        val onClick = payload as (License) -> Unit
        runComposable(p1 as Composer, 1) { LicensesList(licenses, onClick) }
        Unit
      }
      // The receiver is only passed on to the click action, together with the license and the
      // constant 12. The action is rebuilt only when either of them changes.
      20 -> {
        val toggle = receiver as Function1<*, *>
        val license = payload as License
        runComposable(p1 as Composer, p2 as Int) {
          PreferenceItem(
              title = LicenseSummary(15, license) as @Composable () -> Unit,
              trailing = ComposableSingletonsLicensesScreenKt.licensesScreenLambda2 as @Composable () -> Unit,
              onClick = remember(toggle, license) {
                LicenseClickAction(toggle, 12, license)
              }
          )
        }
        Unit
      }
      21 -> {
        val library = receiver as Library
        val onClick = payload as (License) -> Unit
        runComposable(p1 as Composer, 1) { LibraryItem(library, onClick) }
        Unit
      }
      // Reading groupingState.value inside the composable makes the preference recompose when the
      // options change. It is enabled unless grouping is explicitly off. Null options and
      // groupingEnabled true both enable it, and only groupingEnabled false disables it.
      22 -> {
        val activity = receiver as SettingsInboxActivity
        val groupingState = payload as State<GroupingOptions?>
        runComposable(p1 as Composer, p2 as Int) {
          val settings = activity.settings
          val options = groupingState.value
          BooleanPreference<PreserveGroupOrder>(
              settings = settings,
              title = ComposableSingletons.SettingsInboxActivityKt.groupOrderTitle as @Composable () -> Unit,
              enabled = options?.groupingEnabled != false,
              colors = PreferenceDefaults.defaultPreferenceColorsLight(MaterialTheme.colorScheme.primary)
          )
        }
        Unit
      }
      23 -> {
        // The payload is passed, as it stands and without a cast, as the single argument of the
        // receiver composable.
        val content = receiver as @Composable (Any?) -> Unit
        val item = payload
        runComposable(p1 as Composer, p2 as Int) { content(item) }
        Unit
      }
      // The describe result must be a String or null. Null gives the icon no content description,
      // and any other type throws at the cast. The tint comes from the theme's error colour.
      24 -> {
        val describe = receiver as (Any?) -> Any?
        val item = payload
        runComposable(p1 as Composer, p2 as Int) {
          Icon(
              painter = painterResource(moe.galraria.aluminium.R.drawable.ic_cancel_24),
              contentDescription = describe(item) as String?,
              tint = MaterialTheme.colorScheme.error)
        }
        Unit
      }
      else -> {
        // Expects a StudioPageActivity receiver and a MediaView payload, so calling it with an
        // index meant for another branch fails at these casts.
        EntryInteraction.showPreviewFromActivity(
            receiver as StudioPageActivity, (payload as MediaView).id, p1 as View, p2 as View)
        Unit
      }
    }
  }

  // Runs a composable lambda with the composer and change flags passed to this function object.
  @Suppress("UNCHECKED_CAST")
  private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
