/*
 * Converts between the JSON response of GetMediaFriendsQuery and its Kotlin data classes in both
 * directions, with one Adapter object for each nested response type. Data reads the root and hands
 * off to Media and Page. Page passes each mediaList entry to MediaList, which passes its user to
 * User and its media to Media1, down through MediaListOptions to AnimeList. PageInfo, MediaList
 * and User read their own keys, rewind the reader and let a fragment adapter read the same object
 * again, so their callers wrap them with obj(true) to get a reader that can rewind. Each fromJson
 * runs the same select-name loop, and each toJson writes its keys in a fixed order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaFriendsQuery
import moe.galraria.aluminium.fragment.EntryFragmentActualImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.UserViewBasicFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter
import moe.galraria.aluminium.type.adapter.ScoreFormat_ResponseAdapter

/**
 * Holds only nested adapter objects whose one field is a fixed list, so the same instances can be
 * reused across calls.
 */
public object GetMediaFriendsQuery_ResponseAdapter {
  /**
   * @see [GetMediaFriendsQuery.Data]
   */
  public object Data : Adapter<GetMediaFriendsQuery.Data> {
    /**
     * The position of each name here is the number its branch matches in fromJson, so reordering
     * entries means renumbering the when branches with them.
     */
    public val responseNames: List<String> = listOf(
      "Media",
      "Page"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.Data {
      var media: GetMediaFriendsQuery.Media? = null
      var page: GetMediaFriendsQuery.Page? = null
      // selectName matches the next key against responseNames and yields its index, and the loop
      // ends once no further listed key remains, so a key that never appears leaves its variable
      // null.
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          // obj(false) reads the object straight from the stream without buffering, which is
          // enough because Media never rewinds, and nullable() turns a JSON null into a null value
          // instead of an error.
          0 ->           media = Media.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 ->           page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      // Both fields stay nullable, so an empty root object {} yields Data(media = null, page =
      // null) without any error.
      return GetMediaFriendsQuery.Data(
        media = media,
        page = page
      )
    }

    /**
     * Writes both keys in this fixed order, writing JSON null where a value is absent, whatever
     * order the keys had when they were read.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.Data) {
      writer.name("Media")
      Media.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("Page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.Page]
   */
  public object Page : Adapter<GetMediaFriendsQuery.Page> {
    public val responseNames: List<String> = listOf(
      "pageInfo",
      "mediaList"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.Page {
      var pageInfo: GetMediaFriendsQuery.PageInfo? = null
      var mediaList: List<GetMediaFriendsQuery.MediaList?>? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          // obj(true) buffers the whole pageInfo object because PageInfo.fromJson rewinds the
          // reader to read it a second time through the fragment adapter.
          0 ->           pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The wrappers compose from the inside out: each element may be null, list() reads the
          // array, and the array itself may be null, so [ {...}, null ] becomes a two-element list
          // whose second entry is null. Each element is buffered for the rewind in
          // MediaList.fromJson.
          1 ->           mediaList = MediaList.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      return GetMediaFriendsQuery.Page(
        pageInfo = pageInfo,
        mediaList = mediaList
      )
    }

    /**
     * Uses the same wrapper chain as fromJson, so a Page written here reads back through this
     * adapter in the same shape.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.Page) {
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("mediaList")
      MediaList.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.mediaList)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.PageInfo]
   */
  public object PageInfo : Adapter<GetMediaFriendsQuery.PageInfo> {
    public val responseNames: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads the object twice: first for the __typename key, then again from the start for the
     * fields the PageInfo fragment selects.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.PageInfo {
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          0 ->           __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      // Moves back to the start of the buffered object, which works only because Page wrapped this
      // adapter with obj(true).
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read, so an error inside the
      // fragment appears before a missing __typename does; missingField raises an error that names
      // the absent key.
      return GetMediaFriendsQuery.PageInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its keys into the object already open, with no wrapping name,
      // so the output is one flat object with __typename beside the fragment fields.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.MediaList]
   */
  public object MediaList : Adapter<GetMediaFriendsQuery.MediaList> {
    public val responseNames: List<String> = listOf(
      "__typename",
      "user",
      "media"
    )

    /**
     * user and media may be null or absent and simply stay null, while a missing __typename raises
     * an error.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.MediaList {
      var __typename: String? = null
      var user: GetMediaFriendsQuery.User? = null
      var media: GetMediaFriendsQuery.Media1? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          0 ->           __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // User is buffered because User.fromJson rewinds for its fragment, while Media1 never
          // rewinds and so gets obj(false).
          1 ->           user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 ->           media = Media1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      // Returns to the start of this buffered entry so that the EntryFragmentActual adapter can
      // pick out its own keys, including any already read above.
      reader.rewind()
      val entryFragmentActual = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)
      return GetMediaFriendsQuery.MediaList(
        __typename = __typename ?: missingField(reader, "__typename"),
        user = user,
        media = media,
        entryFragmentActual = entryFragmentActual
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.MediaList) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("media")
      Media1.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
      // Appends the fragment's keys to the open entry object rather than nesting them under a
      // name, mirroring how fromJson read them from that same object.
      EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragmentActual)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.User]
   */
  public object User : Adapter<GetMediaFriendsQuery.User> {
    public val responseNames: List<String> = listOf(
      "__typename",
      "mediaListOptions",
      "id"
    )

    /**
     * Of the three listed keys, __typename and id are required, while mediaListOptions may be null
     * or absent.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.User {
      var __typename: String? = null
      var mediaListOptions: GetMediaFriendsQuery.MediaListOptions? = null
      var id: Int? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          0 ->           __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           mediaListOptions = MediaListOptions.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // IntAdapter is not wrapped with nullable(), so id is expected as a JSON number, and an
          // absent id is reported by missingField when the User is built.
          2 ->           id = IntAdapter.fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper that MediaList puts around User, after which
      // the fragment reads the user object from its start.
      reader.rewind()
      val userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader, customScalarAdapters)
      return GetMediaFriendsQuery.User(
        __typename = __typename ?: missingField(reader, "__typename"),
        mediaListOptions = mediaListOptions,
        id = id ?: missingField(reader, "id"),
        userViewBasicFragment = userViewBasicFragment
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.User) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("mediaListOptions")
      MediaListOptions.obj(false).nullable().toJson(writer, customScalarAdapters, value.mediaListOptions)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment keys follow the user's own keys in the same object, matching the flat layout that
      // fromJson reads.
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer, customScalarAdapters, value.userViewBasicFragment)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.MediaListOptions]
   */
  public object MediaListOptions : Adapter<GetMediaFriendsQuery.MediaListOptions> {
    public val responseNames: List<String> = listOf(
      "scoreFormat",
      "animeList"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.MediaListOptions {
      var scoreFormat: ScoreFormat? = null
      var animeList: GetMediaFriendsQuery.AnimeList? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          // ScoreFormat_ResponseAdapter maps the JSON value to the ScoreFormat enum, and
          // nullable() lets a JSON null through as null.
          0 ->           scoreFormat = ScoreFormat_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 ->           animeList = AnimeList.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      // No key here is required, so an empty object gives MediaListOptions(null, null) and needs
      // no missingField check.
      return GetMediaFriendsQuery.MediaListOptions(
        scoreFormat = scoreFormat,
        animeList = animeList
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.MediaListOptions) {
      writer.name("scoreFormat")
      ScoreFormat_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.scoreFormat)
      writer.name("animeList")
      AnimeList.obj(false).nullable().toJson(writer, customScalarAdapters, value.animeList)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.AnimeList]
   */
  public object AnimeList : Adapter<GetMediaFriendsQuery.AnimeList> {
    public val responseNames: List<String> = listOf(
      "advancedScoringEnabled"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.AnimeList {
      var advancedScoringEnabled: Boolean? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          // NullableBooleanAdapter accepts true, false or null, and an absent key also leaves
          // null, so after reading the two cases look the same.
          0 ->           advancedScoringEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      return GetMediaFriendsQuery.AnimeList(
        advancedScoringEnabled = advancedScoringEnabled
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.AnimeList) {
      writer.name("advancedScoringEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.advancedScoringEnabled)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.Media1]
   */
  public object Media1 : Adapter<GetMediaFriendsQuery.Media1> {
    /**
     * Same keys in the same order as the Media adapter; the two stay separate because one builds
     * the Media1 of each list entry and the other builds the root Media.
     */
    public val responseNames: List<String> = listOf(
      "episodes",
      "chapters",
      "volumes",
      "type",
      "id",
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.Media1 {
      var episodes: Int? = null
      var chapters: Int? = null
      var volumes: Int? = null
      var type: MediaType? = null
      var id: Int? = null
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          // episodes, chapters and volumes use NullableIntAdapter, so a JSON null and an absent
          // key both give null.
          0 ->           episodes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 ->           chapters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->           volumes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The type value goes through the MediaType enum adapter, wrapped so that a JSON null
          // gives a null type.
          3 ->           type = MediaType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 ->           id = IntAdapter.fromJson(reader, customScalarAdapters)
          5 ->           __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      // Only id and __typename are required: {"id": 5, "__typename": "Media"} gives a Media1 with
      // id 5 and null counts and type, while leaving out id raises missingField.
      return GetMediaFriendsQuery.Media1(
        episodes = episodes,
        chapters = chapters,
        volumes = volumes,
        type = type,
        id = id ?: missingField(reader, "id"),
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes __typename last, matching its place in responseNames, unlike the adapters above that
     * write it first.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.Media1) {
      writer.name("episodes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name("chapters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.chapters)
      writer.name("volumes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.volumes)
      writer.name("type")
      MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @see [GetMediaFriendsQuery.Media]
   */
  public object Media : Adapter<GetMediaFriendsQuery.Media> {
    public val responseNames: List<String> = listOf(
      "episodes",
      "chapters",
      "volumes",
      "type",
      "id",
      "__typename"
    )

    /**
     * Reads the root Media object straight from the stream, since Data wraps it with obj(false)
     * and nothing here rewinds.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaFriendsQuery.Media {
      var episodes: Int? = null
      var chapters: Int? = null
      var volumes: Int? = null
      var type: MediaType? = null
      var id: Int? = null
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(responseNames)) {
          0 ->           episodes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 ->           chapters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->           volumes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 ->           type = MediaType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 ->           id = IntAdapter.fromJson(reader, customScalarAdapters)
          5 ->           __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->           break@loop
        }
      }
      // Applies the same required checks as Media1: a missing id or __typename raises
      // missingField, and every other field may be null.
      return GetMediaFriendsQuery.Media(
        episodes = episodes,
        chapters = chapters,
        volumes = volumes,
        type = type,
        id = id ?: missingField(reader, "id"),
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Output keys follow the responseNames order, so JSON written here reads back through fromJson
     * field by field.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaFriendsQuery.Media) {
      writer.name("episodes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name("chapters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.chapters)
      writer.name("volumes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.volumes)
      writer.name("type")
      MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
