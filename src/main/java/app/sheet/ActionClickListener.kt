/*
 * Serves as one click listener for many screens. The mode fixed at construction decides which type
 * the callback is cast to and which action runs: cancelling dialogs, going back, opening threads,
 * menus and filters, or leaving the welcome flow for the main screen. Both fields are read-only,
 * so no state carries over between clicks. A callback whose type does not match the mode throws
 * ClassCastException on the first click.
 */
package app.sheet

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.adapter.LoadMoreItem
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumCommentItem
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.forum.ui.thread.pager.PageNumberAdapter
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.features.home.dialog.AccountItem
import moe.galraria.aluminium.features.home.dialog.showMainDialog
import moe.galraria.aluminium.features.login.WelcomeActivity
import moe.galraria.aluminium.features.login.WelcomeActivityListener
import moe.galraria.aluminium.features.login.WelcomeFragment
import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.ClearFiltersChipItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.FilterChipItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaCardItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaDetailedItem
import moe.galraria.aluminium.featuresexp.browse.picker.ui.FilterPickerDialog
import moe.galraria.aluminium.featuresexp.grideditor.BingoGridItem
import moe.galraria.aluminium.featuresexp.grideditor.BlankBingoGridItem
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity
import moe.galraria.aluminium.featuresexp.imageviewer.TabbedImageViewerActivity
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.bratetec.CharacterAndVaItem
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.MediaItem
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.TagItem
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity
import moe.galraria.aluminium.ui.popup.showPopupMenu
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationMediaItem
import app.grideditor.GridEditorActions
import app.home.lambdas.HomeFragmentCallback
import app.medialist.FilterSheetAction

class ActionClickListener(val mode: Int, val callback: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any mode not listed, including every value above 28, falls through to the final branch,
        // which assumes a WelcomeFragment.
        when (mode) {
            0 -> (callback as BottomActionSheetBuilder).dialog.cancel()
            1 -> (callback as ContextDialog).cancel()
            2 -> (callback as ClearFiltersChipItem).listener.invoke()
            // The chip item passes itself to its own callback's onClose.
            3 -> (callback as FilterChipItem).callback.onClose(callback)
            4 -> (callback as LoadMoreItem).onLoadMore.invoke()
            5 -> (callback as MediaCardItem).onClick.invoke()
            6 -> (callback as MediaDetailedItem).placeholderFactory.invoke()
            7 -> {
                val fragment = callback as ThreadPreviewFragment
                fragment.dismiss()
                // The preview is dismissed first, then the thread intent for the id in its
                // argument spec is started from that same fragment.
                ForumThreadActivity.createIntentForThread(fragment.getArgSpec().model.id).startFromFragment(fragment)
            }

            8 -> (callback as FilterPickerDialog).cancel()
            // With a safe call the arguments are evaluated only when the callback is set, so a
            // null view throws only in that case.
            9 -> (callback as BingoGridItem).callback?.invoke(callback, view!!)
            10 -> (callback as BlankBingoGridItem).callback?.invoke(callback, view!!)
            // Anchors a popup menu on the clicked view and routes its choices to GridEditorActions
            // in mode 1, bound to this activity.
            11 -> (callback as GridEditorActivity).showPopupMenu(view!!, 0, GridEditorActions(callback, 1))
            12 -> {
                val activity = callback as TabbedImageViewerActivity
                val adapter = activity.adapter
                // The entry at the adapter's current position must be a Pair whose second value is
                // a String; that string is handed to handleImageUrl.
                activity.handleImageUrl(
                    (adapter.images[adapter.currentPosition] as Pair<*, *>).second as String
                )
            }

            // Going through the dispatcher lets any registered back callbacks intercept before the
            // activity's default back handling.
            13 -> (callback as ListEditorActivity).onBackPressedDispatcher.onBackPressed()
            14 -> (callback as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            // The item reports its own comment's id.
            15 -> (callback as ForumCommentItem).onClick.invoke(callback.comment.id)
            16 -> (callback as ForumSearchFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            17 -> (callback as ForumThreadCardItem).onClick?.invoke(callback.thread)
            18 -> (callback as CharacterAndVaItem).clickHandler?.invoke()
            19 -> {
                val holder = callback as PageNumberAdapter.ViewHolder
                val page = holder.page
                // A page of -1 is never reported; any other value, including 0, is passed to
                // onPageClick.
                if (page != -1) {
                    holder.onPageClick.invoke(page)
                }
            }

            // The item's formatter is called with the item's own mediaView.
            20 -> (callback as MediaItem).formatter.invoke(callback.mediaView)
            21 -> (callback as TagItem).clickListener?.invoke(view!!)
            22 -> {
                val fragment = callback as FilterMediaListSheet4Fragment
                // With no filter selected, the selection sheet opens with action mode 1. Once a
                // filter exists, the editor opens with 2 and action mode 2.
                if (fragment.selectedFilter() == null) {
                    fragment.showFilterSelection(FilterSheetAction(fragment, 1))
                } else {
                    fragment.showFilterEditor(2, FilterSheetAction(fragment, 2))
                }
            }

            23 -> {
                val fragment = callback as HomeFragment
                // Passes the LiveData's current value, which is null until it is first set, along
                // with the flow itself and callback mode 2.
                fragment.showMainDialog(
                    fragment.viewModel.accountLiveData.value,
                    fragment.viewModel.accountFlow,
                    HomeFragmentCallback(fragment, 2)
                )
            }

            // Reports the chosen account's user id.
            24 -> (callback as AccountItem).onSelect.invoke(callback.account.userId)
            25 -> (callback as AlertDialog).cancel()
            // The function is read from the ref at click time, so it can be assigned after this
            // listener is built. An element that is not a no-argument function throws.
            26 -> ((callback as Ref.ObjectRef<*>).element as () -> Unit).invoke()
            27 -> (callback as GarvaVanActivity).onBackPressedDispatcher.onBackPressed()
            28 -> {
                val item = callback as NotificationMediaItem
                // A notification with nothing to open has no listener, and the click does nothing.
                item.clickListener?.onClick(view)
            }

            else -> {
                // listener must be set and must be a WelcomeActivity; otherwise the !! or the cast
                // throws.
                val listener: WelcomeActivityListener = (callback as WelcomeFragment).listener!!
                val activity = listener as WelcomeActivity
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TOP closes the activities above an existing MainActivity in the task
                // instead of stacking another instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                // Finishing the welcome activity removes it from the back stack, so Back does not
                // return to it.
                activity.finish()
            }
        }

    }
}
