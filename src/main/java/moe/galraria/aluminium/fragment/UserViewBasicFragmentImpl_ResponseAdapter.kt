/*
 * Converts the user fragment and its nested avatar between JSON and Kotlin objects. Reading
 * matches names through reader.selectName against each adapter's RESPONSE_NAMES, and writing emits
 * the names back in a fixed order. The user adapter hands the avatar to the Avatar adapter wrapped
 * in obj(false) and nullable(). obj(false) opens and closes the nested JSON object, and nullable()
 * lets a JSON null through, so Avatar only handles the two fields inside an already-open object.
 * Three fields are required when reading, and all the others become null when absent.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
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

public object UserViewBasicFragmentImpl_ResponseAdapter {
  /**
   * Expects the reader or writer to be positioned inside an already-open JSON object, because the
   * caller's obj() wrapper supplies the braces.
   */
  public object UserViewBasicFragment : Adapter<moe.galraria.aluminium.fragment.UserViewBasicFragment> {
    /**
     * The position of each name is the number matched in fromJson's when branches. Inserting or
     * reordering a name here without renumbering those branches would route values into the wrong
     * fields.
     */
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "avatar",
      "isFollower",
      "isFollowing",
      "isBlocked",
      "moderatorRoles",
      "donatorTier",
      "donatorBadge",
      "__typename"
    )

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.UserViewBasicFragment
    ) {
      // All ten names are written every time, in this order, and a null field emits an explicit
      // JSON null rather than being left out.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.name)
      writer.name("avatar")
      Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.avatar)
      writer.name("isFollower")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isFollower)
      writer.name("isFollowing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isFollowing)
      writer.name("isBlocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isBlocked)
      writer.name("moderatorRoles")
      // The inner nullable() allows null entries inside the list, and the outer one allows the
      // whole list to be null, matching List<ModRole?>?.
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, `value`.moderatorRoles)
      writer.name("donatorTier")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.donatorTier)
      writer.name("donatorBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.donatorBadge)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.UserViewBasicFragment {
      // Every local starts null so the constructor call can tell which names were never seen, and
      // a repeated name simply overwrites the earlier value.
      var id: Int? = null
      var name: String? = null
      var avatar: moe.galraria.aluminium.fragment.UserViewBasicFragment.Avatar? = null
      var isFollower: Boolean? = null
      var isFollowing: Boolean? = null
      var isBlocked: Boolean? = null
      var moderatorRoles: List<ModRole?>? = null
      var donatorTier: Int? = null
      var donatorBadge: String? = null
      var __typename: String? = null
      loop@ while (true) {
        // selectName yields the index of the next recognised name, and any other result, such as
        // when the object has no names left, falls to else and ends the loop. For
        // {"name":"a","id":5,"__typename":"User"} the results are 1, 0, 9 and then the exit.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = IntAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            avatar = Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
          }

          3 -> {
            // A JSON null and an absent key both leave isFollower null, so the two cases cannot be
            // told apart afterwards.
            isFollower = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          4 -> {
            isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          5 -> {
            isBlocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          6 -> {
            moderatorRoles = ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }

          7 -> {
            donatorTier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          8 -> {
            donatorBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          9 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }

      // id, name and __typename must have been read, and missingField never returns normally, so a
      // missing one aborts the read here. In the example above, avatar and the other optional
      // fields end up null.
      return moe.galraria.aluminium.fragment.UserViewBasicFragment(
        id ?: missingField(reader, "id"),
        name ?: missingField(reader, "name"),
        avatar,
        isFollower,
        isFollowing,
        isBlocked,
        moderatorRoles,
        donatorTier,
        donatorBadge,
        __typename ?: missingField(reader, "__typename")
      )
    }
  }

  public object Avatar : Adapter<moe.galraria.aluminium.fragment.UserViewBasicFragment.Avatar> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
      "large",
      "medium"
    )

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.UserViewBasicFragment.Avatar
    ) {
      // Both keys are always written, as JSON null when the value is null.
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.large)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.medium)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.UserViewBasicFragment.Avatar {
      var large: String? = null
      var medium: String? = null
      // As in the outer loop, an unmatched result ends the read. Neither name is required, so an
      // empty object {} gives an Avatar with both fields null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.UserViewBasicFragment.Avatar(
        large,
        medium
      )
    }
  }
}
