/*
 * Holds the user id and starting tab from saved state and exposes four paged data sources, one per
 * social page, each fetching by page number for that user through the forum or user repository.
 */
package moe.galraria.aluminium.features.user.social

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import moe.galraria.aluminium.featuresexp.userlist.paging.VMPagedData
import moe.galraria.aluminium.service.repository.ForumRepository
import moe.galraria.aluminium.service.repository.ForumRepositoryImpl
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.service.repository.UserRepositoryImpl
import moe.galraria.aluminium.type.UserSort

@HiltViewModel
class UserSocialViewModel @Inject constructor(
    savedState: SavedStateHandle,

    private val forumRepository: ForumRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Every paged loader below applies !! to this, so a screen opened without UserID throws once
     * any loader runs.
     */
    val userId: Int? = savedState["UserID"]

    val tab: Int? = savedState["Tab"]

    val pagedThreads = VMPagedData.pagedData(this) { page ->
        forumRepository.fetchThreads(page, userId = userId!!)
    }

    val pagedComments = VMPagedData.pagedData(this) { page ->
        (forumRepository as ForumRepositoryImpl)
            .getUserComments(userId!!, page)
    }

    /**
     * Follows and followers are both sorted by username, so the two lists are ordered the same
     * way.
     */
    val pagedUserFollows = VMPagedData.pagedData(this) { page ->
        (userRepository as UserRepositoryImpl)
            .queryUserFollows(userId!!, page, arrayOf(UserSort.USERNAME))
    }

    val pagedUserFollowers = VMPagedData.pagedData(this) { page ->
        (userRepository as UserRepositoryImpl)
            .queryUserFollowers2(userId!!, page, arrayOf(UserSort.USERNAME))
    }

}
