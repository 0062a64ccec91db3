/*
 * Holds a review's fields as filled by its response adapter. Only id is non-null, and User keeps
 * typename and id beside a nested UserViewBasicFragment.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment.Data
import moe.galraria.aluminium.type.ReviewRating

public data class ReviewFragment(
  public val id: Int,
  public val rating: Int?,
  public val ratingAmount: Int?,
  public val score: Int?,
  public val user: User?,
  public val userRating: ReviewRating?,
  public val summary: String?,
) : Data {
  public data class User(
    public val __typename: String,
    public val id: Int,
    public val userViewBasicFragment: UserViewBasicFragment,
  )
}
