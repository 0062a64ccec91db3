/*
 * Defines the GraphQL query that loads one media item by its id together with the current viewer's
 * list options, and the Kotlin types its response is parsed into. At request time Apollo calls
 * serializeVariables to write the single mediaId variable and sends document(), or the id() hash
 * in its place. It reads the JSON reply through adapter() into the nested Data, Media and Viewer
 * classes. rootField mirrors the same selection set for Apollo's field-level handling, so it must
 * stay in step with document().
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetEntryQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.selections.GetEntryQuerySelections
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat

/**
 * As a data class, two queries with the same mediaId are equal and hash alike.
 */
public data class GetEntryQuery(
  /**
   * The id of the media
   */
  public val mediaId: Int
) : Query<GetEntryQuery.Data> {
  public override fun name(): String = "GetEntry"

  /**
   * Builds a root field named data, typed as the schema's Query root, and attaches the selection
   * tree from GetEntryQuerySelections.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", moe.galraria.aluminium.type.Query.type)
    builder.selections(GetEntryQuerySelections.entrySelections)
    return builder.build()
  }

  /**
   * Wraps the Data response adapter as an object adapter with buffering turned off, so fields are
   * read in the order the JSON stream gives them.
   */
  public override fun adapter(): ObjectAdapter<Data> = GetEntryQuery_ResponseAdapter.Data.obj(false)

  /**
   * withDefaultValues has no effect because the only variable, mediaId, is a required Int with no
   * default and is always written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("mediaId")
    IntAdapter.toJson(writer, customScalarAdapters, mediaId)
  }

  // Hash identifying the query document
  public override fun id(): String = "e376037cea3322c6a2d131127cb8c098e7a673d21b843d48f8af2b2f8006b46f"

  /**
   * The backslash before each dollar sign keeps Kotlin from treating mediaId as string
   * interpolation. Media and Viewer are both root fields, and the entry's fields come from the
   * EntryFragmentActual fragment.
   */
  public override fun document(): String = "query GetEntry(\$mediaId: Int!) { Media(id: \$mediaId) { id type title { userPreferred } episodes chapters volumes coverImage { large } mediaListEntry { __typename ...EntryFragmentActual } __typename } Viewer { mediaListOptions { scoreFormat mangaList { advancedScoringEnabled advancedScoring customLists sectionOrder } animeList { customLists advancedScoring advancedScoringEnabled sectionOrder } } id __typename } }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }"

  public companion object

  /**
   * Both root results are nullable, so callers must check each one separately.
   */
  public data class Data(
    /**
     * The queried media
     */
    public val media: Media?,
    /**
     * The viewer
     */
    public val viewer: Viewer?
  ) : Query.Data

  public data class Media(
    /**
     * The id of the media
     */
    public val id: Int,
    /**
     * The type of the media
     */
    public val type: MediaType?,
    /**
     * The titles of the media
     */
    public val title: Title?,
    /**
     * The amount of episodes
     */
    public val episodes: Int?,
    /**
     * The amount of chapters
     */
    public val chapters: Int?,
    /**
     * The amount of volumes
     */
    public val volumes: Int?,
    /**
     * The cover images of the media
     */
    public val coverImage: CoverImage?,
    /**
     * The media list entry
     */
    public val mediaListEntry: MediaListEntry?,
    public val typename: String
  )


  public data class Title(
    /**
     * The preferred title
     */
    public val userPreferred: String?
  )


  public data class CoverImage(
    /**
     * The cover image of the media at a large size
     */
    public val large: String?
  )


  /**
   * The fragment's fields are parsed from the same JSON object as typename and are never null
   * here.
   */
  public data class MediaListEntry(
    public val typename: String,
    public val entryFragmentActual: EntryFragmentActual
  )


  public data class Viewer(
    public val mediaListOptions: MediaListOptions?,
    public val id: Int,
    public val typename: String
  )


  public data class MediaListOptions(
    public val scoreFormat: ScoreFormat?,
    public val mangaList: MangaList?,
    public val animeList: AnimeList?
  )


  public data class MangaList(
    public val advancedScoringEnabled: Boolean?,
    public val advancedScoring: List<String?>?,
    public val customLists: List<String?>?,
    public val sectionOrder: List<String?>?
  )


  /**
   * Holds the same four fields as MangaList but in a different order, matching the order each
   * list's fields are selected in document().
   */
  public data class AnimeList(
    public val customLists: List<String?>?,
    public val advancedScoring: List<String?>?,
    public val advancedScoringEnabled: Boolean?,
    public val sectionOrder: List<String?>?
  )
}
