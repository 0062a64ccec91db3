/*
 * Lists the fields the characters-in-media query reads: a Media chosen by the mediaId variable,
 * its id and __typename, and one page of its characters connection. Each page has pageInfo, read
 * through the shared page-info fields, and a list of character edges read through the shared
 * character-from-media fields. The page comes from a variable, but the sort is fixed in the tree.
 * Lists are declared child first, since object properties initialize in order and a parent must
 * not capture a list that is still unset.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.CharacterFromMediaSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.CharacterConnection
import moe.galraria.aluminium.type.CharacterEdge
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query

/**
 * Built once on first access; the lists below are only read.
 */
object GetCharactersInMediaQuerySelections {
    /**
     * Children of the pageInfo field below: __typename plus the shared page-info fields, applied
     * when the type is PageInfo.
     */
    private val __characters: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "__typename",
            type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
        typeCondition = "PageInfo",
            possibleTypes = listOf("PageInfo"),
            ).selections(selections = PageInfoSelections.selections).build(),
            )
    /**
     * Children of each character edge: the shared fields target CharacterEdge itself, not a node
     * inside it, so edge-level data and whatever the fragment nests are read together.
     */
    private val __edges: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "__typename",
            type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
        typeCondition = "CharacterEdge",
            possibleTypes = listOf("CharacterEdge"),
            ).selections(selections = CharacterFromMediaSelections.selections).build(),
            )
    /**
     * Contents of the characters connection; it uses both lists above and so has to stay declared
     * after them.
     */
    private val __characters1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "pageInfo",
            type = PageInfo.pageInfoType,
            ).selections(selections = __characters).build(),
            CompiledField.Builder(
        name = "edges",
            type = CharacterEdge.type.list(),
            ).selections(selections = __edges).build(),
            )
    /**
     * characters takes its page from the page variable, but its sort is the literal list ROLE then
     * ID, the same for every request. The Media's non-null id and __typename are read beside it.
     */
    private val __media: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "characters",
            type = CharacterConnection.type,
            ).arguments(listOf(CompiledArgument.Builder(Media.pageArg).value(CompiledVariable("page")).build(),
        CompiledArgument.Builder(Media.sortArg1).value(listOf("ROLE",
        "ID")).build())).selections(selections = __characters1).build(), CompiledField.Builder(
        name = "id",
            type = GraphQLInt.type.notNull(),
            ).build(), CompiledField.Builder(
        name = "__typename",
            type = GraphQLString.type.notNull(),
            ).build())
    /**
     * Root entry: Media with its argument bound to the mediaId variable, so a mediaId of 21 with
     * page 1 sends 21 and 1 as the two argument values.
     */
    val selections: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "Media",
            type = Media.type,
            ).arguments(listOf(CompiledArgument.Builder(Query.mediaId).value(CompiledVariable("mediaId")).build())).selections(selections =
        __media).build())
}
