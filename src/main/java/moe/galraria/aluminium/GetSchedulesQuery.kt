/*
 * Describes one paged GraphQL read of airing schedules for Apollo. The constructor's five
 * variables flow through serializeVariables into the variables adapter, and DOCUMENT or id() names
 * the request. adapter() turns the JSON reply into Data, then Page, then PageInfo and
 * AiringSchedule entries that each wrap a fragment. rootField() supplies the matching compiled
 * selection tree, and all of these methods must describe the same query shape.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.GetSchedulesQuery_ResponseAdapter
import moe.galraria.aluminium.adapter.GetSchedulesQuery_VariablesAdapter
import moe.galraria.aluminium.fragment.ScheduleFragment
import moe.galraria.aluminium.selections.GetSchedulesQuerySelections

/**
 * page and airingAt_greater must be passed; the rest default to Optional.absent(), which omits
 * them from the request. Optional.present(null) sends an explicit null instead. For example,
 * GetSchedulesQuery(Optional.present(1), Optional.present(t)) asks for page 1 of entries airing
 * after t with no upper bound or media filter.
 */
public data class GetSchedulesQuery(
  public val page: Optional<Int?>,
  public val airingAt_greater: Optional<Int?>,
  public val airingAt_lesser: Optional<Int?> = Optional.absent(),
  public val mediaIdIn: Optional<List<Int?>?> = Optional.absent(),
  public val mediaIdNotIn: Optional<List<Int?>?> = Optional.absent(),
) : Query<GetSchedulesQuery.Data> {
  public override fun rootField(): CompiledField {
    val type = moe.galraria.aluminium.type.Query.type
    val builder = CompiledField.Builder(
      name = "data",
    type = type
    )
    val selections = GetSchedulesQuerySelections.rootSelections
    return builder
        .selections(selections)
        .build()
  }

  public override fun adapter(): ObjectAdapter<Data> {
    val adapter = GetSchedulesQuery_ResponseAdapter.Data
    // obj(false) wraps the Data adapter as an ObjectAdapter without buffering the reader.
    return adapter.obj(false)
  }

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    GetSchedulesQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters)
  }

  /**
   * Fixed operation id that Apollo can send instead of DOCUMENT for persisted queries; it stays
   * tied to the query text.
   */
  public override fun id(): String = "d453a72c1305e4c3f2bc1e755fdbfb879c0479e75bb8b4c9699026db6669bc62"

  public override fun document(): String = Companion.DOCUMENT

  public override fun name(): String = "GetSchedules"

  public data class Data(
    public val page: Page?,
  ) : Query.Data

  /**
   * Both fields and every list entry are nullable, because the schema may return null at each
   * level.
   */
  public data class Page(
    public val pageInfo: PageInfo?,
    public val airingSchedules: List<AiringSchedule?>?,
  )

  public data class PageInfo(
    public val __typename: String,
    public val pageInfoFragment: moe.galraria.aluminium.fragment.PageInfo,
  )

  /**
   * Carries __typename alongside the ScheduleFragment data parsed from the same JSON object.
   */
  public data class AiringSchedule(
    public val __typename: String,
    public val scheduleFragment: ScheduleFragment,
  )

  public companion object {
    /**
     * airingSchedules are sorted by TIME and bounded by the two airingAt variables; mediaIdIn and
     * mediaIdNotIn map to mediaId_in and mediaId_not_in.
     */
    public const val DOCUMENT: String =
        "query GetSchedules(\$page: Int, \$airingAt_greater: Int, \$airingAt_lesser: Int, \$mediaIdIn: [Int], \$mediaIdNotIn: [Int]) { Page(page: \$page) { pageInfo { __typename ...PageInfo } airingSchedules(sort: TIME, airingAt_greater: \$airingAt_greater, airingAt_lesser: \$airingAt_lesser, mediaId_in: \$mediaIdIn, mediaId_not_in: \$mediaIdNotIn) { __typename ...ScheduleFragment } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment ExternalLinkFragment on MediaExternalLink { id url site siteId type language color icon notes isDisabled }  fragment ScheduleFragment on AiringSchedule { airingAt episode id mediaId media { __typename ...MediaView duration coverImage { color } externalLinks { __typename ...ExternalLinkFragment } id } }"
  }
}
