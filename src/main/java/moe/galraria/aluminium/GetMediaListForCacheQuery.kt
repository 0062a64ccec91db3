/*
 * Fetches, for one user id, everything needed to fill a local store: the user's anime and manga
 * list collections, the user's list and content options, the genre and media tag catalogues, and
 * the streaming licensor sites for anime and manga. Apollo sends OPERATION_DOCUMENT or
 * OPERATION_ID with the variables written by serializeVariables. It then passes the JSON reply
 * through adapter() to build a Data tree. rootField() supplies the compiled selection set that
 * cache code walks to store or read that same tree. Each nested class keeps the reply's __typename
 * beside the fragment its fields were spread into.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetMediaListForCacheQuery_ResponseAdapter
import moe.galraria.aluminium.adapter.GetMediaListForCacheQuery_VariablesAdapter
import moe.galraria.aluminium.fragment.CollectionFragment
import moe.galraria.aluminium.fragment.ContentOptionsFragment
import moe.galraria.aluminium.fragment.LicensorFragment
import moe.galraria.aluminium.fragment.ListOptions
import moe.galraria.aluminium.fragment.MediaTagFragment
import moe.galraria.aluminium.selections.GetMediaListForCacheQuerySelections

/**
 * userId is the only variable, and the document uses it for both list collections and the User
 * lookup, so every user-specific root field in one reply belongs to the same user.
 */
data class GetMediaListForCacheQuery(
  val userId: Int,
) : Query<GetMediaListForCacheQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data adapter so that it reads the reply's data as a JSON object.
   */
  override fun adapter(): ObjectAdapter<Data> = GetMediaListForCacheQuery_ResponseAdapter.Data.obj()

  /**
   * Writes userId through the variables adapter; withDefaultValues is not passed on, and the query
   * declares no variable with a default.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean):
      Unit {
    GetMediaListForCacheQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Roots the selection tree at a field named data of the schema's Query type, so cache code walks
   * the same fields the document asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  )
      .selections(GetMediaListForCacheQuerySelections.__selections)
      .build()
  /**
   * Compares only userId, the sole constructor property, so two instances built for the same user
   * count as the same operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMediaListForCacheQuery) return false
    return userId == other.userId
  }

  override fun hashCode(): Int = userId.hashCode()


  /**
   * Each field mirrors one root selection of the document and is nullable, so one root field
   * coming back null still leaves the others held.
   */
  data class Data(
    val animeCollection: AnimeCollection?,
    val mangaCollection: MangaCollection?,
    val user: User?,
    val genreCollection: List<String?>?,
    val mediaTagCollection: List<MediaTagCollection?>?,
    val animeLicensors: List<AnimeLicensor?>?,
    val mangaLicensors: List<MangaLicensor?>?,
  ) : Query.Data

  /**
   * Holds the MediaListCollection aliased AnimeCollection (type ANIME), with its contents in
   * collectionFragment; MangaCollection has the same shape for the MANGA alias.
   */
  data class AnimeCollection(
    val typename: String,
    val collectionFragment: CollectionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AnimeCollection) return false
      if (typename != other.typename) return false
      if (collectionFragment != other.collectionFragment) return false
      return true
    }

    /**
     * Folds fields with the multiplier 31 in declaration order; for example, a typename hash of 2
     * and a fragment hash of 5 give 31*2+5 = 67.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + collectionFragment.hashCode()
      return result
    }


  }

  data class MangaCollection(
    val typename: String,
    val collectionFragment: CollectionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MangaCollection) return false
      if (typename != other.typename) return false
      if (collectionFragment != other.collectionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + collectionFragment.hashCode()
      return result
    }


  }

  /**
   * Two fragments are spread on the same User selection, next to the explicit id; both fragments
   * also select id and options, so they hold overlapping values read from one JSON object.
   */
  data class User(
    val typename: String,
    val id: Int,
    val listOptions: ListOptions,
    val contentOptionsFragment: ContentOptionsFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      if (listOptions != other.listOptions) return false
      if (contentOptionsFragment != other.contentOptionsFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + listOptions.hashCode()
      result = 31 * result + contentOptionsFragment.hashCode()
      return result
    }


  }

  /**
   * One element of MediaTagCollection; both the list in Data and its elements are nullable, so a
   * tag slot may be null.
   */
  data class MediaTagCollection(
    val typename: String,
    val mediaTagFragment: MediaTagFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MediaTagCollection) return false
      if (typename != other.typename) return false
      if (mediaTagFragment != other.mediaTagFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + mediaTagFragment.hashCode()
      return result
    }


  }

  /**
   * Element of AnimeLicensors, the STREAMING external link sources for ANIME; MangaLicensor has
   * the same shape for MANGA.
   */
  data class AnimeLicensor(
    val typename: String,
    val licensorFragment: LicensorFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AnimeLicensor) return false
      if (typename != other.typename) return false
      if (licensorFragment != other.licensorFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + licensorFragment.hashCode()
      return result
    }


  }

  data class MangaLicensor(
    val typename: String,
    val licensorFragment: LicensorFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MangaLicensor) return false
      if (typename != other.typename) return false
      if (licensorFragment != other.licensorFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + licensorFragment.hashCode()
      return result
    }


  }

  companion object {
    /**
     * Returned by id() and tied to this exact document text, so the two must change together.
     */
    const val OPERATION_ID: String =
        "266a926e23e77c2a3a445b85320909dac7c17ed5660de8db9ce54e44dfdc521a"

    /**
     * The query text followed by every fragment it spreads, including EntryFragmentActual and
     * MediaView, which are reached only through CollectionFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMediaListForCache(\$userId: Int!) { AnimeCollection: MediaListCollection(userId: \$userId, type: ANIME) { __typename ...CollectionFragment } MangaCollection: MediaListCollection(userId: \$userId, type: MANGA) { __typename ...CollectionFragment } User(id: \$userId) { __typename ...ListOptions ...ContentOptionsFragment id } GenreCollection MediaTagCollection { __typename ...MediaTagFragment } AnimeLicensors: ExternalLinkSourceCollection(type: STREAMING, mediaType: ANIME) { __typename ...LicensorFragment } MangaLicensors: ExternalLinkSourceCollection(type: STREAMING, mediaType: MANGA) { __typename ...LicensorFragment } }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment CollectionFragment on MediaListCollection { lists { name status entries { __typename ...EntryFragmentActual media { __typename ...MediaView id } } } }  fragment ListOptions on User { options { activityMergeTime disabledListActivity { type disabled } } mediaListOptions { scoreFormat rowOrder mangaList { splitCompletedSectionByFormat advancedScoringEnabled customLists sectionOrder theme } animeList { splitCompletedSectionByFormat advancedScoringEnabled customLists sectionOrder theme } } id __typename }  fragment ContentOptionsFragment on User { options { displayAdultContent titleLanguage staffNameLanguage } id __typename }  fragment MediaTagFragment on MediaTag { id name description category isGeneralSpoiler isAdult userId isMediaSpoiler rank }  fragment LicensorFragment on MediaExternalLink { id site color icon }"

    const val OPERATION_NAME: String = "GetMediaListForCache"
  }
}
