/*
 * Describes the response shape for Viewer: one User object with the tracking-options fragment's
 * fields, its __typename and id. Apollo walks this shape to store and read the data in its cache.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.TrackingOptionsFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.User

object GetTrackingOptionsQuerySelections {
  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "User", possibleTypes = listOf("User"))
      .selections(TrackingOptionsFragmentSelections.trackingOptionsFields).build(),
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build()
  )

  /**
   * Viewer takes no arguments, so its cache key never varies between requests.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Viewer", type = User.objectType).selections(__viewer).build()
  )
}
