/*
 * Shows a user's forum comments, each paired with the thread it belongs to, as a paged list. The
 * paged source is `pagedComments` from the activity-scoped `UserSocialViewModel`, which the other
 * social fragments in the same activity share. `transformItems` converts each page of pairs into
 * `ForumCommentItem` rows, cleaning tags out of every comment body first. `onViewCreated` replaces
 * the list's item decorations with 8dp auto-layout spacing.
 */
package moe.galraria.aluminium.features.user.social.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.app.text.processing.defaultAction
import moe.galraria.aluminium.app.text.processing.defaultHandler
import moe.galraria.aluminium.app.text.processing.processCenterTags
import moe.galraria.aluminium.app.text.processing.processImageTags
import moe.galraria.aluminium.app.text.processing.processSpoilerTags
import moe.galraria.aluminium.app.text.processing.stripHtmlTags
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.features.forum.ui.browser.ForumCommentItem
import moe.galraria.aluminium.features.settings.core.deco.AutoLayoutDecor
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.user.social.UserSocialViewModel
import app.dispatch.ListItemLambda
import moe.galraria.convenience.resolveColor

@AndroidEntryPoint
class UserCommentsFragment : Hilt_UserCommentsFragment<Pair<ThreadComment, Thread>>() {
    /**
     * Scoped to the host activity, so this fragment reads the same view model instance as the
     * sibling followers, follows and threads lists.
     */
    private val socialViewModel by activityViewModels<UserSocialViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first stops decorations from stacking when the view is created again, because
        // each `addItemDecoration` call adds another decoration.
        binding.recyclerView.clearItemDecorations()
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            addAutoLayoutDecor(AutoLayoutDecor(8.dpToPx().toInt(), 8.dpToPx().toInt()))
        }.build())
    }

    override val pagedData
        get() = socialViewModel.pagedComments

    override fun transformItems(items: List<Pair<ThreadComment, Thread>>): List<ForumCommentItem> {
        // Each body goes through spoiler, center and image handling, then has leftover HTML
        // stripped and is trimmed. If nothing visible remains, for example when a body holds only
        // markup, the row shows "Content hidden" instead. The center lambda removes the literal
        // tags and trims, so "[center] hi [/center]" becomes "hi".
        return items.map { (comment, thread) ->
            val processedBody = comment.body
                .processSpoilerTags(defaultAction)
                .processCenterTags { textToAlign ->
                    textToAlign.replace("[center]", "")
                        .replace("[/center]", "")
                        .trim()
                }
                .processImageTags(defaultHandler)
                .stripHtmlTags()
                .trim()
                .let { text ->
                    if (text.isNotBlank()) text else "Content hidden"
                }

            // `requireContext` throws if the fragment is detached while items are built. A click
            // hands the thread, the comment, this fragment and 0 to `ListItemLambda`.
            ForumCommentItem(
                comment = comment,
                thread = thread,
                displayText = processedBody,
                containerColor = requireContext().resolveColor(R.attr.colorSurfaceContainerLow),
                onClick = { ListItemLambda(thread, comment, this, 0).invoke(it) }
            )
        }
    }
}
