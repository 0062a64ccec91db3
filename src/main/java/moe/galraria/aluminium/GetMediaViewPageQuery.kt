/*
 * Builds the Apollo query that fetches several media entries by id in one request, each parsed
 * into the MediaView fragment. The companion constants supply what id(), document() and name()
 * return. serializeVariables writes the ids into the request. adapter() and rootField() give the
 * parser and the selection tree for the Data, Page and Medium response types.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetMediaViewPageQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.GetMediaViewPageQuerySelections

/**
 * ids maps to the non-null list [Int]!, so the list itself is always sent while any of its
 * elements may be null.
 */
data class GetMediaViewPageQuery(val ids: ArrayList<Int?>) : Query<GetMediaViewPageQuery.Data> {

  companion object {
    /**
     * media sits under Page(perPage: 50), so each call asks the server for a page of at most 50
     * entries.
     */
    val DOCUMENT: String =
        "query GetMediaViewPage(${'$'}ids: [Int]!) { Page(perPage: 50) { media(id_in: ${'$'}ids) { __typename ...MediaView id } } }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }"

    val OPERATION_ID: String =
        "930c3ebe76cda383ce7da96f56e328893a0863412c9467d75c368c65effce0e4"

    val OPERATION_NAME: String = "GetMediaViewPage"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    writer.name("ids")
    // Writes ids as a JSON array, with each null element written as JSON null; for example, 1,
    // null, 3 becomes [1, null, 3].
    NullableIntAdapter.list().toJson(writer, customScalarAdapters, this.ids)
  }

  override fun adapter(): ObjectAdapter<Data> = GetMediaViewPageQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val rootType: ObjectType = moe.galraria.aluminium.type.Query.type
    val builder = CompiledField.Builder("data",rootType)
    builder.selections(GetMediaViewPageQuerySelections.selections)
    return builder.build()
  }

  data class Data(
    val page: Page?
  ) : Query.Data

  data class Page(
    val media: List<Medium?>?
  )

  /**
   * id and __typename are selected beside the fragment in DOCUMENT, so they sit here as well as
   * inside mediaView.
   */
  data class Medium(
    val __typename: String,
    val id: Int,
    val mediaView: MediaView
  )

}
