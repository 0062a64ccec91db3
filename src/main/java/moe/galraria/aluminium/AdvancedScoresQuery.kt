/*
 * Defines a GraphQL query with no variables that asks for the signed-in viewer's anime-list
 * advanced scoring names, id and __typename. The query text or its id is sent, and the adapter
 * decodes the reply into the nested Data, Viewer, MediaListOptions and AnimeList classes.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.AdvancedScoresQuery_ResponseAdapter
import moe.galraria.aluminium.selections.AdvancedScoresQuerySelections

class AdvancedScoresQuery : Query<AdvancedScoresQuery.Data> {
    
    /**
     * Equality and hashing depend only on the class, because with no variables every instance
     * sends the same request.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class
    
    override fun hashCode(): Int = this::class.hashCode()
    
    override fun id(): String = OPERATION_ID
    
    override fun document(): String = OPERATION_DOCUMENT
    
    override fun name(): String = "AdvancedScoresQuery"
    
    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }
    
    override fun adapter(): ObjectAdapter<Data> = AdvancedScoresQuery_ResponseAdapter.Data.obj(false)
    
    /**
     * Must select the same fields as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", moe.galraria.aluminium.type.Query.type)
    .selections(AdvancedScoresQuerySelections.Viewer)
    .build()
    
    data class Data(
        val viewer: Viewer?
    ) : Query.Data
    
    data class Viewer(
        val mediaListOptions: MediaListOptions?,
        val id: Int,
        val __typename: String
    )
    
    data class MediaListOptions(
        val animeList: AnimeList?
    )
    
    data class AnimeList(
        val advancedScoring: List<String?>?
    )
    
    companion object {
        /**
         * Identifies OPERATION_DOCUMENT, so change both together.
         */
        const val OPERATION_ID: String = "036a44cc10d9c70ea7ead2e01ff50bfe54dc059dca26cfe72c007641fd028270"
        
        val OPERATION_DOCUMENT: String
            get() = "query AdvancedScoresQuery { Viewer { mediaListOptions { animeList { advancedScoring } } id __typename } }"
    }
}
