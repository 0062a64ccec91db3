/*
 * Describes one GraphQL query that asks for a MediaList entry, chosen by username or user id, for
 * a single fixed media id. Both variables are optional, and serializeVariables writes only the
 * ones that are Present. The response is parsed through adapter() into Data, whose mediaList is
 * either null or holds just an id.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.UserPrivateCheckQuery_ResponseAdapter
import moe.galraria.aluminium.adapter.UserPrivateCheckQuery_VariablesAdapter
import moe.galraria.aluminium.selections.UserPrivateCheckQuerySelections

/**
 * Either field may be Absent, Present with a value, or Present(null). If both are Absent, no
 * variables are written and the query runs with neither user argument set.
 */
data class UserPrivateCheckQuery(
  val userId: Optional<Int?>,
  val username: Optional<String?>
) : Query<UserPrivateCheckQuery.Data> {
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      moe.galraria.aluminium.type.Query.queryType).selections(UserPrivateCheckQuerySelections.selections).build()

  public override fun adapter(): ObjectAdapter<Data> = UserPrivateCheckQuery_ResponseAdapter.Data.obj(false)

  // Writes the operation variables.
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UserPrivateCheckQuery_VariablesAdapter
    // The cast is sound because of the is-check just above it, and Present(null) here writes an
    // explicit null.
    if (userId is Optional.Present) {
      writer.name("userId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, userId as Optional.Present<Int?>)
    }

    if (username is Optional.Present) {
      writer.name("username")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, username as Optional.Present<String?>)
    }
  }

  public override fun id(): String = "87db928e0d34da792424d442d3832d2ef6d28ae8086f5eee5da5910404c45a02"

  /**
   * The media id is written into the query text rather than passed as a variable, so only the user
   * can vary between calls.
   */
  public override fun document(): String = "query UserPrivateCheck(\$userId: Int, \$username: String) { MediaList(userName: \$username, userId: \$userId, mediaId: 12679) { id } }"

  public override fun name(): String = "UserPrivateCheck"

  /**
   * When the response field is null, mediaList is null, so callers must test it before reading the
   * id.
   */
  public data class Data(
    public val mediaList: MediaList?
  ) : Query.Data

  public data class MediaList(
    public val id: Int
  )

  public companion object
}
