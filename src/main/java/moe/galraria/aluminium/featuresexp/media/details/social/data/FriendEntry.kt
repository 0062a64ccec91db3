/*
 * Groups one user's basic view with their media list entry, plus the score format and the
 * advanced-scores flag that go with it.
 */
package moe.galraria.aluminium.featuresexp.media.details.social.data

import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.type.ScoreFormat

data class FriendEntry(
  val user: UserViewBasic,
  val scoreFormat: ScoreFormat,
  val advancedScoresEnabled: Boolean,
  val entry: EntryView,
)
