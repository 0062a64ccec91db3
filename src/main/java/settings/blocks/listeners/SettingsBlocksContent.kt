/*
 * Renders the blocks settings screen as a composable lambda passed through ComposeBridge; one
 * class covers two behaviours, chosen by kind at construction. The block-list mode reads filters
 * from the view model's data store as state, so changes to that store recompose the lists, and it
 * sends row clicks to removal handlers for threads or users.
 */
package settings.blocks.listeners

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.Filters
import moe.galraria.aluminium.features.settings.local.blocks.AddThreadButtonContent
import moe.galraria.aluminium.app.preferences.keys.ForumThreadFilter
import moe.galraria.aluminium.app.preferences.keys.ForumUserFilter
import settings.compose.ComposeBridge
import moe.galraria.aluminium.features.settings.local.blocks.FilterRemovalHandler
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroup

class SettingsBlocksContent private constructor(
	val kind: Int,
	val activity: SettingsBlocksActivity
) : Function2<Composer, Int, Unit> {
	constructor(activity: SettingsBlocksActivity) : this(0, activity)
	/**
	 * The Int argument is ignored; it only selects this overload, which sets kind 1.
	 */
	constructor(activity: SettingsBlocksActivity, i:Int) : this(1, activity)
	override fun invoke(composer: Composer, unused: Int) = ComposeBridge.compose(composer, unused) {
		// Kind 0 draws the block lists; any other kind redraws the activity content.
		when (kind) {
			0 -> {
				// Filters() is shown until the data store emits its first value.
				val dataStore by activity.viewModel.dataStore.data.collectAsState(initial = Filters())

				// Remembered per activity, so recompositions reuse the same handlers instead of
				// making new ones.
				val removeThread = remember(activity) { FilterRemovalHandler(activity, 0) }
				val removeUser = remember(activity) { FilterRemovalHandler(activity, 1) }
				// Rows are spread in a fixed order: thread filters, then user filters, then the
				// add button last.
				PreferenceGroup(
					header = stringResource(id = R.string.Preferences_Blocks_section_Threads),
					footer = stringResource(id = R.string.Preferences_Blocks_section_Threads_footer),
					preferences = *(SettingsBlocksActivity.filtersList(
						list = dataStore.excludedThreads,
						content = { thread: ForumThreadFilter -> Text(thread.name) },
						onClick = { removeThread(it) }
					) + SettingsBlocksActivity.filtersList(
						list = dataStore.excludedUsers,
						content = { user: ForumUserFilter -> Text(user.name) },
						onClick = { removeUser(it) }
					) + arrayOf<@Composable () -> Unit>({ AddThreadButtonContent(activity) }))
				)
			}
			// recomposes the activity content
			else -> activity.renderContent()
		}
	}
}
