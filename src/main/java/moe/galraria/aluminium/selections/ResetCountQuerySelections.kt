/*
 * Builds the Apollo selection tree for one request with two root fields. Viewer returns its
 * unreadNotificationCount, id and __typename. Notification is a union-typed field called with a
 * fixed argument. Of the union's members only AiringNotification has its id selected, and any
 * other member comes back with just __typename.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.NotificationUnion
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

object ResetCountQuerySelections {
    /**
     * The Notification argument is the literal true rather than a variable, so each request sends
     * the same value through the definition Query.notificationArgument. unreadNotificationCount is
     * a nullable Int and arrives in the same response as the Notification field. The union branch
     * is picked from __typename. A response typed AiringNotification fills id, while any other
     * member type leaves the fragment's fields unread.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Viewer",
            type = User.objectType
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "unreadNotificationCount",
                    type = GraphQLInt.type
                ).build(), CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
                ).build(), CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build()
            )
        ).build(), CompiledField.Builder(
            name = "Notification",
            type = NotificationUnion.notificationUnionType
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.notificationArgument)
                    .value(true)
                    .build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build(), CompiledFragment.Builder("AiringNotification", listOf("AiringNotification")).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = GraphQLInt.type.notNull()
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
}
