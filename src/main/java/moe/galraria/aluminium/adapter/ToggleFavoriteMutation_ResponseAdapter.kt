/*
 * Turns the JSON response of the toggle-favourite mutation into ToggleFavoriteMutation model
 * objects and writes those objects back to JSON, using Apollo's Adapter interface. Data reads the
 * single ToggleFavourite object, which reads five category objects (anime, manga, characters,
 * staff, studios); each category holds a nodes list read by its own node adapter. Each fromJson
 * collects fields into local variables in a selectName loop, then builds the model once the loop
 * ends. Each toJson writes its fields in a fixed order. The adapters are stateless singletons, so
 * the same objects are reused for every response.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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
import moe.galraria.aluminium.ToggleFavoriteMutation

/**
 * Groups one adapter per response type; the numbered Node adapters differ only in the model class
 * they build and in whether __typename is part of the selection.
 */
object ToggleFavoriteMutation_ResponseAdapter {
  /**
   * Adapter for the mutation's root data object, whose only field is the toggle result.
   */
  object Data : Adapter<ToggleFavoriteMutation.Data> {
    /**
     * The response key is "ToggleFavourite" with a capital T, while the model property is
     * toggleFavourite; the key must match the JSON exactly or the field is never selected.
     */
    val RESPONSE_NAMES = listOf("ToggleFavourite")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Data {
      // Stays null unless the key appears, so a response without the field or with a JSON null
      // yields Data(toggleFavourite = null) rather than an error.
      var _toggleFavourite: ToggleFavoriteMutation.ToggleFavourite? = null
      while (true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES; any other result falls
        // to else and ends the loop, so each index in this when must line up with the list order.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps the adapter so the nested JSON object is opened and closed around the
          // inner fromJson without buffering, and nullable() lets a JSON null through as a Kotlin
          // null.
          0 -> _toggleFavourite = ToggleFavourite.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleFavoriteMutation.Data(
        toggleFavourite = _toggleFavourite
      )
    }

    /**
     * Writes only the field name and value; opening and closing the surrounding object is left to
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Data) {
      writer.name("ToggleFavourite")
      ToggleFavourite.obj(false).nullable().toJson(writer, customScalarAdapters, value.toggleFavourite)
    }
  }

  /**
   * Adapter for the toggle result, which carries one optional connection per kind of favourite.
   */
  object ToggleFavourite : Adapter<ToggleFavoriteMutation.ToggleFavourite> {
    /**
     * Order fixes the selectName indexes: 0 anime, 1 manga, 2 characters, 3 staff, 4 studios;
     * reordering this list without reordering the when branches would store values in the wrong
     * variables.
     */
    val RESPONSE_NAMES = listOf("anime", "manga", "characters", "staff", "studios")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.ToggleFavourite {
      var _anime: ToggleFavoriteMutation.Anime? = null
      var _manga: ToggleFavoriteMutation.Manga? = null
      var _characters: ToggleFavoriteMutation.Characters? = null
      var _staff: ToggleFavoriteMutation.Staff? = null
      // All five start as null, so categories missing from the response stay null in the model.
      var _studios: ToggleFavoriteMutation.Studios? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _anime = Anime.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _manga = Manga.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> _characters = Characters.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> _staff = Staff.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> _studios = Studios.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required here, so this constructor call cannot fail on missing keys; for a
      // response holding only "anime", the other four properties are null.
      return ToggleFavoriteMutation.ToggleFavourite(
        anime = _anime,
        manga = _manga,
        characters = _characters,
        staff = _staff,
        studios = _studios
      )
    }

    /**
     * Writes all five keys even when a value is null, since the nullable adapters emit a JSON
     * null, so the output always has these five keys in this order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.ToggleFavourite) {
      writer.name("anime")
      Anime.obj(false).nullable().toJson(writer, customScalarAdapters, value.anime)
      writer.name("manga")
      Manga.obj(false).nullable().toJson(writer, customScalarAdapters, value.manga)
      writer.name("characters")
      Characters.obj(false).nullable().toJson(writer, customScalarAdapters, value.characters)
      writer.name("staff")
      Staff.obj(false).nullable().toJson(writer, customScalarAdapters, value.staff)
      writer.name("studios")
      Studios.obj(false).nullable().toJson(writer, customScalarAdapters, value.studios)
    }
  }

  /**
   * Adapter for the anime connection; Manga, Characters, Staff and Studios follow the same shape
   * with their own node types.
   */
  object Anime : Adapter<ToggleFavoriteMutation.Anime> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Anime {
      // Both the list and its elements are nullable, matching List<Node?>?: "nodes": null gives
      // null, and "nodes": [null, {...}] gives a two-element list whose first element is null.
      var _nodes: List<ToggleFavoriteMutation.Node?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: obj(false) reads one node object, nullable()
          // allows a null element, list() reads the JSON array, and the outer nullable() allows
          // the whole array to be null.
          0 -> _nodes = Node.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleFavoriteMutation.Anime(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Anime) {
      writer.name("nodes")
      // Uses the same adapter chain as fromJson, so a written nodes list reads back into an equal
      // list shape.
      Node.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one anime node; unlike Node2 to Node4, it also requires a __typename string.
   */
  object Node : Adapter<ToggleFavoriteMutation.Node> {
    /**
     * Indexes 0 to 3 map to id, isFavourite, favourites and __typename in the when below.
     */
    val RESPONSE_NAMES = listOf("id", "isFavourite", "favourites", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Node {
      var _id: Int? = null
      var _isFavourite: Boolean? = null
      var _favourites: Int? = null
      // The double underscore comes from the field name __typename itself, not from the local
      // naming prefix used for the other variables.
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // favourites is the only nullable scalar here, read with NullableIntAdapter so a JSON
          // null is accepted.
          2 -> _favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, isFavourite and __typename are required: if any stays null, missingField raises an
      // error naming that field. For {"id": 5, "isFavourite": true, "__typename": "Anime"} the
      // result is Node(5, true, null, "Anime"), because favourites is allowed to be absent.
      return ToggleFavoriteMutation.Node(
        id = _id ?: missingField(reader, "id"),
        isFavourite = _isFavourite ?: missingField(reader, "isFavourite"),
        favourites = _favourites,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * The non-null adapters write id, isFavourite and __typename directly, while favourites may be
     * written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Node) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the manga connection; it is built like Anime but yields Node1 elements.
   */
  object Manga : Adapter<ToggleFavoriteMutation.Manga> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Manga {
      var _nodes: List<ToggleFavoriteMutation.Node1?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node1.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleFavoriteMutation.Manga(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Manga) {
      writer.name("nodes")
      Node1.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one manga node with the same four fields and the same required fields as Node.
   */
  object Node1 : Adapter<ToggleFavoriteMutation.Node1> {
    val RESPONSE_NAMES = listOf("id", "isFavourite", "favourites", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Node1 {
      var _id: Int? = null
      var _isFavourite: Boolean? = null
      var _favourites: Int? = null
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node such as {"id": 7, "isFavourite": false} with no __typename fails here, even though
      // id and isFavourite are present.
      return ToggleFavoriteMutation.Node1(
        id = _id ?: missingField(reader, "id"),
        isFavourite = _isFavourite ?: missingField(reader, "isFavourite"),
        favourites = _favourites,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Node1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the characters connection, yielding Node2 elements.
   */
  object Characters : Adapter<ToggleFavoriteMutation.Characters> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Characters {
      var _nodes: List<ToggleFavoriteMutation.Node2?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleFavoriteMutation.Characters(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Characters) {
      writer.name("nodes")
      Node2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one character node; its selection has no __typename, so only id and isFavourite are
   * required.
   */
  object Node2 : Adapter<ToggleFavoriteMutation.Node2> {
    /**
     * Only three names are listed, so a __typename key in the JSON never matches any when branch
     * here.
     */
    val RESPONSE_NAMES = listOf("id", "isFavourite", "favourites")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Node2 {
      var _id: Int? = null
      var _isFavourite: Boolean? = null
      var _favourites: Int? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"id": 3, "isFavourite": true, "favourites": 12} this builds Node2(3, true, 12); if id
      // is missing, missingField raises the error instead.
      return ToggleFavoriteMutation.Node2(
        id = _id ?: missingField(reader, "id"),
        isFavourite = _isFavourite ?: missingField(reader, "isFavourite"),
        favourites = _favourites
      )
    }

    /**
     * Writes exactly the three selected fields, with no __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Node2) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
    }
  }

  /**
   * Adapter for the staff connection, yielding Node3 elements.
   */
  object Staff : Adapter<ToggleFavoriteMutation.Staff> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Staff {
      var _nodes: List<ToggleFavoriteMutation.Node3?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node3.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleFavoriteMutation.Staff(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Staff) {
      writer.name("nodes")
      Node3.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one staff node with the same three fields and required-field rules as Node2.
   */
  object Node3 : Adapter<ToggleFavoriteMutation.Node3> {
    val RESPONSE_NAMES = listOf("id", "isFavourite", "favourites")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Node3 {
      var _id: Int? = null
      var _isFavourite: Boolean? = null
      var _favourites: Int? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and isFavourite must be present and non-null; favourites stays null when absent.
      return ToggleFavoriteMutation.Node3(
        id = _id ?: missingField(reader, "id"),
        isFavourite = _isFavourite ?: missingField(reader, "isFavourite"),
        favourites = _favourites
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Node3) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
    }
  }

  /**
   * Adapter for the studios connection, yielding Node4 elements.
   */
  object Studios : Adapter<ToggleFavoriteMutation.Studios> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Studios {
      var _nodes: List<ToggleFavoriteMutation.Node4?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node4.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleFavoriteMutation.Studios(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Studios) {
      writer.name("nodes")
      Node4.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one studio node with the same three fields and required-field rules as Node2 and Node3.
   */
  object Node4 : Adapter<ToggleFavoriteMutation.Node4> {
    val RESPONSE_NAMES = listOf("id", "isFavourite", "favourites")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleFavoriteMutation.Node4 {
      var _id: Int? = null
      var _isFavourite: Boolean? = null
      var _favourites: Int? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as the other three-field nodes: a missing id or isFavourite raises an error,
      // while a missing favourites gives null.
      return ToggleFavoriteMutation.Node4(
        id = _id ?: missingField(reader, "id"),
        isFavourite = _isFavourite ?: missingField(reader, "isFavourite"),
        favourites = _favourites
      )
    }

    /**
     * Writes id, isFavourite and favourites in the same order as RESPONSE_NAMES, so output written
     * here reads back through the selectName loop above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleFavoriteMutation.Node4) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
    }
  }
}
