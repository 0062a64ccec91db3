/*
 * Loads, page by page, the characters a staff member voiced, sorted by favourites descending, and
 * exposes them as a read-only StateFlow. personId comes from the fragment arguments through
 * SavedStateHandle. paging calls the repository with each page number and writes the list given to
 * its callback into mutableItems, which ActorsFragment collects.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.data.repository.StaffRepository
import moe.galraria.aluminium.featuresexp.userlist.paging.SimplePagedData
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.type.CharacterSort

@HiltViewModel
class ActorsViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    mediaRepository: MediaRepository,
    val staffRepository: StaffRepository
) : ViewModel() {

    /**
     * The !! throws at construction if the "PersonID" argument is missing.
     */
    val personId = savedState.get<Int>("PersonID")!!

    private val mutableItems = MutableStateFlow(listOf<CharacterConnection.VoiceActor>())
    val items: StateFlow<List<CharacterConnection.VoiceActor>> = mutableItems.asStateFlow()

    /**
     * Each result replaces the whole list, so collectors always receive the full current list
     * rather than single pages.
     */
    val paging = SimplePagedData.simplePagedData(this, { page ->
        staffRepository.getVoiceActorCharacters(page, personId, listOf(CharacterSort.FAVOURITES_DESC))
    }, { _, list ->
        mutableItems.value = list
    })
}
