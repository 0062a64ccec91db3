/*
 * One function object that serves several actions on the roles screen, chosen by kind. Kind 0
 * opens a sort popup anchored at the given view, and each popup item invokes a new instance with
 * kind 1 to 6. Kinds 1 to 6 set the filter row's sort label and ask the view model to re-sort and
 * refresh. Kind 7 opens a language popup built from the loaded connections, kind 8 answers a
 * divider query for a list position, and any other kind turns a MediaConnection into a list item.
 * Because both argument and result depend on kind, a wrong argument fails at its cast.
 */
package app.media.roles

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.xwray.groupie.viewbinding.GroupieViewHolder
import me.saket.cascade.addMenuItem
import me.saket.cascade.addMenuItemRes
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyStaffRoleItem
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyVoiceRoleItem
import moe.galraria.aluminium.featuresexp.page_person.fragment.RoleType
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment
import moe.galraria.aluminium.type.MediaSort
import app.compose2.DispatchingLambda
import app.lambdas2.DispatchingLambda as ListDispatchingLambda

class RolesMenuActions(
    val fragment: RolesFragment,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 0 to 7 return Unit, kind 8 returns a Boolean, and any other kind returns a role item
     * or null.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // value must be a View here, and anything else throws ClassCastException.
            val anchor = value as View
            val popupMenu = PopupMenu(
                ContextThemeWrapper(fragment.requireContext(), R.style.Widget_Aluminium_PopupMenuActual),
                anchor
            )
            popupMenu.menu.apply {
                // Each menu action builds a fresh instance with the matching kind and passes it
                // the menu item, which kinds 1 to 6 ignore.
                addMenuItemRes(R.string.MediaSort_Popularity) { RolesMenuActions(fragment, 1)(it) }
                addMenuItemRes(R.string.MediaSort_AverageScore) { RolesMenuActions(fragment, 2)(it) }
                addMenuItemRes(R.string.MediaSort_Favorites) { RolesMenuActions(fragment, 3)(it) }
                addMenuItemRes(R.string.MediaSort_Newest) { RolesMenuActions(fragment, 4)(it) }
                addMenuItemRes(R.string.MediaSort_Oldest) { RolesMenuActions(fragment, 5)(it) }
                addMenuItemRes(R.string.MediaSort_Title) { RolesMenuActions(fragment, 6)(it) }
            }
            popupMenu.show()
            Unit
        }

        1 -> {
            // Kinds 1 to 6 each pair a label string with a MediaSort value. For example, kind 4
            // shows the Newest string and sorts by START_DATE_DESC, while kind 5 uses START_DATE
            // for oldest first.
            fragment.filtersItem.sortLabel = fragment.getString(R.string.MediaSort_Popularity)
            val v = fragment.rolesViewModel
            v.setSortFilterAndRefreshPage(MediaSort.POPULARITY_DESC)
            Unit
        }

        2 -> {
            fragment.filtersItem.sortLabel = fragment.getString(R.string.MediaSort_AverageScore)
            val v2 = fragment.rolesViewModel
            v2.setSortFilterAndRefreshPage(MediaSort.SCORE_DESC)
            Unit
        }

        3 -> {
            fragment.filtersItem.sortLabel = fragment.getString(R.string.MediaSort_Favorites)
            val v3 = fragment.rolesViewModel
            v3.setSortFilterAndRefreshPage(MediaSort.FAVOURITES_DESC)
            Unit
        }

        4 -> {
            fragment.filtersItem.sortLabel = fragment.getString(R.string.MediaSort_Newest)
            val v4 = fragment.rolesViewModel
            v4.setSortFilterAndRefreshPage(MediaSort.START_DATE_DESC)
            Unit
        }

        5 -> {
            fragment.filtersItem.sortLabel = fragment.getString(R.string.MediaSort_Oldest)
            val v5 = fragment.rolesViewModel
            v5.setSortFilterAndRefreshPage(MediaSort.START_DATE)
            Unit
        }

        6 -> {
            fragment.filtersItem.sortLabel = fragment.getString(R.string.MediaSort_Title)
            val v6 = fragment.rolesViewModel
            // Title order uses the English title field.
            v6.setSortFilterAndRefreshPage(MediaSort.TITLE_ENGLISH)
            Unit
        }

        7 -> {
            val anchor2 = value as View
            val popupMenu2 = PopupMenu(
                ContextThemeWrapper(fragment.requireContext(), R.style.Widget_Aluminium_PopupMenuActual),
                anchor2
            )
            popupMenu2.menu.apply {
                val viewModel = fragment.rolesViewModel
                val rolesViewModel = viewModel
                // Distinct voice actor languages, only offered for character roles
                val characters =
                    when (rolesViewModel.getRoleType() != RoleType.CHARACTER) {
                        false -> {
                            val value2 = rolesViewModel.connections.value
                            val filterIsInstance = value2.filterIsInstance<MediaConnection.Character>()
                            val list = filterIsInstance
                            // The voice actors of every character connection are flattened into
                            // one list before deduplication.
                            val flatMap = list.flatMap { (it as MediaConnection.Character).voiceActors }
                            val list2 = flatMap
                            // Voice actors are deduplicated by id, so an actor who appears in
                            // several roles counts once. Each language is then listed once, and
                            // null languages are dropped.
                            val distinctBy = list2.distinctBy { (it as Staff).id }
                            val list3 = distinctBy
                            val staffs = list3
                            // For example, actors with languages Japanese, Japanese, null and
                            // English give the menu items Japanese and English, in first-seen
                            // order.
                            val tmap = staffs.mapNotNull { (it as Staff).language }.distinct()
                            tmap
                        }
                        true -> emptyList()
                    }
                characters.forEach {
                    val contidion = it
                    // Each language string is captured and handed to a dispatching lambda of kind
                    // 5 together with the fragment.
                    addMenuItem(contidion) { ListDispatchingLambda(fragment, 5, contidion)(it) }
                }
            }
            popupMenu2.show()
            Unit
        }

        8 -> {
            // Whether the row after the given position carries the divider key in its extras
            val position = value as Int
            val binding = fragment.binding
            val recyclerView = binding.recyclerView
            // getChildAt indexes the currently attached child views rather than adapter positions.
            // Past the last attached child it returns null, and the result is then false.
            val childAt = recyclerView.getChildAt(position + 1)
            var viewHolder = if (childAt != null) recyclerView.getChildViewHolder(childAt) else null
            // The result is true only when that holder is a Groupie holder whose item's extras
            // contain DividerDeco.SKIP_TAG.
            viewHolder is GroupieViewHolder<*> && viewHolder.item.extras.containsKey(DividerDeco.SKIP_TAG)
        }

        else -> {
            val connection = value as MediaConnection
            // Both navigation actions wrap the same connection, and the kind 1 action is passed
            // only to voice role items.
            val navigationLambda = RoleNavigationAction(connection, fragment, 0)
            val characterVoiceActorNavigation = RoleNavigationAction(connection, fragment, 1)
            val connected = DispatchingLambda(fragment, 11, connection)
            when (connection) {
                is MediaConnection.Staff -> {
                    MediaCozyStaffRoleItem(connection, connected, navigationLambda)
                }

                is MediaConnection.Character, is MediaConnection.VoiceActor -> {
                    // The language is passed only when the page shows character roles; otherwise
                    // str is null.
                    val str =
                        fragment.rolesViewModel.getLanguage().takeIf {
                            fragment.rolesViewModel.getRoleType() == RoleType.CHARACTER
                        }
                    MediaCozyVoiceRoleItem(
                        connection,
                        str,
                        navigationLambda,
                        connected,
                        characterVoiceActorNavigation
                    )
                }

                is MediaConnection.User -> null
            }
        }
    }
}
