/*
 * Describes, as Apollo compiled selections, a paged followers query. A Page field takes the page
 * variable; its selections spread the page-info fragment and list the followers of the user given
 * by userId, with a sort argument taken from the sort variable. Each follower selects __typename,
 * the basic user-view fragment and id. __selections is built first and attached to __root, which
 * rootField exposes.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.fragment.selections.UserViewBasicFragmentSelections
import moe.galraria.aluminium.fragment.selections._PageInfoSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

object UserFollowersQuerySelections {
  private val __selections: List<CompiledSelection> = buildList {
    this += CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
    // Page-level fields come from _PageInfoSelections.pageInfoFields, through a fragment whose
    // only possible type is Page. It is matched against the __typename selected just above.
    this += CompiledFragment.Builder(
      typeCondition = "Page",
      possibleTypes = listOf("Page")
    )
    .selections(
      selections = _PageInfoSelections.pageInfoFields
    )
    .build()
    // followers is a nullable list of nullable User objects, each read with the nested selections
    // below.
    this += CompiledField.Builder(
      name = "followers",
      type = CompiledListType(User.type)
    )
    .arguments(
      arguments = buildList {
        this += CompiledArgument.Builder(Page.followersSortArgument)
          .value(CompiledVariable("sort"))
          .build()
        this += CompiledArgument.Builder(Page.followersUserIdArgument)
          .value(CompiledVariable("userId"))
          .build()
      }
    )
    .selections(
      selections = buildList {
        this += CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
        ).build()
        this += CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
        )
        .selections(
          selections = UserViewBasicFragmentSelections.userViewBasicFields
        )
        .build()
        // id is selected on each follower beside the fragment, so it is present whatever the
        // fragment includes.
        this += CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLInt.type)
        ).build()
      }
    )
    .build()
  }

  private val __root: CompiledField = CompiledField.Builder(
    name = "Page",
    type = Page.type
  )
  .arguments(
    arguments = buildList {
      // The only root argument is page, read from the page variable; sort and userId bind on
      // followers instead.
      this += CompiledArgument.Builder(Query.pagePageArgument)
        .value(CompiledVariable("page"))
        .build()
    }
  )
  .selections(__selections)
  .build()

  /**
   * rootField is the single entry point, a one-element list holding __root.
   */
  val rootField: List<CompiledField> = listOf(__root)
}
