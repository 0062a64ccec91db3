/*
 * Describes one paged GraphQL read of reviews for Apollo. The constructor holds the variables, and
 * serializeVariables passes them to the variables adapter. DOCUMENT and id() identify the request,
 * and adapter() parses the reply into nested Data, Page, PageInfo and Review holders. rootField()
 * gives Apollo the selection tree for that same shape.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.GetReviewsQuery_ResponseAdapter
import moe.galraria.aluminium.adapter.GetReviewsQuery_VariablesAdapter
import moe.galraria.aluminium.fragment.ReviewFragment
import moe.galraria.aluminium.selections.GetReviewsQuerySelections

/**
 * page and mediaId have no default, so each caller must choose them. Optional.absent() leaves a
 * variable out of the request, while Optional.present(null) sends an explicit null; userId is
 * absent unless given.
 */
public data class GetReviewsQuery(
  public val page: Optional<Int?>,
  public val mediaId: Optional<Int?>,
  public val userId: Optional<Int?> = Optional.absent(),
) : Query<GetReviewsQuery.Data> {
  public override fun rootField(): CompiledField {
    val type = moe.galraria.aluminium.type.Query.type
    val builder = CompiledField.Builder(
      name = "data",
    type = type
    )
    val selections = GetReviewsQuerySelections.rootSelections
    return builder
        .selections(selections)
        .build()
  }

  public override fun adapter(): ObjectAdapter<Data> {
    val adapter = GetReviewsQuery_ResponseAdapter.Data
    // obj(false) wraps the field-by-field Data adapter as an ObjectAdapter without buffering the
    // reader.
    return adapter.obj(false)
  }

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    GetReviewsQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters)
  }

  /**
   * Fixed operation id that Apollo can send in place of DOCUMENT for persisted queries, so it has
   * to stay paired with the query text below.
   */
  public override fun id(): String = "ba38c524fc6b22f72861830deb6fedbd336ae2faf3957186606f4ededf784932"

  public override fun document(): String = Companion.DOCUMENT

  public override fun name(): String = "GetReviews"

  public data class Data(
    public val page: Page?,
  ) : Query.Data

  public data class Page(
    public val pageInfo: PageInfo?,
    public val reviews: List<Review?>?,
  )

  public data class PageInfo(
    public val typeName: String,
    public val pageInfoFragment: moe.galraria.aluminium.fragment.PageInfo,
  )

  /**
   * Keeps the JSON __typename beside the ReviewFragment fields read from the same object.
   */
  public data class Review(
    public val typeName: String,
    public val reviewFragment: ReviewFragment,
  )

  public companion object {
    /**
     * Page only takes $page, while $mediaId and $userId filter the reviews list; fields come
     * through fragments declared after the query.
     */
    public const val DOCUMENT: String =
        "query GetReviews(\$page: Int, \$mediaId: Int, \$userId: Int) { Page(page: \$page) { pageInfo { __typename ...PageInfo } reviews(mediaId: \$mediaId, userId: \$userId) { __typename ...ReviewFragment } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment ReviewFragment on Review { id rating ratingAmount score user { __typename ...UserViewBasicFragment id } userRating summary }"
  }
}
