package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.ResetCountQuery_ResponseAdapter
import moe.galraria.aluminium.selections.ResetCountQuerySelections

class ResetCountQuery : Query<ResetCountQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = ResetCountQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(ResetCountQuerySelections.selections).build()

  // The query has no variables.
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * Without variables any two instances are interchangeable, so they compare equal by class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val viewer: Viewer?,
    val notification: Notification?
  ) : Query.Data

  data class Viewer(
    val unreadNotificationCount: Int?,
    val id: Int,
    val typename: String
  )

  /**
   * onAiringNotification is filled only when __typename is AiringNotification; for other
   * notification types it stays null.
   */
  data class Notification(
    val typename: String,
    val onAiringNotification: OnAiringNotification?
  )

  data class OnAiringNotification(
    val id: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "ab2f1bf35c2e7a4ebfbd706099332e4ca6b64bf2089c8fc743450cdd4ef50e52"

    /**
     * resetNotificationCount: true is written into the document rather than passed as a variable,
     * so every run of this query sends it and callers cannot switch it off.
     */
    val OPERATION_DOCUMENT: String =
        "query ResetCount { Viewer { unreadNotificationCount id __typename } Notification(resetNotificationCount: true) { __typename ... on AiringNotification { id } } }"

    val OPERATION_NAME: String = "ResetCount"
  }
}
