/*
 * Describes, as a fixed tree of Apollo compiled selections, which fields the user-details query
 * requests. The query looks up one user by the userId and username variables and asks for avatar,
 * options, donator and moderator info, favourites of five kinds, relationship flags and anime and
 * manga statistics. Nested lists are built eagerly into __selections, which is attached with the
 * argument bindings to the single root field __root and exposed through rootField. Nested objects
 * reuse selection lists from fragment objects such as MediaViewSelections, which are read when
 * this object is first initialized. Wherever a fragment is spread, __typename is selected beside
 * it, so the fragment's type condition can be checked against the returned object's type.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.fragment.selections.CharacterFragmentSelections
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
import moe.galraria.aluminium.fragment.selections.StudioViewSelections
import moe.galraria.aluminium.type.Character
import moe.galraria.aluminium.type.CharacterConnection
import moe.galraria.aluminium.type.CharacterEdge
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLFloat
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff
import moe.galraria.aluminium.type.StaffConnection
import moe.galraria.aluminium.type.StaffEdge
import moe.galraria.aluminium.type.Studio
import moe.galraria.aluminium.type.StudioConnection
import moe.galraria.aluminium.type.StudioEdge
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar
import moe.galraria.aluminium.type.UserOptions
import moe.galraria.aluminium.type.UserStatisticTypes
import moe.galraria.aluminium.type.UserStatistics

/**
 * Kotlin runs these property initializers once, in declaration order, so __selections must stay
 * above __root; __root reads it during initialization and would otherwise see an uninitialized
 * value.
 */
object UserDetailsQuerySelections {
  /**
   * buildList keeps insertion order, so the order of the += calls is the order of selections in
   * the tree.
   */
  private val __selections: List<CompiledSelection> = buildList {
    // id and name are wrapped in CompiledNotNullType. Under GraphQL null propagation, a null for
    // either of them nulls out the whole nullable User object, not just the field.
    this += CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build()
    this += CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
    // Object-typed fields carry their own nested selections; for avatar, only large is requested.
    this += CompiledField.Builder(
      name = "avatar",
      type = UserAvatar.type
    )
    .selections(
      selections = buildList {
        this += CompiledField.Builder(
          name = "large",
          type = GraphQLString.type
        ).build()
      }
    )
    .build()
    this += CompiledField.Builder(
      name = "bannerImage",
      type = GraphQLString.type
    ).build()
    // This is the first of two options selections. GraphQL merges fields that share a response
    // name, so this one and the later one describe one options object whose fields are the union
    // of both.
    this += CompiledField.Builder(
      name = "options",
      type = UserOptions.type
    )
    .selections(
      selections = buildList {
        this += CompiledField.Builder(
          name = "profileColor",
          type = GraphQLString.type
        ).build()
        this += CompiledField.Builder(
          name = "restrictMessagesToFollowing",
          type = GraphQLBoolean.type
        ).build()
      }
    )
    .build()
    this += CompiledField.Builder(
      name = "donatorTier",
      type = GraphQLInt.type
    ).build()
    this += CompiledField.Builder(
      name = "donatorBadge",
      type = GraphQLString.type
    ).build()
    // moderatorRoles is a nullable list of nullable ModRole leaf values, so it takes no nested
    // selections.
    this += CompiledField.Builder(
      name = "moderatorRoles",
      type = CompiledListType(ModRole.type)
    ).build()
    this += CompiledField.Builder(
      name = "about",
      type = GraphQLString.type
    ).build()
    // favourites branches into five connections: anime, manga, characters, staff and studios. Each
    // one selects both edges, which add favouriteOrder per item, and nodes, which list the items
    // directly.
    this += CompiledField.Builder(
      name = "favourites",
      type = Favourites.type
    )
    .selections(
      selections = buildList {
        this += CompiledField.Builder(
          name = "anime",
          type = MediaConnection.type
        )
        .selections(
          selections = buildList {
            // Each MediaEdge carries the favourite's favouriteOrder, while the Media itself sits
            // under node.
            this += CompiledField.Builder(
              name = "edges",
              type = CompiledListType(MediaEdge.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "favouriteOrder",
                  type = GraphQLInt.type
                ).build()
                // This node selects only __typename, the Media fragment and id. The sibling nodes
                // list below also selects coverImage.extraLarge and isAdult, so the two paths do
                // not share the same field set.
                this += CompiledField.Builder(
                  name = "node",
                  type = Media.type
                )
                .selections(
                  selections = buildList {
                    this += CompiledField.Builder(
                      name = "__typename",
                      type = CompiledNotNullType(GraphQLString.type)
                    ).build()
                    // The fragment applies only when __typename is Media, the single entry of
                    // possibleTypes. Its subfields come from MediaViewSelections.selections rather
                    // than being listed here.
                    this += CompiledFragment.Builder(
                      typeCondition = "Media",
                      possibleTypes = listOf("Media")
                    )
                    .selections(
                      selections = MediaViewSelections.selections
                    )
                    .build()
                    // id is requested directly on node as well as through whatever the fragment
                    // selects, so it is present at this level regardless of the fragment's
                    // contents.
                    this += CompiledField.Builder(
                      name = "id",
                      type = CompiledNotNullType(GraphQLInt.type)
                    ).build()
                  }
                )
                .build()
              }
            )
            .build()
            // The nodes list gives the Media favourites without edge data. Besides the fragment
            // spread, it selects id, coverImage.extraLarge and isAdult directly.
            this += CompiledField.Builder(
              name = "nodes",
              type = CompiledListType(Media.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "__typename",
                  type = CompiledNotNullType(GraphQLString.type)
                ).build()
                this += CompiledField.Builder(
                  name = "id",
                  type = CompiledNotNullType(GraphQLInt.type)
                ).build()
                this += CompiledField.Builder(
                  name = "coverImage",
                  type = MediaCoverImage.type
                )
                .selections(
                  selections = buildList {
                    this += CompiledField.Builder(
                      name = "extraLarge",
                      type = GraphQLString.type
                    ).build()
                  }
                )
                .build()
                this += CompiledField.Builder(
                  name = "isAdult",
                  type = GraphQLBoolean.type
                ).build()
                // Fields that this fragment shares with the direct fields above merge into one
                // value per response name.
                this += CompiledFragment.Builder(
                  typeCondition = "Media",
                  possibleTypes = listOf("Media")
                )
                .selections(
                  selections = MediaViewSelections.selections
                )
                .build()
              }
            )
            .build()
          }
        )
        .build()
        // manga repeats the anime subtree field for field, with the same edges and nodes shapes. A
        // change to either subtree is not picked up by the other.
        this += CompiledField.Builder(
          name = "manga",
          type = MediaConnection.type
        )
        .selections(
          selections = buildList {
            this += CompiledField.Builder(
              name = "edges",
              type = CompiledListType(MediaEdge.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "favouriteOrder",
                  type = GraphQLInt.type
                ).build()
                this += CompiledField.Builder(
                  name = "node",
                  type = Media.type
                )
                .selections(
                  selections = buildList {
                    this += CompiledField.Builder(
                      name = "__typename",
                      type = CompiledNotNullType(GraphQLString.type)
                    ).build()
                    this += CompiledFragment.Builder(
                      typeCondition = "Media",
                      possibleTypes = listOf("Media")
                    )
                    .selections(
                      selections = MediaViewSelections.selections
                    )
                    .build()
                    this += CompiledField.Builder(
                      name = "id",
                      type = CompiledNotNullType(GraphQLInt.type)
                    ).build()
                  }
                )
                .build()
              }
            )
            .build()
            this += CompiledField.Builder(
              name = "nodes",
              type = CompiledListType(Media.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "__typename",
                  type = CompiledNotNullType(GraphQLString.type)
                ).build()
                this += CompiledField.Builder(
                  name = "id",
                  type = CompiledNotNullType(GraphQLInt.type)
                ).build()
                this += CompiledField.Builder(
                  name = "coverImage",
                  type = MediaCoverImage.type
                )
                .selections(
                  selections = buildList {
                    this += CompiledField.Builder(
                      name = "extraLarge",
                      type = GraphQLString.type
                    ).build()
                  }
                )
                .build()
                this += CompiledField.Builder(
                  name = "isAdult",
                  type = GraphQLBoolean.type
                ).build()
                this += CompiledFragment.Builder(
                  typeCondition = "Media",
                  possibleTypes = listOf("Media")
                )
                .selections(
                  selections = MediaViewSelections.selections
                )
                .build()
              }
            )
            .build()
          }
        )
        .build()
        // characters, staff and studios follow a narrower shape. Each edge gives favouriteOrder
        // plus a node with only __typename and a fragment; nodes give __typename and the same
        // fragment. Neither path selects id directly.
        this += CompiledField.Builder(
          name = "characters",
          type = CharacterConnection.type
        )
        .selections(
          selections = buildList {
            this += CompiledField.Builder(
              name = "edges",
              type = CompiledListType(CharacterEdge.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "favouriteOrder",
                  type = GraphQLInt.type
                ).build()
                this += CompiledField.Builder(
                  name = "node",
                  type = Character.type
                )
                .selections(
                  selections = buildList {
                    this += CompiledField.Builder(
                      name = "__typename",
                      type = CompiledNotNullType(GraphQLString.type)
                    ).build()
                    // Character subfields come from CharacterFragmentSelections.selections, which
                    // the nodes list below also uses.
                    this += CompiledFragment.Builder(
                      typeCondition = "Character",
                      possibleTypes = listOf("Character")
                    )
                    .selections(
                      selections = CharacterFragmentSelections.selections
                    )
                    .build()
                  }
                )
                .build()
              }
            )
            .build()
            this += CompiledField.Builder(
              name = "nodes",
              type = CompiledListType(Character.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "__typename",
                  type = CompiledNotNullType(GraphQLString.type)
                ).build()
                this += CompiledFragment.Builder(
                  typeCondition = "Character",
                  possibleTypes = listOf("Character")
                )
                .selections(
                  selections = CharacterFragmentSelections.selections
                )
                .build()
              }
            )
            .build()
          }
        )
        .build()
        this += CompiledField.Builder(
          name = "staff",
          type = StaffConnection.type
        )
        .selections(
          selections = buildList {
            this += CompiledField.Builder(
              name = "edges",
              type = CompiledListType(StaffEdge.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "favouriteOrder",
                  type = GraphQLInt.type
                ).build()
                this += CompiledField.Builder(
                  name = "node",
                  type = Staff.type
                )
                .selections(
                  selections = buildList {
                    this += CompiledField.Builder(
                      name = "__typename",
                      type = CompiledNotNullType(GraphQLString.type)
                    ).build()
                    // Staff subfields come from StaffViewFragmentSelections.staffViewFields, which
                    // both the edges and the nodes paths use.
                    this += CompiledFragment.Builder(
                      typeCondition = "Staff",
                      possibleTypes = listOf("Staff")
                    )
                    .selections(
                      selections = StaffViewFragmentSelections.staffViewFields
                    )
                    .build()
                  }
                )
                .build()
              }
            )
            .build()
            this += CompiledField.Builder(
              name = "nodes",
              type = CompiledListType(Staff.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "__typename",
                  type = CompiledNotNullType(GraphQLString.type)
                ).build()
                this += CompiledFragment.Builder(
                  typeCondition = "Staff",
                  possibleTypes = listOf("Staff")
                )
                .selections(
                  selections = StaffViewFragmentSelections.staffViewFields
                )
                .build()
              }
            )
            .build()
          }
        )
        .build()
        this += CompiledField.Builder(
          name = "studios",
          type = StudioConnection.type
        )
        .selections(
          selections = buildList {
            this += CompiledField.Builder(
              name = "edges",
              type = CompiledListType(StudioEdge.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "favouriteOrder",
                  type = GraphQLInt.type
                ).build()
                this += CompiledField.Builder(
                  name = "node",
                  type = Studio.type
                )
                .selections(
                  selections = buildList {
                    this += CompiledField.Builder(
                      name = "__typename",
                      type = CompiledNotNullType(GraphQLString.type)
                    ).build()
                    // Studio subfields come from StudioViewSelections.studioViewFields, which both
                    // the edges and the nodes paths use.
                    this += CompiledFragment.Builder(
                      typeCondition = "Studio",
                      possibleTypes = listOf("Studio")
                    )
                    .selections(
                      selections = StudioViewSelections.studioViewFields
                    )
                    .build()
                  }
                )
                .build()
              }
            )
            .build()
            this += CompiledField.Builder(
              name = "nodes",
              type = CompiledListType(Studio.type)
            )
            .selections(
              selections = buildList {
                this += CompiledField.Builder(
                  name = "__typename",
                  type = CompiledNotNullType(GraphQLString.type)
                ).build()
                this += CompiledFragment.Builder(
                  typeCondition = "Studio",
                  possibleTypes = listOf("Studio")
                )
                .selections(
                  selections = StudioViewSelections.studioViewFields
                )
                .build()
              }
            )
            .build()
          }
        )
        .build()
      }
    )
    .build()
    // isBlocked, isFollower and isFollowing are nullable Booleans, so a null for any of them is
    // accepted without affecting the rest of User.
    this += CompiledField.Builder(
      name = "isBlocked",
      type = GraphQLBoolean.type
    ).build()
    this += CompiledField.Builder(
      name = "isFollower",
      type = GraphQLBoolean.type
    ).build()
    this += CompiledField.Builder(
      name = "isFollowing",
      type = GraphQLBoolean.type
    ).build()
    // createdAt is selected as a nullable Int.
    this += CompiledField.Builder(
      name = "createdAt",
      type = GraphQLInt.type
    ).build()
    // statistics splits into manga and anime blocks. Both share count and meanScore but differ in
    // the third field: chaptersRead for manga, minutesWatched for anime.
    this += CompiledField.Builder(
      name = "statistics",
      type = UserStatisticTypes.type
    )
    .selections(
      selections = buildList {
        this += CompiledField.Builder(
          name = "manga",
          type = UserStatistics.type
        )
        .selections(
          selections = buildList {
            // The counters are non-null inside the nullable UserStatistics object. A null count,
            // meanScore or chaptersRead therefore nulls only the manga block, not the whole user.
            this += CompiledField.Builder(
              name = "count",
              type = CompiledNotNullType(GraphQLInt.type)
            ).build()
            // meanScore is a Float, unlike the Int counters around it.
            this += CompiledField.Builder(
              name = "meanScore",
              type = CompiledNotNullType(GraphQLFloat.type)
            ).build()
            this += CompiledField.Builder(
              name = "chaptersRead",
              type = CompiledNotNullType(GraphQLInt.type)
            ).build()
          }
        )
        .build()
        // The anime block has the same null behaviour as manga. A null in any of its three
        // non-null fields nulls only anime.
        this += CompiledField.Builder(
          name = "anime",
          type = UserStatistics.type
        )
        .selections(
          selections = buildList {
            this += CompiledField.Builder(
              name = "count",
              type = CompiledNotNullType(GraphQLInt.type)
            ).build()
            this += CompiledField.Builder(
              name = "meanScore",
              type = CompiledNotNullType(GraphQLFloat.type)
            ).build()
            this += CompiledField.Builder(
              name = "minutesWatched",
              type = CompiledNotNullType(GraphQLInt.type)
            ).build()
          }
        )
        .build()
      }
    )
    .build()
    // This second options selection holds only restrictMessagesToFollowing, which the earlier
    // options selection already includes, so after merging it adds no new field.
    this += CompiledField.Builder(
      name = "options",
      type = UserOptions.type
    )
    .selections(
      selections = buildList {
        this += CompiledField.Builder(
          name = "restrictMessagesToFollowing",
          type = GraphQLBoolean.type
        ).build()
      }
    )
    .build()
    // __typename on User is selected last, after all other fields.
    this += CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  }

  /**
   * The root field is named User and typed User.type. Its arguments bind the Query user arguments
   * to operation variables, and it takes __selections, which is why that list must be built first.
   */
  private val __root: CompiledField = CompiledField.Builder(
    name = "User",
    type = User.type
  )
  .arguments(
    arguments = buildList {
      // userId and username are both bound here. Each takes its value from the operation variable
      // of the same name.
      this += CompiledArgument.Builder(Query.userUserIdArgument)
        .value(CompiledVariable("userId"))
        .build()
      this += CompiledArgument.Builder(Query.userUsernameArgument)
        .value(CompiledVariable("username"))
        .build()
    }
  )
  .selections(__selections)
  .build()

  /**
   * rootField is a one-element list holding __root, the only entry point to this tree.
   */
  val rootField: List<CompiledField> = listOf(__root)
}
