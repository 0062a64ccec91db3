/*
 * Describes an Apollo GraphQL query for one page of a staff member's character-media roles. The
 * four constructor variables are written out by GetVoiceActorRolesQuery_VariablesAdapter. The JSON
 * response is read by GetVoiceActorRolesQuery_ResponseAdapter into the tree Data, Staff,
 * CharacterMedia, then an Edge list and PageInfo; each Edge holds a Node and a Character list.
 * Every class here compares, hashes and prints by all of its fields, so equal queries or responses
 * behave as equal values.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetVoiceActorRolesQuery_ResponseAdapter
import moe.galraria.aluminium.adapter.GetVoiceActorRolesQuery_VariablesAdapter
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.GetVoiceActorRolesQuerySelections
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.MediaSort

/**
 * page and id map to the required Int! variables. sort and onList are Optional because $sort and
 * $onList are nullable in the document, so leaving one absent differs from sending an explicit
 * null.
 */
class GetVoiceActorRolesQuery(
    val page: Int, val id: Int, val sort: Optional<List<MediaSort?>?>, val onList: Optional<Boolean?>
) : Query<GetVoiceActorRolesQuery.Data> {
    /**
     * One page of the staff member's roles: the edges and the paging details, either of which the
     * response may leave null.
     */
    class CharacterMedia(
        val edges: List<Edge?>?, val pageInfo: PageInfo?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CharacterMedia) return false
            if (edges != other.edges) return false
            if (pageInfo != other.pageInfo) return false
            return true
        }

        override fun hashCode(): Int {
            // A null field contributes 0, and each step multiplies by 31 before adding the next
            // field, matching the field-by-field equals above.
            var result = edges?.hashCode() ?: 0
            result = 31 * result + (pageInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CharacterMedia(edges=$edges, pageInfo=$pageInfo)"
        }
    }

    /**
     * A character in a role, keeping the concrete __typename next to the fields parsed through the
     * CharacterFragment fragment.
     */
    class Character(
        val __typename: String, val characterFragment: moe.galraria.aluminium.fragment.CharacterFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Character) return false
            if (__typename != other.__typename) return false
            if (characterFragment != other.characterFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + characterFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Character(__typename=$__typename, characterFragment=$characterFragment)"
        }
    }

    /**
     * The media a role belongs to. The document selects id directly beside the MediaView fragment,
     * so id appears here as its own property.
     */
    class Node(
        val __typename: String, val id: Int, val mediaView: MediaView
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (mediaView != other.mediaView) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // id is an Int and is added as it stands: for a __typename hash h and id 5 the running
            // value is 31*h + 5 before mediaView is mixed in.
            result = 31 * result + id
            result = 31 * result + mediaView.hashCode()
            return result
        }

        override fun toString(): String {
            return "Node(__typename=$__typename, id=$id, mediaView=$mediaView)"
        }
    }

    /**
     * The fragment type is named by its full package because this nested class shares the name
     * PageInfo.
     */
    class PageInfo(
        val __typename: String, val pageInfo: moe.galraria.aluminium.fragment.PageInfo
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false
            if (__typename != other.__typename) return false
            if (pageInfo != other.pageInfo) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
        }
    }

    /**
     * One voice role: the media, the role kind, the characters voiced in it and free-text notes,
     * each of which may be null in the response.
     */
    class Edge(
        val node: Node?,
        val characterRole: CharacterRole?,
        val characters: List<Character?>?,
        val roleNotes: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false
            if (node != other.node) return false
            if (characterRole != other.characterRole) return false
            if (characters != other.characters) return false
            if (roleNotes != other.roleNotes) return false
            return true
        }

        override fun hashCode(): Int {
            var result = node?.hashCode() ?: 0
            result = 31 * result + (characterRole?.hashCode() ?: 0)
            result = 31 * result + (characters?.hashCode() ?: 0)
            result = 31 * result + (roleNotes?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Edge(node=$node, characterRole=$characterRole, characters=$characters, roleNotes=$roleNotes)"
        }
    }

    /**
     * Root of the parsed response; staff is null when the response's Staff field comes back null.
     */
    class Data(
        val staff: Staff?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (staff != other.staff) return false
            return true
        }

        override fun hashCode(): Int {
            return staff?.hashCode() ?: 0
        }

        override fun toString(): String {
            // The label Staff keeps the GraphQL field's capital letter rather than the property
            // name.
            return "Data(Staff=$staff)"
        }
    }

    class Staff(
        val characterMedia: CharacterMedia?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Staff) return false
            if (characterMedia != other.characterMedia) return false
            return true
        }

        override fun hashCode(): Int {
            return characterMedia?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Staff(characterMedia=$characterMedia)"
        }
    }

    /**
     * Returns the fixed OPERATION_ID constant rather than computing an id from the document at run
     * time.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetVoiceActorRoles"

    /**
     * The variables adapter receives this instance and reads page, id, sort and onList from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GetVoiceActorRolesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the generated Data adapter as the ObjectAdapter used to read the response tree.
     */
    override fun adapter(): ObjectAdapter<Data> = GetVoiceActorRolesQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named data of the schema's Query type, carrying the generated
     * selection tree for the whole response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        moe.galraria.aluminium.type.Query.type
    ).selections(GetVoiceActorRolesQuerySelections.selections).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetVoiceActorRolesQuery) return false
        if (page != other.page) return false
        if (id != other.id) return false
        if (sort != other.sort) return false
        if (onList != other.onList) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds with page, then folds in each later field by multiplying by 31; for page 1 and id
        // 2 the value is 31*1 + 2 = 33 before sort and onList are added.
        var result = page
        result = 31 * result + id
        result = 31 * result + sort.hashCode()
        result = 31 * result + onList.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetVoiceActorRolesQuery(page=$page, id=$id, sort=$sort, onList=$onList)"
    }

    companion object {
        private val OPERATION_ID = "9ed3e94a760c3cce29c0ef4d5b0c0a8f022fbb81441e082624ff83003c477ec1"
        /**
         * Query text with $-placeholders for the four variables, followed by the MediaView,
         * CharacterName, CharacterFragment and PageInfo fragments it spreads. The dollar signs are
         * escaped so Kotlin does not read them as string templates.
         */
        private val OPERATION_DOCUMENT = "query GetVoiceActorRoles(\$page: Int!, \$id: Int!, \$sort: [MediaSort], \$onList: Boolean) { Staff(id: \$id) { characterMedia(sort: \$sort, page: \$page, onList: \$onList) { edges { node { __typename ...MediaView id } characterRole characters { __typename ...CharacterFragment } roleNotes } pageInfo { __typename ...PageInfo } } } }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment CharacterName on CharacterName { first middle last full native alternative alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name { __typename ...CharacterName } image { large } description gender dateOfBirth { year month day } age bloodType isFavourite isFavouriteBlocked favourites }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"
    }
}
