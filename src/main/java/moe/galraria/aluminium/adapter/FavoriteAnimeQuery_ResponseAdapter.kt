/*
 * Converts the favourite-anime query response between JSON and its Kotlin model, with one adapter
 * object per level: Data holds User, which holds Favourites, then Anime, which holds a list of
 * Edge entries plus PageInfo, and each Edge holds a Node. Reading goes down through nested
 * fromJson calls, and each call loops over selectName until the object ends. Writing mirrors this
 * with name-then-value pairs, and the obj wrapper opens and closes each nested object. Node and
 * PageInfo are wrapped with obj(true) so that their reader is buffered, which the rewind before
 * each fragment adapter needs. Required fields go through missingField, and nullable ones stay
 * null when absent.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteAnimeQuery
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

public object FavoriteAnimeQuery_ResponseAdapter {
    public object Node : Adapter<FavoriteAnimeQuery.Node> {
        /**
         * The list order sets the indices that the when branches match: 0 is __typename and 1 is
         * id. Reordering the list without changing the branches would put values into the wrong
         * variable.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: FavoriteAnimeQuery.Node,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.typename)
            writer.name("id")
            IntAdapter.toJson(writer, adapters, value.id)
            // The fragment's fields go into the same open object right after id, with no name of
            // their own, so the mediaView output sits flat beside __typename and id.
            MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, adapters, value.mediaView)
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FavoriteAnimeQuery.Node {
            var typename: String? = null
            var id: Int? = null
            // selectName returns the position in RESPONSE_NAMES of the next field it matches, and
            // any other result falls to else and ends the loop. Fields may therefore arrive in any
            // order.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            // This second pass over the object relies on Edge reading Node through obj(true),
            // which supplies the buffered reader that rewind needs.
            val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
            // If __typename or id never appeared, missingField throws instead of building a Node.
            // mediaView needs no check because the fragment adapter has already returned a value.
            return FavoriteAnimeQuery.Node(
                typename = typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                mediaView = mediaView
            )
        }
    }

    public object PageInfo : Adapter<FavoriteAnimeQuery.PageInfo> {
        /**
         * Only __typename is selected directly; the fragment adapter reads this object again after
         * rewind.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: FavoriteAnimeQuery.PageInfo,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.typename)
            // As in Node.toJson, the fragment's fields follow __typename inside the same object.
            val pageInfo = value.pageInfo
            PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, adapters, pageInfo)
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FavoriteAnimeQuery.PageInfo {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
            // A missing __typename makes missingField throw, so no PageInfo is built without it.
            return FavoriteAnimeQuery.PageInfo(
                typename = typename ?: missingField(reader, "__typename"),
                pageInfo = pageInfo
            )
        }
    }

    public object Edge : Adapter<FavoriteAnimeQuery.Edge> {
        public val RESPONSE_NAMES: List<String> = listOf("favouriteOrder", "node")

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: FavoriteAnimeQuery.Edge,
        ) {
            writer.name("favouriteOrder")
            // NullableIntAdapter writes JSON null when favouriteOrder is null, so the key still
            // appears in the output.
            NullableIntAdapter.toJson(writer, adapters, value.favouriteOrder)
            writer.name("node")
            // obj(true) matches the buffered read in fromJson, and nullable writes a null node as
            // JSON null instead of passing it to Node.toJson.
            Node.obj(true).nullable().toJson(writer, adapters, value.node)
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FavoriteAnimeQuery.Edge {
            var favouriteOrder: Int? = null
            var node: FavoriteAnimeQuery.Node? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Absent and null favouriteOrder both end up as null, and no missingField
                    // check applies. For example, {"favouriteOrder": 3, "node": null} yields an
                    // Edge with favouriteOrder 3 and node null.
                    0 -> favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Buffering with true is what lets Node.fromJson rewind and hand the same
                    // object to the MediaView fragment adapter.
                    1 -> node = Node.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavoriteAnimeQuery.Edge(
                favouriteOrder = favouriteOrder,
                node = node
            )
        }
    }

    public object Anime : Adapter<FavoriteAnimeQuery.Anime> {
        public val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: FavoriteAnimeQuery.Anime,
        ) {
            writer.name("edges")
            // Read the chain from the inside out: each Edge object may be null, the array holds
            // those entries, and the whole array may be null.
            Edge.obj(false).nullable().list().nullable()
                .toJson(writer, adapters, value.edges)
            writer.name("pageInfo")
            PageInfo.obj(true).nullable().toJson(writer, adapters, value.pageInfo)
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FavoriteAnimeQuery.Anime {
            var edges: List<FavoriteAnimeQuery.Edge?>? = null
            var pageInfo: FavoriteAnimeQuery.PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // For example, "edges": [{...}, null] gives a two-element list whose second
                    // entry is null, while "edges": null leaves edges null.
                    0 -> edges =
                        Edge.obj(false).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the object for the rewind inside PageInfo.fromJson.
                    1 -> pageInfo = PageInfo.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Neither field is required, so an object with no known keys still yields an Anime
            // with both fields null.
            return FavoriteAnimeQuery.Anime(
                edges = edges,
                pageInfo = pageInfo
            )
        }
    }

    public object Favourites : Adapter<FavoriteAnimeQuery.Favourites> {
        public val RESPONSE_NAMES: List<String> = listOf("anime")

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: FavoriteAnimeQuery.Favourites,
        ) {
            writer.name("anime")
            Anime.obj(false).nullable().toJson(writer, adapters, value.anime)
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FavoriteAnimeQuery.Favourites {
            var anime: FavoriteAnimeQuery.Anime? = null
            // The labelled break leaves the while loop directly, just as the unlabelled break does
            // in the other adapters.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> anime = Anime.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Favourites has no required field, so a missing anime key just gives null.
            return FavoriteAnimeQuery.Favourites(
                anime = anime
            )
        }
    }

    public object User : Adapter<FavoriteAnimeQuery.User> {
        /**
         * The indices are 0 for favourites, 1 for id and 2 for __typename, matching the when
         * branches below. Here __typename comes last, unlike in Node and PageInfo.
         */
        public val RESPONSE_NAMES: List<String> = listOf("favourites", "id", "__typename")

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: FavoriteAnimeQuery.User,
        ) {
            writer.name("favourites")
            // obj(false) streams the nested object, because no fragment adapter needs to read it
            // again.
            Favourites.obj(false).nullable().toJson(writer, adapters, value.favourites)
            writer.name("id")
            IntAdapter.toJson(writer, adapters, value.id)
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.typename)
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FavoriteAnimeQuery.User {
            var favourites: FavoriteAnimeQuery.Favourites? = null
            var id: Int? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> favourites = Favourites.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id and __typename are required, and missingField throws when either is absent;
            // favourites may stay null.
            return FavoriteAnimeQuery.User(
                favourites = favourites,
                id = id ?: missingField(reader, "id"),
                typename = typename ?: missingField(reader, "__typename")
            )
        }
    }

    public object Data : Adapter<FavoriteAnimeQuery.Data> {
        /**
         * The key is matched exactly as written, including the capital U, which the name passed to
         * writer.name in toJson repeats.
         */
        public val RESPONSE_NAMES: List<String> = listOf("User")

        public override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: FavoriteAnimeQuery.Data,
        ) {
            writer.name("User")
            // A null user is written as JSON null under "User".
            User.obj(false).nullable().toJson(writer, adapters, value.user)
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FavoriteAnimeQuery.Data {
            var user: FavoriteAnimeQuery.User? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> user = User.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // user stays null when its key is absent or null, because no missingField check
            // applies to it.
            return FavoriteAnimeQuery.Data(
                user = user
            )
        }
    }
}
