/*
 * Holds a required id and typename plus optional display settings: whether adult content is shown,
 * and the title and staff name languages.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

data class ContentOptionsFragment(
  val options: Options?,
  val id: Int,
  val __typename: String
) : Fragment.Data {
  data class Options(
    val displayAdultContent: Boolean?,
    val titleLanguage: UserTitleLanguage?,
    val staffNameLanguage: UserStaffNameLanguage?
  )
}
