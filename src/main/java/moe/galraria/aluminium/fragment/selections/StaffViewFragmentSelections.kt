/*
 * Describes, as a tree of Apollo CompiledField and CompiledFragment values, the fields selected on
 * a staff object: a flat top-level list whose object-typed entries carry their own nested
 * selection lists. The run block builds each nested list first as a local value, then the
 * top-level list that points at them, so every child exists before the field that holds it is
 * built. The name field and both date fields pair a non-null __typename with a type-conditioned
 * fragment whose fields come from another selections object. The remaining fields are scalars or
 * lists of scalars.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.FuzzyDate
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.StaffImage
import moe.galraria.aluminium.type.StaffName

object StaffViewFragmentSelections {
  /**
   * Evaluated once, when StaffViewFragmentSelections is first accessed; the locals inside run are
   * reachable afterwards only through the fields that reference them.
   */
  val staffViewFields: List<CompiledField> = run {
    // __typename is selected next to the StaffName fragment because the fragment applies only when
    // the object's type name is in its possible-types list, which here holds just StaffName.
    // userPreferred sits outside the fragment and is selected directly.
    val nameSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
        "StaffName",
        listOf("StaffName")
      )
      .selections(
        FStaffNameSelections.root
      )
      .build(),
      CompiledField.Builder(
        name = "userPreferred",
        type = GraphQLString.type
      )
      .build()
    )
    // A single nullable large field under image.
    val imageSelections = listOf(
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      )
      .build()
    )
    // Same shape as dateOfDeathSelections but built as a separate list, so changing one date's
    // selections leaves the other as it is.
    val dateOfBirthSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
        "FuzzyDate",
        listOf("FuzzyDate")
      )
      .selections(
        F_FuzzyDateSelections.root
      )
      .build()
    )
    val dateOfDeathSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
        "FuzzyDate",
        listOf("FuzzyDate")
      )
      .selections(
        F_FuzzyDateSelections.root
      )
      .build()
    )
    // Only id, isFavourite and isFavouriteBlocked are marked notNull; every other field is
    // nullable. yearsActive and primaryOccupations use list() without notNull, so the list itself
    // and each element may be null: yearsActive could be null, or a list holding a null entry.
    listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "name",
        type = StaffName.type
      )
      .selections(
        nameSelections
      )
      .build(),
      CompiledField.Builder(
        name = "image",
        type = StaffImage.type
      )
      .selections(
        imageSelections
      )
      .build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "gender",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "dateOfBirth",
        type = FuzzyDate.type
      )
      .selections(
        dateOfBirthSelections
      )
      .build(),
      CompiledField.Builder(
        name = "age",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "bloodType",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "isFavourite",
        type = GraphQLBoolean.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "isFavouriteBlocked",
        type = GraphQLBoolean.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "favourites",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "languageV2",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "primaryOccupations",
        type = GraphQLString.type.list()
      )
      .build(),
      CompiledField.Builder(
        name = "dateOfDeath",
        type = FuzzyDate.type
      )
      .selections(
        dateOfDeathSelections
      )
      .build(),
      CompiledField.Builder(
        name = "yearsActive",
        type = GraphQLInt.type.list()
      )
      .build(),
      CompiledField.Builder(
        name = "homeTown",
        type = GraphQLString.type
      )
      .build()
    )
  }
}
