/*
 * Converts the JSON response of the voice-actor roles query into GetVoiceActorRolesQuery objects
 * and back. The nesting runs Data → Staff → CharacterMedia, which holds a list of Edge plus a
 * PageInfo; each Edge holds a Node, a role, a list of Character and role notes. Each parent
 * reaches its child through obj(), nullable() and list() wrappers, so a JSON null at any of those
 * levels becomes a Kotlin null. Node, Character and PageInfo read their own fields, rewind the
 * reader, and let a fragment adapter read the same object again, so their results hold both parts.
 * Writing walks the same tree and writes fields in the same order.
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
import moe.galraria.aluminium.GetVoiceActorRolesQuery
import moe.galraria.aluminium.fragment.CharacterFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.adapter.CharacterRole_ResponseAdapter

object GetVoiceActorRolesQuery_ResponseAdapter {
    object Data : Adapter<GetVoiceActorRolesQuery.Data> {
        /**
         * Names are matched by position: index 0 in this list is case 0 in the when inside
         * fromJson.
         */
        val RESPONSE_NAMES = listOf("Staff")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetVoiceActorRolesQuery.Data {
            // Stays null when the response has no Staff field or it is JSON null, because Data
            // never calls missingField for it.
            var staff: GetVoiceActorRolesQuery.Staff? = null
            while (true) {
                // selectName gives the index of the next listed field name. Any other result ends
                // the loop, and that is how the read stops at the end of the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Staff is wrapped with obj(false), so it is parsed as a plain, unbuffered
                    // object, because its adapter never rewinds.
                    0 -> staff = Staff.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetVoiceActorRolesQuery.Data(
                staff = staff,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetVoiceActorRolesQuery.Data,
        ) {
            // Only the field name and value are written here. The enclosing braces come from the
            // caller, as the obj() wrappers supply them for the nested adapters.
            writer.name("Staff")
            Staff.obj(false).nullable().toJson(writer, customScalarAdapters, value.staff)
        }
    }

    object Staff : Adapter<GetVoiceActorRolesQuery.Staff> {
        val RESPONSE_NAMES = listOf("characterMedia")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetVoiceActorRolesQuery.Staff {
            var characterMedia: GetVoiceActorRolesQuery.CharacterMedia? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> characterMedia =
                        CharacterMedia.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetVoiceActorRolesQuery.Staff(
                characterMedia = characterMedia,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetVoiceActorRolesQuery.Staff,
        ) {
            writer.name("characterMedia")
            CharacterMedia.obj(false).nullable().toJson(writer, customScalarAdapters, value.characterMedia)
        }
    }

    object CharacterMedia : Adapter<GetVoiceActorRolesQuery.CharacterMedia> {
        val RESPONSE_NAMES = listOf("edges", "pageInfo")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetVoiceActorRolesQuery.CharacterMedia {
            var edges: List<GetVoiceActorRolesQuery.Edge?>? = null
            var pageInfo: GetVoiceActorRolesQuery.PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This is a nullable list of nullable edges. For example, [null, {...}] yields
                    // a two-element list whose first item is null, while a JSON null for edges
                    // yields null.
                    0 ->
                        edges =
                            Edge.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the object, which PageInfo.fromJson needs because it calls
                    // reader.rewind() to read the same fields a second time.
                    1 -> pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetVoiceActorRolesQuery.CharacterMedia(
                edges = edges,
                pageInfo = pageInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetVoiceActorRolesQuery.CharacterMedia,
        ) {
            writer.name("edges")
            Edge.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }

    object Edge : Adapter<GetVoiceActorRolesQuery.Edge> {
        val RESPONSE_NAMES = listOf("node", "characterRole", "characters", "roleNotes")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetVoiceActorRolesQuery.Edge {
            // None of the four fields is checked with missingField, so any that are absent stay
            // null in the returned Edge.
            var node: GetVoiceActorRolesQuery.Node? = null
            var characterRole: CharacterRole? = null
            var characters: List<GetVoiceActorRolesQuery.Character?>? = null
            var roleNotes: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Node also rewinds, so it too is buffered with obj(true).
                    0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The role enum is decoded by its own adapter, wrapped so that a JSON null
                    // becomes null.
                    1 -> characterRole = CharacterRole_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 ->
                        characters =
                            Character.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> roleNotes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetVoiceActorRolesQuery.Edge(
                node = node,
                characterRole = characterRole,
                characters = characters,
                roleNotes = roleNotes,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetVoiceActorRolesQuery.Edge,
        ) {
            // Fields go out in RESPONSE_NAMES order. Null values are written as JSON null rather
            // than skipped.
            writer.name("node")
            Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
            writer.name("characterRole")
            CharacterRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.characterRole)
            writer.name("characters")
            Character.obj(true).nullable()
                .list()
                .nullable()
                .toJson(writer, customScalarAdapters, value.characters)
            writer.name("roleNotes")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.roleNotes)
        }
    }

    object Character : Adapter<GetVoiceActorRolesQuery.Character> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetVoiceActorRolesQuery.Character {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            // The whole fragment result is kept as characterFragment in the returned Character.
            val characterFragment = CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader, customScalarAdapters)
            // The missingField check runs only after the fragment has been parsed, so an error
            // inside the fragment surfaces before a missing __typename does.
            return GetVoiceActorRolesQuery.Character(
                __typename = __typename ?: missingField(reader, "__typename"),
                characterFragment = characterFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetVoiceActorRolesQuery.Character,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before the fragment. Its fields go into the same JSON object as
            // __typename, so the output stays flat.
            CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer, customScalarAdapters, value.characterFragment)
        }
    }

    object Node : Adapter<GetVoiceActorRolesQuery.Node> {
        val RESPONSE_NAMES = listOf("__typename", "id")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetVoiceActorRolesQuery.Node {
            var __typename: String? = null
            // id is required as an Int. Fields that this loop does not list are read by the
            // MediaView fragment after the rewind.
            var id: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
            // Both __typename and id must be present, and missingField fails the parse naming
            // whichever one is absent.
            return GetVoiceActorRolesQuery.Node(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                mediaView = mediaView,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetVoiceActorRolesQuery.Node,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)
            // MediaView's fields are written into the same object right after id.
            MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
        }
    }

    object PageInfo : Adapter<GetVoiceActorRolesQuery.PageInfo> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetVoiceActorRolesQuery.PageInfo {
            // Only __typename is selected here. The paging fields themselves come from the
            // PageInfo fragment adapter after the rewind.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads its fields from the start of the same object
            reader.rewind()
            // The fragment result sits under pageInfo, so callers reach paging data through
            // characterMedia.pageInfo.pageInfo.
            val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
            return GetVoiceActorRolesQuery.PageInfo(
                __typename = __typename ?: missingField(reader, "__typename"),
                pageInfo = pageInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetVoiceActorRolesQuery.PageInfo,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // As with Node and Character, the fragment writes its fields straight into this
            // object.
            PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
