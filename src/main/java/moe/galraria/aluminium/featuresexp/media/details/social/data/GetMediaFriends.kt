/*
 * Runs GetMediaFriendsQuery for a media id, always sending the page as Optional.Present, then
 * turns the executed response into an Either through toEither with an identity mapper.
 */
package moe.galraria.aluminium.featuresexp.media.details.social.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.GetMediaFriendsQuery
import moe.galraria.aluminium.core.data.networking.util.toEither

suspend fun getMediaFriends(
  client: ApolloClient,
  id: Int,
  page: Int
) = client.query(
  GetMediaFriendsQuery(
    mediaId = id,
    page = Optional.Present(page),
  )
).execute()
  .toEither { it }
