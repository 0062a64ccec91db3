/*
 * Converts the Favourites part of the user details query between JSON and Kotlin. It holds five
 * optional nested objects for anime, manga, characters, staff and studios, and each one goes to
 * its own adapter. fromJson collects whichever keys arrive, in any order. toJson writes all five
 * back in list order and emits null for the empty ones. As with the other adapters here, the
 * caller opens and closes the enclosing JSON object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserDetailsQuery

object UserDetailsQuery_ResponseAdapter_Favourites: Adapter<UserDetailsQuery.Favourites> {
  /**
   * Index i in this list is handled by branch i of the when below. Reordering one without the
   * other would send values to the wrong adapter.
   */
  val RESPONSE_NAMES: List<String> = listOf("anime", "manga", "characters", "staff",
      "studios")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Favourites {
    var anime: UserDetailsQuery.Anime? = null
    var manga: UserDetailsQuery.Manga? = null
    var characters: UserDetailsQuery.Characters? = null
    var staff: UserDetailsQuery.Staff? = null
    var studios: UserDetailsQuery.Studios? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) streams each nested object without buffering, and nullable() turns a JSON
        // null into a Kotlin null. An absent key also leaves the field null.
        0 ->
            anime = UserDetailsQuery_ResponseAdapter_Anime.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        1 ->
            manga = UserDetailsQuery_ResponseAdapter_Manga.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        2 ->
            characters =
                UserDetailsQuery_ResponseAdapter_Characters.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        3 ->
            staff =
                UserDetailsQuery_ResponseAdapter.Staff.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        4 ->
            studios =
                UserDetailsQuery_ResponseAdapter.Studios.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Favourites(
      anime = anime,
      manga = manga,
      characters = characters,
      staff = staff,
      studios = studios
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Favourites
  ) {
    // Every field is written even when it is null, so a round trip turns an absent key into an
    // explicit null.
    writer.name("anime")
    UserDetailsQuery_ResponseAdapter_Anime.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.anime)
    writer.name("manga")
    UserDetailsQuery_ResponseAdapter_Manga.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.manga)
    writer.name("characters")
    UserDetailsQuery_ResponseAdapter_Characters.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.characters)
    writer.name("staff")
    UserDetailsQuery_ResponseAdapter.Staff.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.staff)
    writer.name("studios")
    UserDetailsQuery_ResponseAdapter.Studios.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.studios)
  }
}
