/*
 * Maps a feed tab, an optional category and a page onto a single fetchThreads call. Each Feed
 * value chooses the sort order. The Saved, Subscribed and MyThreads tabs each add one filter, read
 * once at call time from settings or the account manager. Every filter another tab doesn't use
 * stays null.
 */
package moe.galraria.aluminium.features.forum.domain

import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.app.preferences.keys.getSettingsLens
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.lens.dataFlow
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import moe.galraria.aluminium.service.repository.ForumRepository
import moe.galraria.aluminium.type.ThreadSort
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt

class GetForumFeedUseCase(
	private val forumRepository: ForumRepository,
	settings: Settings,
	private val accountMgmt: AccountMgmt,
) {
	private val settingsLens = settings.getSettingsLens()

	/**
	 * Loads the feed from the backend based on the params given
	 *
	 * @param feed What feed? (The tab)
	 * @param category What category? (The "subtab")
	 * @param page Which page? (Pagination)
	 */
	suspend operator fun invoke(feed: Feed, category: Category?, page: Int?): Response<Page<Thread>> {
		val sorts = when (feed) {
			Feed.Recent -> listOf(ThreadSort.REPLIED_AT_DESC)
			Feed.New -> listOf(ThreadSort.CREATED_AT_DESC)
			// Saved alone sends no sort order.
			Feed.Saved -> null
			Feed.Subscribed -> listOf(ThreadSort.REPLIED_AT_DESC)
			Feed.MyThreads -> listOf(ThreadSort.CREATED_AT_DESC)
		}

		// Null, not false, so other tabs send no subscription filter at all.
		val subscribed = if (feed == Feed.Subscribed) true else null
		val savedList = if (feed == Feed.Saved) {
			settingsLens.dataFlow.first().toList()
		} else {
			null
		}

		val userId = if (feed == Feed.MyThreads) {
			// first() reads the current active account id once rather than keeping the flow open.
			accountMgmt.activeIdFlow.first()
		} else {
			null
		}

		// A null category becomes Category.All.
		return forumRepository.fetchThreads(
			page = page,
			sorts = sorts,
			userId = userId,
			category = category ?: Category.All,
			subscribed = subscribed,
			savedList = savedList,
		)
	}
}
