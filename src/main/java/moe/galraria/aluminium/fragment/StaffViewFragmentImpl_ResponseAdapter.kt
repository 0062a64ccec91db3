/*
 * Converts a staff record between JSON and the StaffViewFragment model, with one adapter object
 * for each nested type. The StaffViewFragment adapter walks the top-level keys and hands the name,
 * image and two date sub-objects to the Name, Image, DateOfBirth and DateOfDeath adapters. Name
 * and both date adapters first read their own keys, then rewind the reader and let a fragment
 * adapter read the same object a second time. For that reason the parent wraps them with
 * obj(true), which buffers the object so the rewind is possible. Each toJson writes keys in the
 * same fixed order in which the reader lists them.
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object StaffViewFragmentImpl_ResponseAdapter {
  public object StaffViewFragment : Adapter<moe.galraria.aluminium.fragment.StaffViewFragment> {
    /**
     * A key's position in this list is the index selectName returns, so when branches 0 to 15 must
     * stay in this order; the JSON key "id" fills the local staffId.
     */
    public val responseNames: List<String> = listOf(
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
      "languageV2",
      "primaryOccupations",
      "dateOfDeath",
      "yearsActive",
      "homeTown",
    )

    /**
     * Reads keys in any order into nullable locals; each branch only reassigns, so a key seen
     * twice keeps its later value. The loop ends once selectName yields an index outside 0 to 15.
     * For example, {"id": 7, "isFavourite": true, "isFavouriteBlocked": false} gives staffId 7,
     * both flags set and every other field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.StaffViewFragment {
      var staffId: Int? = null
      var name: moe.galraria.aluminium.fragment.StaffViewFragment.Name? = null
      var image: moe.galraria.aluminium.fragment.StaffViewFragment.Image? = null
      var description: String? = null
      var gender: String? = null
      var dateOfBirth: moe.galraria.aluminium.fragment.StaffViewFragment.DateOfBirth? = null
      var age: Int? = null
      var bloodType: String? = null
      var isFavourite: Boolean? = null
      var isFavouriteBlocked: Boolean? = null
      var favourites: Int? = null
      var languageV2: String? = null
      var primaryOccupations: List<String?>? = null
      var dateOfDeath: moe.galraria.aluminium.fragment.StaffViewFragment.DateOfDeath? = null
      var yearsActive: List<Int?>? = null
      var homeTown: String? = null

      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> staffId = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the name object, which Name.fromJson needs because it rewinds the
          // reader; nullable() turns a JSON null into a null name without calling Name at all.
          1 -> name = Name.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Image never rewinds, so it is read through a plain unbuffered obj().
          2 -> image = Image.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as the name: DateOfBirth.fromJson rewinds.
          5 -> dateOfBirth = DateOfBirth.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          6 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> bloodType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A non-null adapter, matching the missingField check for this key when the object is
          // built.
          8 -> isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> isFavouriteBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> languageV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null, so ["A", null] decodes to a two-element list
          // whose second entry is null.
          12 -> primaryOccupations = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> dateOfDeath = DateOfDeath.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          // Same shape as primaryOccupations with ints, e.g. [1990, null] keeps the null entry in
          // place.
          14 -> yearsActive = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          15 -> homeTown = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, isFavourite and isFavouriteBlocked are required; if any of them is still null,
      // missingField raises an error naming that key at the reader's path, while every other field
      // passes through as null.
      return moe.galraria.aluminium.fragment.StaffViewFragment(
        staffId = staffId ?: missingField(reader, "id"),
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
        languageV2 = languageV2,
        primaryOccupations = primaryOccupations,
        dateOfDeath = dateOfDeath,
        yearsActive = yearsActive,
        homeTown = homeTown
      )
    }

    /**
     * Writes every field, nulls included, in responseNames order; it opens no object itself, so
     * the caller must have begun one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.StaffViewFragment,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.staffId)
      writer.name("name")
      // The nested adapter writes inside the object that the obj wrapper opens, so the name
      // appears as a nested JSON object under "name".
      Name.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.name)
      writer.name("image")
      Image.obj().nullable().toJson(writer,
          customScalarAdapters, value.image)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("gender")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("dateOfBirth")
      DateOfBirth.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.dateOfBirth)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("bloodType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bloodType)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("isFavouriteBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavouriteBlocked)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
      writer.name("languageV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.languageV2)
      writer.name("primaryOccupations")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.primaryOccupations)
      writer.name("dateOfDeath")
      DateOfDeath.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.dateOfDeath)
      writer.name("yearsActive")
      NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.yearsActive)
      writer.name("homeTown")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.homeTown)
    }
  }

  /**
   * Decodes the nested name object in two passes over the same JSON: once for __typename and
   * userPreferred, once by the FStaffName fragment adapter; both results end up in the one Name
   * value.
   */
  public object Name : Adapter<moe.galraria.aluminium.fragment.StaffViewFragment.Name> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "userPreferred",
    )

    /**
     * The first pass stops at the first index outside 0 to 1; the later rewind only works on a
     * buffered reader, which is why StaffViewFragment wraps this adapter in obj(true) and never in
     * plain obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.StaffViewFragment.Name {
      var __typename: String? = null
      var userPreferred: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the object
      reader.rewind()
      // FStaffName starts again from the beginning of the object, so keys already consumed above
      // are available to it as well.
      val staffName = FStaffNameImpl_ResponseAdapter.FStaffName.fromJson(reader, customScalarAdapters)
      return moe.galraria.aluminium.fragment.StaffViewFragment.Name(
        __typename = __typename ?: missingField(reader, "__typename"),
        userPreferred = userPreferred,
        fStaffName = staffName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.StaffViewFragment.Name,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
      // The fragment's keys go into the same object right after userPreferred, with no nesting of
      // their own.
      FStaffNameImpl_ResponseAdapter.FStaffName.toJson(writer, customScalarAdapters, value.fStaffName)
    }
  }

  /**
   * Single-key adapter with no fragment part, so it needs no rewind; large stays null when the key
   * is absent.
   */
  public object Image : Adapter<moe.galraria.aluminium.fragment.StaffViewFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "large",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.StaffViewFragment.Image {
      var large: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.StaffViewFragment.Image(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.StaffViewFragment.Image,
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Carries only __typename itself; the date content comes from F_FuzzyDate, which rereads the
   * same object after the rewind.
   */
  public object DateOfBirth : Adapter<moe.galraria.aluminium.fragment.StaffViewFragment.DateOfBirth> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.StaffViewFragment.DateOfBirth {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the object
      reader.rewind()
      // The fragment result is stored as fuzzyDate next to __typename rather than merged into it.
      val fuzzyDate = F_FuzzyDateImpl_ResponseAdapter.F_FuzzyDate.fromJson(reader, customScalarAdapters)
      return moe.galraria.aluminium.fragment.StaffViewFragment.DateOfBirth(
        __typename = __typename ?: missingField(reader, "__typename"),
        fuzzyDate = fuzzyDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.StaffViewFragment.DateOfBirth,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment keys follow __typename inside the same object.
      F_FuzzyDateImpl_ResponseAdapter.F_FuzzyDate.toJson(writer, customScalarAdapters, value.fuzzyDate)
    }
  }

  /**
   * Same two-pass read as DateOfBirth, kept separate because it builds the distinct DateOfDeath
   * type.
   */
  public object DateOfDeath : Adapter<moe.galraria.aluminium.fragment.StaffViewFragment.DateOfDeath> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.StaffViewFragment.DateOfDeath {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the object
      reader.rewind()
      // Like DateOfBirth, this relies on the obj(true) wrapping in the parent for the rewind to
      // succeed.
      val fuzzyDate = F_FuzzyDateImpl_ResponseAdapter.F_FuzzyDate.fromJson(reader, customScalarAdapters)
      return moe.galraria.aluminium.fragment.StaffViewFragment.DateOfDeath(
        __typename = __typename ?: missingField(reader, "__typename"),
        fuzzyDate = fuzzyDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.StaffViewFragment.DateOfDeath,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment keys follow __typename in the same object, mirroring DateOfBirth.toJson.
      F_FuzzyDateImpl_ResponseAdapter.F_FuzzyDate.toJson(writer, customScalarAdapters, value.fuzzyDate)
    }
  }
}
