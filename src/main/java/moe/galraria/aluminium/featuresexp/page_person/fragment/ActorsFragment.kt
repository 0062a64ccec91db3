/*
 * Shows a person's roles as expandable rows, where each header opens a nested list of media. The
 * "type" argument, read back through the view model's saved state, picks one of two sources. For
 * VoiceActors, the fragment listens to the activity-scoped person content and groups the
 * character's media under each unique staff member. For Characters, it drives ActorsViewModel's
 * paging, loading the first page if needed and more as the list scrolls down. Both paths rebuild
 * the same Section inside a GroupieAdapter, reusing cached groups by id.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.databinding.FragmentPagedBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.Helper.dp
import moe.galraria.aluminium.features.settings.core.deco.AutoLayoutDecor
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageViewModel
import moe.galraria.aluminium.featuresexp.page_person.adapter.ExpandableRoleItem
import moe.galraria.aluminium.featuresexp.page_person.adapter.NestedMediaItem
import moe.galraria.aluminium.featuresexp.page_person.model.PersonUiModel
import moe.galraria.aluminium.featuresexp.page_person.model.displayName
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener

@AndroidEntryPoint
class ActorsFragment() : Hilt_ActorsFragment() {

    private val personViewModelLazy: PersonPageViewModel by activityViewModels()
    val actorsViewModelLazy: ActorsViewModel by viewModels()

    lateinit var binding: FragmentPagedBinding
    lateinit var adapter: GroupieAdapter
    private val section = Section()

    /**
     * The lambdas read the paging state on each call, so every scroll check sees the current item
     * count and loading flag; the listener is attached only in Characters mode.
     */
    private val bottomReachedListener = onBottomReachedListener(
        5,
        { actorsViewModelLazy.paging.items.size },
        { actorsViewModelLazy.paging.isLoading() },
        { actorsViewModelLazy.paging.loadNext() }
    )

    /**
     * getOrPut returns the cached group on later emissions, so each group's header and children
     * are built from the first emission that contains that id, and its expanded state carries
     * over.
     */
    private val voiceActorGroups = mutableMapOf<Int, ExpandableGroup>()
    private val characterGroups = mutableMapOf<Int, ExpandableGroup>()

    /**
     * The framework recreates fragments through the no-arg constructor and restores arguments, and
     * the fragment-scoped SavedStateHandle is seeded from these arguments, which is how
     * ActorsViewModel reads "PersonID" and "type".
     */
    constructor(staffId: Int, type: ActorType): this(){
        arguments = Bundle().apply {
            putInt("PersonID", staffId)
            putSerializable("type", type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentPagedBinding.inflate(inflater, root, false)
        return binding.root
    }

    /**
     * Pads the list bottom by the navigation bar inset so the last row can scroll clear of the
     * bar.
     */
    override fun onStart() {
        super.onStart()
        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This list has no pull-to-refresh; paging or the shared person content supplies all data.
        binding.refreshContainer.isEnabled = false

        // The key must match the one written in the constructor; the !! throws if the fragment was
        // created without arguments.
        val type = actorsViewModelLazy.savedState.get<ActorType>("type")!!

        if (type == ActorType.VoiceActors) {
            personViewModelLazy.content.collectOnWith(viewLifecycleOwner) {
                // Only a character page carries voice actors, so any other content leaves the
                // section as it was.
                if (it !is PersonUiModel.Character) return@collectOnWith

                section.update(it.uniqueStaff.map { character ->
                    val entries = it.media
                            .filter {
                                // Keeps media where this staff member voiced the character; with
                                // three media and the staff member in two of their voice actor
                                // lists, roleCount becomes 2.
                                it.voiceActors.any { it.id == character.id }
                            }

                    // Groups are reused by id across updates
                    voiceActorGroups.getOrPut(character.id) {
                        val header = ExpandableRoleItem(
                                itemId = character.id,
                                imageUrl = character.image,
                                title = character.name.userPreferred.orEmpty(),
                                meta = character.name.displayName.orEmpty(),
                                roleCount = entries.size,
                                language = character.language,
                                onClick = { openStaff(character) }
                        )
                        ExpandableGroup(header).apply {
                            // The header receives its group as toggle listener so tapping it
                            // expands or collapses the nested media.
                            header.onToggleListener = this
                            val items = entries.map { connection ->
                                NestedMediaItem(
                                        connection.node,
                                        { openMedia(connection.node) },
                                        ::openMediaSheet
                                )
                            }
                            items.forEach { item -> item.group = this }
                            addAll(items)
                        }
                    }
                })
            }
        }

        // The section may already hold rows from an earlier emission; adding it here shows them,
        // and later section updates reach the adapter through it.
        adapter = GroupieAdapter().also {
            it.add(section)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            addAutoLayoutDecor(AutoLayoutDecor(leftSpacing = 16.dp.toInt(), rightSpacing = 16.dp.toInt()))
        }.build())
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            addDividerDeco(DividerDeco(requireActivity(), 112.dp.toInt(), 0) { false })
        }.build())

        if (type == ActorType.Characters) {
            // Paging lives in the view model and survives view recreation, so the first page is
            // requested only when nothing has loaded yet.
            if (!actorsViewModelLazy.paging.hasLoaded()) {
                actorsViewModelLazy.paging.loadNext()
            }
            // Registered only after the first request, so the bottom check works against a list
            // that is already loading.
            binding.recyclerView.addOnScrollListener(bottomReachedListener)

            actorsViewModelLazy.items.collectOnWith(viewLifecycleOwner) {
                section.update(it.map { ca ->
                    characterGroups.getOrPut(ca.character.id) {
                        val header = ExpandableRoleItem(
                                itemId = ca.character.id,
                                imageUrl = ca.character.image,
                                title = ca.character.name.userPreferred.orEmpty(),
                                meta = ca.character.name.displayName.orEmpty(),
                                language = null,
                                roleCount = ca.media.size,
                                onClick = { openCharacter(ca.character) }
                        )
                        ExpandableGroup(header).apply {
                            header.onToggleListener = this
                            val items = ca.media.map { media ->
                                NestedMediaItem(
                                        media,
                                        { openMedia(media) },
                                        ::openMediaSheet
                                )
                            }
                            items.forEach { item -> item.group = this }
                            addAll(items)
                        }
                    }
                })
            }
        }
    }

    private fun openStaff(staff: Staff) = PersonPageActivity.intentForStaff(staff).startFromFragment(this)

    private fun openCharacter(character: Character) =
        PersonPageActivity.intentForCharacter(character).startFromFragment(this)

    /**
     * Only the media id is passed on; the details screen loads the rest itself.
     */
    private fun openMedia(media: MediaView) = MediaPage2Activity.createIntent(media.id).startFromFragment(this)

    /**
     * The long-pressed row serves as both the whole view and the cover the preview grows from.
     */
    private fun openMediaSheet(media: MediaView, view: View) =
        EntryInteraction.showPreviewFromFragment(this, media.id, view, view)
}
