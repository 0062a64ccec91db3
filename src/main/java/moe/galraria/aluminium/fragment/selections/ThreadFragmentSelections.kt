/*
 * Describes the fields selected on a forum thread as an Apollo CompiledField tree: scalar counters
 * and flags at the top level, plus nested selections for the author, the replying user, the thread
 * categories and the media categories. The run block first builds each nested list as a local
 * value, then the top-level list that refers to them. The author and the replying user are both
 * typed User but get different selection lists, so the author carries moderation and donator
 * fields that the reply user lacks. Each object typed as User or Media also selects a non-null
 * __typename.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.ThreadCategory
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar

object ThreadFragmentSelections {
  /**
   * Evaluated once, on first access of ThreadFragmentSelections; the top-level field order follows
   * the listOf below.
   */
  val threadFields: List<CompiledField> = run {
    // Author avatar URLs, medium before large. replyUserAvatarSelections holds the same two fields
    // in the opposite order as its own list, so an edit to one is not seen by the other.
    val userAvatarSelections = listOf(
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      )
      .build()
    )
    // Nested under user. name and id are notNull, so a present user must carry both, while
    // moderatorRoles is a nullable list of nullable ModRole values.
    val userSelections = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
      )
      .selections(
        userAvatarSelections
      )
      .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "moderatorRoles",
        type = ModRole.type.list()
      )
      .build(),
      CompiledField.Builder(
        name = "donatorTier",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "donatorBadge",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build()
    )
    // Selected under replyUser through replyUserSelections.
    val replyUserAvatarSelections = listOf(
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      )
      .build()
    )
    // A smaller selection than userSelections, with only id, name, avatar and __typename; id and
    // name are notNull.
    val replyUserSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
      )
      .selections(
        replyUserAvatarSelections
      )
      .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build()
    )
    // Applied to each element of the categories list. Inside an element, name and id are both
    // notNull, though the list and its entries are nullable.
    val categoriesSelections = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
      .build()
    )
    // Applied to each Media in mediaCategories. title nests its own one-field selection inline
    // instead of through a named local, and __typename is selected for every element.
    val mediaCategoriesSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "title",
        type = MediaTitle.type
      )
      .selections(
        listOf(
          CompiledField.Builder(
            name = "userPreferred",
            type = GraphQLString.type
          )
          .build()
        )
      )
      .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build()
    )
    // At the top level, id, userId, likeCount and createdAt are notNull. The rest are nullable,
    // including replyCount, viewCount and every boolean flag. user and replyUser both use
    // User.type, but they point at userSelections and replyUserSelections respectively.
    listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "body",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "user",
        type = User.type
      )
      .selections(
        userSelections
      )
      .build(),
      CompiledField.Builder(
        name = "isSticky",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "replyCommentId",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "replyUserId",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "replyCount",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "isLiked",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "viewCount",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "isLocked",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "replyUser",
        type = User.type
      )
      .selections(
        replyUserSelections
      )
      .build(),
      CompiledField.Builder(
        name = "categories",
        type = ThreadCategory.type.list()
      )
      .selections(
        categoriesSelections
      )
      .build(),
      CompiledField.Builder(
        name = "mediaCategories",
        type = Media.type.list()
      )
      .selections(
        mediaCategoriesSelections
      )
      .build(),
      CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "repliedAt",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "isSubscribed",
        type = GraphQLBoolean.type
      )
      .build()
    )
  }
}
