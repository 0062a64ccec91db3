/*
 * Fetches media from a GraphQL backend through an Apollo client and turns the generated query data
 * into the app's Response-wrapped models. getMedia reads one media cache-first and maps its
 * details, characters, staff, relations and forum threads into a MediaPageView. It then brings the
 * locally stored favourites in line with the server's flag. getPageMedia turns a long list of
 * optional filters into GetMediaPage variables and returns one Page of raw query items.
 * querySearch sends only a search string through the WebService wrapper and maps the items to
 * MediaView. In each method Failure and Loading keep their kind, and only the error is rewrapped.
 */
package moe.galraria.aluminium.service.repository

import androidx.datastore.core.DataStore
import arrow.core.NonEmptyList
import arrow.core.nonFatalOrThrow
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.CacheMissException
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.Connection
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.media.MediaViewDetailed
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.updateFavorites
import moe.galraria.aluminium.core.domain.AbstractDate
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaRelation
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * Holds the Apollo client for queries, the WebService wrapper used by querySearch, and the
 * DataStore whose favourites getMedia rewrites; no other state is kept between calls.
 */
class MediaRepositoryImpl(
    private val webService: WebService,
    private val apollo: ApolloClient,
    private val localStorage: DataStore<LocalStorage>
) : MediaRepository {

    /**
     * Returns Failure when the query fails or when media or its type is missing, and Success
     * otherwise. On success it also writes the favourites DataStore, so a call has a side effect
     * beyond reading.
     */
    override suspend fun getMedia(id: Int): Response<MediaPageView> {
        // Cache misses are skipped so the first emitted response is either cached or from the network
        val apolloResponse: Response<GetMediaQuery.Data> = apollo.query(GetMediaQuery(id))
            .fetchPolicy(FetchPolicy.CacheFirst)
            .toFlow()
            .filterNot { it.exception is CacheMissException }
            .map { it.toResponse() }
            .first()

        // The Success branch maps inside try, so incomplete-data errors and exceptions thrown
        // while mapping come back as a Failure instead of escaping the suspend call.
        return when (apolloResponse) {
            is Response.Success -> try {
                val data = apolloResponse.data
                // throwIncompleteDataError ends the branch by throwing into the catch below; a
                // media without a type fails the same way, because the type later picks which
                // favourites list to check.
                val media = data.media ?: throwIncompleteDataError()
                val mediaId = media.id
                val type = media.type ?: throwIncompleteDataError()
                val title = media.title
                // Each title part is null when the title block is absent; MediaTitle.create
                // receives them in the order user-preferred, native, romaji, English.
                val mediaTitle = MediaTitle.create(
                    title?.userPreferred,
                    title?.nativeTitle,
                    title?.romaji,
                    title?.english
                )
                // Only the extra-large cover URL is kept, paired with the media's adult flag.
                val coverImage = CoverImage(media.coverImage?.extraLarge, media.isAdult)
                val bannerImage = media.bannerImage
                // popularity and favorites fall back to 0 and a missing or unlisted country to JP,
                // while the scores, counts and dates stay null when the server omits them.
                val mediaViewDetailed = MediaViewDetailed(
                    id = mediaId,
                    type = type,
                    title = mediaTitle,
                    coverImage = coverImage,
                    bannerImage = bannerImage,
                    episodes = media.episodes,
                    chapters = media.chapters,
                    volumes = media.volumes,
                    format = media.format,
                    status = media.status,
                    genres = media.genres.orEmpty().filterNotNull(),
                    country = OriginCountry.safeValueOf(media.countryOfOrigin.toString()) ?: OriginCountry.JP,
                    seasonYear = media.seasonYear,
                    averageScore = media.averageScore,
                    meanScore = media.meanScore,
                    popularity = media.popularity ?: 0,
                    startDate = media.startDate?.run {
                        // A date block that is present is passed whole to FuzzyDate.create even
                        // when its year, month or day is null; only a missing block gives a null
                        // date, and the end date below follows the same rule.
                        FuzzyDate.create(this.year, this.month, this.day)
                    },
                    duration = media.duration,
                    description = media.description,
                    synonyms = media.synonyms.orEmpty().filterNotNull(),
                    season = media.season,
                    endDate = media.endDate?.let {
                        FuzzyDate.create(it.year, it.month, it.day)
                    },
                    favorites = media.favourites ?: 0,
                    source = media.source,
                    studios = media.studios?.nodes.orEmpty().filterNotNull().map {
                        // Null studio nodes are dropped before mapping, so a null studios
                        // connection and a list holding only nulls both give an empty list.
                        Studio.fromStudioView(it.studioView)
                    },
                    nextAiringEpisode = media.nextAiringEpisode?.nextAiringEpisode
                )

                // Character edges are filtered twice: null edges first, then any edge for which
                // fromFragment returns null.
                val characterConnection = media.characters?.characterEdges.orEmpty().filterNotNull()
                    .mapNotNull { c ->
                        CharacterConnection.Media.fromFragment(c.characterFromMedia)
                    }

                // Staff edges without a node are skipped. The role is trimmed, so " Director " is
                // stored as "Director", and a null role stays null.
                val staffConnection = media.staff?.staffEdges.orEmpty().filterNotNull()
                    .mapNotNull { s ->
                        s.node?.let {
                            StaffConnection.Media(node = Staff.toStaff(it.staffViewFragment), role = s.role?.trim())
                        }
                    }

                // The relation type stays nullable, so an edge with a node but no type is still
                // listed; only edges without a node are dropped.
                val mediaRelations = media.relations?.relationEdges?.filterNotNull().orEmpty()
                    .mapNotNull { r ->
                        r.node?.let {
                            Connection<MediaView, MediaRelation?>(MediaView.fromFragment(it.mediaView), r.relationType)
                        }
                    }

                // raw keeps the whole query data next to the mapped fields. Threads come from the
                // query's page block, not from media, and a missing page gives an empty thread
                // list.
                val mediaPage = MediaPageView(
                    media = mediaViewDetailed,
                    raw = data,
                    characters = characterConnection,
                    staff = staffConnection,
                    relations = mediaRelations,
                    threads = data.page?.threads.orEmpty().filterNotNull()
                        .map { thread ->
                            Thread.fromFragment(thread.threadFragment)
                        }
                )

                // Runs before Success is returned, so if updateFavorites throws, the catch below
                // turns the whole result into a Failure even though the page was already mapped.
                localStorage.updateFavorites { favorites ->
                    // The stored favourite follows the server's isFavourite for this media.
                    val favoriteType = if (type == MediaType.ANIME) FavoriteType.ANIME else FavoriteType.MANGA
                    // Any type other than ANIME uses the manga list. Example: id 42 is stored as
                    // an anime favourite and isFavourite is false, so true != false and toggle
                    // runs; with isFavourite true the favourites object is returned unchanged.
                    val stored = if (type == MediaType.ANIME) favorites.anime else favorites.manga
                    if (stored.containsKey(mediaId) == media.isFavourite) favorites
                    else favorites.toggle(favoriteType, mediaId)
                }

                Response.Success(mediaPage)
            } catch (cause: Exception) {

                // Rethrows fatal throwables such as coroutine cancellation instead of reporting
                // them as an API error.
                cause.nonFatalOrThrow()

                // anything that reaches here is an error
                Response.Failure(cause.toApiError()).apply {
                    // Keeps the original exception on the Failure alongside its converted
                    // ApiError.
                    cachedException = cause
                }
            }
            is Response.Failure -> Response.Failure(apolloResponse.error)
            is Response.Loading -> Response.Loading
        }
    }

    /**
     * Every null argument becomes an absent variable, so only the filters that were given are
     * sent. The items are returned as raw GetMediaPageQuery.Medium values, not mapped to
     * MediaView.
     */
    override suspend fun getPageMedia(
        page: Int?,
        type: MediaType?,
        search: String?,
        genreIn: NonEmptyList<String>?,
        genreNotIn: NonEmptyList<String>?,
        tagIn: NonEmptyList<String>?,
        tagNotIn: NonEmptyList<String>?,
        statusIn: NonEmptyList<MediaStatus>?,
        statusNotIn: NonEmptyList<MediaStatus>?,
        formatIn: NonEmptyList<MediaFormat>?,
        formatNotIn: NonEmptyList<MediaFormat>?,
        season: MediaSeason?,
        seasonYear: Int?,
        startDateGreater: FuzzyDate?,
        startDateLesser: FuzzyDate?,
        endDateGreater: FuzzyDate?,
        endDateLesser: FuzzyDate?,
        episodes: Int?,
        episodesGreater: Int?,
        episodesLesser: Int?,
        duration: Int?,
        durationGreater: Int?,
        durationLesser: Int?,
        chapters: Int?,
        chaptersGreater: Int?,
        chaptersLesser: Int?,
        volumes: Int?,
        volumesGreater: Int?,
        volumesLesser: Int?,
        score: Int?,
        scoreGreater: Int?,
        scoreLesser: Int?,
        popularity: Int?,
        popularityGreater: Int?,
        popularityLesser: Int?,
        country: OriginCountry?,
        countryIn: NonEmptyList<String>?,
        isLicensed: Boolean?,
        licensedBy: NonEmptyList<String>?,
        isAdult: Boolean?,
        isAdultExcluded: Boolean?,
        perPage: Int?,
        sortBy: NonEmptyList<String>?,
        minTagRank: Int?,
        sourceIn: NonEmptyList<MediaSource>?,
        onList: Boolean?
    ): Response<Page<GetMediaPageQuery.Medium>> {
        // The exact startDate and endDate variables are never sent. Each date bound is converted
        // with AbstractDate.toCompactInt, country is sent as the enum constant's name, and sort
        // strings pass through MediaSort.safeValueOf.
        val mediaPageQuery = GetMediaPageQuery(
            page = Optional.presentIfNotNull(page),
            type = Optional.presentIfNotNull(type),
            search = Optional.presentIfNotNull(search),
            genre_in = Optional.presentIfNotNull(genreIn),
            genre_notIn = Optional.presentIfNotNull(genreNotIn),
            tag_in = Optional.presentIfNotNull(tagIn),
            tag_notIn = Optional.presentIfNotNull(tagNotIn),
            status_in = Optional.presentIfNotNull(statusIn),
            status_notIn = Optional.presentIfNotNull(statusNotIn),
            format_in = Optional.presentIfNotNull(formatIn),
            format_notIn = Optional.presentIfNotNull(formatNotIn),
            season = Optional.presentIfNotNull(season),
            seasonYear = Optional.presentIfNotNull(seasonYear),
            startDate = Optional.Absent,
            startDate_greater = Optional.presentIfNotNull(startDateGreater?.let { AbstractDate.toCompactInt(it) }),
            startDate_lesser = Optional.presentIfNotNull(startDateLesser?.let { AbstractDate.toCompactInt(it) }),
            endDate = Optional.Absent,
            endDate_greater = Optional.presentIfNotNull(endDateGreater?.let { AbstractDate.toCompactInt(it) }),
            endDate_lesser = Optional.presentIfNotNull(endDateLesser?.let { AbstractDate.toCompactInt(it) }),
            episodes = Optional.presentIfNotNull(episodes),
            episodesGreater = Optional.presentIfNotNull(episodesGreater),
            episodesLesser = Optional.presentIfNotNull(episodesLesser),
            duration = Optional.presentIfNotNull(duration),
            durationGreater = Optional.presentIfNotNull(durationGreater),
            durationLesser = Optional.presentIfNotNull(durationLesser),
            chapters = Optional.presentIfNotNull(chapters),
            chaptersGreater = Optional.presentIfNotNull(chaptersGreater),
            chaptersLesser = Optional.presentIfNotNull(chaptersLesser),
            volumes = Optional.presentIfNotNull(volumes),
            volumesGreater = Optional.presentIfNotNull(volumesGreater),
            volumesLesser = Optional.presentIfNotNull(volumesLesser),
            popularity = Optional.presentIfNotNull(popularity),
            popularityGreater = Optional.presentIfNotNull(popularityGreater),
            popularityLesser = Optional.presentIfNotNull(popularityLesser),
            score = Optional.presentIfNotNull(score),
            scoreGreater = Optional.presentIfNotNull(scoreGreater),
            scoreLesser = Optional.presentIfNotNull(scoreLesser),
            country = Optional.presentIfNotNull(country?.name),
            source_in = Optional.presentIfNotNull(sourceIn),
            isLicensed = Optional.presentIfNotNull(isLicensed),
            licensedBy_in = Optional.presentIfNotNull(licensedBy),
            isAdult = Optional.presentIfNotNull(isAdult),
            onList = Optional.presentIfNotNull(onList),
            minTagRank = Optional.presentIfNotNull(minTagRank),
            // GetMediaPage has no variable for countryIn, isAdultExcluded or perPage, so those
            // are not sent and the server's page size applies.
            sort = Optional.presentIfNotNull(sortBy?.map { MediaSort.safeValueOf(it) })
        )

        // Calls execute() without setting a fetch policy, so the client's default applies. This
        // differs from the cache-first flow in getMedia and skips the WebService wrapper that
        // querySearch uses.
        val response = apollo.query(mediaPageQuery).execute().toResponse()
        return when (response) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> {
                // A missing page block gives Page.fromPageInfo a null page info and an empty list;
                // null items inside the list are dropped.
                val data = response.data
                Response.Success(
                    Page.fromPageInfo(
                        pageInfo = data.page?.pageInfo?.pageInfoFragment,
                        list = data.page?.media?.filterNotNull().orEmpty()
                    )
                )
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Goes through webService.execute rather than calling execute() directly, then maps each
     * non-null result to MediaView.
     */
    override suspend fun querySearch(query: String): Response<Page<MediaView>> {
        // Only search is set, so every other variable is absent and the server's defaults apply.
        val response = webService.execute {
            apollo.query(GetMediaPageQuery(search = Optional.present(query)))
        }
        return when (response) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> {
                // Cast to GetMediaPageQuery.Data because that is the query run inside the execute
                // block above.
                val data = response.data as GetMediaPageQuery.Data
                val items = data.page?.media?.filterNotNull()?.map {
                    MediaView.fromFragment(it.mediaView)
                }
                // With no page block the result holds an empty list, a null current page and
                // hasNextPage false.
                Response.Success(
                    Page(
                        data.page?.pageInfo?.currentPage,
                        data.page?.pageInfo?.hasNextPage ?: false,
                        null,
                        items.orEmpty()
                    )
                )
            }
        }
    }
}
