/*
 * Writes the optional page, mediaId and userId variables of GetReviewsQuery as JSON fields, each
 * only when it is set.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.GetReviewsQuery

public object GetReviewsQuery_VariablesAdapter {
  // Optional variables are written only when present.
  fun writeVariables(writer: JsonWriter, value: GetReviewsQuery, customScalarAdapters: CustomScalarAdapters) {
    // Absent skips the key entirely, while Present(null) writes "page": null; for example,
    // Present(2) writes "page": 2.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    // Same rule as page, checked independently, so any subset of the three keys may appear.
    if (value.mediaId is Optional.Present) {
      writer.name("mediaId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.mediaId)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
