/*
 * Lists the fields the character-roles query reads: a Character chosen by the id variable, then
 * one page of its media connection, shaped by the onList, page and sort variables. Each media edge
 * carries the media node, the character's name and role there, and the voice actors. Beside the
 * edges, pageInfo is read through the shared page-info fields. Child lists are declared before the
 * lists that use them, because object properties initialize top to bottom and an earlier reference
 * to a later list would be null.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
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
 * Built once on first access and only read afterwards; its edge shape matches the
 * character-details query, but here it sits under a media field that takes arguments.
 */
object GetCharacterRolesQuerySelections {
    /**
     * Children of each media node: __typename lets the Media type condition on the shared media
     * fields be tested, and id is non-null even though the node itself may be null.
     */
    private val __edges_node_Media: List<CompiledSelection> =
            listOf(CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull(),
            ).build(), CompiledFragment.Builder(
              typeCondition = "Media",
              possibleTypes = listOf("Media"),
            ).selections(selections = MediaViewSelections.selections).build(),
            CompiledField.Builder(
              name = "id",
              type = GraphQLInt.type.notNull(),
            ).build(),
            )
    /**
     * Each voice actor carries __typename and the staff view fields, which apply only when the
     * type name is Staff.
     */
    private val __voiceActors: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull(),
    ).build(), CompiledFragment.Builder(
      typeCondition = "Staff",
      possibleTypes = listOf("Staff"),
    ).selections(selections = StaffViewFragmentSelections.staffViewFields).build(),
            )
    /**
     * These edge selections match those of the character-details query field for field, so both
     * queries expose media, name, role and voice actors in the same way; editing one list alone
     * makes their edge data differ.
     */
    private val __edges: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "node",
            type = Media.type,
            ).selections(selections = __edges_node_Media).build(),
            CompiledField.Builder(
        name = "characterName",
            type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
        name = "characterRole",
            type = CharacterRole.type,
            ).build(),
            CompiledField.Builder(
        name = "voiceActors",
            type = Staff.staffType.list(),
            ).selections(selections = __voiceActors).build(),
            )
    /**
     * Connection contents: the edges, and pageInfo wrapped with __typename so that the PageInfo
     * type condition of the shared page-info fields can be matched.
     */
    private val __characterMedia: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "edges",
            type = MediaEdge.type.list(),
            ).selections(selections = __edges).build(),
            CompiledField.Builder(
        name = "pageInfo",
            type = PageInfo.pageInfoType,
            ).selections(selections = listOf(
            CompiledField.Builder(
        name = "__typename",
            type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
        typeCondition = "PageInfo",
            possibleTypes = listOf("PageInfo"),
            ).selections(selections = PageInfoSelections.selections).build(),
            )).build(),
            )
    /**
     * The character here is read without __typename or any character fragment; only media is
     * selected. All three of its arguments come from variables, so variables page 2 and sort
     * START_DATE_DESC pass 2 and that list straight through as the argument values.
     */
    private val __character: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "media",
            type = MediaConnection.type,
            ).arguments(listOf(CompiledArgument.Builder(Character.onListArg).value(CompiledVariable("onList")).build(),
        CompiledArgument.Builder(Character.pageArg).value(CompiledVariable("page")).build(),
        CompiledArgument.Builder(Character.sortArg).value(CompiledVariable("sort")).build())).selections(selections = __characterMedia).build()
            )
    /**
     * Root entry: the Character field whose id argument takes the operation's id variable at run
     * time.
     */
    val selections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "Character",
            type = Character.type,
            ).arguments(listOf(CompiledArgument.Builder(Query.characterId).value(CompiledVariable("id")).build())).selections(selections =
        __character).build()
            )
}
