package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ModRole

/**
 * __typename holds the GraphQL object type name. Together with id and name it is one of the only
 * non-null fields, and every other field may be null.
 */
data class UserViewBasicFragment(
	/**
	 * The id of the user
	 */
	val id: Int,
	/**
	 * The name of the user
	 */
	val name: String,
	/**
	 * The user's avatar images
	 */
	val avatar: Avatar?,
	val isFollower: Boolean?,
	val isFollowing: Boolean?,
	/**
	 * If the user is blocked by the current authenticated user
	 */
	val isBlocked: Boolean?,
	/**
	 * The user's moderator status if they are a moderator
	 */
	val moderatorRoles: List<ModRole?>?,
	/**
	 * The donation tier of the user
	 */
	val donatorTier: Int?,
	/**
	 * The donation badge text
	 */
	val donatorBadge: String?,
	val __typename: String
) : Fragment.Data {
	/**
	 * The user's avatar images
	 */
	data class Avatar(
		val large: String?,
		val medium: String?
	)
}
