/*
 * Pages forum threads for one media item, passing the saved "MediaID" with each page number to the
 * repository.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.threads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import moe.galraria.aluminium.featuresexp.userlist.paging.VMPagedData
import moe.galraria.aluminium.service.repository.ForumRepository

class MediaPageThreadsViewModel(
    savedState: SavedStateHandle,
    private val forumRepository: ForumRepository,
) : ViewModel() {

    /**
     * Read once at construction; if it is missing, each page fetch throws on the non-null
     * assertion.
     */
    private val mediaId = savedState.get<Int>("MediaID")

    val newPagedThreads = VMPagedData.pagedData(this) { page ->
        forumRepository.fetchThreads(page, mediaId = mediaId!!)
    }

}
