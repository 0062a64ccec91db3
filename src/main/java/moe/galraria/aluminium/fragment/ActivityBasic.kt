/*
 * Holds the parsed shape of an activity: its GraphQL __typename plus one nested holder per
 * concrete activity kind, of which the response adapter fills the one matching the typename and
 * leaves the rest null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ActivityType

data class ActivityBasic(
  val __typename: String,
  val onListActivity: OnListActivity?,
  val onMessageActivity: OnMessageActivity?,
  val onTextActivity: OnTextActivity?
) : Fragment.Data {
  data class OnListActivity(
    val type: ActivityType?,
    val status: String?,
    val progress: String?
  )

  data class OnMessageActivity(
    val type: ActivityType?,
    val message: String?
  )

  data class OnTextActivity(
    val type: ActivityType?,
    val text: String?
  )
}
