/*
 * Creates person page tab fragments on demand, one factory per tab kind. Each fragment is built
 * with the person id the pager adapter holds at that moment.
 */
package app.person.pager

import androidx.fragment.app.Fragment
import moe.galraria.aluminium.featuresexp.page_person.PersonPagerAdapter
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorType
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsFragment
import moe.galraria.aluminium.featuresexp.page_person.fragment.RoleType
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment

/**
 * Builds the fragment of one person page tab for the adapter's person.
 *
 * 0 = staff roles
 * 1 = voice actor roles
 * 2 = characters voiced
 * 3 = a character's roles
 * else = a character's voice actors
 */
class PersonPageTabFactory(
    private val adapter: PersonPagerAdapter,
    private val kind: Int
) : () -> Fragment {

    override fun invoke(): Fragment {
        // The id is read when invoke runs rather than at construction, so a fragment built later
        // gets the adapter's current id.
        val personId = adapter.personId
        // Kinds 1 and 3 both build RolesFragment and differ only by role type. Any kind outside 0
        // to 3, such as 4 or -1, gives the voice actors tab.
        return when (kind) {
            0 -> RolesFragment(personId, RoleType.STAFF_ROLE)
            1 -> RolesFragment(personId, RoleType.VA)
            2 -> ActorsFragment(personId, ActorType.Characters)
            3 -> RolesFragment(personId, RoleType.CHARACTER)
            else -> ActorsFragment(personId, ActorType.VoiceActors)
        }
    }
}
