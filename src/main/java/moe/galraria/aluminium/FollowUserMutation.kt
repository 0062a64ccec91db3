/*
 * Defines a GraphQL mutation that calls ToggleFollow for a user id and reads the returned user
 * through the UserViewBasicFragment fields. Callers construct it with the id, and Apollo
 * serializes that single variable, sends the document or its id, and parses the reply into Data.
 * Because userId is the only state, it alone decides equality and the hash.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.FollowUserMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.selections.FollowUserMutationSelections

public class FollowUserMutation(
  public val userId: Int,
) : Mutation<FollowUserMutation.Data> {
  // Root "data" field with this mutation's selections
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", 
    moe.galraria.aluminium.type.Mutation.type).selections(FollowUserMutationSelections.selections).build()

  // Adapter that parses the response data
  override fun adapter(): ObjectAdapter<Data> = FollowUserMutation_ResponseAdapter.Data.obj(false)

  // Writes the variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This is the only variable, and it is written unconditionally because the document declares
    // it Int!.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  // Hash identifying this operation
  override fun id(): String = "dca945c0bdbe9918496ac922e3734814b84b2b862194abf5c2d3402cf8956363"

  // GraphQL document of this operation
  override fun document(): String = "mutation FollowUser(\$userId: Int!) { ToggleFollow(userId: \$userId) { __typename ...UserViewBasicFragment id } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }"

  override fun name(): String = "FollowUser"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowUserMutation) return false

    // Two mutations targeting the same user compare as equal.
    return userId == other.userId
  }

  /**
   * Using just userId's hash keeps hashCode consistent with equals.
   */
  public override fun hashCode(): Int = userId.hashCode()

  public override fun toString(): String = "FollowUserMutation(userId=$userId)"

  public companion object

  /**
   * toggleFollow is nullable, so callers must handle a reply without a user.
   */
  public data class Data(
    public val toggleFollow: ToggleFollow?,
  ) : Mutation.Data

  /**
   * id and __typename are selected both at the top level and inside the fragment, so they appear
   * here as well as in userViewBasicFragment.
   */
  public data class ToggleFollow(
    public val typename: String,
    public val id: Int,
    public val userViewBasicFragment: UserViewBasicFragment,
  )
}
