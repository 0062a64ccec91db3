/*
 * Models a loaded profile as visible user data with favorites, as blocked, or as private.
 */
package moe.galraria.aluminium.core.data.api.user

import moe.galraria.aluminium.UserDetailsQuery

sealed class ProfileView {
	data class User(
		val user: UserDetailsQuery.Data,
		val favorites: Favorites
	) : ProfileView()

	data object Blocked : ProfileView()
	data object Private : ProfileView()

	data class Favorites(
		val anime: List<Any>,
		val manga: List<Any>,
		val characters: List<Any>,
		val staff: List<Any>,
		val studios: List<Any>
	)

	/**
	 * Returns null for Blocked and Private instead of throwing.
	 */
	fun asUser(): User? {
		return this as? User
	}
}
