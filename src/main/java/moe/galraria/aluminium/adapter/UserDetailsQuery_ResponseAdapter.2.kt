package moe.galraria.aluminium.adapter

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
import com.apollographql.apollo.api.missingValue
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserDetailsQuery
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

/**
 * One adapter per nested response type. Each reads or writes only the fields of a single object;
 * the obj() wrapper around it opens and closes that object.
 */
public object UserDetailsQuery_ResponseAdapter {
  /**
   * Reads and writes [UserDetailsQuery.User] as JSON.
   */
  public object User : Adapter<UserDetailsQuery.User> {
    /**
     * Order matters: selectName returns an index into this list, and the branches in fromJson
     * match on those indexes. Adding, removing or moving a name means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "avatar",
      "bannerImage",
      "options",
      "donatorTier",
      "donatorBadge",
      "moderatorRoles",
      "about",
      "favourites",
      "isBlocked",
      "isFollower",
      "isFollowing",
      "createdAt",
      "statistics",
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.User {
      // Every field starts as null so that an absent key can be detected after the loop. Only id,
      // name and __typename are required.
      var id: Int? = null
      var name: String? = null
      var avatar: UserDetailsQuery.Avatar? = null
      var bannerImage: String? = null
      var options: UserDetailsQuery.Options? = null
      var donatorTier: Int? = null
      var donatorBadge: String? = null
      var moderatorRoles: List<ModRole?>? = null
      var about: String? = null
      var favourites: UserDetailsQuery.Favourites? = null
      var isBlocked: Boolean? = null
      var isFollower: Boolean? = null
      var isFollowing: Boolean? = null
      var createdAt: Int? = null
      var statistics: UserDetailsQuery.Statistics? = null
      var __typename: String? = null

      // Fields are taken in whatever order the JSON has them. Any index not matched below, such as
      // reaching the end of the object, ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter, unlike NullableIntAdapter, does not accept a JSON null, so a null id fails
          // here rather than later.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> options = Options.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> donatorTier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> donatorBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two nullable layers: the list itself may be null, and so may each role in
          // it. So null, [] and [null] are all accepted.
          7 -> moderatorRoles =
              ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> favourites = Favourites.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> isBlocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> isFollower = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> statistics = Statistics.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingValue returns Nothing, so a response without id, name or __typename fails here. Any
      // other absent field simply stays null.
      return UserDetailsQuery.User(
        id = id ?: missingValue(reader, "id"),
        name = name ?: missingValue(reader, "name"),
        avatar = avatar,
        bannerImage = bannerImage,
        options = options,
        donatorTier = donatorTier,
        donatorBadge = donatorBadge,
        moderatorRoles = moderatorRoles,
        about = about,
        favourites = favourites,
        isBlocked = isBlocked,
        isFollower = isFollower,
        isFollowing = isFollowing,
        createdAt = createdAt,
        statistics = statistics,
        __typename = __typename ?: missingValue(reader, "__typename")
      )
    }

    /**
     * This writes names and values only; the enclosing object is opened and closed by the caller.
     * Every field is written, nulls included, in the same order as RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDetailsQuery.User,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("bannerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("options")
      Options.obj().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("donatorTier")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
      writer.name("donatorBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
      writer.name("moderatorRoles")
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.moderatorRoles)
      writer.name("about")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)
      writer.name("favourites")
      Favourites.obj().nullable().toJson(writer, customScalarAdapters,
          value.favourites)
      writer.name("isBlocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("isFollower")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollower)
      writer.name("isFollowing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
      writer.name("createdAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("statistics")
      Statistics.obj().nullable().toJson(writer, customScalarAdapters,
          value.statistics)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads and writes [UserDetailsQuery.Statistics] as JSON.
   */
  public object Statistics : Adapter<UserDetailsQuery.Statistics> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "manga",
      "anime"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Statistics {
      // Either side may be missing or null, and that side of the result is then null.
      var manga: UserDetailsQuery.Manga1? = null
      var anime: UserDetailsQuery.Anime1? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> manga = Manga1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> anime = Anime1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDetailsQuery.Statistics(
        manga = manga,
        anime = anime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDetailsQuery.Statistics,
    ) {
      writer.name("manga")
      Manga1.obj().nullable().toJson(writer, customScalarAdapters, value.manga)
      writer.name("anime")
      Anime1.obj().nullable().toJson(writer, customScalarAdapters, value.anime)
    }
  }

  /**
   * Reads and writes [UserDetailsQuery.Studios] as JSON.
   */
  public object Studios : Adapter<UserDetailsQuery.Studios> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "nodes"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Studios {
      // Like nodes, both the list and each of its entries may be null.
      var edges: List<UserDetailsQuery.Edge4?>? = null
      var nodes: List<UserDetailsQuery.Node9?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge4.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // The true argument makes obj buffer each node before reading it. Edges are read without
          // buffering.
          1 -> nodes = Node9.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserDetailsQuery.Studios(
        edges = edges,
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDetailsQuery.Studios,
    ) {
      writer.name("edges")
      Edge4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
      writer.name("nodes")
      // This uses the same obj(true) form as fromJson, so nodes are handled alike in both
      // directions.
      Node9.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Reads and writes [UserDetailsQuery.Staff] as JSON.
   */
  public object Staff : Adapter<UserDetailsQuery.Staff> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "nodes"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Staff {
      var edges: List<UserDetailsQuery.Edge3?>? = null
      var nodes: List<UserDetailsQuery.Node7?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge3.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Same split as in Studios: nodes are buffered, edges are not.
          1 -> nodes = Node7.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserDetailsQuery.Staff(
        edges = edges,
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDetailsQuery.Staff,
    ) {
      writer.name("edges")
      Edge3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
      writer.name("nodes")
      Node7.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }
}
