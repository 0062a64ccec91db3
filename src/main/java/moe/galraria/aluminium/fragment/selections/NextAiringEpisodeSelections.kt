/*
 * Lists the three non-null Int fields selected for a next-airing-episode entry, with no nested
 * objects.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt

object NextAiringEpisodeSelections {
    
    
    /**
     * airingAt and timeUntilAiring are plain Ints; no dedicated time scalar is used.
     */
    val selections: List<CompiledField> = listOf(
		CompiledField.Builder(name = "airingAt", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "timeUntilAiring", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "episode", type = GraphQLInt.type.notNull()).build()
    )
}
