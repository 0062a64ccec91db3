/*
 * Lays out the Apollo selection tree for reading a user's list layout settings. The User root
 * field is chosen by the userId and name variables. It returns mediaListOptions, which holds one
 * block for the anime list and one for the manga list, plus the user's id and __typename. Both
 * blocks ask for the same three fields, so the two lists can be read the same way.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MediaListOptions
import moe.galraria.aluminium.type.MediaListTypeOptions
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

/**
 * No fragments appear here, so every field is spelled out inline. A change to one list block does
 * not carry over to the other.
 */
object MediaListOrderQuerySelections {
    /**
     * The argument defined by Query.reviewId takes its value from the userId variable, and
     * Query.name takes the name variable. Inside each block, splitCompletedSectionByFormat is a
     * nullable Boolean. customLists and sectionOrder are lists of nullable strings, and the
     * response keeps the order in which the server lists them. Only id and __typename are typed
     * non-null, so mediaListOptions, either list block or any field inside may come back null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "User",
            type = User.objectType
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.reviewId)
                    .value(CompiledVariable("userId"))
                    .build(), CompiledArgument.Builder(Query.name)
                    .value(CompiledVariable("name"))
                    .build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "mediaListOptions",
                    type = MediaListOptions.type
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "animeList",
                            type = MediaListTypeOptions.type
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "splitCompletedSectionByFormat",
                                    type = GraphQLBoolean.type
                                ).build(), CompiledField.Builder(
                                    name = "customLists",
                                    type = GraphQLString.type.list()
                                ).build(), CompiledField.Builder(
                                    name = "sectionOrder",
                                    type = GraphQLString.type.list()
                                ).build()
                            )
                        ).build(), CompiledField.Builder(
                            name = "mangaList",
                            type = MediaListTypeOptions.type
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "splitCompletedSectionByFormat",
                                    type = GraphQLBoolean.type
                                ).build(), CompiledField.Builder(
                                    name = "customLists",
                                    type = GraphQLString.type.list()
                                ).build(), CompiledField.Builder(
                                    name = "sectionOrder",
                                    type = GraphQLString.type.list()
                                ).build()
                            )
                        ).build()
                    )
                ).build(), CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
                ).build(), CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build()
            )
        ).build()
    )
}
