/*
 * Turns a character role into its localized string through resources, and fails on the unknown
 * role.
 */
package moe.galraria.aluminium.api.ext

import android.content.res.Resources
import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.CharacterRole

object CharacterRoleExt {
  fun localizedName(role: CharacterRole, resources: Resources): String {
    return resources.getString(
      when (role) {
        CharacterRole.MAIN -> R.string.CharacterRole_Main
        CharacterRole.SUPPORTING -> R.string.CharacterRole_Supporting
        CharacterRole.BACKGROUND -> R.string.CharacterRole_Background
        // This throws before getString runs, so getLabel and getRoleName fail the same way for a
        // non-null unknown role.
        CharacterRole.UNKNOWN__ -> error("Unknown character role: $role")
      }
    )
  }

  /**
   * Gives the same result as localizedName.
   */
  fun getLabel(role: CharacterRole, resources: Resources): String = localizedName(role, resources)

  /**
   * A null role gives an empty string.
   */
  fun CharacterRole?.getRoleName(resources: Resources): String =
    this?.let { localizedName(it, resources) }.orEmpty()
}
