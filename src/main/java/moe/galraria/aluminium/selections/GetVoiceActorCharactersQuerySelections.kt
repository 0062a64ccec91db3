/*
 * Builds the Apollo selection tree that fetches one staff member's characters a page at a time.
 * The Staff root field takes the id variable, and its characters connection takes the page and
 * sort variables. Each edge yields a character node and the media that character appears in, and
 * the connection also returns pageInfo. Shared fragment trees supply the bodies of character,
 * media and page info objects, so editing those fragments changes what this tree reads too.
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
import moe.galraria.aluminium.type.CharacterConnection
import moe.galraria.aluminium.type.CharacterEdge
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff

/**
 * The object only holds the tree. The values for id, page and sort come from the operation's
 * variables when a request runs, matched by the names passed to CompiledVariable.
 */
object GetVoiceActorCharactersQuerySelections {
    /**
     * Every object that spreads a fragment also selects __typename. A CompiledFragment lists the
     * types it applies to (here only Character, Media or PageInfo), and the concrete type in the
     * response decides whether its fields count. For example, a node whose __typename is Character
     * takes in CharacterFragmentSelections. The media objects also select a non-null id next to
     * MediaViewSelections. The Staff and characters arguments are built from argument definitions
     * on Query and Staff, but their values are deferred to named variables. edges and media are
     * typed as lists.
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
                    name = "characters",
                    type = CharacterConnection.characterConnectionType
                ).arguments(
                    listOf(
                        CompiledArgument.Builder(Staff.connectionPage)
                            .value(CompiledVariable("page"))
                            .build(), CompiledArgument.Builder(Staff.connectionSort)
                            .value(CompiledVariable("sort"))
                            .build()
                    )
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "edges",
                            type = CharacterEdge.type.list()
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "node",
                                    type = Character.type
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
                                    name = "media",
                                    type = Media.type.list()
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
