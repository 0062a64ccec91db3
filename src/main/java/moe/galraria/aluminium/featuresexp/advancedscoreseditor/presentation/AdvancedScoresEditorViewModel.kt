/*
 * Keeps the advanced score list for the editor and runs its load and save on viewModelScope,
 * posting Loading and then the result to one LiveData per operation. scores is replaced by a
 * successful load and is what the save sends, so whatever list the activity puts there gets saved.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.domain.SetAdvancedScoresUseCase
import moe.galraria.aluminium.service.repository.ViewerRepository

@HiltViewModel
class AdvancedScoresEditorViewModel @Inject constructor(
    private val repository: ViewerRepository,
    private val setAdvancedScores: SetAdvancedScoresUseCase,
) : ViewModel() {
    var scores: List<AdvancedScore> = emptyList()

    val queryResult by lazy { MutableLiveData<Response<List<AdvancedScore>>>() }

    val mutationResult by lazy { MutableLiveData<Response<Unit>>() }

    var loaded = false

    fun queryScores() {
        viewModelScope.launch {
            // loaded is set only on success, so a failed load is retried by the next queryScores
            // call, while a loaded list is never fetched again over the edits.
            if (loaded) return@launch

            queryResult.value = Response.Loading
            val response = repository.getCurrentAdvancedScores()

            if (response is Response.Success) {
                scores = response.data
                loaded = true
            }
            queryResult.value = response
        }
    }

    fun mutationSaveScores() {
        viewModelScope.launch {
            mutationResult.value = Response.Loading
            val response = setAdvancedScores(scores)
            mutationResult.value = response
        }
    }
}
