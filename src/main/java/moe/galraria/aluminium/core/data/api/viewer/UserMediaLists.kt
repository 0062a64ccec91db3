package moe.galraria.aluminium.core.data.api.viewer

 /**
  * Entries are untyped, so callers must cast each element themselves.
  */
 data class UserMediaLists(
	val animeSections: ArrayList<Any?>,
	val animeCustomLists: ArrayList<Any?>,
	val mangaSections: ArrayList<Any?>,
	val mangaCustomLists: ArrayList<Any?>
)
