/*
 * Builds a GraphQL query that asks for one media item by id, plus one page of media-list entries
 * from followed users for that same media, newest update first. A caller sets mediaId and page.
 * serializeVariables writes them as the request variables, and adapter() parses the response's
 * data object into Data. The nested classes mirror the response tree: Data holds Media and Page,
 * Page holds PageInfo and MediaList entries, and each entry carries a User, a Media1 and fragment
 * data. Each nested class compares and hashes by value over all of its fields.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetMediaFriendsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.selections.GetMediaFriendsQuerySelections
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat

/**
 * mediaId maps to the required Int! variable. page is typed as Optional.Present, so the variable
 * is always sent, even when its inner value is null.
 */
data class GetMediaFriendsQuery(
  val mediaId: Int,
  val page: Optional.Present<Int?>
) : Query<GetMediaFriendsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes name/value pairs into the JSON object the caller already has open. withDefaultValues is
   * not consulted. For example, mediaId 5 with Optional.present(null) yields "mediaId":5 and
   * "page":null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean):
      Unit {
    writer.name("mediaId")
    IntAdapter.toJson(writer, customScalarAdapters, mediaId)
    writer.name("page")
    // present() wraps the nullable int adapter so it unwraps the Present holder before writing. A
    // null inside it is written as JSON null rather than being left out.
    NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
  }

  /**
   * Returns the adapter that reads the response's data object into Data.
   */
  override fun adapter(): ObjectAdapter<Data> =
      GetMediaFriendsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the response root as a field named data of the schema's Query type, carrying this
   * operation's selection set. That set must stay in step with DOCUMENT.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
        name = "data",
        `type` = moe.galraria.aluminium.type.Query.Companion.type
    )
    return   builder  .selections(GetMediaFriendsQuerySelections.__selections)
        .build()
    }

  /**
   * Equality rests on the single nullable flag. A null flag hashes to 0, because Kotlin's hashCode
   * on a null reference returns 0.
   */
  class AnimeList(
    public val advancedScoringEnabled: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AnimeList) return false
      if (advancedScoringEnabled != other.advancedScoringEnabled) return false

      return true
    }

    override fun hashCode(): Int = advancedScoringEnabled.hashCode()

    override fun toString(): String =
        "AnimeList(advancedScoringEnabled=$advancedScoringEnabled)"
  }

  /**
   * The hash combines as 31 * hash(scoreFormat) + hash(animeList), with null parts counting as 0.
   * When both parts are null the result is 0.
   */
  class MediaListOptions(
    public val scoreFormat: ScoreFormat?,
    public val animeList: AnimeList?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MediaListOptions) return false
      if (scoreFormat != other.scoreFormat) return false
      if (animeList != other.animeList) return false

      return true
    }

    override fun hashCode(): Int {
      var result = scoreFormat.hashCode()
      result = 31 * result + animeList.hashCode()
      return result
    }

    override fun toString(): String =
        "MediaListOptions(scoreFormat=$scoreFormat, animeList=$animeList)"
  }

  /**
   * Holds the media nested inside each list entry. It has the same fields as the top-level Media
   * but is a separate type. Because equals checks for Media1, a Media1 never equals a Media with
   * identical values.
   */
  class Media1(
    public val episodes: Int?,
    public val chapters: Int?,
    public val volumes: Int?,
    public val type: MediaType?,
    public val id: Int,
    public val __typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Media1) return false
      if (episodes != other.episodes) return false
      if (chapters != other.chapters) return false
      if (volumes != other.volumes) return false
      if (type != other.type) return false
      if (id != other.id) return false
      if (__typename != other.__typename) return false

      return true
    }

    /**
     * Folds each field into the running value as result = 31 * result + hash(field), in
     * declaration order. Changing the field order changes the hash, though not equality.
     */
    override fun hashCode(): Int {
      var result = episodes.hashCode()
      result = 31 * result + chapters.hashCode()
      result = 31 * result + volumes.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String =
        "Media1(episodes=$episodes, chapters=$chapters, volumes=$volumes, type=$type, id=$id, __typename=$__typename)"
  }

  class Media(
    public val episodes: Int?,
    public val chapters: Int?,
    public val volumes: Int?,
    public val type: MediaType?,
    public val id: Int,
    public val __typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Media) return false
      if (episodes != other.episodes) return false
      if (chapters != other.chapters) return false
      if (volumes != other.volumes) return false
      if (type != other.type) return false
      if (id != other.id) return false
      if (__typename != other.__typename) return false

      return true
    }

    override fun hashCode(): Int {
      var result = episodes.hashCode()
      result = 31 * result + chapters.hashCode()
      result = 31 * result + volumes.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String =
        "Media(episodes=$episodes, chapters=$chapters, volumes=$volumes, type=$type, id=$id, __typename=$__typename)"
  }

  /**
   * Holds a list entry's owner. userViewBasicFragment is non-null and carries the fields selected
   * by UserViewBasicFragment. id and __typename are also selected directly, in this object's own
   * selection.
   */
  class User(
    public val __typename: String,
    public val mediaListOptions: MediaListOptions?,
    public val id: Int,
    public val userViewBasicFragment: UserViewBasicFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (mediaListOptions != other.mediaListOptions) return false
      if (id != other.id) return false
      if (userViewBasicFragment != other.userViewBasicFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + mediaListOptions.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + userViewBasicFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "User(__typename=$__typename, mediaListOptions=$mediaListOptions, id=$id, userViewBasicFragment=$userViewBasicFragment)"
  }

  /**
   * Holds one entry of the friends' list. entryFragmentActual is always present, while user and
   * media may be null. Equality also requires the same __typename.
   */
  class MediaList(
    public val __typename: String,
    public val user: User?,
    public val media: Media1?,
    public val entryFragmentActual: EntryFragmentActual
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MediaList) return false
      if (__typename != other.__typename) return false
      if (user != other.user) return false
      if (media != other.media) return false
      if (entryFragmentActual != other.entryFragmentActual) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + user.hashCode()
      result = 31 * result + media.hashCode()
      result = 31 * result + entryFragmentActual.hashCode()
      return result
    }

    override fun toString(): String =
        "MediaList(__typename=$__typename, user=$user, media=$media, entryFragmentActual=$entryFragmentActual)"
  }

  /**
   * mediaList may be null, and so may any of its elements. A null list and an empty list are
   * unequal: null hashes to 0, while an empty list hashes to 1 under the List hash contract.
   */
  class Page(
    public val pageInfo: PageInfo?,
    public val mediaList: List<MediaList?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      if (pageInfo != other.pageInfo) return false
      if (mediaList != other.mediaList) return false

      return true
    }

    override fun hashCode(): Int {
      var result = pageInfo.hashCode()
      result = 31 * result + mediaList.hashCode()
      return result
    }

    override fun toString(): String = "Page(pageInfo=$pageInfo, mediaList=$mediaList)"
  }

  /**
   * As a data class, equals and hashCode come from media and page. The overridden toString labels
   * them Media and Page, after the GraphQL field names.
   */
  data class Data(
    public val media: Media?,
    public val page: Page?
  ) : Query.Data {
    override fun toString(): String = "Data(Media=$media, Page=$page)"
  }

  /**
   * Wraps the PageInfo fragment, whose type shares this class's simple name. That is why the
   * fragment type is written fully qualified.
   */
  class PageInfo(
    public val __typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo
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

    override fun toString(): String = "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
  }

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    public const val OPERATION_ID: String =
        "cb36a5ba7039173541b447ff4e90ee5378fc5e90b542511d7446d6f7be749d33"

    /**
     * Returned by document(). It holds the query text followed by its three fragment definitions.
     * mediaList is filtered to followed users and the same mediaId, sorted by UPDATED_TIME_DESC.
     * The backslash before each dollar sign keeps Kotlin from treating it as string interpolation,
     * so the sent text contains $mediaId and $page. Any change here must be matched in the nested
     * classes, the response adapter and the selections.
     */
    public val DOCUMENT: String =
        "query GetMediaFriends(\$mediaId: Int!, \$page: Int) { Media(id: \$mediaId) { episodes chapters volumes type id __typename } Page(page: \$page) { pageInfo { __typename ...PageInfo } mediaList(isFollowing: true, mediaId: \$mediaId, sort: UPDATED_TIME_DESC) { __typename ...EntryFragmentActual user { __typename ...UserViewBasicFragment mediaListOptions { scoreFormat animeList { advancedScoringEnabled } } id } media { episodes chapters volumes type id __typename } } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }"

    /**
     * Returned by name(), and the same as the operation name declared in DOCUMENT.
     */
    public val OPERATION_NAME: String = "GetMediaFriends"
  }
}
