/*
 * Converts character data between JSON and CharacterFragment values. The top-level adapter matches
 * each incoming key by its index in RESPONSE_NAMES. It hands the nested name, image and
 * dateOfBirth objects to the Name, Image and DateOfBirth adapters below. Name reads the same JSON
 * object twice: once for __typename, then through CharacterNameImpl_ResponseAdapter for the
 * character name fields. Writing walks the fields in the same fixed order and emits every field,
 * including nulls.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CharacterFragmentImpl_ResponseAdapter {
  object CharacterFragment : Adapter<moe.galraria.aluminium.fragment.CharacterFragment> {
    /**
     * A name's position in this list is the index selectName returns, so the branches in fromJson
     * must keep this exact order; inserting or moving a name shifts the meaning of every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "name",
          "image",
          "description",
          "gender",
          "dateOfBirth",
          "age",
          "bloodType",
          "isFavourite",
          "isFavouriteBlocked",
          "favourites",
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterFragment {
      // Every field starts as null so that, after the loop, a required field that never arrived
      // can be detected and passed to missingField instead of being silently defaulted.
      var id: Int? = null
      var name: moe.galraria.aluminium.fragment.CharacterFragment.Name? = null
      var image: moe.galraria.aluminium.fragment.CharacterFragment.Image? = null
      var description: String? = null
      var gender: String? = null
      var dateOfBirth: moe.galraria.aluminium.fragment.CharacterFragment.DateOfBirth? = null
      var age: String? = null
      var bloodType: String? = null
      var isFavourite: Boolean? = null
      var isFavouriteBlocked: Boolean? = null
      var favourites: Int? = null

      // Keys are consumed in whatever order the JSON has them; any selectName result outside 0..10
      // ends the loop, and a key seen twice simply overwrites the earlier value.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // Name is read with obj(true), which buffers the nested object so that Name.fromJson can
          // rewind it for its second pass; Image and DateOfBirth never rewind and use obj(false).
          1 -> name = Name.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> image = Image.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> dateOfBirth = DateOfBirth.obj(false).nullable().fromJson(reader, customScalarAdapters)
          6 -> age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> bloodType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> isFavouriteBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the three non-null properties go through missingField; for example, input lacking
      // isFavourite fails here even after all other keys were read, while an absent gender just
      // leaves gender null.
      return moe.galraria.aluminium.fragment.CharacterFragment(
            id = id ?: missingField(reader, "id"),
            name = name,
            image = image,
            description = description,
            gender = gender,
            dateOfBirth = dateOfBirth,
            age = age,
            bloodType = bloodType,
            isFavourite = isFavourite ?: missingField(reader, "isFavourite"),
            isFavouriteBlocked = isFavouriteBlocked ?: missingField(reader, "isFavouriteBlocked"),
            favourites = favourites,
          )
    }

    /**
     * Writes names and values only, with no begin or end object call, so the enclosing object must
     * already be open; null optional fields are still written with a null value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterFragment
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Name.obj(true).nullable().toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("gender")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("dateOfBirth")
      DateOfBirth.obj(false).nullable().toJson(writer, customScalarAdapters, value.dateOfBirth)
      writer.name("age")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("bloodType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bloodType)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("isFavouriteBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavouriteBlocked)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
    }
  }

  /**
   * Reads a flat JSON object that carries __typename alongside the fields of a CharacterName, and
   * splits them into the two parts of CharacterFragment.Name.
   */
  object Name : Adapter<moe.galraria.aluminium.fragment.CharacterFragment.Name> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterFragment.Name {
      var typename: String? = null
      // This first pass selects only __typename; every other key in the object is left for the
      // CharacterName adapter after the rewind.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The character name fields live in the same object, so read it again from the start
      reader.rewind()
      // After the rewind, the reader is back at the object's first key, so CharacterName sees the
      // full object, including keys the first pass stepped over.
      val characterName =
          CharacterNameImpl_ResponseAdapter.CharacterName.fromJson(reader, customScalarAdapters)
      // __typename is required, so an object without it fails here even if the character name was
      // read.
      return moe.galraria.aluminium.fragment.CharacterFragment.Name(
            __typename = typename ?: missingField(reader, "__typename"),
            characterName = characterName
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterFragment.Name
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The character name fields are written into the same object right after __typename, which
      // keeps the flat shape that fromJson expects to read back.
      CharacterNameImpl_ResponseAdapter.CharacterName.toJson(writer, customScalarAdapters,
          value.characterName)
    }
  }

  /**
   * Reads only large; since it is nullable, an empty object yields Image(large = null) rather than
   * an error.
   */
  object Image : Adapter<moe.galraria.aluminium.fragment.CharacterFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
          "large",
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterFragment.Image {
      var large: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.CharacterFragment.Image(
            large = large
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterFragment.Image
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * All three parts are nullable, so a partial date such as year null, month 3, day 14 is kept
   * exactly as received and is never checked for validity.
   */
  object DateOfBirth : Adapter<moe.galraria.aluminium.fragment.CharacterFragment.DateOfBirth> {
    val RESPONSE_NAMES: List<String> = listOf(
          "year",
          "month",
          "day",
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterFragment.DateOfBirth {
      var year: Int? = null
      var month: Int? = null
      var day: Int? = null

      // Missing keys leave their part null; for example, an object with only a day key gives
      // DateOfBirth(null, null, day).
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.CharacterFragment.DateOfBirth(
            year = year,
            month = month,
            day = day
          )
    }

    /**
     * Writes year, month and day in that order, and writes null explicitly for each absent part.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterFragment.DateOfBirth
    ) {
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("month")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("day")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
    }
  }
}
