/*
 * Holds two untyped arguments and an integer selector as one no-argument function, and runs one of
 * thirty actions when invoked. Each branch casts the two arguments to the types it expects, then
 * starts an activity, forwards a click to an adapter or view model, builds a GraphQL mutation, or
 * edits a tile grid. The four mutation branches return the built mutation; every other branch
 * returns Unit. Whoever builds a runner must pair the selector with arguments of matching types,
 * because a mismatch only fails, as a cast exception, when the runner is invoked.
 */
package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.apollographql.apollo.api.Optional
import kotlin.jvm.internal.Ref
import app.forum.callbacks.ThreadCategoriesClickListener
import moe.galraria.aluminium.DeleteCustomListMutation
import moe.galraria.aluminium.SaveNotificationOptionsMutation
import moe.galraria.aluminium.SaveStatusMutation
import moe.galraria.aluminium.UpdateFavoritesOrderMutation
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.api.media.CharacterConnection.Media as CharacterMedia
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.media.StaffConnection.Media as StaffMedia
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.core.presentation.adapter.LoadMoreItem
import moe.galraria.aluminium.core.presentation.menus.Action
import moe.galraria.aluminium.core.presentation.menus.ActionSheet2
import moe.galraria.aluminium.databinding.ChipInputSecondaryBinding
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.features.entryeditor.presentation.Consume
import moe.galraria.aluminium.features.entryeditor.presentation.SnackbarMessage
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseTask
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchLoadMoreTask
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadCategoriesSheet
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.features.forum.ui.threadeditor.buildCategoryText
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.features.user.social.fragment.UserListFragment
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoreAdapter2
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterFragment
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiElement
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiModel
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity
import moe.galraria.aluminium.featuresexp.grideditor.move.OnMediaSelectedListener
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaSheet
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter
import moe.galraria.aluminium.featuresexp.bratetec.CharacterVaUiModel
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsFragment
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.fragment.ExploreMediaView
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.NotificationOptionInput
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SelectListSheet4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortMediaListSheetCompose4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortOrder
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.toSortOperator
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter
import moe.galraria.aluminium.v1.util.replaceAt

/**
 * Both arguments are stored without a type and only cast at invocation time. The kind selects the
 * branch, and any value from 0 to 28 has its own case.
 */
class ActionRunner(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?): () -> Any? {
	@Suppress("UNCHECKED_CAST")
	private fun dispatch(): Any? {
		return when (kind) {
			0 -> {
				val user = first as UserViewBasic
				val fragment = second as UserListFragment
				UserActivity.forId(user.id).startFromFragment(fragment)
				Unit
			}
			1 -> {
				val adapter = first as AdvancedScoreAdapter2
				val holder = second as AdvancedScoreAdapter2.AdvancedScore2ViewHolder
				adapter.onRowFocus?.invoke(holder, holder.layoutPosition)
				Unit
			}
			2 -> {
				val type = second as FavoriteType
				// Turns the map into paired lists by index, in map iteration order. For example,
				// {10→1, 20→2} becomes ([10, 20], [1, 2]).
				val list = (first as Map<Int, Int>).toList().unzip()

				// Only the id and order pair for the given favorite type is Present, and the other
				// eight arguments are Absent. A type that is none of the five listed sends all ten
				// as Absent.
				UpdateFavoritesOrderMutation(
					if (type == FavoriteType.Anime) Optional.Present(list.first) else Optional.Absent,
					if (type == FavoriteType.Anime) Optional.Present(list.second) else Optional.Absent,
					if (type == FavoriteType.Manga) Optional.Present(list.first) else Optional.Absent,
					if (type == FavoriteType.Manga) Optional.Present(list.second) else Optional.Absent,
					if (type == FavoriteType.Characters) Optional.Present(list.first) else Optional.Absent,
					if (type == FavoriteType.Characters) Optional.Present(list.second) else Optional.Absent,
					if (type == FavoriteType.Staff) Optional.Present(list.first) else Optional.Absent,
					if (type == FavoriteType.Staff) Optional.Present(list.second) else Optional.Absent,
					if (type == FavoriteType.Studios) Optional.Present(list.first) else Optional.Absent,
					if (type == FavoriteType.Studios) Optional.Present(list.second) else Optional.Absent,
				)
			}
			3 -> {
				// A null first argument becomes Absent, while the second must be a non-null String
				// or the cast throws.
				SaveStatusMutation(Optional.presentIfNotNull(first as Int?), Optional.Present(second as String))
			}
			4 -> {
				DeleteCustomListMutation(first as String, second as MediaType)
			}
			5 -> {
				SaveNotificationOptionsMutation(
					Optional.presentIfNotNull(first as Boolean?),
					Optional.presentIfNotNull((second as Set<NotificationOptionInput?>?)?.toList()),
				)
			}
			6 -> {
				(first as BaseItemAnimator).resetHolder(second as RecyclerView.ViewHolder)
				Unit
			}
			7 -> {
				val sheet = first as ActionSheet2
				val action = second as Action
				// The dialog is dismissed before the action runs, so the action runs with the
				// sheet already closing.
				sheet.dialog.dismiss()
				action.onClick()
				Unit
			}
			8 -> {
				val fragment = first as BrowseFilterFragment
				val element = second as FilterOptionUiElement
				// The element must actually be a FilterOptionUiModel. Any other
				// FilterOptionUiElement subtype throws here.
				fragment.viewModel.applyOption((element as FilterOptionUiModel).option)
				Unit
			}
			9 -> {
				val media = first as ExploreMediaView
				val fragment = second as ExploreFragment
				MediaPage2Activity.createIntent(media.id).startFromFragment(fragment)
				Unit
			}
			10 -> {
				(first as Function1<Any?, *>).invoke((second as Ref.ObjectRef<*>).element)
				Unit
			}
			11 -> {
				val sheet = first as SelectMediaSheet
				val media = second as MediaView
				// If the hosting activity is not an OnMediaSelectedListener, the grid is left
				// alone, but the sheet is still dismissed below.
				val listener = sheet.activity as? OnMediaSelectedListener
				if (listener != null) {
					val activity = listener as GridEditorActivity
					val grid = activity.viewModel.mutableTiles
					var current: List<Option<MediaView>>
					var updated: List<Option<MediaView>>

					// The loop reads the grid, computes a new one and retries if the stored value
					// changed in between. Because each retry starts from the fresh value, a
					// concurrent edit is never overwritten.
					do {
						current = grid.value
						// Trailing empty tiles are dropped so the media lands right after the last
						// filled tile. For example, [A, None, B, None, None] becomes [A, None, B,
						// M], which is then padded with None back to 25.
						val trimmed = current.dropLastWhile {
							it is None
						}
						// Padded copy of the grid with the media appended, used when no target tile
						// is selected.
						val padded = trimmed
							.plus(Some(media))
							.run {
								// The padding only fills up to 25 entries. With 25 filled tiles
								// the appended list has 26 entries and is kept as is.
								if (size < 25) {
									toMutableList().also {
										while (it.size < 25) {
											it.add(None)
										}
									}
								} else this
							}
						val idx = activity.viewModel.lastSelectedTile
						// With no target index, updated is the padded copy with the media
						// appended.
						updated = if (idx != null) {
							// With a selected tile, only that index is replaced, and the padded
							// copy computed above goes unused.
							current.replaceAt(idx, Some(media))
						} else padded
					} while (!grid.compareAndSet(current, updated))

					// The selection is cleared only after a successful set, so the next pick
					// appends unless a tile is selected again.
					activity.viewModel.lastSelectedTile = null
				}

				// Close the picker after selecting the item.
				sheet.dismiss()
				Unit
			}
			12 -> {
				val activity = first as ListEditorActivity
				val callback = second as Function0<*>
				// The UI is unlocked before the callback runs, so the callback sees an unlocked
				// editor.
				activity.unlockUi()
				callback.invoke()
				Unit
			}
			13 -> {
				val adapter = first as ListEditorAdapter
				val holder = second as ListEditorAdapter.MediaListViewHolder
				adapter.itemActionListener?.invoke(holder, holder.layoutPosition)
				Unit
			}
			14 -> {
				val message = first as SnackbarMessage
				val callback = second as Function0<*>
				// Only OnInteraction messages are marked shown here. Other consume modes keep
				// their flag, and the callback runs in every case.
				if (message.consume == Consume.OnInteraction) {
					message.shown = true
				}
				callback.invoke()
				Unit
			}
			15 -> {
				val fragment = first as ForumBrowseFragment
				val page = second as Page<*>

				// The old footer is removed first, so a load-more item stays only while another
				// page exists. Clicking the new item runs the browse task with selector 1.
				fragment.browseResultsSection.removeFooter()
				if (page.hasNextPage) {
					fragment.browseResultsSection.setFooter(
						LoadMoreItem { ForumBrowseTask(fragment, 1).invoke() }
					)
				}
				Unit
			}
			16 -> {
				val fragment = first as ForumSearchFragment
				val page = second as Page<*>

				fragment.searchResults.removeFooter()
				// Same footer handling as the browse branch, but on the search results with the
				// search load-more task.
				if (page.hasNextPage) {
					fragment.searchResults.setFooter(
						LoadMoreItem { ForumSearchLoadMoreTask(fragment, 1).invoke() }
					)
				}
				Unit
			}
			17 -> {
				val activity = first as ForumThreadActivity
				val comment = second as ThreadComment
				activity.scrollToComment(comment.id)
				Unit
			}
			18 -> {
				val model = first as CharacterVaUiModel
				val activity = second as BrateTecActivity
				PersonPageActivity.intentForCharacter(model.character).start(activity)
				Unit
			}
			19 -> {
				(first as Function1<Any?, *>).invoke((second as MediaAndEntryView).media.id)
				Unit
			}
			20 -> {
				val sheet = first as ThreadCategoriesSheet
				val media = second as MediaView
				// At most two categories can be selected. A click when two are already selected
				// does nothing.
				if (sheet.viewModel.selectedCategories.size < 2) {
					if (sheet.viewModel.selectedCategories.any { it.first == media.id }) {
						// A media already chosen by id is ignored, so a category is never added
						// twice.
						return Unit
					}
					val model = sheet.viewModel
					val id = media.id
					val title = media.title.userPreferred
					val format = media.format
					// Assigns a new list rather than changing the old one in place. The same
					// triple then feeds the chip text.
					model.selectedCategories = model.selectedCategories + Triple(id, title, format)
					val item = Triple(id, title, format)

					val group = sheet.ui.chipGroupMedia
					val chip = ChipInputSecondaryBinding.inflate(sheet.layoutInflater).chip
					// The chip's close icon uses the categories listener with selector 1.
					chip.setOnCloseIconClickListener(ThreadCategoriesClickListener(sheet, 1))
					chip.text = sheet.requireContext().buildCategoryText(item)
					group.addChildView(chip)

					(sheet.requireActivity() as ThreadEditorActivity).updateChips()
				}
				Unit
			}
			21 -> {
				val fragment = first as SelectListSheet4Fragment
				fragment.viewModel.selectList(second as MediaList)
				// The list is selected before the sheet is dismissed.
				fragment.dismiss()
				Unit
			}
			22 -> {
				val fragment = first as SortMediaListSheetCompose4Fragment
				val option = second as SortMediaListSheetCompose4Fragment.SortOption<MediaAndEntryView>
				// The chosen comparator is always applied in ascending order.
				fragment.viewModel.setSort(option.comparator.toSortOperator(SortOrder.ASC))
				Unit
			}
			23 -> {
				val media = first as CharacterMedia
				val fragment = second as MediaOverviewFragment
				PersonPageActivity.intentForCharacter(media.node).startFromFragment(fragment)
				Unit
			}
			24 -> {
				val media = first as StaffMedia
				val fragment = second as MediaOverviewFragment
				PersonPageActivity.intentForStaff(media.node).startFromFragment(fragment)
				Unit
			}
			25 -> {
				val staff = first as Staff
				val activity = second as GarvaVanActivity
				PersonPageActivity.intentForStaff(staff).start(activity)
				Unit
			}
			26 -> {
				val activity = first as NotificationActivity
				val filter = second as NotificationFilter
				activity.viewModel.setFilter(filter)
				Unit
			}
			27 -> {
				val media = first as MediaAndEntryView
				val activity = second as MediaList2Activity
				MediaPage2Activity.createIntent(media.media.id).start(activity)
				Unit
			}
			28 -> {
				(first as Function1<PostTypeFilter, *>).invoke(second as PostTypeFilter)
				Unit
			}
			else -> {
				// Catches every kind without its own case, including negative values and values
				// above 28, so any such selector is treated as a character click.
				val character = first as Character
				val fragment = second as ActorsFragment
				PersonPageActivity.intentForCharacter(character).startFromFragment(fragment)
				Unit
			}
		}
	}

	/**
	 * Each call runs the branch again, so the mutation branches build a new mutation object every
	 * time.
	 */
	override fun invoke(): Any? = dispatch()
}
