package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.NotificationOptionsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.NotificationOptionsFragment
import moe.galraria.aluminium.selections.NotificationOptionsQuerySelections

class NotificationOptionsQuery : Query<NotificationOptionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = NotificationOptionsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(NotificationOptionsQuerySelections.selections).build()

  // The query has no variables.
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * With no variables every instance describes the same request, so equality and hashCode depend
   * only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val viewer: Viewer?
  ) : Query.Data

  /**
   * The fragment's fields are reached through notificationOptionsFragment rather than copied onto
   * Viewer; id and __typename sit beside it.
   */
  data class Viewer(
    val typename: String,
    val id: Int,
    val notificationOptionsFragment: NotificationOptionsFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "83bfd294dd1b7f3e985e0ea8c4671781fdc2998494a27284b4afb29ecb1818f4"

    /**
     * The fragment definition follows the query in the same string because the
     * ...NotificationOptionsFragment spread must resolve within one document.
     */
    val OPERATION_DOCUMENT: String =
        "query NotificationOptions { Viewer { __typename ...NotificationOptionsFragment id } }  fragment NotificationOptionsFragment on User { options { notificationOptions { type enabled } airingNotifications } id __typename }"

    val OPERATION_NAME: String = "NotificationOptions"
  }
}
