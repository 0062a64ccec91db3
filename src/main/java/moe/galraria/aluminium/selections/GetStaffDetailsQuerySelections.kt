/*
 * Describes the compiled selection tree for a staff-details query. The root "Staff" field is
 * looked up by an id variable and spread with StaffViewFragmentSelections.staffViewFields. Three
 * connections hang off it, each sorted by a literal argument: staffMedia, characterMedia and
 * characters. Media objects anywhere in the tree get MediaViewSelections plus a non-null id, and
 * Character objects get CharacterFragmentSelections. Each of them is preceded by __typename so
 * Apollo can match the fragment's possibleTypes. Only the characters connection selects pageInfo,
 * and no connection takes a page variable.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.CharacterFragmentSelections
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
import moe.galraria.aluminium.type.Character
import moe.galraria.aluminium.type.CharacterConnection
import moe.galraria.aluminium.type.CharacterEdge
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff
import app.graphql.util.ResourceHelpers

/**
 * Both media connections carry the literal sort ["START_DATE_DESC"]: staffMedia through
 * Staff.staffSort and characterMedia through Staff.edgeSort. The characters connection carries
 * ["FAVOURITES_DESC"] through Staff.connectionSort. Since Apollo keys cached fields by their
 * arguments, editing any of these lists changes which cache entry is used. Along with its node, a
 * staffMedia edge adds a nullable staffRole string. A characterMedia edge adds characterRole, a
 * nullable characters list and roleNotes, and a characters edge adds a nullable media list. Each
 * Media object in the tree selects id outside the fragment, as a non-null Int.
 */
object GetStaffDetailsQuerySelections {
    // Compiled selection set of the query's root "Staff" field
    val rootSelections: List<CompiledSelection> =
        ResourceHelpers.fieldList(
            CompiledField.Builder(
                name = "Staff",
                type = Staff.staffType
            )
                .arguments(ResourceHelpers.variableList("id", CompiledArgument.Builder(Query.staffId))),
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledFragment.Builder(
                    typeCondition = "Staff",
                    possibleTypes = listOf(
                        "Staff"
                    )
                )
                    .selections(StaffViewFragmentSelections.staffViewFields)
                    .build(),
                CompiledField.Builder(
                    name = "staffMedia",
                    type = MediaConnection.type
                )
                    .arguments(listOf(
                        CompiledArgument.Builder(
                            Staff.staffSort
                        )
                            .value(
                                listOf(
                                    "START_DATE_DESC"
                                )
                            )
                            .build()
                    ))
                    .selections(ResourceHelpers.fieldList(
                        CompiledField.Builder(
                            name = "edges",
                            type = MediaEdge.type.list()
                        ),
                        listOf(
                            CompiledField.Builder(
                                name = "node",
                                type = Media.type
                            )
                                .selections(listOf(
                                    CompiledField.Builder(
                                        name = "__typename",
                                        type = GraphQLString.type.notNull()
                                    )
                                        .build(),
                                    CompiledFragment.Builder(
                                        typeCondition = "Media",
                                        possibleTypes = listOf(
                                            "Media"
                                        )
                                    )
                                        .selections(MediaViewSelections.selections)
                                        .build(),
                                    CompiledField.Builder(
                                        name = "id",
                                        type = GraphQLInt.type.notNull()
                                    )
                                        .build()
                                ))
                                .build(),
                            ResourceHelpers.scalarField("staffRole", GraphQLString.type)
                        )
                    ))
                    .build(),
                CompiledField.Builder(
                    name = "characterMedia",
                    type = MediaConnection.type
                )
                    .arguments(listOf(
                        CompiledArgument.Builder(
                            Staff.edgeSort
                        )
                            .value(
                                listOf(
                                    "START_DATE_DESC"
                                )
                            )
                            .build()
                    ))
                    .selections(ResourceHelpers.fieldList(
                        CompiledField.Builder(
                            name = "edges",
                            type = MediaEdge.type.list()
                        ),
                        listOf(
                            ResourceHelpers.objectField("node",
                                Media.type,
                                listOf(
                                    CompiledField.Builder(
                                        name = "__typename",
                                        type = GraphQLString.type.notNull()
                                    )
                                        .build(),
                                    CompiledFragment.Builder(
                                        typeCondition = "Media",
                                        possibleTypes = listOf(
                                            "Media"
                                        )
                                    )
                                        .selections(MediaViewSelections.selections)
                                        .build(),
                                    CompiledField.Builder(
                                        name = "id",
                                        type = GraphQLInt.type.notNull()
                                    )
                                        .build()
                                )
                            ),
                            CompiledField.Builder(
                                name = "characterRole",
                                type = CharacterRole.type
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "characters",
                                type = Character.type.list()
                            )
                                .selections(listOf(
                                    CompiledField.Builder(
                                        name = "__typename",
                                        type = GraphQLString.type.notNull()
                                    )
                                        .build(),
                                    CompiledFragment.Builder(
                                        typeCondition = "Character",
                                        possibleTypes = listOf(
                                            "Character"
                                        )
                                    )
                                        .selections(CharacterFragmentSelections.selections)
                                        .build()
                                ))
                                .build(),
                            ResourceHelpers.scalarField("roleNotes", GraphQLString.type)
                        )
                    ))
                    .build(),
                CompiledField.Builder(
                    name = "characters",
                    type = CharacterConnection.type
                )
                    .arguments(listOf(
                        CompiledArgument.Builder(
                            Staff.connectionSort
                        )
                            .value(
                                listOf(
                                    "FAVOURITES_DESC"
                                )
                            )
                            .build()
                    ))
                    .selections(listOf(
                        CompiledField.Builder(
                            name = "edges",
                            type = CharacterEdge.type.list()
                        )
                            .selections(listOf(
                                ResourceHelpers.objectField("node",
                                    Character.type,
                                    listOf(
                                        CompiledField.Builder(
                                            name = "__typename",
                                            type = GraphQLString.type.notNull()
                                        )
                                            .build(),
                                        CompiledFragment.Builder(
                                            typeCondition = "Character",
                                            possibleTypes = listOf(
                                                "Character"
                                            )
                                        )
                                            .selections(CharacterFragmentSelections.selections)
                                            .build()
                                    )
                                ),
                                CompiledField.Builder(
                                    name = "media",
                                    type = Media.type.list()
                                )
                                    .selections(listOf(
                                        CompiledField.Builder(
                                            name = "__typename",
                                            type = GraphQLString.type.notNull()
                                        )
                                            .build(),
                                        CompiledFragment.Builder(
                                            typeCondition = "Media",
                                            possibleTypes = listOf(
                                                "Media"
                                            )
                                        )
                                            .selections(MediaViewSelections.selections)
                                            .build(),
                                        CompiledField.Builder(
                                            name = "id",
                                            type = GraphQLInt.type.notNull()
                                        )
                                            .build()
                                    ))
                                    .build()
                            ))
                            .build(),
                        CompiledField.Builder(
                            name = "pageInfo",
                            type = PageInfo.pageInfoType
                        )
                            .selections(listOf(
                                CompiledField.Builder(
                                    name = "__typename",
                                    type = GraphQLString.type.notNull()
                                )
                                    .build(),
                                CompiledFragment.Builder(
                                    typeCondition = "PageInfo",
                                    possibleTypes = listOf(
                                        "PageInfo"
                                    )
                                )
                                    .selections(PageInfoSelections.selections)
                                    .build()
                            ))
                            .build()
                    ))
                    .build()
            )
        )
}
