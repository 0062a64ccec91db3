/*
 * Describes a GraphQL query that fetches one review by a required integer id. The response is read
 * by GetReviewQuery_ResponseAdapter into Data holding a nullable Review. That Review combines the
 * ReviewFragment fields with the body and a Media object giving the title and banner image.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.GetReviewQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ReviewFragment
import moe.galraria.aluminium.selections.GetReviewQuerySelections

/**
 * reviewId is a plain Int rather than an Optional, matching the Int! declaration, so it is always
 * sent.
 */
data class GetReviewQuery(
  val reviewId: Int,
) : Query<GetReviewQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    moe.galraria.aluminium.type.Query.type
  ).selections(
    GetReviewQuerySelections.__root
  ).build()

  data class Data(
    val review: Review?,
  ) : Query.Data

  /**
   * review is null in Data when no Review object comes back. media and body may each be null on
   * their own.
   */
  data class Review(
    val typename: String,
    val body: String?,
    val media: Media?,
    val reviewFragment: ReviewFragment,
  )

  data class Media(
    val title: Title?,
    val bannerImage: String?,
    val id: Int,
    val typename: String,
  )

  data class Title(
    val userPreferred: String?,
  )

  override fun adapter(): ObjectAdapter<Data> = GetReviewQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    /**
     * Written unconditionally. For example, GetReviewQuery(42) writes "reviewId": 42.
     */
    writer.name("reviewId")
    IntAdapter.toJson(writer, customScalarAdapters, reviewId)
  }

  override fun id(): String = "cb58204870264ded1d14c9f0779570560dfb61db7711e13e91ed5f645a779a70"

  /**
   * The query text appends UserViewBasicFragment because ReviewFragment uses it for the review's
   * user.
   */
  override fun document(): String =
      "query GetReview(${'$'}reviewId: Int!) { Review(id: ${'$'}reviewId) { __typename ...ReviewFragment body media { title { userPreferred } bannerImage id __typename } } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment ReviewFragment on Review { id rating ratingAmount score user { __typename ...UserViewBasicFragment id } userRating summary }"

  override fun name(): String = "GetReview"

  companion object
}
