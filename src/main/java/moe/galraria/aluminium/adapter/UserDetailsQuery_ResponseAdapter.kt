/*
 * Converts one user-details GraphQL response between JSON and its Kotlin model types, with one
 * adapter object per nested selection. Each fromJson reads the object's keys one at a time, stores
 * each value in a local nullable variable by its index in the key list, and then builds the model,
 * failing through missingField when a required field never arrived. Node adapters that carry a
 * fragment read their own keys, rewind the reader and hand the same JSON object to the fragment's
 * adapter, so that object is read twice. Each toJson writes names and values in a fixed order into
 * an object that the caller opens and closes, usually through obj(). Nested objects and lists are
 * composed from obj(), nullable() and list().
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserDetailsQuery
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.fragment.CharacterFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.fragment.StudioViewImpl_ResponseAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.list
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

/**
 * The nested adapters are used by name from other adapters, possibly outside what is shown, so the
 * compiler cannot always see a use of them.
 */
@Suppress("unused")
object UserDetailsQuery_ResponseAdapter {
  /**
   * Handles a node whose JSON holds its own four fields plus the fields of the MediaView fragment,
   * all in one flat object.
   */
  object Node3: Adapter<UserDetailsQuery.Node3> {
    /**
     * The index of each key in this list is the number that fromJson matches on, so reordering the
     * list without reordering the branches would send values to the wrong fields.
     */
    val RESPONSE_KEYS : List<String> = listOf("__typename", "id", "coverImage", "isAdult")
    /**
     * Writes only name and value pairs and no braces, so the caller must already have opened the
     * object, for example through obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Node3,
    ) {
      // __typename and id use non-null adapters because the model holds them as non-null, while
      // coverImage and isAdult may be written as JSON null.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      // obj() adds the braces for the nested object and nullable() writes JSON null when
      // value.coverImage is null.
      writer.name("coverImage")
      UserDetailsQuery_ResponseAdapter_CoverImage1.obj().nullable().toJson(writer, customScalarAdapters, value.coverImage)

      writer.name("isAdult")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)

      // The fragment adapter writes its fields into the same open object right after isAdult, so
      // the output is one flat object rather than a nested one.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters,
          value.mediaView)
    }

    /**
     * Needs a reader that can go back to the start of the current object, because the fragment
     * pass below reads it again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Node3 {
      // Each variable stays null until its key is seen. If a key appears twice, the later value
      // overwrites the earlier one.
      var __typename: String? = null
      var id: Int? = null
      var coverImage: UserDetailsQuery.CoverImage1? = null
      var isAdult: Boolean? = null
      var mediaView: MediaView? = null

      // selectName gives the position of the next key in RESPONSE_KEYS. Any other result ends the
      // loop, which leaves keys owned by the fragment to the second pass.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here gives a null coverImage. An object is read by the adapter for
          // CoverImage1 between the braces that obj() consumes.
          2 -> coverImage = UserDetailsQuery_ResponseAdapter_CoverImage1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter sees every key of the object, including those already read above, and
      // picks the ones its own selection needs.
      mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
      // Only __typename and id are checked. coverImage and isAdult may legitimately stay null, and
      // the fragment result is asserted non-null in the constructor call.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      // The non-null assertions cannot fail for __typename and id, because missingField has
      // already thrown for either one when it was absent.
      return UserDetailsQuery.Node3(
        __typename = __typename!!,
        id = id!!,
        coverImage = coverImage,
        isAdult = isAdult,
        mediaView = mediaView!!,
      )
    }
  }

  /**
   * Reads and writes a node whose object carries __typename next to the fields of
   * CharacterFragment.
   */
  object Node4: Adapter<UserDetailsQuery.Node4> {
    val RESPONSE_KEYS : List<String> = listOf("__typename")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Node4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same open object and are not written under
      // a key of their own.
      CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer, customScalarAdapters,
          value.characterFragment)
    }

    /**
     * The key list has one entry, so for an object such as {"__typename": "Character", "id": 1}
     * the loop stores __typename at index 0 and ends on id, which only the fragment pass reads.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Node4 {
      var __typename: String? = null
      var characterFragment: CharacterFragment? = null

      // Because the loop can end before __typename shows up, a key order that puts __typename
      // after the fragment's fields still works: the rewind lets the fragment pass cover the whole
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The second pass starts again at the first key of the object, so the fragment adapter sees
      // __typename again alongside its own fields.
      characterFragment = CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename fails here even when the fragment pass succeeded.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UserDetailsQuery.Node4(
        __typename = __typename!!,
        characterFragment = characterFragment!!,
      )
    }
  }

  /**
   * Same layout as Node4, pairing __typename with CharacterFragment for a different place in the
   * query.
   */
  object Node5: Adapter<UserDetailsQuery.Node5> {
    val RESPONSE_KEYS : List<String> = listOf("__typename")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Node5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer, customScalarAdapters,
          value.characterFragment)
    }

    /**
     * The reader must support rewind, as with Node4. The result is built from __typename and the
     * fragment's result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Node5 {
      var __typename: String? = null
      var characterFragment: CharacterFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      characterFragment = CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UserDetailsQuery.Node5(
        __typename = __typename!!,
        characterFragment = characterFragment!!,
      )
    }
  }

  /**
   * Pairs __typename with the fields of StaffViewFragment in one flat JSON object.
   */
  object Node6: Adapter<UserDetailsQuery.Node6> {
    val RESPONSE_KEYS : List<String> = listOf("__typename")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Node6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer,
          customScalarAdapters, value.staffViewFragment)
    }

    /**
     * Reads __typename in a first pass, then rewinds so that the staff fragment adapter reads the
     * whole object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Node6 {
      var __typename: String? = null
      var staffViewFragment: StaffViewFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Whatever the fragment adapter returns becomes staffViewFragment, and the constructor below
      // asserts it is non-null.
      staffViewFragment =
          StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UserDetailsQuery.Node6(
        __typename = __typename!!,
        staffViewFragment = staffViewFragment!!,
      )
    }
  }

  /**
   * Same layout as Node6. It is the element type of Staff.nodes, where it is wrapped with
   * obj(true).
   */
  object Node7: Adapter<UserDetailsQuery.Node7> {
    val RESPONSE_KEYS : List<String> = listOf("__typename")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Node7,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer,
          customScalarAdapters, value.staffViewFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Node7 {
      var __typename: String? = null
      var staffViewFragment: StaffViewFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      staffViewFragment =
          StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UserDetailsQuery.Node7(
        __typename = __typename!!,
        staffViewFragment = staffViewFragment!!,
      )
    }
  }

  /**
   * Pairs __typename with the fields of the StudioView fragment in one flat object.
   */
  object Node8: Adapter<UserDetailsQuery.Node8> {
    val RESPONSE_KEYS : List<String> = listOf("__typename")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Node8,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StudioViewImpl_ResponseAdapter.StudioView.toJson(writer, customScalarAdapters,
          value.studioView)
    }

    /**
     * The two passes work as in the other fragment nodes: __typename first, then a rewind and the
     * fragment adapter over the full object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Node8 {
      var __typename: String? = null
      var studioView: StudioView? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment result is stored unchanged and asserted non-null when the model is built.
      studioView = StudioViewImpl_ResponseAdapter.StudioView.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UserDetailsQuery.Node8(
        __typename = __typename!!,
        studioView = studioView!!,
      )
    }
  }

  /**
   * Same layout as Node8. It is the element type of Studios.nodes, read through a buffered
   * obj(true) wrapper.
   */
  object Node9: Adapter<UserDetailsQuery.Node9> {
    val RESPONSE_KEYS : List<String> = listOf("__typename")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Node9,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StudioViewImpl_ResponseAdapter.StudioView.toJson(writer, customScalarAdapters,
          value.studioView)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Node9 {
      var __typename: String? = null
      var studioView: StudioView? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      studioView = StudioViewImpl_ResponseAdapter.StudioView.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UserDetailsQuery.Node9(
        __typename = __typename!!,
        studioView = studioView!!,
      )
    }
  }

  /**
   * Reads and writes the options object. Both of its fields are optional, so it has no
   * missingField checks.
   */
  object Options: Adapter<UserDetailsQuery.Options> {
    /**
     * Indices 0 and 1 here match the two branches in fromJson.
     */
    val RESPONSE_KEYS : List<String> = listOf("profileColor", "restrictMessagesToFollowing")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDetailsQuery.Options,
    ) {
      // Both values go through nullable adapters, so a null field is written as JSON null and the
      // key is never left out.
      writer.name("profileColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileColor)

      writer.name("restrictMessagesToFollowing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.restrictMessagesToFollowing)
    }

    /**
     * An empty object {} gives Options(null, null), because neither variable is ever assigned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Options {
      var profileColor: String? = null
      var restrictMessagesToFollowing: Boolean? = null

      // The loop ends on the first result that is not 0 or 1.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> profileColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> restrictMessagesToFollowing = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No check is done, and any combination of present and absent fields is accepted.
      return UserDetailsQuery.Options(
        profileColor = profileColor,
        restrictMessagesToFollowing = restrictMessagesToFollowing,
      )
    }
  }

  /**
   * Reads and writes [UserDetailsQuery.User] as JSON.
   */
  public object User : Adapter<UserDetailsQuery.User> {
    /**
     * Unlike the node adapters, __typename is listed last here. Positions 0 to 15 match the
     * branches in fromJson.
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

    /**
     * Reads the whole user object in a single pass without a rewind, because none of its fields
     * comes from a fragment spread.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.User {
      // Sixteen locals, one per entry in RESPONSE_NAMES. Only id, name and __typename are required
      // when the model is built.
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

      // Each branch uses the adapter that matches the field's shape, and for nullable object
      // fields a JSON null gives null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar = UserDetailsQuery_ResponseAdapter_Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Options is wrapped with obj() so that its fromJson reads between the braces that obj()
          // consumes, and with nullable() so that a JSON null leaves options null.
          4 -> options = Options.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> donatorTier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> donatorBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Two levels of null: the whole list may be null, and so may each role inside it. For
          // example, null gives null, and [null, X] gives a two-element list whose first entry is
          // null.
          7 -> moderatorRoles =
              ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> favourites = UserDetailsQuery_ResponseAdapter_Favourites.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> isBlocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> isFollower = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Statistics refers to the nested adapter object further down and is read the same way
          // as options.
          14 -> statistics = Statistics.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a response without id, name or __typename fails here. Any
      // other absent field simply stays null.
      return UserDetailsQuery.User(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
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
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes all sixteen keys in the order of RESPONSE_NAMES, writing JSON null for absent
     * optional values instead of leaving the key out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDetailsQuery.User,
    ) {
      // id and name go through non-null adapters, matching the model types that fromJson requires.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      UserDetailsQuery_ResponseAdapter_Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("bannerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("options")
      Options.obj().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("donatorTier")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
      writer.name("donatorBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
      writer.name("moderatorRoles")
      // The same nullable().list().nullable() chain as in fromJson, so a list read from JSON is
      // written back in the same shape.
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.moderatorRoles)
      writer.name("about")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)
      writer.name("favourites")
      UserDetailsQuery_ResponseAdapter_Favourites.obj().nullable().toJson(writer, customScalarAdapters,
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
    /**
     * manga is index 0 and anime is index 1 in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "manga",
      "anime"
    )

    /**
     * Both fields are optional, so an empty object or one with unknown keys only still gives a
     * Statistics with null fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Statistics {
      var manga: UserDetailsQuery.Manga1? = null
      var anime: UserDetailsQuery.Anime1? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> manga = UserDetailsQuery_ResponseAdapter_Manga1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> anime = UserDetailsQuery_ResponseAdapter_Anime1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result is built without any missingField check.
      return UserDetailsQuery.Statistics(
        manga = manga,
        anime = anime
      )
    }

    /**
     * Writes manga and then anime, each as a nested object or JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDetailsQuery.Statistics,
    ) {
      writer.name("manga")
      UserDetailsQuery_ResponseAdapter_Manga1.obj().nullable().toJson(writer, customScalarAdapters, value.manga)
      writer.name("anime")
      UserDetailsQuery_ResponseAdapter_Anime1.obj().nullable().toJson(writer, customScalarAdapters, value.anime)
    }
  }

  /**
   * Reads and writes [UserDetailsQuery.Studios] as JSON.
   */
  public object Studios : Adapter<UserDetailsQuery.Studios> {
    /**
     * Connection-style pair: edges for per-edge wrappers, and nodes for the studio objects
     * themselves.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "nodes"
    )

    /**
     * Both lists and their elements may be null, so {"edges": null, "nodes": [null]} gives null
     * edges and a one-element nodes list holding null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Studios {
      var edges: List<UserDetailsQuery.Edge4?>? = null
      var nodes: List<UserDetailsQuery.Node9?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Edge objects are read with a plain obj(), so the adapter for Edge4 reads inside the
          // object without going back.
          0 -> edges = UserDetailsQuery_ResponseAdapter_Edge4.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each node object before passing it on, which gives Node9.fromJson a
          // reader that can rewind for its fragment pass.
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
      UserDetailsQuery_ResponseAdapter_Edge4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
      writer.name("nodes")
      // Writing goes through the same buffered wrapper, which keeps the adapter chain identical
      // for both directions.
      Node9.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Reads and writes [UserDetailsQuery.Staff] as JSON.
   */
  public object Staff : Adapter<UserDetailsQuery.Staff> {
    /**
     * Same edges and nodes layout as Studios, here with Edge3 and the staff node type Node7.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "nodes"
    )

    /**
     * Each field is independent, and either one can be absent or null without an error.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDetailsQuery.Staff {
      var edges: List<UserDetailsQuery.Edge3?>? = null
      var nodes: List<UserDetailsQuery.Node7?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = UserDetailsQuery_ResponseAdapter_Edge3.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Buffering with obj(true) lets Node7.fromJson rewind to read the StaffViewFragment
          // fields from the same object.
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
      UserDetailsQuery_ResponseAdapter_Edge3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
      writer.name("nodes")
      // Each non-null node has its __typename and fragment fields written inside one object from
      // obj(true). A null node becomes JSON null in the array.
      Node7.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }
}
