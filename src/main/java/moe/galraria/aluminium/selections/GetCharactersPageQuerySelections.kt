/*
 * Lists the fields the characters-page query reads: a Page chosen by the page variable, holding
 * its pageInfo and a list of characters. The characters are filtered by the isBirthday and search
 * variables and ordered by the sort variable. Both pageInfo and each character read __typename, so
 * the shared PageInfo and Character fields can be matched by type. Lists are declared child first
 * because the object's properties initialize in order.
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
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.Character
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query

object GetCharactersPageQuerySelections {
    /**
     * Children of pageInfo: __typename plus the shared page-info fields for the PageInfo type.
     */
    private val __pageInfo: List<CompiledSelection> = listOf(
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
     * Children of each character in the list: __typename plus the shared character fields, applied
     * only when the type is Character.
     */
    private val __characters: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "__typename",
            type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
        typeCondition = "Character",
            possibleTypes = listOf("Character"),
            ).selections(selections = CharacterFragmentSelections.selections).build(),
            )
    /**
     * The three character arguments are bound to variables by their string names, so renaming
     * isBirthday, search or sort in the operation means changing the matching string here.
     */
    private val __page: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "pageInfo",
            type = PageInfo.pageInfoType,
            ).selections(selections = __pageInfo).build(),
            CompiledField.Builder(
        name = "characters",
            type = Character.type.list(),
            ).arguments(listOf(CompiledArgument.Builder(Page.isBirthday).value(CompiledVariable("isBirthday")).build(),
        CompiledArgument.Builder(Page.characterSearch).value(CompiledVariable("search")).build(),
        CompiledArgument.Builder(Page.characterSort).value(CompiledVariable("sort")).build())).selections(selections =
        __characters).build()
            )
    /**
     * Root entry: Page with its argument taken from the page variable at run time.
     */
    val selections: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "Page",
            type = Page.pageType,
            ).arguments(listOf(CompiledArgument.Builder(Query.page).value(CompiledVariable("page")).build())).selections(selections = __page).build())
}
