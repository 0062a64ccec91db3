/*
 * Converts the JSON response of GetMediaListForCacheQuery to and from its Kotlin model through the
 * Apollo Adapter interface. Data reads the seven top-level keys and passes each value to a nested
 * adapter object wrapped with obj(true) and nullable(), plus list() for the array keys. Each
 * nested adapter first picks out its own scalar keys. It then rewinds the buffered reader so one
 * or more fragment adapters can read the same JSON object again. Each toJson writes those scalars
 * and then the fragment fields into that one object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaListForCacheQuery
import moe.galraria.aluminium.fragment.CollectionFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.ContentOptionsFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaTagFragmentImpl_ResponseAdapter
import app.compose.runtime.DimensionConverter
import moe.galraria.aluminium.fragment.`LicensorFragmentImpl_ResponseAdapter$LicensorFragment`
import moe.galraria.aluminium.fragment.`ListOptionsImpl_ResponseAdapter$ListOptions`

public object GetMediaListForCacheQuery_ResponseAdapter {
  public object Data : Adapter<GetMediaListForCacheQuery.Data> {
    /**
     * Keys read from the top-level object. selectName returns a key's position in this list, and
     * the when branches in fromJson are numbered by that position, so reordering or inserting a
     * name means renumbering those branches. toJson writes the same names as literals.
     */
    public val possibleTypeNames: List<String> = listOf(
      "AnimeCollection",
      "MangaCollection",
      "User",
      "GenreCollection",
      "MediaTagCollection",
      "AnimeLicensors",
      "MangaLicensors"
    )

    /**
     * Loops selectName over the object's keys and fills whichever of the seven locals match. A key
     * that never appears stays null, so an empty object yields Data with every field null. Any
     * selectName result outside 0 to 6 ends the loop. Example: {"AnimeCollection": null, "User":
     * {...}} gives results 0 and 2, so animeCollection is null, user is parsed by User, and the
     * other five stay null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListForCacheQuery.Data {
      var animeCollection: GetMediaListForCacheQuery.AnimeCollection? = null
      var mangaCollection: GetMediaListForCacheQuery.MangaCollection? = null
      var user: GetMediaListForCacheQuery.User? = null
      var genreCollection: List<String>? = null
      var mediaTagCollection: List<GetMediaListForCacheQuery.MediaTagCollection?>? = null
      var animeLicensors: List<GetMediaListForCacheQuery.AnimeLicensor?>? = null
      var mangaLicensors: List<GetMediaListForCacheQuery.MangaLicensor?>? = null

      while(true) {
        when (reader.selectName(possibleTypeNames)){
          // nullable() turns a JSON null into a Kotlin null without calling the wrapped adapter.
          // obj(true) reads the nested object in buffered form, and that buffering is what lets
          // AnimeCollection.fromJson call reader.rewind() and read the object a second time.
          0 -> animeCollection = AnimeCollection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> mangaCollection = MangaCollection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> genreCollection = DimensionConverter.readList(NullableStringAdapter, reader, customScalarAdapters) as List<String>?
          4 -> mediaTagCollection =
              MediaTagCollection.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> animeLicensors =
              AnimeLicensor.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> mangaLicensors =
              MangaLicensor.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // No top-level key is required. None of these values goes through missingField, so absent
      // keys and null keys both arrive as null.
      return GetMediaListForCacheQuery.Data(
        animeCollection = animeCollection,
        mangaCollection = mangaCollection,
        user = user,
        genreCollection = genreCollection,
        mediaTagCollection = mediaTagCollection,
        animeLicensors = animeLicensors,
        mangaLicensors = mangaLicensors
      )
    }

    /**
     * Writes only name/value pairs, with no beginObject or endObject, so the caller must already
     * have opened the enclosing object. Each of the seven keys is written even when its value is
     * null, and nullable() emits that as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaListForCacheQuery.Data,
    ) {
      writer.name("AnimeCollection")
      AnimeCollection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.animeCollection)
      writer.name("MangaCollection")
      MangaCollection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mangaCollection)
      writer.name("User")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("GenreCollection")
      // Genre names are written as a nullable list whose elements go through
      // NullableStringAdapter, so a null list and null elements both come out as JSON null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genreCollection)
      writer.name("MediaTagCollection")
      MediaTagCollection.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.mediaTagCollection)
      writer.name("AnimeLicensors")
      AnimeLicensor.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.animeLicensors)
      writer.name("MangaLicensors")
      MangaLicensor.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.mangaLicensors)
    }
  }

  /**
   * Only __typename is read directly. Everything else comes from CollectionFragment, whose result
   * is stored as one value rather than spread into separate fields.
   */
  public object AnimeCollection : Adapter<GetMediaListForCacheQuery.AnimeCollection> {
    public val responseNames: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListForCacheQuery.AnimeCollection {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)){
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object again
      reader.rewind()
      // This relies on the buffering that obj(true) in Data sets up before this adapter is called.
      val collectionFragment =
          CollectionFragmentImpl_ResponseAdapter.CollectionFragment.fromJson(reader, customScalarAdapters)
      // missingField raises an error naming the key. So an object without __typename fails the
      // whole parse instead of producing a value with no type name.
      return GetMediaListForCacheQuery.AnimeCollection(
        typename = typename ?: missingField(reader, "__typename"),
        collectionFragment = collectionFragment
      )
    }

    /**
     * Writes __typename and then lets CollectionFragment add its own keys to the same object, the
     * same way fromJson read them. The fragment gets no nested object of its own.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaListForCacheQuery.AnimeCollection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      CollectionFragmentImpl_ResponseAdapter.CollectionFragment.toJson(writer, customScalarAdapters,
          value.collectionFragment)
    }
  }

  /**
   * Same shape as AnimeCollection and shares the CollectionFragment adapter, so a change to that
   * fragment's fields affects both.
   */
  public object MangaCollection : Adapter<GetMediaListForCacheQuery.MangaCollection> {
    public val responseNames: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListForCacheQuery.MangaCollection {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)){
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object again
      reader.rewind()
      val collectionFragment =
          CollectionFragmentImpl_ResponseAdapter.CollectionFragment.fromJson(reader, customScalarAdapters)
      return GetMediaListForCacheQuery.MangaCollection(
        typename = typename ?: missingField(reader, "__typename"),
        collectionFragment = collectionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaListForCacheQuery.MangaCollection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      CollectionFragmentImpl_ResponseAdapter.CollectionFragment.toJson(writer, customScalarAdapters,
          value.collectionFragment)
    }
  }

  /**
   * Reads two scalar keys and two fragments from the one User object. Both __typename and id are
   * required.
   */
  public object User : Adapter<GetMediaListForCacheQuery.User> {
    public val responseNames: List<String> = listOf(
      "__typename",
      "id"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListForCacheQuery.User {
      var typename: String? = null
      var id: Int? = null
      while(true) {
        when (reader.selectName(responseNames)){
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment reads its fields from the same object again
      reader.rewind()
      val listOptions = `ListOptionsImpl_ResponseAdapter$ListOptions`.fromJson(reader,
          customScalarAdapters)
      // A second rewind is needed because the ListOptions adapter has already consumed the object.
      // Without it, ContentOptionsFragment would start at the object's end instead of its first
      // key.
      reader.rewind()
      val contentOptionsFragment =
          ContentOptionsFragmentImpl_ResponseAdapter.ContentOptionsFragment.fromJson(reader,
          customScalarAdapters)
      // Example: {"__typename":"User"} with no id leaves the loop with id null. Both fragments
      // have already been read by this point, and missingField then fails on "id".
      return GetMediaListForCacheQuery.User(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        listOptions = listOptions,
        contentOptionsFragment = contentOptionsFragment
      )
    }

    /**
     * Output order is __typename, then id, then the ListOptions keys, then the
     * ContentOptionsFragment keys, all in the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaListForCacheQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      `ListOptionsImpl_ResponseAdapter$ListOptions`.toJson(writer, customScalarAdapters,
          value.listOptions)
      ContentOptionsFragmentImpl_ResponseAdapter.ContentOptionsFragment.toJson(writer,
          customScalarAdapters, value.contentOptionsFragment)
    }
  }

  /**
   * AnimeLicensor and MangaLicensor read and write the same way through the shared
   * LicensorFragment adapter. They differ only in the model type they build, which keeps the two
   * licensor lists in Data as separate types.
   */
  public object AnimeLicensor : Adapter<GetMediaListForCacheQuery.AnimeLicensor> {
    public val responseNames: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListForCacheQuery.AnimeLicensor {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)){
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object again
      reader.rewind()
      val licensorFragment = `LicensorFragmentImpl_ResponseAdapter$LicensorFragment`.fromJson(reader,
          customScalarAdapters)
      return GetMediaListForCacheQuery.AnimeLicensor(
        typename = typename ?: missingField(reader, "__typename"),
        licensorFragment = licensorFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaListForCacheQuery.AnimeLicensor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      `LicensorFragmentImpl_ResponseAdapter$LicensorFragment`.toJson(writer,
          customScalarAdapters, value.licensorFragment)
    }
  }

  public object MangaLicensor : Adapter<GetMediaListForCacheQuery.MangaLicensor> {
    public val responseNames: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListForCacheQuery.MangaLicensor {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)){
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object again
      reader.rewind()
      val licensorFragment = `LicensorFragmentImpl_ResponseAdapter$LicensorFragment`.fromJson(reader,
          customScalarAdapters)
      return GetMediaListForCacheQuery.MangaLicensor(
        typename = typename ?: missingField(reader, "__typename"),
        licensorFragment = licensorFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaListForCacheQuery.MangaLicensor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      `LicensorFragmentImpl_ResponseAdapter$LicensorFragment`.toJson(writer,
          customScalarAdapters, value.licensorFragment)
    }
  }

  /**
   * Called once for each non-null element of the MediaTagCollection list. MediaTagFragment
   * supplies every field other than __typename.
   */
  public object MediaTagCollection : Adapter<GetMediaListForCacheQuery.MediaTagCollection> {
    public val responseNames: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaListForCacheQuery.MediaTagCollection {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)){
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object again
      reader.rewind()
      val mediaTagFragment = MediaTagFragmentImpl_ResponseAdapter.MediaTagFragment.fromJson(reader,
          customScalarAdapters)
      return GetMediaListForCacheQuery.MediaTagCollection(
        typename = typename ?: missingField(reader, "__typename"),
        mediaTagFragment = mediaTagFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaListForCacheQuery.MediaTagCollection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      MediaTagFragmentImpl_ResponseAdapter.MediaTagFragment.toJson(writer, customScalarAdapters,
          value.mediaTagFragment)
    }
  }
}
