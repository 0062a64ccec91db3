/*
 * Bundles the media type, the queried media data and a Page of FriendEntry values into one result
 * value.
 */
package moe.galraria.aluminium.featuresexp.media.details.social.data

import moe.galraria.aluminium.GetMediaFriendsQuery
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.MediaType

data class GetMediaFriendsResponse(
  val type: MediaType,
  val media: GetMediaFriendsQuery.Media,
  val entries: Page<FriendEntry>
)
