/*
 * Defines a query that takes no variables and returns the signed-in user's list and activity
 * tracking settings. id(), document() and name() return the companion constants,
 * serializeVariables() writes nothing, and adapter() parses the reply into Data. An instance has
 * no state, so equals and hashCode compare only the class, and any two instances are
 * interchangeable. Viewer carries its settings through TrackingOptionsFragment, whose fields are
 * read from the same JSON object.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetTrackingOptionsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.TrackingOptionsFragment
import moe.galraria.aluminium.selections.GetTrackingOptionsQuerySelections

/**
 * The signed-in user's list and activity tracking settings.
 */
class GetTrackingOptionsQuery : Query<GetTrackingOptionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // No variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): ObjectAdapter<Data> = GetTrackingOptionsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  ).selections(GetTrackingOptionsQuerySelections.root).build()

  /**
   * Any two instances are equal. Comparing classes, rather than testing with is, keeps an instance
   * of a subclass unequal to one of this class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Consistent with equals: every instance yields the class's hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * viewer is nullable, so a response without a Viewer object parses to Data(null).
   */
  data class Data(
    val viewer: Viewer?,
  ) : Query.Data

  /**
   * This property keeps the JSON name __typename, unlike the typename properties of the other
   * queries. id is selected next to the fragment spread, and the fragment also selects it.
   */
  data class Viewer(
    val __typename: String,
    val id: Int,
    val trackingOptionsFragment: TrackingOptionsFragment,
  )

  companion object {
    const val OPERATION_ID: String = "4950e824ac1fb3f587fbcbe55e40403fcf251eb5f210c25b3a7969cd1c2c8167"

    /**
     * The query asks the Viewer for one fragment, which covers the score and list settings of both
     * lists plus the activity merge time and the disabled list-activity types.
     */
    const val OPERATION_DOCUMENT: String = "query GetTrackingOptions { Viewer { __typename ...TrackingOptionsFragment id } }  fragment TrackingOptionsFragment on User { mediaListOptions { scoreFormat rowOrder mangaList { splitCompletedSectionByFormat advancedScoringEnabled theme } animeList { splitCompletedSectionByFormat advancedScoringEnabled theme } } options { activityMergeTime disabledListActivity { type disabled } } id __typename }"

    const val OPERATION_NAME: String = "GetTrackingOptions"
  }
}
