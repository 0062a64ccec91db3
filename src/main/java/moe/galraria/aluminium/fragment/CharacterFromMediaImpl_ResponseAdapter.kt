/*
 * Converts the CharacterFromMedia fragment between JSON and its Kotlin data classes. The outer
 * adapter reads name, role, node and voiceActors, and hands node objects to Node and each voice
 * actor object to VoiceActor through buffered, nullable wrappers. Node and VoiceActor read
 * __typename first, rewind, and then let the CharacterFragment or StaffViewFragment adapter read
 * the same object again, so both passes see one JSON object. Writing keeps the same field order,
 * and each nested adapter adds its fragment's fields after __typename.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.adapter.CharacterRole_ResponseAdapter

@Suppress("NAME_SHADOWING")
object CharacterFromMediaImpl_ResponseAdapter {
  object CharacterFromMedia : Adapter<moe.galraria.aluminium.fragment.CharacterFromMedia> {
    /**
     * Each position here must match a branch in fromJson, because selectName returns the index of
     * the matched name.
     */
    private val RESPONSE_NAMES = listOf("name", "node", "role", "voiceActors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterFromMedia {
      var name: String? = null
      var node: moe.galraria.aluminium.fragment.CharacterFromMedia.Node? = null
      var role: CharacterRole? = null
      var voiceActors: List<moe.galraria.aluminium.fragment.CharacterFromMedia.VoiceActor?>? = null
      // Fields may arrive in any order. The loop ends through the else branch once selectName
      // reports no more names from the list, and any field not seen stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole node object so that Node.fromJson can rewind over it, and
          // nullable() turns a JSON null into a null node.
          1 -> node = CharacterFromMediaImpl_ResponseAdapter.Node.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          2 -> role = CharacterRole_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Both the list and each item may be null, so a value like [null, {...}] gives a
          // two-item list whose first entry is null.
          3 -> voiceActors = CharacterFromMediaImpl_ResponseAdapter.VoiceActor.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.CharacterFromMedia(
        name = name,
        node = node,
        role = role,
        voiceActors = voiceActors
      )
    }

    /**
     * All four names are written even when their values are null, so null values come out as
     * explicit JSON nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterFromMedia,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("node")
      CharacterFromMediaImpl_ResponseAdapter.Node.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.node)
      writer.name("role")
      CharacterRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.role)
      writer.name("voiceActors")
      CharacterFromMediaImpl_ResponseAdapter.VoiceActor.obj(
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.voiceActors)
    }
  }

  object Node : Adapter<moe.galraria.aluminium.fragment.CharacterFromMedia.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The reader must be able to rewind, which the buffered obj(true) wrapper in the parent
     * adapter provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterFromMedia.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from the start
      reader.rewind()
      val characterFragment =
          CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader,
              customScalarAdapters)
      // If __typename is absent, missingField throws instead of building a Node.
      return moe.galraria.aluminium.fragment.CharacterFromMedia.Node(
        __typename = __typename ?: missingField(reader, "__typename"),
        characterFragment = characterFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterFromMedia.Node,
    ) {
      // Nothing here opens or closes an object, because the enclosing obj wrapper does that. The
      // fragment adapter then writes its own fields into the same object after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer,
          customScalarAdapters, value.characterFragment)
    }
  }

  /**
   * Reads in the same two passes as Node, but the second pass goes to StaffViewFragment for voice
   * actor objects.
   */
  object VoiceActor : Adapter<moe.galraria.aluminium.fragment.CharacterFromMedia.VoiceActor> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterFromMedia.VoiceActor {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from the start
      reader.rewind()
      val staffViewFragment =
          StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader,
              customScalarAdapters)
      // __typename is required here too, and its absence fails through missingField.
      return moe.galraria.aluminium.fragment.CharacterFromMedia.VoiceActor(
        __typename = __typename ?: missingField(reader, "__typename"),
        staffViewFragment = staffViewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterFromMedia.VoiceActor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer,
          customScalarAdapters, value.staffViewFragment)
    }
  }
}
