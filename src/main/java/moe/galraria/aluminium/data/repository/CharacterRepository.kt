/*
 * Fetches character data over GraphQL with an Apollo client and turns each result into the app's
 * Response type. Every method builds a query, executes it, converts the Apollo response with
 * toResponse, and then maps the generated data into domain models inside flatMap. Each call
 * catches its own mapping errors. nonFatalOrThrow rethrows fatal throwables, and any other
 * exception becomes a Failure carrying both the API error and the raw exception. Only
 * getCharacterDetails writes to the content cache.
 */
package moe.galraria.aluminium.data.repository

import arrow.core.nonFatalOrThrow
import arrow.core.toNonEmptyListOrNull
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.GetCharacterDetailsQuery
import moe.galraria.aluminium.GetCharacterRolesQuery
import moe.galraria.aluminium.GetCharactersInMediaQuery
import moe.galraria.aluminium.GetCharactersPageQuery
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.character.CharacterView
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.CharacterSort
import moe.galraria.aluminium.type.MediaSort

/**
 * The cache repository is used only by getCharacterDetails, to store the fetched character.
 */
class CharacterRepository(
    private val apolloClient: ApolloClient,
    private val contentCacheRepository: ContentCacheRepository
) {

    suspend fun getCharacterDetails(
        characterId: Int
    ): Response<CharacterView> = apolloClient.query(GetCharacterDetailsQuery(characterId))
        .execute()
        .toResponse()
        .flatMap {
            try {
                // If the character or its fragment is missing, throwIncompleteDataError throws,
                // and the catch below turns that into a Failure. The parsed character goes into
                // the cache through the concrete implementation before the connections are mapped,
                // so a later mapping error still leaves it cached.
                val character = Character.fromFragment(
                    fragment = it.character?.characterFragment ?: throwIncompleteDataError()
                ).also { c -> (contentCacheRepository as ContentCacheRepositoryImpl).insertCharacters(arrayOf(c)) }
                // Null edges are dropped, and so are edges whose media node is missing. A null
                // voice actor list becomes empty. For example, three edges where one is null and
                // one lacks a node give a single connection. A missing media block yields an empty
                // list.
                val connections = it.character.media?.edges
                    ?.mapNotNull map@{ edge ->
                        if (edge == null) return@map null
                        MediaConnection.Character(
                            characterName = edge.characterName,
                            voiceActors = edge.voiceActors?.filterNotNull()?.map { staff ->
                                Staff.toStaff(staff.staffViewFragment)
                            } ?: emptyList(),
                            node = edge.node?.mediaView?.let { MediaView.fromFragment(it) } ?: return@map null,
                            characterRole = edge.characterRole
                        )
                    } ?: emptyList()
                // CharacterView receives a new ArrayList holding the mapped connections.
                Response.Success(CharacterView(character, ArrayList(connections)))
            } catch (ex: Exception) {
                // nonFatalOrThrow rethrows fatal throwables such as coroutine cancellation, so
                // they are not folded into a Failure.
                ex.nonFatalOrThrow()
                // The original exception is kept in cachedException alongside the converted API
                // error.
                Response.Failure(ex.toApiError()).also { it.cachedException = ex }
            }
        }

    /**
     * An empty sort list and a null onList are both sent as absent variables, so those arguments
     * are left out of the query.
     */
    suspend fun getCharacterRoles(
        page: Int = 1,
        characterId: Int,
        sort: List<MediaSort>,
        onList: Boolean?
    ): Response<Page<MediaConnection.Character>> = apolloClient.query(
        GetCharacterRolesQuery(
            id = characterId,
            page = page,
            sort = if (sort.isEmpty()) Optional.absent() else Optional.present(sort),
            onList = Optional.presentIfNotNull(onList)
        )
    )
        .execute()
        .toResponse()
        .flatMap {
            try {
                // Edges are mapped as in getCharacterDetails. Here, though, a missing edge list
                // passes null as the list to Page.fromPageInfo rather than an empty list.
                val data = it.character?.media
                Response.Success(
                    Page.fromPageInfo(
                        pageInfo = data?.pageInfo?.pageInfo,
                        list = data?.edges?.mapNotNull map@{ edge ->
                            if (edge == null) return@map null
                            MediaConnection.Character(
                                characterName = edge.characterName,
                                voiceActors = edge.voiceActors?.filterNotNull()?.map { staff ->
                                    Staff.toStaff(staff.staffViewFragment)
                                } ?: emptyList(),
                                node = edge.node?.mediaView?.let { MediaView.fromFragment(it) }
                                    ?: return@map null,
                                characterRole = edge.characterRole
                            )
                        }
                    )
                )
            } catch (ex: Exception) {
                ex.nonFatalOrThrow()
                Response.Failure(ex.toApiError()).also { it.cachedException = ex }
            }
        }

    /**
     * The page is always sent as a present variable and defaults to 1.
     */
    suspend fun getCharactersInMedia(
        mediaId: Int,
        page: Int = 1
    ): Response<Page<CharacterConnection.Media>> = apolloClient
        .query(
            GetCharactersInMediaQuery(
                mediaId = mediaId,
                page = Optional.Present(page)
            )
        )
        .execute()
        .toResponse()
        .flatMap {
            try {
                val data = it.media
                Response.Success(
                    Page.fromPageInfo(
                        pageInfo = data?.characters?.pageInfo?.pageInfo,
                        list = data?.characters?.edges?.mapNotNull {
                            // Edges that are null or lack the characterFromMedia fragment are
                            // skipped. A missing characters block gives an empty list.
                            it?.characterFromMedia?.let { c ->
                                CharacterConnection.Media.fromFragment(c)
                            }
                        } ?: emptyList()
                    )
                )
            } catch (ex: Exception) {
                ex.nonFatalOrThrow()
                Response.Failure(ex.toApiError()).also { it.cachedException = ex }
            }
        }

    /**
     * The page and birthday variables are left absent. The sort is wrapped in a one-element list,
     * so the sort variable is always present. A null search term is omitted.
     */
    suspend fun getCharactersPage(
        searchTerm: String?,
        sort: CharacterSort
    ): Response<Page<Character>> = apolloClient
        .query(
            GetCharactersPageQuery(
                page = Optional.Absent,
                search = Optional.presentIfNotNull(searchTerm),
                isBirthday = Optional.Absent,
                sort = Optional.presentIfNotNull(listOf(sort).toNonEmptyListOrNull())
            )
        )
        .execute()
        .toResponse()
        .flatMap {
            try {
                // Null characters and those without the fragment are dropped. If the page block is
                // missing, both pageInfo and list reach Page.fromPageInfo as null.
                val data = it.page
                Response.Success(
                    Page.fromPageInfo(
                        pageInfo = data?.pageInfo?.pageInfo,
                        list = data?.characters?.mapNotNull { c ->
                            c?.characterFragment?.let { n -> Character.fromFragment(n) }
                        }
                    )
                )
            } catch (ex: Exception) {
                ex.nonFatalOrThrow()
                Response.Failure(ex.toApiError()).also { it.cachedException = ex }
            }
        }

}
