/*
 * Lists, as a tree of compiled selections, the fields the character-details query reads. It reads
 * one Character chosen by the id variable, with the shared character fields and its media edges;
 * each edge holds the media node, the character's name and role in it, and its voice actors. Each
 * private list is the child selections of one field and is used by a list declared after it,
 * ending in the public selections. Object properties initialize in declaration order, so a list
 * must stay above every list that uses it, or the parent would take up a null.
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
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
import moe.galraria.aluminium.type.Character
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff

/**
 * Holds only immutable lists, built once when the object is first touched and only read after
 * that; there is no call order to keep.
 */
object GetCharacterDetailsQuerySelections {
    /**
     * Children of each media node: __typename is read so that the Media type condition on the
     * shared media fields can be tested, and id is non-null inside a node that may itself be null.
     */
    private val __characterMediaEdges_node_Media: List<CompiledSelection> =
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
     * Each voice actor carries __typename plus the staff view fields, which apply only when that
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
     * One edge pairs a nullable media node with this character's name and role in that media;
     * voiceActors is a nullable list whose items use the voice actor selections above.
     */
    private val __characterMedia_edges: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "node",
            type = Media.type,
            ).selections(selections = __characterMediaEdges_node_Media).build(),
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
     * The media sort is a literal list holding START_DATE_DESC rather than a variable, so every
     * request sends that order and the caller cannot change it; no page argument is passed here.
     */
    private val __character: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "__typename",
            type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
        typeCondition = "Character",
            possibleTypes = listOf("Character"),
            ).selections(selections = CharacterFragmentSelections.selections).build(),
            CompiledField.Builder(
        name = "media",
            type = MediaConnection.type,
            ).arguments(listOf(CompiledArgument.Builder(Character.sortArg).value(listOf("START_DATE_DESC")).build())).selections(selections = listOf(
            CompiledField.Builder(
        name = "edges",
            type = MediaEdge.type.list(),
            ).selections(selections = __characterMedia_edges).build()
            )).build(),
            )
    /**
     * Root entry: a single Character field whose id argument is filled from the operation's id
     * variable at run time, so a variable id of 7 is sent as that argument's value.
     */
    val selections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "Character",
            type = Character.type,
            ).arguments(listOf(CompiledArgument.Builder(Query.characterId).value(CompiledVariable("id")).build())).selections(selections = __character).build()
            )
}
