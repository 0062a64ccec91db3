/*
 * Reads one user's media list collection for a single media type. The reply gives named lists of
 * entries, each entry's media details, a hasNextChunk flag and the owner's list options. Apollo
 * sends the document or OPERATION_ID with userId and type written by serializeVariables. It parses
 * the reply with adapter() into Data and uses the rootField() selections for cache reads and
 * writes. The nested classes follow the reply's nesting: Data holds MediaListCollection, which
 * holds List, Entry and Media, with User beside the lists.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetMediaListQuery_ResponseAdapter
import moe.galraria.aluminium.adapter.GetMediaListQuery_VariablesAdapter
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.fragment.ListOptions
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.GetMediaListQuerySelections
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType

/**
 * Both properties are required variables, and equals and hashCode below use exactly these two, so
 * a request for the same user and MediaType counts as the same operation.
 */
data class GetMediaListQuery(
  val userId: Int,
  val type: MediaType,
) : Query<GetMediaListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = GetMediaListQuery_ResponseAdapter.Data.obj()

  /**
   * Writes userId and type through the variables adapter; withDefaultValues goes unused, and
   * neither variable declares a default.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean):
      Unit {
    GetMediaListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Selections start at a field named data of the Query type and mirror the document, so cache
   * code walks the same fields the query requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  )
      .selections(GetMediaListQuerySelections.__selections)
      .build()
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMediaListQuery) return false
    if (userId != other.userId) return false
    if (type != other.type) return false
    return true
  }

  /**
   * For example, userId 7 and a type hash of 10 give 31*7+10 = 227, since an Int hashes to its own
   * value.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }


  data class Data(
    val mediaListCollection: MediaListCollection?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (mediaListCollection != other.mediaListCollection) return false
      return true
    }

    /**
     * A null collection hashes to 0, because hashCode on a nullable Kotlin value returns 0 for
     * null.
     */
    override fun hashCode(): Int = this.mediaListCollection.hashCode()

  }

  /**
   * lists spells out kotlin.collections.List because the nested class List below shadows the short
   * name inside this query.
   */
  data class MediaListCollection(
    val lists: kotlin.collections.List<List?>?,
    val hasNextChunk: Boolean?,
    val user: User?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MediaListCollection) return false
      if (lists != other.lists) return false
      if (hasNextChunk != other.hasNextChunk) return false
      if (user != other.user) return false
      return true
    }

    /**
     * Each null field contributes 0, so a collection whose three fields are all null hashes to
     * 31*(31*0+0)+0 = 0.
     */
    override fun hashCode(): Int {
      var result = lists.hashCode()
      result = 31 * result + hasNextChunk.hashCode()
      result = 31 * result + user.hashCode()
      return result
    }


  }

  /**
   * One named list of the collection; name and status may each be null, and entries may hold null
   * items.
   */
  data class List(
    val name: String?,
    val status: MediaListStatus?,
    val entries: kotlin.collections.List<Entry?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is List) return false
      if (name != other.name) return false
      if (status != other.status) return false
      if (entries != other.entries) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + entries.hashCode()
      return result
    }


  }

  /**
   * Pairs an entry's own fields, spread from EntryFragmentActual, with its media; __typename is
   * kept because the fragment is spread at this level.
   */
  data class Entry(
    val __typename: String,
    val media: Media?,
    val entryFragmentActual: EntryFragmentActual,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Entry) return false
      if (__typename != other.__typename) return false
      if (media != other.media) return false
      if (entryFragmentActual != other.entryFragmentActual) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + media.hashCode()
      result = 31 * result + entryFragmentActual.hashCode()
      return result
    }


  }

  /**
   * id is selected both directly and inside MediaView, so the same value is held in two places in
   * this object.
   */
  data class Media(
    val __typename: String,
    val id: Int,
    val mediaView: MediaView,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Media) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (mediaView != other.mediaView) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + mediaView.hashCode()
      return result
    }


  }

  /**
   * Owner of the collection, carrying only ListOptions; unlike the user in
   * GetMediaListForCacheQuery, no content options are fetched here.
   */
  data class User(
    val __typename: String,
    val id: Int,
    val listOptions: ListOptions,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (listOptions != other.listOptions) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + listOptions.hashCode()
      return result
    }


  }

  companion object {
    /**
     * Returned by id() and tied to this exact document text, so the two must change together.
     */
    const val OPERATION_ID: String =
        "895e173abd19f67076a1f96d52e05198422f6938a16561182c72b53152efedc2"

    /**
     * The query text plus the three fragments it spreads; a field added here also needs matching
     * adapter and selection code to be read.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMediaList(\$userId: Int!, \$type: MediaType!) { MediaListCollection(userId: \$userId, type: \$type) { lists { name status entries { __typename ...EntryFragmentActual media { __typename ...MediaView id } } } hasNextChunk user { __typename ...ListOptions id } } }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment ListOptions on User { options { activityMergeTime disabledListActivity { type disabled } } mediaListOptions { scoreFormat rowOrder mangaList { splitCompletedSectionByFormat advancedScoringEnabled customLists sectionOrder theme } animeList { splitCompletedSectionByFormat advancedScoringEnabled customLists sectionOrder theme } } id __typename }"

    const val OPERATION_NAME: String = "GetMediaList"
  }
}
