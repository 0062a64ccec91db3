/*
 * Describes, as a tree of Apollo compiled selections, which fields the post-details query reads
 * from a single Activity looked up by the postId variable. The root field's type is a union, so
 * __root first selects __typename and then offers one inline fragment per member type. Only the
 * fragment whose type condition equals the returned __typename applies. Each fragment points to
 * one of the private lists above it, and each of those lists repeats __typename and type, then
 * spreads a shared fragment's selections under the same type condition.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.MessagePostFragmentSelections
import moe.galraria.aluminium.fragment.selections.PostListFragmentSelections
import moe.galraria.aluminium.fragment.selections.PostStatusFragmentSelections
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.ActivityUnion
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Query

object GetPostDetailsQuerySelections {
    /**
     * Branch read for ListActivity results: PostListFragmentSelections is spread under the same
     * ListActivity condition, so its fields are read from the same object as type.
     */
    private val __activity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ActivityType.type,
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ListActivity",
            possibleTypes = listOf("ListActivity")
        ).selections(PostListFragmentSelections.selections).build()
    )

    /**
     * Branch read for MessageActivity results, spreading MessagePostFragmentSelections alongside
     * __typename and type.
     */
    private val __activity1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ActivityType.type,
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MessageActivity",
            possibleTypes = listOf("MessageActivity")
        ).selections(MessagePostFragmentSelections.selections).build()
    )

    /**
     * Branch read for TextActivity results, spreading PostStatusFragmentSelections alongside
     * __typename and type.
     */
    private val __activity2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ActivityType.type,
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TextActivity",
            possibleTypes = listOf("TextActivity")
        ).selections(PostStatusFragmentSelections.selections).build()
    )

    /**
     * Declared last because object properties initialize top to bottom, and __activity,
     * __activity1 and __activity2 must already hold their lists when this one is built. The
     * suffixes do not follow fragment order. A result with __typename TextActivity matches the
     * second fragment and reads __activity2, MessageActivity reads __activity1, and ListActivity
     * reads __activity. The postId name must match the variable the query declares, since it
     * supplies Activity's id argument.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Activity",
            type = ActivityUnion.type,
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__Activity_id)
                    .value(CompiledVariable("postId"))
                    .build(),
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "MessageActivity",
                    possibleTypes = listOf("MessageActivity")
                ).selections(__activity1).build(),
                CompiledFragment.Builder(
                    typeCondition = "TextActivity",
                    possibleTypes = listOf("TextActivity")
                ).selections(__activity2).build(),
                CompiledFragment.Builder(
                    typeCondition = "ListActivity",
                    possibleTypes = listOf("ListActivity")
                ).selections(__activity).build()
            )
        ).build()
    )
}
