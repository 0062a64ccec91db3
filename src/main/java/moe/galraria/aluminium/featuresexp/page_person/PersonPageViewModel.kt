/*
 * Drives a person detail page for either a character or a staff member, chosen by the saved "Type"
 * entry. Construction reads the person id, type and a JSON-encoded person from saved state, seeds
 * the favorite flag from that saved copy, then launches a detail query. A successful query fills
 * the content flow and clears the loading state; a failed one puts its error into the UI state.
 * For characters, the image is also turned into a theme-toned color off the main thread. Toggling
 * the favorite calls the love repository and, on success, flips both the favorite flow and the
 * saved JSON copy so later reads agree.
 */
package moe.galraria.aluminium.featuresexp.page_person

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.app.wrapper.Either
import moe.galraria.aluminium.app.wrapper.Left
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.Right
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.json
import moe.galraria.aluminium.core.data.networking.error.IncompleteDataException
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.data.repository.CharacterRepository
import moe.galraria.aluminium.data.repository.StaffRepository
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.featuresexp.page_person.model.PersonType
import moe.galraria.aluminium.featuresexp.page_person.model.PersonUiModel
import moe.galraria.aluminium.featuresexp.userprofile.makeBitmap
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.materialcolor.hct.Hct
import com.google.android.material.color.utilities.HctSolver

class PersonPageViewModel(
    private val savedStateHandle: SavedStateHandle,
    mediaRepository: MediaRepository,
    private val characterRepository: CharacterRepository,
    private val staffRepository: StaffRepository,
    private val loveRepository: LoveRepository,
    private val application: Application,
) : ViewModel() {

    /**
     * Both lookups throw during construction when their entry is missing, so the view model cannot
     * be built without them.
     */
    val personId: Int = savedStateHandle["PersonID"] ?: throw IncompleteDataException("Person ID")
    val personType: PersonType = savedStateHandle["Type"] ?: throw IncompleteDataException("Person Type")

    /**
     * Starts in loading so the screen shows progress until the first query finishes.
     */
    private val mutableUiState = MutableStateFlow(SimpleUiState.LOADING)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Holds a PersonUiModel.Character or PersonUiModel.Staff once loaded; typed as Any? so either
     * fits, and null until then.
     */
    private val mutableContent = MutableStateFlow<Any?>(null)
    val content = mutableContent.asStateFlow()

    /**
     * Seeded from the saved copy so the heart shows before the network result; it relies on
     * savedStateHandle and personType being set above it.
     */
    private val mutableFavorite = MutableStateFlow(initialFavorite())
    val favorite = mutableFavorite.asStateFlow()

    /**
     * Stays null until a color is derived; the staff query never starts that step.
     */
    private val mutableColor = MutableStateFlow<Int?>(null)
    val color = mutableColor.asStateFlow()

    private fun initialFavorite() = loadPerson().fold({ it.isFavorite }, { it.isFavorite })

    /**
     * Decodes the saved "Person" JSON into the side matching personType: Left for characters,
     * Right for staff. An absent entry goes to throwIncompleteDataError.
     */
    fun loadPerson(): Either<Character, Staff> {
        val raw = savedStateHandle.get<String>("Person") ?: throwIncompleteDataError()

        return when (personType) {
            PersonType.Character -> Left(json.decodeFromString(raw))
            PersonType.Staff -> Right(json.decodeFromString(raw))
        }
    }

    /**
     * Placed after the property declarations so every flow exists before the launched queries emit
     * into them.
     */
    init {
        loadData()
    }

    /**
     * Each call launches a new query in viewModelScope, so it can be called again to retry.
     */
    fun loadData() {
        when(personType) {
            PersonType.Character -> viewModelScope.launch { queryCharacter() }
            PersonType.Staff -> viewModelScope.launch { queryStaff() }
        }
    }

    private suspend fun queryCharacter() {
        when(val response = characterRepository.getCharacterDetails(personId)) {
            is Response.Success -> {
                val data = response.data

                val imageUrl = response.data.character.image
                // Runs in its own coroutine on the IO dispatcher so bitmap work doesn't hold up
                // the emits below.
                viewModelScope.launch(Dispatchers.IO) { createColor(imageUrl) }

                // Replaces the favorite flag seeded from saved state with the server's value.
                mutableFavorite.emit(data.character.isFavorite)
                mutableUiState.emit(SimpleUiState())
                mutableContent.emit(
                    PersonUiModel.Character(character = data.character, media = data.media)
                )
            }
            is Response.Failure -> mutableUiState.emit(
                SimpleUiState(error = response.error)
            )
            is Response.Loading -> Unit
        }
    }

    private suspend fun queryStaff() {
        when(val response = staffRepository.getStaffDetails(personId)) {
            is Response.Success -> {
                val data = response.data
                val staff = data.staff

                mutableFavorite.emit(staff.isFavorite)
                mutableUiState.emit(SimpleUiState())
                mutableContent.emit(
                    PersonUiModel.Staff(
                        staff = staff,
                        staffRoles = MediaConnection.Staff.mergeStaff(data.staffRoles),
                        voiceActorRoles = data.voiceActorRoles,
                        characters = data.characters
                    )
                )
            }
            is Response.Failure -> mutableUiState.emit(
                SimpleUiState(error = response.error)
            )
            is Response.Loading -> Unit
        }
    }

    /**
     * Returns without emitting when the url is null, no bitmap is made, or the palette has neither
     * a dominant nor a vibrant swatch.
     */
    suspend fun createColor(imageUrl: String?) {
        val bitmap = makeBitmap(application, imageUrl ?: return, false) ?: return
        val palette = Palette.Builder(bitmap).generate()

        val swatch = palette.dominantSwatch?.rgb
            ?: palette.getSwatchForTarget(Target.VIBRANT)?.rgb
            ?: return

        // Keep the hue and chroma, pick a tone that suits the current theme
        val hct = Hct(swatch)
        val shouldBeDark = application.isDarkThemeActive()
        // For example, a dominant swatch keeps its hue and chroma but is solved at tone 20 under a
        // dark theme and at tone 95 under a light one.
        val tone = if (shouldBeDark) 20.0 else 95.0
        hct.argb = HctSolver.solveToInt(hct.hue, hct.chroma, tone)

        mutableColor.emit(hct.argb)
    }


    fun toggleFavorite() {
        viewModelScope.launch {
            // Loading stays up for the whole round trip; success resets it and failure replaces it
            // with the error.
            mutableUiState.value = SimpleUiState.LOADING
            // The id comes from the saved copy, not from the loaded content.
            val id = loadPerson().fold({ it.id }, { it.id })

            val type = when(personType) {
                PersonType.Character -> FavoriteType.Characters
                PersonType.Staff -> FavoriteType.Staff
            }

            val result = loveRepository.toggleFavorite(id, type)

            if (result is Response.Success) {
                // Flips the current flag instead of reading a value back from the toggle result.
                mutableFavorite.emit(!favorite.value!!)

                when(personType) {
                    PersonType.Character -> {
                        // The cast matches this branch because loadPerson returns Left for
                        // characters; the saved JSON is rewritten with the flag inverted so a
                        // later loadPerson reports the new state.
                        val character = (loadPerson() as Left).value
                        savedStateHandle["Person"] = Json.encodeToString<Character>(
                            character.copy(isFavorite = !character.isFavorite)
                        )
                    }
                    PersonType.Staff -> {
                        // Same as the character branch, with Right holding the staff member.
                        val staff = (loadPerson() as Right).value
                        savedStateHandle["Person"] = Json.encodeToString<Staff>(
                            staff.copy(isFavorite = !staff.isFavorite)
                        )
                    }
                }

                mutableUiState.value = SimpleUiState()
            }

            // On failure the favorite flag and saved copy are left unchanged.
            if (result is Response.Failure) {
                mutableUiState.emit(
                    SimpleUiState(error = result.error)
                )
            }
        }
    }
}
