/*
 * Converts the JSON response of the character details query to and from the query's Kotlin model
 * classes, with one adapter object per nesting level: Data holds Character, whose Media holds Edge
 * entries, each with a Node and a list of VoiceActor entries. Each fromJson loops over selectName,
 * fills the fields listed in RESPONSE_NAMES, and leaves the loop once selectName gives no listed
 * index. Character, Node and VoiceActor then rewind the reader so a fragment adapter parses the
 * same object a second time. Each toJson writes fields in RESPONSE_NAMES order and then lets the
 * fragment adapter add its own fields to the same open object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetCharacterDetailsQuery
import moe.galraria.aluminium.fragment.CharacterFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.adapter.CharacterRole_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetCharacterDetailsQuery_ResponseAdapter {

  /**
   * Reads the top level of the response, whose only listed field is Character.
   */
  object Data : Adapter<GetCharacterDetailsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharacterDetailsQuery.Data {
      // Stays null when the response has no Character field or when it is JSON null.
      var character: GetCharacterDetailsQuery.Character? = null

      loop@ while (true) {
        // The index returned is the position in RESPONSE_NAMES, so 0 means "Character".
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          // obj(true) buffers the character object, which Character.fromJson needs because it
          // calls rewind on the reader.
          0 -> character = Character.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      return GetCharacterDetailsQuery.Data(
        character = character
      )
    }

    /**
     * The order here must match the numbered when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("Character")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCharacterDetailsQuery.Data
    ) {
      writer.name("Character")
      Character.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.character)
    }
  }

  /**
   * Reads a character's own fields and then passes the same object to CharacterFragment for the
   * rest of its data.
   */
  object Character : Adapter<GetCharacterDetailsQuery.Character> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharacterDetailsQuery.Character {
      var __typename: String? = null
      var media: GetCharacterDetailsQuery.Media? = null

      loop@ while (true) {
        when (reader.selectName(Character.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) is enough here because Media.fromJson never rewinds.
          1 -> media = Media.obj(false).nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }

      // Go back to the start of the object so the fragment adapter reads it too
      reader.rewind()
      // The fragment adapter reads the whole object from its start, including __typename and
      // media, which were already read above.
      val characterFragment =
          CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader,
          customScalarAdapters)

      // A missing __typename goes to missingField, while a missing media stays null.
      return GetCharacterDetailsQuery.Character(
        __typename = __typename ?: missingField(reader, "__typename"),
        media = media,
        characterFragment = characterFragment
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename", "media")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCharacterDetailsQuery.Character
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("media")
      Media.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.media)
      // No writer.name call comes first, so the fragment's fields go into the same JSON object
      // after media.
      CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer, customScalarAdapters,
          value.characterFragment)
    }
  }

  /**
   * Reads the media connection of a character, which holds only the edges list.
   */
  object Media : Adapter<GetCharacterDetailsQuery.Media> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharacterDetailsQuery.Media {
      var edges: List<GetCharacterDetailsQuery.Edge?>? = null

      loop@ while (true) {
        when (reader.selectName(Media.RESPONSE_NAMES)) {
          // Both the list and each entry may be null, so [null, {...}] reads as a two-entry list
          // whose first entry is null.
          0 -> edges = Edge.obj(false).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      return GetCharacterDetailsQuery.Media(
        edges = edges
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCharacterDetailsQuery.Media
    ) {
      writer.name("edges")
      Edge.obj(false).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads one media edge: the media node, the character's name and role in it, and its voice
   * actors.
   */
  object Edge : Adapter<GetCharacterDetailsQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharacterDetailsQuery.Edge {
      var node: GetCharacterDetailsQuery.Node? = null
      var characterName: String? = null
      var characterRole: CharacterRole? = null
      var voiceActors: List<GetCharacterDetailsQuery.VoiceActor?>? = null

      loop@ while (true) {
        when (reader.selectName(Edge.RESPONSE_NAMES)) {
          // Buffered because Node.fromJson rewinds to pass the same object to MediaView.
          0 -> node = Node.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          1 -> characterName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // Maps the role string to the CharacterRole enum and allows null.
          2 -> characterRole = CharacterRole_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          // Each voice actor object is buffered because VoiceActor.fromJson rewinds it for
          // StaffViewFragment.
          3 -> voiceActors =
              VoiceActor.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      return GetCharacterDetailsQuery.Edge(
        node = node,
        characterName = characterName,
        characterRole = characterRole,
        voiceActors = voiceActors
      )
    }

    /**
     * The order of these names sets the numbers 0 to 3 used by the when branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("node", "characterName", "characterRole",
        "voiceActors")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCharacterDetailsQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("characterName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.characterName)
      writer.name("characterRole")
      CharacterRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.characterRole)
      writer.name("voiceActors")
      VoiceActor.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.voiceActors)
    }
  }

  /**
   * Reads a voice actor's __typename and lets StaffViewFragment parse the rest of the same object.
   */
  object VoiceActor : Adapter<GetCharacterDetailsQuery.VoiceActor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharacterDetailsQuery.VoiceActor {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(VoiceActor.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }

      // Go back to the start of the object so the fragment adapter reads it too
      reader.rewind()
      // This runs after the rewind, so StaffViewFragment starts again at the first field of the
      // object.
      val staffViewFragment =
          StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader,
          customScalarAdapters)

      return GetCharacterDetailsQuery.VoiceActor(
        __typename = __typename ?: missingField(reader, "__typename"),
        staffViewFragment = staffViewFragment
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCharacterDetailsQuery.VoiceActor
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer, customScalarAdapters,
          value.staffViewFragment)
    }
  }

  /**
   * Reads a media node's __typename and id, then has MediaView parse the same object again.
   */
  object Node : Adapter<GetCharacterDetailsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharacterDetailsQuery.Node {
      var __typename: String? = null
      var id: Int? = null

      loop@ while (true) {
        when (reader.selectName(Node.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          // IntAdapter reads a non-null integer, and a missing id later goes to missingField.
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }

      // Go back to the start of the object so the fragment adapter reads it too
      reader.rewind()
      // Parses the node again from its start, so MediaView also sees the __typename and id fields.
      val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)

      return GetCharacterDetailsQuery.Node(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        mediaView = mediaView
      )
    }

    /**
     * Only these two names are selected in the loop, and selectName handles every other field.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCharacterDetailsQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // Appends the MediaView fields after id into the same node object.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters,
          value.mediaView)
    }
  }
}
