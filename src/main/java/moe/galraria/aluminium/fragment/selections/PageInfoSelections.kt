/*
 * Declares the three pagination fields selected on a page info object, each nullable.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt

object PageInfoSelections {
    
    
    /**
     * None of these is notNull, so any reader of them must handle an absent value.
     */
    val selections: List<CompiledField> = listOf(
		CompiledField.Builder(name = "hasNextPage", type = GraphQLBoolean.type).build(),
		CompiledField.Builder(name = "currentPage", type = GraphQLInt.type).build(),
		CompiledField.Builder(name = "lastPage", type = GraphQLInt.type).build()
    )
}
