/*
 * Shows one paged list of a user's favorites, choosing the data source, row type and divider inset
 * from the FavoriteType stored in its arguments. pagedData supplies the loaded items, and mapItems
 * turns each list into Groupie rows. Anime and manga become SimpleMediaItem rows with a favorite
 * toggle, characters and staff become PersonRowItem rows that open a person page, and studios
 * become text rows that open a studio page. The ViewModel is shared with the host activity, and
 * instances should come from newInstance so the type argument exists.
 */
package moe.galraria.aluminium.featuresexp.user.favorites

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.FavoriteCharactersQuery
import moe.galraria.aluminium.FavoriteStaffQuery
import moe.galraria.aluminium.FavoriteStudiosQuery
import app.favorites.FavoriteToggleAction
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt.getStatusName
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.quicksearch.TextWithDividerItem
import moe.galraria.aluminium.features.quicksearch.adapter.PersonRowItem
import moe.galraria.aluminium.features.settings.core.SimpleMediaItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.DividerDecoration
import moe.galraria.aluminium.featuresexp.userlist.paging.VMPagedData

@AndroidEntryPoint
class FavoriteListFragment : Hilt_FavoriteListFragment<Any>() {

    /**
     * activityViewModels gives every tab fragment the same UserFavoritesViewModel instance that
     * UserFavoritesActivity holds.
     */
    private val viewModel: UserFavoritesViewModel by activityViewModels()

    /**
     * mapItems still filters by the expected class rather than relying on this cast.
     */
    override val pagedData: VMPagedData<Any>
        get() = when (favoriteType) {
            FavoriteType.ANIME -> viewModel.pagedAnime as VMPagedData<Any>
            FavoriteType.MANGA -> viewModel.pagedManga as VMPagedData<Any>
            FavoriteType.CHARACTER -> viewModel.pagedCharacters as VMPagedData<Any>
            FavoriteType.STAFF -> viewModel.pagedStaff as VMPagedData<Any>
            FavoriteType.STUDIO -> viewModel.pagedStudios as VMPagedData<Any>
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first means this divider is the only decoration on the list, whatever was added
        // before.
        binding.recyclerView.clearItemDecorations()
        // The inset is in dp: 16 for studio rows, which have no image, and 72 for every other
        // type.
        val w = if (favoriteType == FavoriteType.Studios) 16 else 72
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), with(Helper) { w.dpToPx }.toInt()))
    }

    override fun mapItems(list: List<Any>): List<Item<*>> {
        return when (favoriteType) {
            // filterIsInstance drops any element not of the expected class, so a mismatched item
            // gives a missing row instead of a crash.
            FavoriteType.ANIME -> list.filterIsInstance<MediaConnection.User>()
                .mapToMediaItem(FavoriteType.Anime)
            FavoriteType.MANGA -> list.filterIsInstance<MediaConnection.User>()
                .mapToMediaItem(FavoriteType.Manga)
            FavoriteType.CHARACTER -> {
                list.filterIsInstance<FavoriteCharactersQuery.Edge>().mapNotNull {
                    // Edges without a node are skipped rather than shown as empty rows.
                    val node = it.node ?: return@mapNotNull null
                    val c = Character.fromFragment(node.characterFragment)
                    PersonRowItem(
                        node.characterFragment.id,
                        c.image.orEmpty(),
                        c.name.userPreferred.orEmpty(),
                        c.name.displayName,
                        { PersonPageActivity.intentForCharacter(c).startFromFragment(this) }
                    )
                }
            }
            FavoriteType.STAFF -> {
                list.filterIsInstance<FavoriteStaffQuery.Edge>().mapNotNull {
                    val node = it.node ?: return@mapNotNull null
                    val s = Staff.toStaff(node.staffViewFragment)
                    PersonRowItem(
                        node.staffViewFragment.staffId,
                        s.image.orEmpty(),
                        s.name.userPreferred.orEmpty(),
                        s.occupations.joinToString().takeIf { x -> x.isNotBlank() },
                        { PersonPageActivity.intentForStaff(s).startFromFragment(this) }
                    )
                }
            }
            FavoriteType.STUDIO -> {
                // The index is ignored, so this works like mapNotNull: edges without a node are
                // dropped.
                list.filterIsInstance<FavoriteStudiosQuery.Edge>().mapIndexedNotNull { _, edge ->
                    val node = edge.node ?: return@mapIndexedNotNull null
                    val studio = node.studioView
                    TextWithDividerItem(
                        text = studio.name,
                        idProvider = { studio.id },
                        onClick = { StudioPageActivity.newIntent(Studio.fromStudioView(studio)).startFromFragment(this) }
                    )
                }
            }
        }
    }

    /**
     * Builds one media row per entry. The subtitle joins the localized format name and the year
     * with " · ", so a format plus 2020 gives "<format> · 2020". A null part is left out. When
     * both parts are missing, the text falls back to the status name, or to "" if there is no
     * status.
     */
    private fun List<MediaConnection.User>.mapToMediaItem(
        favoriteType: FavoriteType
    ): List<Item<*>> {
        return map {
            val media = it.node
            SimpleMediaItem(
                itemId = media.id,
                title = media.title.userPreferred,
                subtitle = listOfNotNull(
                    media.format?.let { MediaFormatExt.localizedName(it, resources) },
                    (media.seasonYear ?: media.startDate?.year)?.toString()
                ).joinToString(" · ").ifBlank {
                    media.status?.getStatusName(resources) ?: ""
                },
                imageUrl = media.coverImage.large,
                circularImage = media.coverImage.blur,
                onLongClick = null,
                onAction = { FavoriteToggleAction(0, media, this@FavoriteListFragment).invoke() }
            )
        }
    }

    /**
     * Read from the arguments on each access: API 33 and later use the typed getSerializable,
     * older versions the deprecated one with a safe cast. Missing arguments make requireArguments
     * throw, and a missing or wrong value makes the !! throw.
     */
    private val favoriteType: FavoriteType
        get() = requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable("Type", FavoriteType::class.java)
            else
                @Suppress("DEPRECATION") getSerializable("Type") as? FavoriteType
        }!!

    companion object {
        /**
         * Stores the type under "Type", the same key that favoriteType reads.
         */
        fun newInstance(type: FavoriteType): FavoriteListFragment {
            return FavoriteListFragment().apply {
                arguments = Bundle().apply { putSerializable("Type", type) }
            }
        }
    }
}
