/*
 * Describes a GraphQL query with no variables that fetches the Viewer user's content options:
 * whether adult content is displayed, plus the title and staff name languages. serializeVariables
 * writes nothing, and all instances are treated as one query. adapter() reads the reply into Data,
 * whose Viewer holds the user id and the options read through ContentOptionsFragment.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetContentOptionsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ContentOptionsFragment
import moe.galraria.aluminium.selections.GetContentOptionsQuerySelections

class GetContentOptionsQuery : Query<GetContentOptionsQuery.Data> {
  /**
   * With no fields to compare, any two instances of exactly this class are equal. Null or an
   * object of any other class gives false.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other.javaClass == GetContentOptionsQuery::class.java
  }

  /**
   * Returns a value fixed for the class, in line with equals treating every instance as the same
   * query.
   */
  override fun hashCode(): Int {
    return GetContentOptionsQuery::class.hashCode()
  }

  override fun name(): String {
    return "GetContentOptions"
  }

  override fun document(): String = QUERY_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField = CompiledField.Builder("data", moe.galraria.aluminium.type.Query.type)
    .selections(GetContentOptionsQuerySelections.selections)
    .build()

  override fun adapter(): ObjectAdapter<Data> = GetContentOptionsQuery_ResponseAdapter.Data.obj()

  /**
   * Nothing is written, which matches the document declaring no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This query has no variables
  }

  companion object {
    /**
     * The GraphQL document of this query.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetContentOptions { Viewer { __typename ...ContentOptionsFragment id } }  fragment ContentOptionsFragment on User { options { displayAdultContent titleLanguage staffNameLanguage } id __typename }"

    /**
     * A unique identifier for this operation.
     */
    public const val OPERATION_ID: String = "0f78714dd3cb0dade70c37a4262f2092872f2203a71244cc5913119e32f4bd36"
  }

  public data class Data(
    public val viewer: Viewer?
  ) : Query.Data

  /**
   * Holds the Viewer's requested __typename under the name typename, its id, and the options read
   * through ContentOptionsFragment.
   */
  public data class Viewer(
    public val typename: String,
    public val id: Int,
    public val contentOptionsFragment: ContentOptionsFragment
  )
}
