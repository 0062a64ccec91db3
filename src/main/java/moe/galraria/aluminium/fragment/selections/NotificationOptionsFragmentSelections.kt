/*
 * Selects a user's notification settings. The public list reaches the options object through
 * UserOptions. That object's own selection holds a second, inline level for each notification
 * option's type and enabled flag. id and __typename sit beside options at the top level.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.NotificationOption
import moe.galraria.aluminium.type.NotificationType
import moe.galraria.aluminium.type.UserOptions
import app.graphql.util.ResourceHelpers.createScalarField

object NotificationOptionsFragmentSelections {
    
    /**
     * notificationOptions is a list field, and its inline selection applies to each element of
     * that list. airingNotifications is a single nullable flag.
     */
    private val options: List<CompiledField> = listOf(
		CompiledField.Builder(name = "notificationOptions", type = NotificationOption.notificationOptionType.list()).selections(listOf(
			CompiledField.Builder(name = "type", type = NotificationType.type).build(),
			CompiledField.Builder(name = "enabled", type = GraphQLBoolean.type).build()
		)).build(),
		createScalarField("airingNotifications", GraphQLBoolean.type)
    )
    
    val selections: List<CompiledField> = listOf(
		CompiledField.Builder(name = "options", type = UserOptions.objectType).selections(options).build(),
		CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
    )
}
