/*
 * Input value pairing a disabled flag with a MediaListStatus, both Optional.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.Optional

public data class ListActivityOptionInput(
  public val disabled: Optional<Boolean?>,
  public val listType: Optional<MediaListStatus?>
)
