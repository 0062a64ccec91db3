/*
 * A single click listener that branches on kind and casts target and payload to the types each
 * branch expects. Kinds 0 and 4 forward the click to a nullable adapter callback, passing the view
 * holder, its layout position and an ActionRunner. The other kinds open screens or URLs, call item
 * callbacks, or change view model filter state. If target or payload does not have the runtime
 * type that kind expects, the cast throws ClassCastException. Any kind outside 0 to 18 takes the
 * else branch.
 */
package app.handlers

import android.content.Context
import android.graphics.Color
import android.view.View
import app.dispatch.ActionRunner
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import java.net.URLEncoder
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.MediaCategory
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.UserAvatar
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.openUrl
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadBodyItem
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.features.home.adapter.ShortcutItem
import moe.galraria.aluminium.features.medialistbrowser.ui.Filter
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoreAdapter2
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter
import moe.galraria.aluminium.featuresexp.bratetec.CharacterAndVaItem
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.posteditor.common.EditorToolbar
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationSocialItem
import moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupActivity

class ClickHandler(val target: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // When onRowClick is unset, the click does nothing. The runner gets the same adapter
            // and holder, with code 1.
            0 -> (target as AdvancedScoreAdapter2).onRowClick?.invoke(payload as AdvancedScoreAdapter2.AdvancedScore2ViewHolder, (payload).layoutPosition, ActionRunner(target, 1, payload))
            1 -> {
                target as MediaPreviewFragment
                payload as ShapeableImageView

                target.dismiss()
                // The page is started from the image view's context, after the fragment has been
                // dismissed.
                MediaPage2Activity.createIntent(target.argSpec.mediaId).start(payload.context)
            }

            2 -> {
                target as ForumUser
                payload as Context
                // The payload context starts the user page, built from the forum user's name and
                // id.
                UserActivity.createIntent(target.name, target.id).startFromContext(payload)
            }

            3 -> {
                target as Snackbar
                payload as View.OnClickListener
                // The wrapped listener runs first, and the snackbar is dismissed after it.
                payload.onClick(view)
                // dispatchDismiss(DISMISS_EVENT_ACTION) is protected in Snackbar, which runs this
                // itself for its action; no caller uses this kind, and dismiss() is the public call.
                target.dismiss()
            }

            // Follows the same pattern as kind 0, but goes through dragHelper with runner code 13.
            4 -> (target as ListEditorAdapter).dragHelper?.invoke(payload as ListEditorAdapter.MediaListViewHolder, (payload).layoutPosition, ActionRunner(target, 13, payload))
            5 -> {
                target as CharacterAndVaItem
                payload as Staff

                target.payloadHandler.invoke(payload)
            }

            6 -> {
                target as ThreadBodyItem
                payload as MediaCategory

                target.responseHandler.invoke(payload)
            }

            7 -> (target as MediaList4Activity).viewModel.removeGenre(payload as String)
            8 -> {
                target as Chip
                payload as ThreadEditorActivity

                // The chip hides itself. If its tag is not a Category, the as? cast makes remove
                // get null.
                target.visibility = View.GONE
                payload.viewModel.categories.remove(target.tag as? Category)
                // The container stays visible while the selected and remaining categories add up
                // to more than zero. For example, 0 selected and 1 left keeps it shown, while 0
                // and 0 hides it.
                payload.binding.chipContainer.visibility =
                    if (payload.viewModel.selectedCategories.size + payload.viewModel.categories.size != 0) View.VISIBLE else View.GONE
            }

            9 -> {
                val colorTestActivity = target as MediaColorTestActivity
                val colorHex = payload as String
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                colorTestActivity.updateButtonColors(Color.parseColor(colorHex))
            }

            10 -> {
                target as MediaOverviewFragment
                payload as GetMediaQuery.ExternalLink

                // A null url throws NullPointerException at the !! before anything is opened.
                target.requireContext().openUrl(payload.url!!)
            }

            11 -> {
                target as List<String>
                payload as MediaOverviewFragment

                // Each tag is URL-encoded, and the parts are joined with an encoded " OR ". For
                // example, ["a", "b c"] becomes a%20OR%20b+c, because URLEncoder turns a space
                // into +.
                val tag = target.map { URLEncoder.encode(it, "UTF-8") }
                    .joinToString(separator = "%20OR%20")
                payload.requireContext()
                    .openUrl("https://twitter.com/search?f=live&q=$tag&src=typed_query")
            }

            12 -> {
                target as Studio
                payload as MediaOverviewFragment

                StudioPageActivity.newIntent(target).startFromFragment(payload)
            }

            13 -> {
                target as ShortcutItem
                // The shortcut's stored intent is started with the payload as its Context.
                target.model.intent.start(payload as Context)
            }

            14 -> {
                target as UiNotification
                payload as NotificationActivity
                // This second cast narrows target to Social, so a notification of another kind
                // throws here.
                target as UiNotification.Social

                // user is null when the head's type is not a GraphicUser, and then spammer is
                // null. Otherwise a null username becomes an empty string, and the one avatar
                // value fills both UserAvatar fields.
                val user = target.head.notification.type as? NType.GraphicUser
                IntentBlueprint<NotificationGroupActivity>(
                    NotificationGroupActivity::class.java,
                    "spammer" to user?.run { User(userId, username ?: "", UserAvatar(avatar, avatar)) },
                    "posts" to arrayListOf(
                        (target.head.notification.type as NType.PostLike).postId,
                        *target.tail.map { (it.type as NType.PostLike).postId }.toTypedArray()
                    )
                ).startFromContext(payload)
            }

            15 -> {
                val notificationSocialItem = target as NotificationSocialItem
                val user = payload as NType.GraphicUser

                notificationSocialItem.callbacks?.profile(user.toDomain())
            }

            16 -> {
                target as NotificationSocialItem
                payload as NType.GraphicUser

                target.callbacks?.profile(payload.toDomain())
            }

            17 -> {
                target as MediaList2Activity
                payload as String

                // genres is copied to a mutable set without the payload, then set to null if the
                // set became empty. For example, {Action} minus Action is stored as null. Filters
                // are reapplied before the genre's filter entry is removed from the screen.
                target.viewModel.genres = target.viewModel.genres?.toMutableSet()?.also { it.remove(payload) }
                target.viewModel.genres = target.viewModel.genres.takeIf { !it.isNullOrEmpty() }
                target.viewModel.applyFilters()

                target.removeFilter(Filter.Genre, payload)
            }

            18 -> {
                target as MaterialButton
                payload as EditorToolbar.FormatAction

                // Haptic feedback plays before the format action's own listener runs with the
                // clicked view.
                target.performHapticFeedback(0)

                payload.onClick.onClick(view)
            }

            else -> {
                // The studio is copied with isFavorite set only on the user's own overview.
                // Otherwise it is passed unchanged.
                var studio = target as Studio
                payload as UserOverviewFragment

                if (payload.viewModel.isSelf) {
                    studio = studio.copy(isFavorite = true)
                }

                // The fragment starts the studio page with the studio, whether copied or
                // unchanged.
                StudioPageActivity.newIntent(studio).startFromFragment(payload)
            }
        }
    }
}
