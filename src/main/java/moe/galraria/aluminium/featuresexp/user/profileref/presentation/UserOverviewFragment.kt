/*
 * Shows a user's overview screen, with stat lines for the anime and manga lists, favourite grids,
 * studio chips and social rows, all filled from the activity-scoped UserViewModel. onViewCreated
 * first wires the static labels and click listeners. It then creates the four grid Sections and
 * attaches each to its RecyclerView through setupGrid. Only after that does it start collecting
 * uiState, because the collector calls update on those Sections. On each emission the collector
 * sets the refresh spinner, and when the data converts through asUser it rewrites the stat text,
 * the grid contents and the chip row. Clicks go to listener objects built with numeric codes, and
 * openSocial starts the social activity.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.content.Intent
import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ChipGenreBinding
import moe.galraria.aluminium.databinding.FragmentUserOverviewBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.FitGridLayoutManager
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.features.user.social.UserSocialActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import app.listeners2.MultiActionListener
import ui.user.UserOverviewClickListener
import ui.user.UserOverviewViewAction
import moe.galraria.aluminium.v1.core.ui.util.format.formatNumber
import kotlin.math.roundToInt

@AndroidEntryPoint
class UserOverviewFragment : Hilt_UserOverviewFragment() {

	/**
	 * Assigned in onCreateView; any access before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: FragmentUserOverviewBinding

	/**
	 * Scoped to the host activity, so this fragment shares one UserViewModel instance, with its
	 * uiState and revealState, with that activity.
	 */
	val viewModel by activityViewModels<UserViewModel>()

	/**
	 * Filled by the uiState collector; each Section is the single group inside the GroupieAdapter
	 * that setupGrid creates for its grid.
	 */
	lateinit var gridAnime: Section
	lateinit var gridManga: Section
	lateinit var gridCharacters: Section
	lateinit var gridStaff: Section

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentUserOverviewBinding.inflate(inflater, container, false)
		return binding.root
	}
	override fun onStart() {
		super.onStart()
		// Adds the navigation bar inset as padding on the root view.
		binding.root.applyInsetter {
			type(navigationBars = true) {
				padding()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Reads the current state once, so the scroll view starts hidden when no data is loaded
		// yet; the collector below only ever sets it visible again.
		with(viewModel.uiState.value) {
			binding.scrollView.isVisible = data != null
		}
		// Copies the reveal state with only its third flag set to true, leaving the other fields
		// unchanged.
		viewModel.revealState.update {
			it.copy(third = true)
		}
		binding.swipeRefresh.setOnRefreshListener(MultiActionListener(7, this))

		binding.sectionLists.title.text = "Lists"
		binding.rowAnimeList.setOnClickListener(UserOverviewClickListener(this, 7))
		binding.rowMangaList.setOnClickListener(UserOverviewClickListener(this, 0))

		binding.sectionFavorites.apply {
			title.text = "Favourites"
			touchArea.setOnClickListener(UserOverviewClickListener(this@UserOverviewFragment, 6))
		}
		binding.labelAnime.labelText.text = "Anime"
		binding.labelManga.labelText.text = "Manga"
		binding.labelCharacters.labelText.text = "Characters"
		binding.labelStaff.labelText.text = "Staff"
		binding.labelStudios.labelText.text = "Studios"
		// New Sections are made on every view creation, so the adapters built for this view never
		// share groups with an earlier view.
		gridAnime = Section()
		gridManga = Section()
		gridCharacters = Section()
		gridStaff = Section()
		setupGrid(binding.gridAnime, gridAnime)
		setupGrid(binding.gridManga, gridManga)
		setupGrid(binding.gridCharacters, gridCharacters)
		setupGrid(binding.gridStaff, gridStaff)

		binding.sectionSocial.apply {
			title.text = "Social"
			touchArea.setOnClickListener(UserOverviewClickListener(this@UserOverviewFragment, 1))
		}
		binding.rowFollowing.setOnClickListener(UserOverviewClickListener(this, 2))
		binding.rowFollowers.setOnClickListener(UserOverviewClickListener(this, 3))
		binding.rowForumThreads.setOnClickListener(UserOverviewClickListener(this, 4)) //forum threads
		binding.rowForumComments.setOnClickListener(UserOverviewClickListener(this, 5)) //forum comments

		// Every emission updates the spinner, but the rest only runs when data is non-null and
		// asUser returns non-null, so other states leave the previous content on screen.
		viewModel.uiState.collectOnWith(viewLifecycleOwner) { uiState ->
			with(uiState) {
				val save = data
				val loading = isLoading
				binding.swipeRefresh.isRefreshing = loading
				save?.asUser()?.let {
					binding.scrollView.isVisible = true
					val data = it.user

					val dataUser = data.user
					val dataFavorites = it.favorites

					dataUser?.statistics?.let { statistics ->
						statistics.anime?.let { statisticsAnime ->
							val statValueAnimeCountShort =
								formatNumber(statisticsAnime.count)
							// Rounds the mean score to one decimal. For example, 82.46 becomes
							// 824.6, which rounds to 825, giving 82.5. NumberFormat then renders
							// it in the default locale.
							val statValueAnimeScoreShort =
								(statisticsAnime.meanScore * 10.0).roundToInt() / 10.0
							val statValueAnimeMeanScoreShort =
								NumberFormat.getInstance().format(statValueAnimeScoreShort)
							val statValueAnimeDaysWatched = statisticsAnime.minutesWatched
							// 1440 minutes make a day, so 10,000 minutes gives 6.944…, which the
							// "0.#" pattern below shows as "6.9".
							val statValueAnimeDaysWatchedShort =
								statValueAnimeDaysWatched / (60.0 * 24)

							// Segments are joined with a middle dot. Score and days are appended
							// only when positive, giving for example "120 anime · 82.5% · 6.9 days
							// watched", or just "120 anime".
							binding.rowAnimeListMeta.text = buildSpannedString {
								append("$statValueAnimeCountShort anime")
								if (statValueAnimeScoreShort > 0) {
									append(" \u00B7 ")
									append("$statValueAnimeMeanScoreShort%")
								}
								if (statValueAnimeDaysWatched > 0) {
									append(" \u00B7 ")
									append("${DecimalFormat("0.#").format(statValueAnimeDaysWatchedShort)} days watched")
								}
							}
						}
						// Mirrors the anime block, but the third segment is the chapter count
						// formatted through formatNumber rather than a day count.
						statistics.manga?.let { statisticsManga ->
							val statValueMangaCountShort =
								formatNumber(statisticsManga.count)
							val statValueMangaScoreShort =
								(statisticsManga.meanScore * 10.0).roundToInt() / 10.0
							val statValueMangaMeanScoreShort =
								NumberFormat.getInstance().format(statValueMangaScoreShort)
							val statValueChaptersRead = statisticsManga.chaptersRead
							val statValueChaptersReadShort = formatNumber(statValueChaptersRead)

							binding.rowMangaListMeta.text = buildSpannedString {
								append("$statValueMangaCountShort manga")
								if (statValueMangaScoreShort > 0) {
									append(" \u00B7 ")
									append("$statValueMangaMeanScoreShort%")
								}
								if (statValueChaptersRead > 0) {
									append(" \u00B7 ")
									append("$statValueChaptersReadShort chapters read")
								}
							}
						}
					}

					// filterIsInstance drops elements of any other type, nulls included, so the
					// lists below hold only items the grid builders can read.
					val favoritesAnime = dataFavorites.anime.filterIsInstance<MediaView>()
					val favoritesManga = dataFavorites.manga.filterIsInstance<MediaView>()
					val favoritesCharacters = dataFavorites.characters.filterIsInstance<Character>()
					val favoritesStaff = dataFavorites.staff.filterIsInstance<Staff>()
					val favoritesStudios = dataFavorites.studios.filterIsInstance<Studio>()

					// The favourites header shows when at least one of the five filtered lists has
					// an entry.
					binding.sectionFavorites.root.isVisible =
						listOf(
							favoritesAnime,
							favoritesManga,
							favoritesCharacters,
							favoritesStaff,
							favoritesStudios
						).any {
							it.isNotEmpty()
						}

					binding.subsectionAnime.isVisible = favoritesAnime.isNotEmpty()
					// Shows at most 25 entries. Passing true to update lets Groupie detect moved
					// items while diffing against the previous contents. Each media item carries
					// two actions built with codes 0 and 1.
					gridAnime.update(favoritesAnime.take(25).map { entry ->
						MediaGridItem(
							entry.coverImage.large,
							entry.coverImage.blur,
							entry.id,
							UserOverviewViewAction(entry, this@UserOverviewFragment, 0),
							UserOverviewViewAction(entry, this@UserOverviewFragment, 1)
						)
					}, true)
					binding.subsectionManga.isVisible = favoritesManga.isNotEmpty()
					gridManga.update(favoritesManga.take(25).map { entry ->
						MediaGridItem(
							entry.coverImage.large,
							entry.coverImage.blur,
							entry.id,
							UserOverviewViewAction(entry, this@UserOverviewFragment, 0),
							UserOverviewViewAction(entry, this@UserOverviewFragment, 1)
						)
					}, true)
					binding.subsectionCharacters.isVisible = favoritesCharacters.isNotEmpty()
					// Character and staff items pass false for the blur argument and null for the
					// second action, and open the person page through the trailing lambda.
					gridCharacters.update(favoritesCharacters.take(25).map { entry ->
						MediaGridItem(
							entry.image,
							false,
							entry.id,
							null
						) {
							PersonPageActivity.intentForCharacter(entry).startFromFragment(this@UserOverviewFragment)
						}
					}, true)
					binding.subsectionStaff.isVisible = favoritesStaff.isNotEmpty()
					gridStaff.update(favoritesStaff.take(25).map { entry ->
						MediaGridItem(
							entry.image,
							false,
							entry.id,
							null
						) {
							PersonPageActivity.intentForStaff(entry).startFromFragment(this@UserOverviewFragment)
						}
					}, true)
					binding.subsectionStudios.isVisible = favoritesStudios.isNotEmpty()
					// The chip row is cleared before refilling, because chips are added as plain
					// views and would otherwise pile up on each emission.
					binding.chipGroupStudios.removeAllViews()
					for (value in favoritesStudios.take(25)) {

						val studioName = value.name
						val studioChip = ChipGenreBinding.inflate(layoutInflater).root
						studioChip.text = studioName
						studioChip.setOnClickListener {
							StudioPageActivity.newIntent(value).startFromFragment(this@UserOverviewFragment)
						}
						binding.chipGroupStudios.addChildView(studioChip)
					}
				}
			}
		}
	}

	/**
	 * Passes the view model's userId and the given tab number as extras under the keys "UserID"
	 * and "Tab".
	 */
	fun openSocial(tab: Int) {
		val intent = Intent(requireContext(), UserSocialActivity::class.java)
			.putExtra("UserID", viewModel.userId)
			.putExtra("Tab", tab)
		startActivity(intent)
	}

	/**
	 * Builds one GroupieAdapter per RecyclerView, holding a single group. FitGridLayoutManager
	 * receives a 120dp size. Forwarding span count changes to setSpanCount and sharing the
	 * adapter's spanSizeLookup keeps each item's span in step with the column count the manager
	 * picks.
	 */
	fun setupGrid(view: RecyclerView, gridGroup: Group) {
		val groupAdapter = GroupieAdapter()
		groupAdapter.add(gridGroup)
		view.adapter = groupAdapter

		val gridManager = FitGridLayoutManager(
			requireContext(),
			120.dp.toInt()
		)

		gridManager.onSpanCountChanged = groupAdapter::setSpanCount
		gridManager.spanSizeLookup = groupAdapter.spanSizeLookup

		view.layoutManager = gridManager
	}
}
