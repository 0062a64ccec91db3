/*
 * Runs many unrelated UI callbacks through one function object. Each instance holds two captured
 * values and a branch number, and invoke casts both captures and its single argument to the types
 * that branch expects before acting. The branches open screens, build subtitle text into a
 * SpannableStringBuilder, push filter choices into view models, show error snackbars and start
 * favourite drags. The captures and the branch must be chosen together, because a mismatch only
 * shows up as a ClassCastException on the first invoke. Branch 15 returns a value; every other
 * branch ends by returning Unit, and any branch number above 21 falls through to the Staff case.
 */
package app.lambdas2

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import app.home.lambdas.HomeFragmentCallback
import filter.chips.GenreCheckListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.dev.openUrl
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.formatProgress
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.features.schedule.adapter.ScheduleItem
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity
import moe.galraria.aluminium.features.settings.core.SelectThreadSheet
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksViewModel
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment
import moe.galraria.aluminium.featuresexp.posts.ui.detail.LastAction
import moe.galraria.aluminium.featuresexp.posts.ui.detail.LastActionHandler
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment
import moe.galraria.aluminium.fragment.ExternalLinkFragment
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.converter
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView
import moe.galraria.aluminium.ui.popup.Popup
import moe.galraria.aluminium.v1.features.medialist.ui.view.inflateChip
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import app.notifications.NotificationCounter

// Shared single-argument callback; the branch index selects which body runs.
class DispatchingLambda(
    val one: Any?,
    val branch: Int,
    val two: Any?,
) : (Any?) -> Any? {
    /**
     * The generic casts below, such as Ref.ObjectRef<() -> Unit> or MutableState<Set<String>>, are
     * unchecked at runtime, so a wrong element type only fails later, where the element is used.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> (one as Ref.ObjectRef<() -> Unit>).let { ref ->
                (two as HomeFragmentCallback).let { callback ->
                    (p1 as Int).run {
                        // The element is read at call time, not at construction, so whatever was
                        // last assigned to the ref is what runs.
                        val m = ref.element

                        // The stored block runs before the callback receives the Int argument, so
                        // the callback sees any effects of that block.
                        m()
                        callback.invoke(this)
                    }
                }
            }

            1 -> (one as NotificationActivity).let { activity ->
                (two as UiNotification).let { notification ->
                    (p1 as String).let { reason ->
                        val typ = (notification as UiNotification.Media).model.notification.type
                        val b = MaterialAlertDialogBuilder(activity).apply {
                            setTitle("Details")
                        }
                        val msg = StringBuilder(reason)
                        // A merge notification lists its affected media after the reason, one per
                        // line. For example, reason "Merged" with media A and B gives
                        // "Merged\nAffected media:\nA\nB". An empty media list adds nothing.
                        if (typ is NType.MediaMerged) typ.run {
                            if (!media.isEmpty()) {
                                msg.append("\nAffected media:")
                                for (x in media) {
                                    msg.appendLine()
                                    msg.append(x)
                                }
                            }
                        }
                        b.setMessage(msg.toString())
                        // With a null listener, the OK button only dismisses the dialog.
                        b.setPositiveButton(R.string.Generic_label_OkAction, null).show()
                    }
                }
            }

            2 -> (one as Handler).let { handler ->
                (two as Runnable).let { block ->
                    (p1 as Throwable?).run {
                        // The throwable is ignored, and the pending block is removed from the
                        // handler whatever the cause. one is the handler of the coroutines'
                        // HandlerContext, which keeps it private.
                        handler.removeCallbacks(block)
                    }
                }
            }

            3 -> (one as MediaAndEntryView).let { view ->
                (two as MediaList2Activity).let { activity ->
                    (p1 as View).run {
                        // The clicked View is unused; only the entry's media id decides which page
                        // opens.
                        MediaPage2Activity.Companion.run {
                            createIntent(view.media.id).start(activity)
                        }
                    }
                }
            }

            4 -> (one as MediaAndEntryView).let { view ->
                (two as Context).let { context ->
                    (p1 as SpannableStringBuilder).run {
                        // Builds a subtitle in the form "format label · progress", with " · volume
                        // progress" added for manga. The format part and its separator are skipped
                        // when the format is null.
                        val media = view.media
                        val entry = view.entry
                        media.format.let {
                            if (it != null) {
                                append(MediaFormatExt.run { label(it, context.resources) })
                                append(" · ")
                            }
                        }
                        entry.progress.run {
                            val total = media.episodes
                            // The progress maximum is the episode count when one is set, and
                            // otherwise the chapter count. For example, with episodes null and 120
                            // chapters, the call becomes formatProgress(progress, 120).
                            val max = total ?: media.chapters
                            append(formatProgress(this, max))
                        }

                        // Only manga entries get the volume part, and a missing volume progress is
                        // shown as 0 against media.volumes.
                        if (media.type == MediaType.MANGA) {
                            append(" · ")
                            entry.progressVolumes.run {
                                append(formatProgress(this ?: 0, media.volumes))
                            }
                        }
                    }
                }
            }

            5 -> (one as RolesFragment).let { fragment ->
                (two as String).let { language ->
                    (p1 as MenuItem).run {
                        // The menu label is updated and notified under the "LangLabel" key before
                        // the language is written to the view model's saved state as "lang". The
                        // MenuItem argument itself is unused.
                        fragment.filtersItem.run {
                            languageLabel = language
                            notifyChanged("LangLabel")
                        }
                        val m = fragment.rolesViewModel
                        m.savedStateHandle["lang"] = language
                    }
                }
            }

            6 -> (one as FilterMediaListSheetFragment).let { fragment ->
                (two as Chip).let { chip ->
                    (p1 as Int?).run {
                        // Only the first bound of the current year range is replaced by the picked
                        // value, and the second bound is kept. Filters are then reapplied, and the
                        // chip text shows the picked value.
                        fragment.applyDateRange(fragment.viewModel.yearRange.copy(first = this))
                        fragment.viewModel.applyFilters()
                        chip.text = this.toString()
                    }
                }
            }

            7 -> (one as FilterMediaListSheetFragment).let { fragment ->
                (two as MutableState<Set<String>>).let { state ->
                    (p1 as ChipGroup).run {
                        // Clearing the elevation of both the group and each chip keeps them flat.
                        elevation = 0f
                        // The genres are read once from the flow's current value, so genres that
                        // arrive later do not add chips here.
                        val g = fragment.viewModel.localStorageFlow.value

                        for (genre in g.genres) {
                            val c =
                                inflateChip(this@run.context).apply {
                                    text = genre
                                    setTextColor(
                                        ColorStateList.valueOf(
                                            context.resolveColor(
                                                TonalColor.accent
                                            )
                                        )
                                    )

                                    isCheckable = true
                                    // Each chip starts checked when its genre is already in the
                                    // shared state. Its listener gets the same state, fragment and
                                    // genre to keep the selection in step.
                                    isChecked = state.value.contains(genre)
                                    setOnCheckedChangeListener(GenreCheckListener(genre, fragment, state))
                                    elevation = 0f
                                }
                            this@run.addChildView(c)
                        }
                    }
                }
            }

            8 -> (one as LastAction?).let { action ->
                (two as PostDetailActivity).let { activity ->
                    (p1 as ReadableError).run {
                        // With no last action there is nothing to retry, so only the short message
                        // is shown. Otherwise the try-again snackbar's handler replays that action
                        // on the activity.
                        when (action) {
                            null -> activity.binding.root.showSnackbar(
                                shortMessage
                            )

                            else -> showTryAgainSnackbarOnView(
                                activity.binding.root,
                                this,
                                LastActionHandler(action, activity)
                            )
                        }
                    }
                }
            }

            9 -> (one as Popup).let { popup ->
                (two as ScheduleActivity).let { activity ->
                    (p1 as ScheduleFilter).run {
                        // The popup is dismissed before the filter is handed to the view model.
                        popup.dismiss()
                        activity.viewModel.setFilter(this)
                    }
                }
            }

            10 -> (one as ScheduleItem).let { item ->
                (two as ScheduleActivity).let { activity ->
                    (p1 as Int).run {
                        // The Int argument indexes streamingOn. A non-Episode item or an
                        // out-of-range index throws here, and a link without a URL is ignored.
                        val l = (item as ScheduleItem.Episode).streamingOn[this] as ExternalLinkFragment
                        l.url?.let {
                            activity.openUrl(it)
                        }
                    }
                }
            }

            11 -> (one as GenericSettingsActivity).let { activity ->
                (two as () -> Unit).let { retry ->
                    (p1 as Response<*>).run {
                        // Loading only shows the loader. Failure hides it and offers the captured
                        // retry through a snackbar. Success hides it and makes the content
                        // visible. The content is never hidden here, so it stays as it was on
                        // Loading or Failure.
                        when (this) {
                            is Response.Failure -> {
                                activity.binding.loader.hide()
                                val e = converter(activity, error)
                                showTryAgainSnackbarOnView(
                                    activity.binding.root,
                                    e,
                                    retry
                                )
                            }

                            is Response.Loading -> activity.binding.loader.show()
                            is Response.Success -> {
                                activity.binding.loader.hide()
                                activity.binding.content.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            12 -> (one as SelectThreadSheet).let { sheet ->
                (two as Thread).let { thread ->
                    (p1 as Int).run {
                        // The Int argument is unused. The thread is added with "Unknown" in place
                        // of a null title, and the sheet then closes.
                        val blocksViewModel = sheet.viewModel
                        blocksViewModel.run {
                            val id = thread.id
                            addThread(thread.title ?: "Unknown", id)
                        }
                        sheet.dismiss()
                    }
                }
            }

            13 -> (one as List<*>).let { list ->
                (two as NotificationActivity).let { activity ->
                    (p1 as ReadableError).run {
                        // When the list is empty, the error goes to the activity's
                        // showErrorWithRetry. Otherwise a try-again snackbar appears on the
                        // coordinator. Both retries invoke a NotificationCounter built with the
                        // activity, using 3 in the first case and 4 in the second.
                        if (list.isEmpty()) {
                            val error = this
                            with(activity) { showErrorWithRetry(error) { NotificationCounter(activity, 3).invoke() } }
                        } else {
                            showTryAgainSnackbarOnView(
                                activity.binding.coordinator,
                                this,
                                { NotificationCounter(activity, 4).invoke() }
                            )
                        }
                    }
                }
            }

            14 -> (one as MutableState<Boolean>).let { enabledState ->
                (two as MutableState<Boolean>).let { disabledState ->
                    (p1 as Boolean).run {
                        // Each state is only ever set to true: true marks enabledState and false
                        // marks disabledState. Nothing here resets either one, so after one call
                        // with each value both states are true.
                        if (this) {
                            enabledState.value = true
                        }
                        if (!this) {
                            disabledState.value = true
                        }
                    }
                }
            }

            // The pairs list is spread as varargs into withFavourites, and that result is what invoke
            // returns.
            15 -> (one as FavoriteType).let { type ->
                (two as List<Pair<Int, Int>>).let { pairs ->
                    return (p1 as LocalStorage.Favourites).withFavourites(type, *pairs.toTypedArray())
                }
            }

            16 -> (one as EditableFavoritesFragment).let { fragment ->
                (two as Pair<*, *>).let { pair ->
                    (p1 as MotionEvent).run {
                        // A studio favourite comes as a pair whose first element is the Studio.
                        // Its id, like the ids in the next three branches, tells the fragment
                        // which item is being dragged by this touch event.
                        fragment.startDrag(this, (pair.first as Studio).id)
                    }
                }
            }

            17 -> (one as EditableFavoritesFragment).let { fragment ->
                (two as MediaView).let { media ->
                    (p1 as MotionEvent).run {
                        // Unlike the other drag branches, the media case also logs each drag start
                        // under the "eff" tag.
                        Log.d("eff", "onDrag")
                        fragment.startDrag(this, media.id)
                    }
                }
            }

            18 -> (one as EditableFavoritesFragment).let { fragment ->
                (two as Character).let { character ->
                    (p1 as MotionEvent).run {
                        fragment.startDrag(this, character.id)
                    }
                }
            }

            19 -> (one as EditableFavoritesFragment).let { fragment ->
                (two as Staff).let { staff ->
                    (p1 as MotionEvent).run {
                        fragment.startDrag(this, staff.id)
                    }
                }
            }

            20 -> (one as Set<ModRole>).let { roles ->
                (two as Context).let { context ->
                    (p1 as SpannableStringBuilder).run {
                        // Only the set's first element in iteration order is named; an empty set
                        // throws here. The other roles are shown as a count, so {Admin, Dev} in
                        // that order gives "<Admin label> 1".
                        val role = roles.elementAt(0)
                        val resources = context.resources
                        // Labels follow the declaration order of ModRole.
                        val label = when (role.ordinal) {
                            0 -> R.string.ModRole_Admin
                            1 -> R.string.ModRole_LeadDev
                            2 -> R.string.ModRole_Dev
                            3 -> R.string.ModRole_LeadCommunity
                            4 -> R.string.ModRole_Community
                            5 -> R.string.ModRole_DiscordCommunity
                            6 -> R.string.ModRole_LeadAnimeData
                            7 -> R.string.ModRole_AnimeData
                            8 -> R.string.ModRole_LeadMangaData
                            9 -> R.string.ModRole_MangaData
                            10 -> R.string.ModRole_LeadSocialMedia
                            11 -> R.string.ModRole_SocialMedia
                            12 -> R.string.ModRole_Retired
                            13 -> R.string.ModRole_CharacterData
                            14 -> R.string.ModRole_StaffData
                            // Ordinal 15 throws an IllegalStateException naming the role, and any
                            // higher ordinal throws NoWhenBranchMatchedException, so such roles
                            // never produce a label.
                            15 -> error("Unknown Mod Role $role")
                            else -> throw NoWhenBranchMatchedException()
                        }
                        append(resources.getString(label))
                        if (roles.size > 1) {
                            append(" ")
                            // The count is the number of roles left after the named one, so a
                            // single role appends nothing.
                            append((roles.size - 1).toString())
                        }
                    }
                }
            }

            21 -> (one as Character).let { character ->
                (two as UserOverviewFragment).let { fragment ->
                    (p1 as View).run {
                        // On the user's own overview, the character is passed as
                        // character.withFavorite(true). For other users it is passed unchanged.
                        val shown = if (fragment.viewModel.isSelf) character.withFavorite(true) else character
                        PersonPageActivity.Companion.run {
                            // The page is started from the fragment, not from an activity.
                            intentForCharacter(shown).startFromFragment(fragment)
                        }
                    }
                }
            }

            else -> (one as Staff).let { staff ->
                (two as UserOverviewFragment).let { fragment ->
                    (p1 as View).run {
                        // Mirrors the character branch: on one's own overview,
                        // staff.withFavorite(true) is passed to the person page.
                        val shown = if (fragment.viewModel.isSelf) staff.withFavorite(true) else staff
                        PersonPageActivity.Companion.run {
                            intentForStaff(shown).startFromFragment(fragment)
                        }
                    }
                }
            }
        }
        // Every branch except 15 reaches this line, so callers of those branches get Unit.
        return Unit
    }
}
