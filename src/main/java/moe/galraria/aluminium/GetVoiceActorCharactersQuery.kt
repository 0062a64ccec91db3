/*
 * Describes the GraphQL query GetVoiceActorCharacters, which pages through one staff member's
 * characters, optionally sorted, and returns each character with the media it appears in. page, id
 * and sort are the query's variables and take part in data-class equality, so requests with
 * different values are unequal. serializeVariables hands them to the variables adapter, and the
 * response passes through adapter() into nested classes. These follow the document's shape: Data,
 * Staff, Characters, then Edge and PageInfo, with Node and Medium under Edge. Character, media and
 * paging fields are kept in separate fragment classes instead of being copied into these types.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetVoiceActorCharactersQuery_VariablesAdapter
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.GetVoiceActorCharactersQuerySelections
import moe.galraria.aluminium.type.CharacterSort
import moe.galraria.aluminium.adapter.GetVoiceActorCharactersQuery_ResponseAdapter_Data

/**
 * page and id are required Int variables in the document, while sort maps to the nullable
 * [CharacterSort] variable, so the list and each of its entries may be null.
 */
data class GetVoiceActorCharactersQuery(
    val page: Int,
    val id: Int,
    val sort: Optional<List<CharacterSort?>?>
) : Query<GetVoiceActorCharactersQuery.Data> {

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = moe.galraria.aluminium.type.Query.queryType
        )
            .selections(selections = GetVoiceActorCharactersQuerySelections.selections)
            .build()
    }


    override fun adapter(): ObjectAdapter<Data> = GetVoiceActorCharactersQuery_ResponseAdapter_Data.obj()



    /**
     * Writes all three variables through GetVoiceActorCharactersQuery_VariablesAdapter;
     * withDefaultValues is not passed on.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
                GetVoiceActorCharactersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    }


    override fun id(): String = "49e4315a698cf204dde94cb0b185e91e51d9ff9e1b91ad0c21af746526893393"


    /**
     * The document defines the fragments CharacterName, CharacterFragment, MediaView and PageInfo
     * after the query, and the query spreads them by name.
     */
    override fun document(): String = "query GetVoiceActorCharacters(${'$'}page: Int!, ${'$'}id: Int!, ${'$'}sort: [CharacterSort]) { Staff(id: ${'$'}id) { characters(sort: ${'$'}sort, page: ${'$'}page) { edges { node { __typename ...CharacterFragment } media { __typename ...MediaView id } } pageInfo { __typename ...PageInfo } } } }  fragment CharacterName on CharacterName { first middle last full native alternative alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name { __typename ...CharacterName } image { large } description gender dateOfBirth { year month day } age bloodType isFavourite isFavouriteBlocked favourites }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"


    override fun name(): String = "GetVoiceActorCharacters"


    data class Data(
        val staff: Staff?
    ) : Query.Data

    data class Staff(
        val characters: Characters?
        )

    data class Characters(
        val edges: List<Edge?>?,
        val pageInfo: PageInfo?
        )

    /**
     * Edges and their media lists are nullable at both list and element level, so callers must
     * handle missing entries.
     */
    data class Edge(
        val node: Node?,
        val media: List<Medium?>?
        )

    /**
     * The character's own fields live in characterFragment, and __typename records the concrete
     * type the server returned.
     */
    data class Node(
        val __typename: kotlin.String,
        val characterFragment: CharacterFragment
        )

    /**
     * id is selected directly beside MediaView, which also contains id, so it shows up here as
     * well as inside mediaView.
     */
    data class Medium(
        val __typename: kotlin.String,
        val id: kotlin.Int,
        val mediaView: MediaView
        )

    /**
     * Wraps the fragment PageInfo, which carries hasNextPage, currentPage and lastPage for paging.
     */
    data class PageInfo(
        val __typename: kotlin.String,
        val pageInfo: moe.galraria.aluminium.fragment.PageInfo
        )

    companion object
}
