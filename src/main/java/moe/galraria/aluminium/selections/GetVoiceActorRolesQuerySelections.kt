/*
 * Gives the Apollo selection tree for a staff member's roles grouped by media. Staff, looked up by
 * the id variable, exposes characterMedia, which is filtered and paged by the onList, page and
 * sort variables. Each edge pairs a media node with the role played there, the characters voiced
 * in it and free-text roleNotes, and the connection adds pageInfo. The bodies of media, character
 * and page info objects come from MediaViewSelections, CharacterFragmentSelections and
 * PageInfoSelections. The per-character query in this package uses the same three trees.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.CharacterFragmentSelections
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.Character
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff

/**
 * The tree is built once, when the object initializes. The three connection arguments use the
 * definitions Staff.edgeOnList, Staff.edgePage and Staff.edgeSort, and their values are left to
 * the variables named onList, page and sort.
 */
object GetVoiceActorRolesQuerySelections {
    /**
     * Unlike the characters query, each edge here carries data of its own besides the node.
     * characterRole is a leaf with no sub-selection and roleNotes is a nullable string. characters
     * is a list of Character objects, so one media edge can hold several characters, for example
     * two characters voiced in the same show. Every fragment spread sits next to a non-null
     * __typename, so the response type can be matched against the fragment's single possible type.
     * Media nodes also select id as a non-null Int.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Staff",
            type = Staff.staffType
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.staffId)
                    .value(CompiledVariable("id"))
                    .build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "characterMedia",
                    type = MediaConnection.mediaConnectionType
                ).arguments(
                    listOf(
                        CompiledArgument.Builder(Staff.edgeOnList)
                            .value(CompiledVariable("onList"))
                            .build(), CompiledArgument.Builder(Staff.edgePage)
                            .value(CompiledVariable("page"))
                            .build(), CompiledArgument.Builder(Staff.edgeSort)
                            .value(CompiledVariable("sort"))
                            .build()
                    )
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "edges",
                            type = MediaEdge.type.list()
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "node",
                                    type = Media.type
                                ).selections(
                                    listOf(
                                        CompiledField.Builder(
                                            name = "__typename",
                                            type = GraphQLString.type.notNull()
                                        ).build(), CompiledFragment.Builder("Media", listOf("Media")).selections(
                                            MediaViewSelections.selections
                                        ).build(), CompiledField.Builder(
                                            name = "id",
                                            type = GraphQLInt.type.notNull()
                                        ).build()
                                    )
                                ).build(), CompiledField.Builder(
                                    name = "characterRole",
                                    type = CharacterRole.type
                                ).build(), CompiledField.Builder(
                                    name = "characters",
                                    type = Character.type.list()
                                ).selections(
                                    listOf(
                                        CompiledField.Builder(
                                            name = "__typename",
                                            type = GraphQLString.type.notNull()
                                        ).build(), CompiledFragment.Builder("Character", listOf("Character")).selections(
                                            CharacterFragmentSelections.selections
                                        ).build()
                                    )
                                ).build(), CompiledField.Builder(
                                    name = "roleNotes",
                                    type = GraphQLString.type
                                ).build()
                            )
                        ).build(), CompiledField.Builder(
                            name = "pageInfo",
                            type = PageInfo.type
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "__typename",
                                    type = GraphQLString.type.notNull()
                                ).build(), CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(
                                    PageInfoSelections.selections
                                ).build()
                            )
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
}
