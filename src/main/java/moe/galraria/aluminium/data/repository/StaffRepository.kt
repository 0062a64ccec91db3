/*
 * Runs the staff-related GraphQL queries through Apollo and converts the generated query data into
 * domain objects such as Staff, StaffView, MediaConnection, CharacterConnection and Page. Every
 * method follows the same path: it builds a query, executes it, and converts the result with
 * toResponse. On Success, it maps the data inside a try block, so a non-fatal exception becomes a
 * Response.Failure that also holds the exception in cachedException. Failure is rebuilt with the
 * same error, and Loading is passed through. Only getStaffDetails writes to
 * ContentCacheRepository; the paged methods wrap their lists with Page.fromPageInfo.
 */
package moe.galraria.aluminium.data.repository

import arrow.core.nonFatalOrThrow
import arrow.core.toNonEmptyListOrNull
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.GetStaffDetailsQuery
import moe.galraria.aluminium.GetStaffInMediaQuery
import moe.galraria.aluminium.GetStaffPageQuery
import moe.galraria.aluminium.GetStaffRolesQuery
import moe.galraria.aluminium.GetVoiceActorCharactersQuery
import moe.galraria.aluminium.GetVoiceActorRolesQuery
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.StaffView
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.CharacterSort
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.StaffSort

/**
 * Holds no mutable state of its own; each call depends only on its arguments, the Apollo client
 * and, for details, the cache repository.
 */
class StaffRepository(
    private val apolloClient: ApolloClient,
    private val contentCacheRepository: ContentCacheRepository
) {
    /**
     * Returns one staff member together with three related lists in a single StaffView, built from
     * one query instead of the separate paged calls below.
     */
    suspend fun getStaffDetails(staffId: Int): Response<StaffView> {
        val response = apolloClient.query(
            GetStaffDetailsQuery(staffId)
        ).execute().toResponse()

        // The when is exhaustive over the three Response cases, so adding a new Response subtype
        // would need a branch here and in every method below.
        return when(response) {
            is Response.Success -> {
                try {
                    // A null staff object is handed to throwIncompleteDataError instead of being
                    // parsed, which keeps the later steps working on a non-null value.
                    val data = response.data.staff
                        ?: throwIncompleteDataError()

                    val staffData = data.staffViewFragment
                    val parsedStaff = Staff.toStaff(staffData)
                    // The staff is cached before the related lists are parsed. If a later parse
                    // throws, the staff stays cached even though the caller gets a Failure.
                    contentCacheRepository.insertStaff(arrayOf(parsedStaff))

                    // A null connection gives an empty list, and null edges or edges without a
                    // node are dropped. The nullable staffRole becomes a list of zero or one item,
                    // so a role of "Director" gives ["Director"] and null gives [].
                    val staffMedia = data.staffMedia
                        ?.edges
                        ?.filterNotNull()
                        ?.mapNotNull { edge ->
                            val media = edge.node ?: return@mapNotNull null
                            val mediaParsed = MediaView.fromFragment(media.mediaView)
                            MediaConnection.Staff(
                                node = mediaParsed,
                                staffRole = listOfNotNull(edge.staffRole)
                            )
                        } ?: emptyList()

                    // A null characters list on an edge gives an empty list, and null entries
                    // inside it are skipped, so every VoiceActor connection carries a non-null,
                    // possibly empty list.
                    val characterMedia = data.characterMedia
                        ?.edges
                        ?.filterNotNull()
                        ?.mapNotNull { edge ->
                            val media = edge.node ?: return@mapNotNull null
                            val mediaParsed = MediaView.fromFragment(media.mediaView)
                            MediaConnection.VoiceActor(
                                roleNotes = edge.roleNotes,
                                characters = edge.characters
                                    ?.filterNotNull()
                                    ?.map { character -> Character.fromFragment(character.characterFragment) }
                                    ?: emptyList(),
                                node = mediaParsed,
                                characterRole = edge.characterRole
                            )
                        } ?: emptyList()

                    // Each character is paired with the media it appears in; null media entries
                    // are filtered out before MediaView.fromFragment is called on each one.
                    val characters = data.characters
                        ?.edges
                        ?.filterNotNull()
                        ?.mapNotNull { edge ->
                            val character = edge.node ?: return@mapNotNull null
                            val characterParsed = Character.fromFragment(character.characterFragment)

                            CharacterConnection.VoiceActor(
                                character = characterParsed,
                                media = edge.media
                                    ?.filterNotNull()
                                    ?.map { media -> MediaView.fromFragment(media.mediaView) }
                                    ?: emptyList()
                            )
                        } ?: emptyList()

                    // Each list is copied into a new ArrayList before StaffView is built.
                    Response.Success(StaffView(parsedStaff, ArrayList(staffMedia), ArrayList(characterMedia), ArrayList(characters)))
                } catch (e: Exception) {
                    // nonFatalOrThrow rethrows exceptions that Arrow treats as fatal, so only the
                    // remaining ones are turned into a Failure below.
                    e.nonFatalOrThrow()
                    // The Failure keeps both the mapped API error and the original exception,
                    // which apply stores in cachedException.
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }

    /**
     * Loads one page of staff credited on the media mediaId; page comes first, as callers pass it.
     */
    suspend fun getStaffInMedia(page: Int, mediaId: Int): Response<Page<StaffConnection.Media>> {
        // The page number is always sent as a present value, while mediaId is passed positionally
        // as the first query argument.
        val response = apolloClient.query(
            GetStaffInMediaQuery(mediaId, Optional.Present(page))
        ).execute().toResponse()

        return when(response) {
            is Response.Success -> {
                try {
                    val data = response.data
                    // pageInfo may be null here and is passed to Page.fromPageInfo as is, while a
                    // null staff connection gives an empty edge list through orEmpty.
                    val pageInfo = data.media?.staff?.pageInfo?.pageInfo
                    val edges = data.media?.staff?.edges.orEmpty()

                    val parsedMedia = edges
                        .mapNotNull {
                            // An edge is skipped when the edge, its node or its fragment is null,
                            // so the page can hold fewer items than the response has edges; the
                            // order of the rest is kept.
                            val staff = it?.node?.staffViewFragment ?: return@mapNotNull null

                            val parsedStaff = Staff.toStaff(staff)

                            StaffConnection.Media(
                                node = parsedStaff,
                                role = it.role
                            )
                        }

                    Response.Success(Page.fromPageInfo(pageInfo, parsedMedia))
                } catch (e: Exception) {
                    e.nonFatalOrThrow()
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }

    /**
     * The first and third query arguments are always sent as absent. search is non-null, so
     * presentIfNotNull always sends it, and a single non-null sort becomes a one-element list, for
     * example X becomes [X].
     */
    suspend fun getStaffPage(search: String, sort: StaffSort): Response<Page<Staff>> {
        val response = apolloClient.query(
            GetStaffPageQuery(
                Optional.absent(),
                Optional.presentIfNotNull(search),
                Optional.absent(),
                Optional.presentIfNotNull(listOfNotNull(sort).toNonEmptyListOrNull())
            )
        ).execute().toResponse()

        return when(response) {
            is Response.Success -> {
                try {
                    val data = response.data
                    // The page info sits one level deeper under a pageInfo fragment field, which
                    // is why pageInfo appears twice in the chain.
                    val pageInfo = data.page?.pageInfo?.pageInfo

                    // Unlike getStaffInMedia, a missing page or staff list leaves parsedStaff null
                    // instead of empty, and that null is handed to Page.fromPageInfo.
                    val parsedStaff = data.page
                        ?.staff
                        ?.mapNotNull { staff ->
                            val fragment = staff?.staffViewFragment ?: return@mapNotNull null
                            Staff.toStaff(fragment)
                        }

                    Response.Success(Page.fromPageInfo(pageInfo, parsedStaff))
                } catch (e: Exception) {
                    e.nonFatalOrThrow()
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }

    /**
     * Returns one page of the media a staff member worked on. onList is three-valued: null leaves
     * the filter out of the query, while true or false is sent.
     */
    suspend fun getStaffRoles(
        page: Int,
        staffId: Int,
        sort: List<MediaSort>,
        onList: Boolean?
    ): Response<Page<MediaConnection.Staff>> {
        // An empty sort list is left out of the query instead of being sent as an empty list; a
        // non-empty list is sent unchanged, in order.
        val response = apolloClient.query(
            GetStaffRolesQuery(
                id = staffId,
                page = page,
                sort = if (sort.isEmpty()) Optional.absent() else Optional.present(sort),
                onList = Optional.presentIfNotNull(onList)
            )
        ).execute().toResponse()

        return when(response) {
            is Response.Success -> {
                try {
                    val pageInfo = response.data.staff?.staffMedia?.pageInfo?.pageInfo

                    // Edges whose node or mediaView is null are dropped; if staff or staffMedia is
                    // missing, media stays null and goes to Page.fromPageInfo that way.
                    val media = response.data.staff?.staffMedia?.edges
                        ?.mapNotNull { node ->
                            val media = node?.node?.mediaView ?: return@mapNotNull null

                            MediaConnection.Staff(
                                node = media.let(MediaView::fromFragment),
                                staffRole = listOfNotNull(node.staffRole)
                            )
                        }

                    Response.Success(Page.fromPageInfo(pageInfo, media))
                } catch (e: Exception) {
                    e.nonFatalOrThrow()
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }

    /**
     * Returns one page of the characters voiced by a staff member, each paired with the media it
     * appears in; it has no onList filter, unlike the two role queries.
     */
    suspend fun getVoiceActorCharacters(
        page: Int,
        staffId: Int,
        sort: List<CharacterSort>
    ): Response<Page<CharacterConnection.VoiceActor>> {
        // The same empty-sort rule as getStaffRoles applies: an empty list is left out, and a
        // non-empty list is sent.
        val response = apolloClient.query(
            GetVoiceActorCharactersQuery(
                id = staffId,
                page = page,
                sort = if (sort.isEmpty()) Optional.absent() else Optional.present(sort)
            )
        ).execute().toResponse()

        return when(response) {
            is Response.Success -> {
                try {
                    val pageInfo = response.data.staff?.characters?.pageInfo?.pageInfo

                    // Edges without a node or character fragment are skipped, and null media
                    // entries on an edge are filtered out before mapping.
                    val data = response.data.staff?.characters?.edges
                        ?.mapNotNull { edge ->
                            val character = edge?.node?.characterFragment ?: return@mapNotNull null

                            CharacterConnection.VoiceActor(
                                character = character.let(Character::fromFragment),
                                media = edge.media
                                    ?.filterNotNull()
                                    ?.map { media -> MediaView.fromFragment(media.mediaView) }
                                    ?: emptyList()
                            )
                        }

                    Response.Success(Page.fromPageInfo(pageInfo, data))
                } catch (e: Exception) {
                    e.nonFatalOrThrow()
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }

    /**
     * Returns one page of media in which the staff member voiced characters, with the same sort
     * and onList handling as getStaffRoles.
     */
    suspend fun getVoiceActorRoles(
        page: Int,
        staffId: Int,
        sort: List<MediaSort>,
        onList: Boolean?
    ): Response<Page<MediaConnection.VoiceActor>> {
        val response = apolloClient.query(
            GetVoiceActorRolesQuery(
                id = staffId,
                page = page,
                sort = if (sort.isEmpty()) Optional.absent() else Optional.present(sort),
                onList = Optional.presentIfNotNull(onList)
            )
        ).execute().toResponse()

        return when(response) {
            is Response.Success -> {
                try {
                    val pageInfo = response.data.staff?.characterMedia?.pageInfo?.pageInfo

                    // Each edge keeps its roleNotes and characterRole as given. Its characters
                    // list falls back to empty when null, with null entries removed, while the
                    // media node itself must be present or the edge is skipped.
                    val data = response.data.staff?.characterMedia?.edges
                        ?.mapNotNull { edge ->
                            val media = edge?.node?.mediaView ?: return@mapNotNull null

                            MediaConnection.VoiceActor(
                                roleNotes = edge.roleNotes,
                                characters = edge.characters
                                    ?.filterNotNull()
                                    ?.map { it.characterFragment.let(Character::fromFragment) }
                                    ?: emptyList(),
                                node = media.let(MediaView::fromFragment),
                                characterRole = edge.characterRole
                            )
                        }

                    // data is null when staff or characterMedia is missing, so Page.fromPageInfo
                    // receives a null list in that case rather than an empty one.
                    Response.Success(Page.fromPageInfo(pageInfo, data))
                } catch (e: Exception) {
                    e.nonFatalOrThrow()
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }
}
