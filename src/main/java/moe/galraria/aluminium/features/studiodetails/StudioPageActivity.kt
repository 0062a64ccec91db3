/*
 * Shows a studio's page: a collapsing toolbar titled with the studio name, a favourite button with
 * its count, and a paged list of the studio's works under a filters row. All data comes from
 * StudioPageViewModel. studioFlow drives the header and button, worksFlow drives the list, and
 * uiStateFlow drives the progress bar, the refresh spinner and error display. Sort choices, the
 * list filter, pull-to-refresh and scrolling near the end call back into the view model's paged
 * works, which then emit again. The adapter holds the filters item followed by one Section whose
 * contents are replaced on each emission.
 */
package moe.galraria.aluminium.features.studiodetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.saket.cascade.addMenuItemRes
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt.getFormatName
import moe.galraria.aluminium.api.ext.MediaStatusExt.getStatusName
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.databinding.ActivityStudioPage2Binding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.bindRefreshToAppBar
import moe.galraria.aluminium.dev.convenience.collectFlow
import moe.galraria.aluminium.extensions.toColorStateList
import moe.galraria.aluminium.features.home.EmptyStateAdapterItem
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.features.settings.core.SimpleMediaItem
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.ui.adapter.LabelSmallAdapterItem
import moe.galraria.aluminium.ui.adapter.MediaFiltersItem
import moe.galraria.aluminium.ui.common.animation.animateToggle
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.v1.core.ui.util.format.formatNumber
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveColor
import moe.galraria.convenience.resolveInterpolator

@AndroidEntryPoint
class StudioPageActivity : Hilt_StudioPageActivity(), HasEmptyStateAdapter {
	val viewModel: StudioPageViewModel by viewModels()

	override val emptyStateItem: EmptyStateAdapterItem = createEmptyStateItem()
	override lateinit var adapter: GroupieAdapter

	lateinit var section: Section
	lateinit var binding: ActivityStudioPage2Binding
	lateinit var filtersItem: MediaFiltersItem
	/**
	 * Built once from lambdas, so each scroll event reads the current size, loading flag and
	 * loader of the paged works rather than values captured at construction.
	 */
	private val bottomReachedListener = onBottomReachedListener(
		5,
		{ viewModel.pagedWorks.items.size + 1 },
		{ viewModel.pagedWorks.isLoading() },
		{ viewModel.pagedWorks.loadNext() }
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super so the window draws edge to edge; the insetter below then pads the
		// list's bottom by the navigation bar height.
		WindowCompat.setDecorFitsSystemWindows(window, false)
		super.onCreate(savedInstanceState)
		binding = ActivityStudioPage2Binding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.recyclerView.applyInsetter {
			type(navigationBars = true) {
				padding(bottom = true)
			}
		}

		binding.toolbar.setNavigationOnClickListener { finish() }
		val sharedMenu = binding.toolbar.menu
		sharedMenu.addMenuItemRes(R.string.Generic_label_ShareAction) {
			startActivity(
				Intent(Intent.ACTION_SEND).apply {
					// The shared text is a link built only from the studio id; returning true
					// marks the menu click as handled.
					putExtra(Intent.EXTRA_TEXT, "https://anilist.co/studio/${viewModel.studio.id}")
					type = "text/plain"
				}
			)
			true
		}

		binding.refreshLayout.bindRefreshToAppBar(binding.appBarLayout)
		binding.refreshLayout.setOnRefreshListener {
			viewModel.pagedWorks.refresh()
		}

		// A ColorStateList matches its first entry whose states fit, and the empty array fits
		// every state, so the checked entry must come first or it would never apply.
		binding.button.backgroundTintList = arrayOf(
			intArrayOf(android.R.attr.state_checked) to resolveColor(R.attr.colorPinkContainer),
			intArrayOf() to resolveColor(R.attr.colorPink),
		).toColorStateList()
		val colorStateList = arrayOf(
			intArrayOf(android.R.attr.state_checked) to resolveColor(R.attr.colorOnPinkContainer),
			intArrayOf() to resolveColor(R.attr.colorOnPink),
		).toColorStateList()
		binding.button.setTextColor(colorStateList)
		binding.button.iconTint = colorStateList
		// Set without animation here so that updateUi only animates when a later studio emission
		// differs from the button's current state.
		binding.button.isChecked = viewModel.studio.isFavorite
		binding.button.setOnClickListener {
			viewModel.toggleFavourite()
		}

		adapter = GroupieAdapter()
		section = Section()

		val sort = viewModel.sort
		// The saved "onMyList" value maps true to index 0, false to 1 and null to no selection.
		filtersItem = MediaFiltersItem(
			toSortLabel(sort, this),
			onSort = { anchor ->
				PopupMenu(this, anchor).apply {
					menuInflater.inflate(R.menu.sort_work_menu, menu)
					setOnMenuItemClickListener { item ->
						onSort(item.itemId)
						true
					}
					show()
				}
			},
			onFilter = {},
			selectedIndex = when (viewModel.savedState.get<Boolean>("onMyList")) {
				true -> 0
				false -> 1
				null -> null
			},
			onSelectedIndexChanged = {
				// Index 0 keeps the works on the viewer's list, index 1 the others, none both.
				viewModel.savedState["onMyList"] = it?.let { index -> index == 0 }
				viewModel.pagedWorks.refresh()
			}
		)
		// The filters item goes first and stays put; only the section's contents change when works
		// arrive.
		adapter.add(filtersItem)
		adapter.add(section)

		binding.recyclerView.adapter = adapter
		binding.recyclerView.addOnScrollListener(bottomReachedListener)

		// While loading, the linear progress shows. Otherwise the refresh spinner stops and the
		// progress hides, whether the load succeeded or failed.
		collectFlow(viewModel.uiStateFlow) {
			if (it.isLoading) {
				binding.progressLinear.show()
			} else {
				binding.refreshLayout.isRefreshing = false
				binding.progressLinear.hide()
			}
			// The empty state is hidden only after a load finishes with no error.
			if (!it.isLoading && it.error == null) {
				hideEmptyState()
			}
			if (it.error != null) {
				showApiError(this, it.error, StudioPageCallback(this, 1))
			}
		}

		collectFlow(viewModel.studioFlow, ::updateUi)

		collectFlow(viewModel.worksFlow, ::updateList)
	}

	private fun updateUi(studio: Studio) {
		binding.ctl.title = studio.name
		// The count part of the button text is added only when the studio has a nonzero number of
		// favourites.
		val isFavourites = studio.favorites != 0

		// Compared before isChecked is updated, so the transition and toggle animation run only on
		// a real change of favourite state.
		if (binding.button.isChecked != studio.isFavorite) {
			val transition = AutoTransition()
			transition.addTarget(binding.button)
			transition.interpolator = resolveInterpolator(binding.button.context, Interpolator.emphasizedDecelerateInterpolator)
			transition.duration = 700L
			TransitionManager.beginDelayedTransition(binding.root, transition)

			animateToggle(binding.button, studio.isFavorite)
		}

		binding.button.isChecked = studio.isFavorite
		// For example, a favourited studio with 1234 favourites reads as the favourite label, then
		// " · ", then 1234 as formatted by formatNumber.
		binding.button.text = buildString {
			if (!studio.isFavorite) {
				append(getString(R.string.label_action_Favorite))
			} else {
				append(getString(R.string.label_IsFavorite))
			}

			if (isFavourites) {
				append(" · ")
				append(formatNumber(studio.favorites))
			}
		}
	}

	/**
	 * Items are built on a background dispatcher, and only the Section update is posted back to
	 * the UI thread, because it touches the adapter.
	 */
	private fun updateList(list: List<MediaView>) = lifecycleScope.launch(Dispatchers.Default) {
		// Only the date-based sorts get year headers; any other sort yields a flat list in the
		// order received.
		val items = when (viewModel.sort) {
			MediaSort.NEWEST, MediaSort.OLDEST, MediaSort.START_DATE_DESC, MediaSort.START_DATE -> {
				// Group by release year, each group headed by a year label
				list
					.groupBy {
						// Falls back from season year to start year. groupBy keeps first-seen
						// order, so the headers follow the sort order of the list. For example,
						// two works from 2021 and one with neither year give "2021", two items,
						// then the unreleased label with one item.
						it.seasonYear ?: it.startDate?.year
					}
					.mapKeys {
						LabelSmallAdapterItem(
							it.key?.toString() ?: getString(R.string.MediaSort_group_Date_unreleased)
						)
					}.mapValues {
						it.value.map { m -> toMediaItem(this@StudioPageActivity, m) }
					}
					.flatMap {
						mutableListOf<Item<*>>(it.key).apply {
							addAll(it.value)
						}
					}
			}

			else -> list.map { toMediaItem(this@StudioPageActivity, it) }
		}

		runOnUiThread {
			section.update(items)
		}
	}

	private fun onSort(sortId: Int) {
		val sort = when (sortId) {
			R.id.sortTitle -> MediaSort.TITLE_ROMAJI
			R.id.sortScore -> MediaSort.SCORE
			R.id.sortPopularity -> MediaSort.POPULARITY
			R.id.sortNewest -> MediaSort.NEWEST
			R.id.sortOldest -> MediaSort.OLDEST
			else -> return
		}
		// Unknown menu ids returned early above, so neither the sort nor the label changes for
		// them.
		viewModel.setSortFilterAndRefreshPage(sort)

		filtersItem.sortLabel = toSortLabel(sort, this)
	}

	private fun toMediaItem(activity: Context, m: MediaView): SimpleMediaItem {
		// Format name and year are joined with " · ". When both are missing, the joined string is
		// blank and the status name is used instead; if that is also null, the subtitle is empty.
		val subtitle = listOfNotNull(
			m.format?.getFormatName(activity.resources),
			(m.seasonYear ?: m.startDate?.year)?.toString()
		).joinToString(" · ").ifBlank {
			m.status?.getStatusName(activity.resources)
		}.orEmpty()

		return SimpleMediaItem(
			itemId = m.id,
			title = m.title.romaji,
			subtitle = subtitle,
			imageUrl = m.coverImage.large,
			circularImage = false,
			onLongClick = { _, _ -> },
			onAction = {
				MediaPage2Activity.createIntent(m.id).start(activity)
			}
		)
	}

	companion object {
		/**
		 * Packs the studio under the "Studio" key for the launched activity.
		 */
		fun newIntent(studio: Studio) = IntentBlueprint<StudioPageActivity>(StudioPageActivity::class.java, "Studio" to studio)

		/**
		 * Only the listed sorts have labels; any other MediaSort throws, so callers must pass one
		 * of them.
		 */
		fun toSortLabel(sort: MediaSort, context: Context): String {
			return context.getString(
				when (sort) {
					MediaSort.TITLE_ENGLISH, MediaSort.TITLE_ROMAJI, MediaSort.TITLE_NATIVE -> R.string.MediaSort_Title
					MediaSort.POPULARITY, MediaSort.POPULARITY_DESC -> R.string.MediaSort_Popularity
					MediaSort.SCORE, MediaSort.SCORE_DESC -> R.string.MediaSort_AverageScore
					MediaSort.FAVOURITES, MediaSort.FAVOURITES_DESC -> R.string.MediaSort_Favorites
					MediaSort.OLDEST, MediaSort.START_DATE -> R.string.MediaSort_Oldest
					MediaSort.NEWEST, MediaSort.START_DATE_DESC -> R.string.MediaSort_Newest

					else -> throw IllegalStateException("Unsupported media sort")
				}
			)
		}
	}
}
