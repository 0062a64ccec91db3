package settings.blocks.listeners

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.Filters
import moe.galraria.aluminium.features.settings.local.blocks.AddThreadButtonContent
import moe.galraria.aluminium.features.settings.local.blocks.`ComposableSingletons$SettingsBlocksActivityKt`
import moe.galraria.aluminium.features.settings.local.blocks.FilterRemovalHandler
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroup

class SettingsBlocksContent private constructor(
	val kind: Int,
	val activity: SettingsBlocksActivity
) : Function2<Composer, Int, Unit> {
	/**
	 * The second constructor ignores i and exists only to select kind 1.
	 */
	constructor(activity: SettingsBlocksActivity) : this(0, activity)
	constructor(activity: SettingsBlocksActivity, i:Int) : this(1, activity)
	override fun invoke(composer: Composer, unused: Int) {
		// Kind 0 draws the block lists; any other kind redraws the activity content with changed
		// flags forced to 1.
		when (kind) {
			0 -> {
				// Filters() is shown until the data store first emits, so the first frame never
				// waits on storage.
				val dataStore by activity.viewModel.dataStore.a().collectAsState(initial = Filters())

				// Rows come in a fixed order: excluded threads, then excluded users, then the add
				// button. The concatenated array is spread as varargs, and both removal handlers
				// are remembered per activity.
				PreferenceGroup(
					title = stringResource(id = R.string.Preferences_Blocks_section_Threads),
					footer = stringResource(id = R.string.Preferences_Blocks_section_Threads_footer),
					preferences = *(SettingsBlocksActivity.filterPreferences(
						list = dataStore.excludedThreads,
						removable = `ComposableSingletons$SettingsBlocksActivityKt`.b,
						onClick = remember(activity) { FilterRemovalHandler(activity, 0) }
					) + SettingsBlocksActivity.filterPreferences(
						list = dataStore.excludedUsers,
						removable = `ComposableSingletons$SettingsBlocksActivityKt`.c,
						onClick = remember(activity) { FilterRemovalHandler(activity, 1) }
					) + composableLambda(composer, 566871667, true, AddThreadButtonContent(activity)))
				)
			}
			// recomposes the activity content
			else -> activity.renderContent(updateChangedFlags(1), composer)
		}
	}
}
