/*
 * Shows a user's forum threads as a paged list of cards. The threads come from `pagedThreads` on
 * the activity-shared `UserSocialViewModel`. Each `Thread` maps one-to-one to a
 * `ForumThreadCardItem` with a themed background and a click action, and the list gets 8dp spacing
 * on two sides.
 */
package moe.galraria.aluminium.features.user.social.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.settings.core.deco.AutoLayoutDecor
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.user.social.UserSocialViewModel
import app.browse.args.LambdaDispatcher
import moe.galraria.convenience.resolveColor

@AndroidEntryPoint
class UserThreadsFragment : Hilt_UserThreadsFragment<Thread>() {
    private val socialViewModel by activityViewModels<UserSocialViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing before adding keeps each view recreation from stacking extra spacing.
        binding.recyclerView.clearItemDecorations()
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            addAutoLayoutDecor(AutoLayoutDecor(8.dpToPx().toInt(), 8.dpToPx().toInt()))
        }.build())
    }

    /**
     * Read through a getter, so each access goes back to the shared view model's property.
     */
    override val pagedData
        get() = socialViewModel.pagedThreads

    /**
     * Transform threads into list items
     */
    override fun transformItems(items: List<Thread>): List<ForumThreadCardItem> {
        // Each card's background is resolved from the theme attribute, which needs an attached
        // context. A click sends 1, this fragment and the clicked thread's id to
        // `LambdaDispatcher`.
        return items.map { thread ->
            transform(thread)
        }
    }

    /**
     * Transform single thread to list item
     */
    private fun transform(thread: Thread) =
            ForumThreadCardItem(
                thread = thread,
                backgroundColor = requireContext().resolveColor(R.attr.colorSurfaceContainerLow),
                onClick = { LambdaDispatcher(1, this).invoke(it.id) })
}
