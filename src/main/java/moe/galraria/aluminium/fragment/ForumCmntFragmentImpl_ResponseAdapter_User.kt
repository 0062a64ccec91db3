/*
 * Converts the author of a forum comment between JSON and ForumCmntFragment.User, reading each key
 * into a nullable local and then checking the required ones, just as the comment adapter that
 * calls it does. Required keys are id, name and __typename. avatar goes to the Avatar adapter and
 * moderatorRoles to ModRole_ResponseAdapter through composed wrappers. toJson writes all seven
 * keys, nulls included, in RESPONSE_NAMES order.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

object `ForumCmntFragmentImpl_ResponseAdapter$User`: Adapter<ForumCmntFragment.User> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCmntFragment.User {
    var id: Int? = null
    var avatar: ForumCmntFragment.Avatar? = null
    var name: String? = null
    // Two levels of nullability: the list itself may be absent or null, and each role inside it
    // may also be null.
    var moderatorRoles: List<ModRole?>? = null
    var donatorTier: Int? = null
    var donatorBadge: String? = null
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> avatar = `ForumCmntFragmentImpl_ResponseAdapter$Avatar`.obj(false).nullable().fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // The chain builds from the inside out: nullable() for each role, list() over them, then
        // nullable() for the whole field. E.g. JSON null yields null, and an array of two roles
        // with one null yields a two-element list holding a null.
        3 -> moderatorRoles = ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
        4 -> donatorTier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> donatorBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key is __typename while this local is typename; both end up in the __typename
        // property of User.
        6 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop left id, name or __typename null, missingField throws, so a User is only built
    // when all three were present.
    return ForumCmntFragment.User(
    id = id ?: missingField(reader, "id"),
    avatar = avatar,
    name = name ?: missingField(reader, "name"),
    moderatorRoles = moderatorRoles,
    donatorTier = donatorTier,
    donatorBadge = donatorBadge,
    __typename = typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCmntFragment.User) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("avatar")
    `ForumCmntFragmentImpl_ResponseAdapter$Avatar`.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("moderatorRoles")
    ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.moderatorRoles)
    writer.name("donatorTier")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
    writer.name("donatorBadge")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
    // The key is written as __typename to match the name fromJson selects, so a round trip keeps
    // the field.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  private val RESPONSE_NAMES = listOf("id", "avatar", "name", "moderatorRoles", "donatorTier", "donatorBadge", "__typename")
}
