/*
 * Converts the character-roles query response between JSON and nested Kotlin objects, with one
 * adapter object per level. Data holds a nullable Character, which holds a nullable Media page of
 * edges and pageInfo, and each Edge carries a node, a character name, a role and voice actors.
 * Each fromJson loops over the field names it knows, keeps each value in a local, then builds the
 * result, passing nested levels through obj(), nullable() and list() wrappers. Node, VoiceActor
 * and PageInfo read their own keys first, rewind the reader and hand the same object to a fragment
 * adapter. Their callers pass true to obj() so that this rewind can work.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.adapter.CharacterRole_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter

/**
 * The nested adapters hold no mutable state and are singletons shared by every response, so they
 * must stay free of per-call fields.
 */
object GetCharacterRolesQuery_ResponseAdapter {
  /**
   * @link [moe.galraria.aluminium.GetCharacterRolesQuery.Data]
   */
  object Data : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.GetCharacterRolesQuery.Data>
      {
    /**
     * selectName returns an index into this list, and that index is the case number in fromJson,
     * so any reordering here must be mirrored there.
     */
    public val RESPONSE_NAMES: List<String> = listOf("Character")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        moe.galraria.aluminium.GetCharacterRolesQuery.Data {
      // Starts as null, so a response without a Character key yields Data with character = null
      // rather than failing.
      var _character: moe.galraria.aluminium.GetCharacterRolesQuery.Character? = null
      // selectName gives the index of the next field found in RESPONSE_NAMES, and any other result
      // ends the loop, which is how the end of the object stops the read.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object without buffering, because Character never rewinds.
          // nullable() turns a JSON null into null.
          0 -> _character =
              Character.obj(false).nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }

      return moe.galraria.aluminium.GetCharacterRolesQuery.Data(
        character = _character
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: moe.galraria.aluminium.GetCharacterRolesQuery.Data
    ) {
      // There is no beginObject or endObject here, because the caller or the obj() wrapper frames
      // the object, so toJson writes only name/value pairs.
      writer.name("Character")
      Character.obj(false).nullable().toJson(writer, customScalarAdapters, value.character)
    }
  }

  /**
   * @link [moe.galraria.aluminium.GetCharacterRolesQuery.Character]
   */
  object Character : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.GetCharacterRolesQuery.Character>
      {
    /**
     * With no media key the Character is still built, with media = null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("media")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        moe.galraria.aluminium.GetCharacterRolesQuery.Character {
      var _media: moe.galraria.aluminium.GetCharacterRolesQuery.Media? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _media =
              Media.obj(false).nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }

      return moe.galraria.aluminium.GetCharacterRolesQuery.Character(
        media = _media
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: moe.galraria.aluminium.GetCharacterRolesQuery.Character
    ) {
      writer.name("media")
      Media.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * @link [moe.galraria.aluminium.GetCharacterRolesQuery.Media]
   */
  object Media : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.GetCharacterRolesQuery.Media>
      {
    /**
     * Index 0 selects edges and index 1 selects pageInfo in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        moe.galraria.aluminium.GetCharacterRolesQuery.Media {
      var _edges: List<moe.galraria.aluminium.GetCharacterRolesQuery.Edge?>? = null
      var _pageInfo: moe.galraria.aluminium.GetCharacterRolesQuery.PageInfo? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Both the whole list and each entry may be null. For example, [null, {...}] gives a
          // two-element list whose first item is null.
          0 -> _edges =
              Edge.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object, because PageInfo.fromJson rewinds it to feed
          // its fragment adapter.
          1 -> _pageInfo =
              PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return moe.galraria.aluminium.GetCharacterRolesQuery.Media(
        edges = _edges,
        pageInfo = _pageInfo
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: moe.galraria.aluminium.GetCharacterRolesQuery.Media
    ) {
      // Each field goes through the same wrapper chain used when reading, so a value read and
      // written back keeps the same shape.
      writer.name("edges")
      Edge.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @link [moe.galraria.aluminium.GetCharacterRolesQuery.Edge]
   */
  object Edge : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.GetCharacterRolesQuery.Edge> {
    /**
     * Indices 0 to 3 select node, characterName, characterRole and voiceActors in the loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("node", "characterName", "characterRole",
        "voiceActors")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        moe.galraria.aluminium.GetCharacterRolesQuery.Edge {
      // All four locals stay nullable, so any key missing from the edge leaves that property null
      // instead of failing.
      var _node: moe.galraria.aluminium.GetCharacterRolesQuery.Node? = null
      var _characterName: String? = null
      var _characterRole: moe.galraria.aluminium.type.CharacterRole? = null
      var _voiceActors: List<moe.galraria.aluminium.GetCharacterRolesQuery.VoiceActor?>? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as pageInfo, since Node.fromJson rewinds to feed its
          // fragment.
          0 -> _node =
              Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _characterName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The enum's own adapter decodes the role, and nullable() keeps a JSON null as null.
          2 -> _characterRole =
              CharacterRole_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Each voice actor object is buffered because VoiceActor.fromJson rewinds. The list and
          // its entries may both be null.
          3 -> _voiceActors =
              VoiceActor.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return moe.galraria.aluminium.GetCharacterRolesQuery.Edge(
        node = _node,
        characterName = _characterName,
        characterRole = _characterRole,
        voiceActors = _voiceActors
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: moe.galraria.aluminium.GetCharacterRolesQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("characterName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.characterName)
      writer.name("characterRole")
      CharacterRole_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.characterRole)
      writer.name("voiceActors")
      VoiceActor.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.voiceActors)
    }
  }

  /**
   * @link [moe.galraria.aluminium.GetCharacterRolesQuery.Node]
   */
  object Node : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.GetCharacterRolesQuery.Node> {
    /**
     * Only __typename and id are matched here. Everything the fragment selects is read after the
     * rewind below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        moe.galraria.aluminium.GetCharacterRolesQuery.Node {
      // These required fields start null and are checked with missingField once the fragment has
      // been read, so an object lacking either one fails instead of producing a Node.
      var __typename: String? = null
      var id: Int? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Reads the whole object a second time for the fields this fragment selects. This depends on
      // the reader having been buffered by obj(true) where Edge reads the node.
      val mediaView: moe.galraria.aluminium.fragment.MediaView = moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader,
          customScalarAdapters)
      return moe.galraria.aluminium.GetCharacterRolesQuery.Node(
        typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        mediaView = mediaView
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: moe.galraria.aluminium.GetCharacterRolesQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written into the same open object after __typename and id, so
      // the output is one flat object and not a nested one.
      moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter.MediaView.toJson(writer,
          customScalarAdapters, value.mediaView)
    }
  }

  /**
   * @link [moe.galraria.aluminium.GetCharacterRolesQuery.VoiceActor]
   */
  object VoiceActor : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.GetCharacterRolesQuery.VoiceActor>
      {
    /**
     * Only __typename is read directly. Every other field of a voice actor comes from the staff
     * fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        moe.galraria.aluminium.GetCharacterRolesQuery.VoiceActor {
      var __typename: String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Reads the rewound object as a StaffViewFragment. This needs the buffered reader that Edge
      // sets up with VoiceActor.obj(true).
      val staffViewFragment: moe.galraria.aluminium.fragment.StaffViewFragment =
          moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename fails through missingField even when the fragment read has succeeded.
      return moe.galraria.aluminium.GetCharacterRolesQuery.VoiceActor(
        typename = __typename ?: missingField(reader, "__typename"),
        staffViewFragment = staffViewFragment
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: moe.galraria.aluminium.GetCharacterRolesQuery.VoiceActor
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer,
          customScalarAdapters, value.staffViewFragment)
    }
  }

  /**
   * @link [moe.galraria.aluminium.GetCharacterRolesQuery.PageInfo]
   */
  object PageInfo : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.GetCharacterRolesQuery.PageInfo>
      {
    /**
     * Follows the same pattern as VoiceActor: __typename is read here and the rest comes through
     * the PageInfo fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        moe.galraria.aluminium.GetCharacterRolesQuery.PageInfo {
      var __typename: String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment type shares the name PageInfo with this query's PageInfo, so the full package
      // path is needed to tell them apart.
      val pageInfo: moe.galraria.aluminium.fragment.PageInfo =
          moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader,
          customScalarAdapters)
      return moe.galraria.aluminium.GetCharacterRolesQuery.PageInfo(
        typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo
      )
    }

    public override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: moe.galraria.aluminium.GetCharacterRolesQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Appends the fragment's fields after __typename in the same JSON object.
      moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer,
          customScalarAdapters, value.pageInfo)
    }
  }
}
