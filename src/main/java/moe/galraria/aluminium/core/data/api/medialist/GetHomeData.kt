/*
 * Wraps a single CurrentView as the home data result.
 */
package moe.galraria.aluminium.core.data.api.medialist

data class GetHomeData(
	val 
	currentList:CurrentView
)
