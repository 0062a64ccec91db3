/*
 * Holds the state of a thread editor that either creates a new thread or updates an existing one,
 * restoring each field from the SavedStateHandle under fixed keys. The UI writes the mutable
 * fields directly, hasChanges compares them with the snapshot stored as "Initial", and saveThread
 * reads them inside its coroutine. Media search results and save results are published through two
 * separate LiveData fields.
 */
package moe.galraria.aluminium.features.forum.ui.threadeditor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.postLoading
import moe.galraria.aluminium.features.forum.domain.CreateThreadUseCase
import moe.galraria.aluminium.features.forum.domain.UpdateThreadUseCase
import moe.galraria.aluminium.features.texteditor.ReplyEditorViewModel
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.type.MediaFormat
import java.util.TreeSet

class ThreadEditorViewModel
@Inject
constructor(
    savedState: SavedStateHandle,
    private val mediaRepository: MediaRepository,
    private val createThreadUseCase: CreateThreadUseCase,
    private val updateThreadUseCase: UpdateThreadUseCase,
) : ViewModel() {

    var dirty = false
    val threadId: Int? = savedState["ID"]
    var title: String = savedState["Title"] ?: ""
    var body: String = savedState["Body"] ?: ""
    val categories: TreeSet<Category> = savedState["Categories"] ?: sortedSetOf()
    // Media categories as media id, title and format. Only the first element, the media id, is
    // sent on save.
    var selectedCategories: Set<Triple<Int, String, MediaFormat?>> = savedState["mCategories"] ?: mutableSetOf()

    /**
     * Set once the categories sheet has scrolled to its media search.
     */
    var initialized = false

    // A missing "ID" entry means a new thread, so an editor opened with ID 42 reports Update and
    // one opened without an ID reports Create.
    val reason: ThreadReason
        get() = if (threadId == null) ThreadReason.Create else ThreadReason.Update

    /**
     * True when the fields differ from what the editor opened with.
     */
    fun hasChanges(): Boolean = ThreadDiff(title, body, categories, selectedCategories) != initialDiff

    // Falls back to an empty snapshot when "Initial" was never saved, and hasChanges compares
    // against it using ThreadDiff's equals.
    private var initialDiff: ThreadDiff = savedState["Initial"] ?: ThreadDiff("", "", emptySet(), emptySet())

    val mediaResults by lazy { MutableLiveData<Response<Any?>>() }
    fun searchMedia(query: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the result can be assigned through
            // value rather than postValue.
            mediaResults.value = mediaRepository.querySearch(query)
        }
    }

    val saveResult by lazy { MutableLiveData<Response<Any?>>() }
    fun saveThread() {
        viewModelScope.launch {
            // Loading is posted before any work, so observers can show progress while the use case
            // suspends.
            saveResult.postLoading()

            // Supplementary code points in the body are escaped by the ReplyEditorViewModel
            // companion helper before sending, and the title is sent unchanged.
            val safeBody = with(ReplyEditorViewModel) { body.escapeSupplementaryCodePoints() }
            // Only media ids are sent, so the triples (1, "A", null) and (1, "B", null) collapse
            // to the single id 1.
            val categoryIds = selectedCategories.map { it.first }.toSet()

            val result = if (threadId == null) {
                createThreadUseCase.saveThread(title, safeBody, categories, categoryIds)
            } else {
                // threadId is a val that the branch above checked, so it is still non-null here.
                updateThreadUseCase.saveThread(threadId!!, title, safeBody, categories, categoryIds)
            }

            saveResult.value = result
        }
    }

    companion object

}
