/*
 * Shows a paged list of users, either the people a user follows or that user's followers. The
 * fragment argument "Type" chooses which, and the data comes from the activity-shared
 * `UserSocialViewModel`. Each `UserViewBasic` becomes a clickable `UserItem`, and the list gets
 * 8dp top spacing.
 */
package moe.galraria.aluminium.features.user.social.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.UserAvatar
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.features.settings.core.UserItem
import moe.galraria.aluminium.features.settings.core.deco.AutoLayoutDecor
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.user.social.UserSocialViewModel
import app.dispatch.ActionRunner

@AndroidEntryPoint
class UserListFragment : Hilt_UserListFragment<UserViewBasic>() {
    private val socialViewModel by activityViewModels<UserSocialViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removing old decorations first keeps spacing from building up when the view is
        // recreated.
        binding.recyclerView.clearItemDecorations()
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            addAutoLayoutDecor(AutoLayoutDecor(topSpacing = 8.dpToPx().toInt()))
        }.build())
    }

    override val pagedData
        get() =
            when (requireArguments().getInt("Type", -1)) {
                TYPE_FOLLOWING -> socialViewModel.pagedUserFollows
                // Type 1 selects followers.
                1 -> socialViewModel.pagedUserFollowers
                else -> error("Unknown type")
            }

    override fun transformItems(items: List<UserViewBasic>): List<UserItem> {
        return items.map { item ->
            UserItem(
                User(item.id, item.name, UserAvatar(item.avatar, item.avatar)), {
                    // A click passes the row's user, 0 and this fragment to `ActionRunner`.
                    ActionRunner(item, 0, this).invoke()
                })
        }
    }

    companion object {
        /**
         * Value to put under "Type" to get the follows list.
         */
        const val TYPE_FOLLOWING = 0
    }

}
