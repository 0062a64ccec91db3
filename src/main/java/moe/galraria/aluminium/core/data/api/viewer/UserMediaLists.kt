package moe.galraria.aluminium.core.data.api.viewer

import moe.galraria.aluminium.core.data.api.medialist.MediaList

 /**
  * The sections of the anime and manga lists in their order, and the names of the custom lists.
  */
 data class UserMediaLists(
	val animeSections: List<MediaList>,
	val animeCustomLists: List<String>,
	val mangaSections: List<MediaList>,
	val mangaCustomLists: List<String>
)
