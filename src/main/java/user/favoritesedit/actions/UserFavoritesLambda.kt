/*
 * Packs many small, unrelated functions into one class, and the constructor's value picks which
 * branch invoke runs on its untyped argument. The branches read favorite IDs, set up
 * navigation-bar insets, call string callbacks, filter responses, configure JSON and test for
 * completed lists. They also map a user query result to a profile view in two steps: branch 11
 * pairs the raw data with a ConnectionUserFavorites, and branch 12 turns that pair into a
 * ProfileView.User. A caller must pass the type its branch casts to, or the cast throws
 * ClassCastException.
 */
package user.favoritesedit.actions

import android.util.Log
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import kotlinx.serialization.json.JsonBuilder
import moe.galraria.aluminium.UserDetailsQuery
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.core.data.api.media.StudioConnection
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.model.IDAccess
import moe.galraria.aluminium.featuresexp.user.profileref.data.ConnectionUserFavorites
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.v1.core.data.networking.error.NotFound

internal class UserFavoritesLambda(
    private val value: Int
) : (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? = when (value) {
		0 -> (p1 as Character).id
		1 -> (p1 as Staff).id
		2 -> (p1 as Studio).id
		// The key is cast to Number, so any numeric key type is accepted; a Long key outside the
		// Int range is truncated by toInt.
		3 -> ((p1 as IDAccess<*, *>).key as Number).toInt()
		// Several branches hand InsetterDsl.type a new instance whose value selects a later branch:
		// 4→5, 15→14, 16→17, 19→20, 21→22, 23→24, 27→28.
		4 -> (p1 as InsetterDsl).type(navigationBars = true) { UserFavoritesLambda(5).invoke(this) }
		5 -> (p1 as InsetterApplyTypeDsl).padding(bottom = true)
		// Branches 6 to 9 each call the given callback with the same string.
		6 -> (p1 as (String) -> Unit).invoke("records")
		7 -> (p1 as (String) -> Unit).invoke("records")
		8 -> (p1 as (String) -> Unit).invoke("records")
		9 -> (p1 as (String) -> Unit).invoke("records")
		// Everything except a "not found" failure passes
		10 -> p1 !is Response.Failure || p1.error !is NotFound
		11 -> {
            p1 as UserDetailsQuery.Data
			// All five lists below take the same path: a null user, favourites, category or edge
			// list gives an empty list, and null edges or null nodes are dropped by mapNotNull.
			val animes = p1.user
				?.favourites
				?.anime
				?.edges
				.orEmpty()
				.mapNotNull {
					it?.node?.let { node ->
						Log.d("media view typename", node.mediaView.__typename)
						MediaConnection.User(
							MediaView.fromFragment(node.mediaView),
							it.favouriteOrder ?: 2000,
						)
					}
				}
			val manga = p1.user
				?.favourites
				?.manga
				?.edges
				.orEmpty()
				.mapNotNull {
					it?.node?.let { node ->
						MediaConnection.User(
							MediaView.fromFragment(node.mediaView),
							it.favouriteOrder ?: 2000,
						)
					}
				}
			val characters = p1.user
				?.favourites
				?.characters
				?.edges
				.orEmpty()
				.mapNotNull {
					it?.node?.let { node ->
						CharacterConnection.User(
							Character.fromFragment(node.characterFragment),
							it.favouriteOrder ?: 2000,
						)
					}
				}
			val staff = p1.user
				?.favourites
				?.staff
				?.edges
				.orEmpty()
				.mapNotNull {
					it?.node?.let { node ->
						StaffConnection.User(
							Staff.toStaff(node.staffViewFragment),
							it.favouriteOrder ?: 2000,
						)
					}
				}
			val studios = p1.user
				?.favourites
				?.studios
				?.edges
				.orEmpty()
				.mapNotNull {
					it?.node?.let { node ->
						StudioConnection.User(
							Studio.fromStudioView(node.studioView),
							it.favouriteOrder ?: 2000
						)
					}
				}
			// The raw data stays paired with the mapped favorites so that branch 12 can build the
			// profile from both.
			p1 to ConnectionUserFavorites(animes, manga, characters, staff, studios)
		}
		12 -> {
			// Expects the pair produced by branch 11; the order values are dropped here and only
			// each connection's node is kept.
			val pair = p1 as Pair<UserDetailsQuery.Data, ConnectionUserFavorites>
			val favorites = pair.second
			ProfileView.User(
				pair.first,
				ProfileView.Favorites(
					favorites.anime.map { it.node },
					favorites.manga.map { it.node },
					favorites.characters.map { it.node },
					favorites.staff.map { it.node },
					favorites.studios.map { it.node },
				)
			)
		}
		13 -> {
			// The argument is only checked by the cast, which throws for a non-Boolean, and the
			// result is always Unit.
			p1 as Boolean
			Unit
		}
		14 -> {
            p1 as InsetterApplyTypeDsl
            // Unlike the padding branches, this one applies a bottom margin, and branch 15 is the
            // branch that reaches it.
            p1.margin(bottom = true)
        }
		15 -> (p1 as InsetterDsl).type(navigationBars = true) { UserFavoritesLambda(14).invoke(this) }
		16 -> (p1 as InsetterDsl).type(navigationBars = true) { UserFavoritesLambda(17).invoke(this) }
		17 -> (p1 as InsetterApplyTypeDsl).padding(bottom = true)
		18 -> {
			(p1 as JsonBuilder).ignoreUnknownKeys = true
			Unit
		}
		19 -> (p1 as InsetterDsl).type(navigationBars = true) { UserFavoritesLambda(20).invoke(this) }
		20 -> (p1 as InsetterApplyTypeDsl).padding(bottom = true)
		21 -> (p1 as InsetterDsl).type(navigationBars = true) { UserFavoritesLambda(22).invoke(this) }
		22 -> (p1 as InsetterApplyTypeDsl).padding(bottom = true)
		23 -> (p1 as InsetterDsl).type(navigationBars = true) { UserFavoritesLambda(24).invoke(this) }
		24 -> (p1 as InsetterApplyTypeDsl).padding(bottom = true)
		25 -> {
			// Only a DefaultMediaList with COMPLETED status yields true; any other MediaList
			// subtype yields false.
			when (val list = p1 as MediaList) {
				is DefaultMediaList -> list.status == MediaListStatus.COMPLETED
				else -> false
			}
		}
		26 -> {
			when (val list = p1 as MediaList) {
				is DefaultMediaList -> list.status == MediaListStatus.COMPLETED
				else -> false
			}
        }
		// Any value not matched above, including 28, falls to the final branch, which adds bottom
		// padding.
		27 -> (p1 as InsetterDsl).type(navigationBars = true) { UserFavoritesLambda(28).invoke(this) }
		else -> (p1 as InsetterApplyTypeDsl).padding(bottom = true)
	}
}
