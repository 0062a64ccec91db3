/*
 * Wraps a HomeFragment as a no-argument function that always returns it.
 */
package moe.galraria.aluminium.features.home

internal class FragmentProvider(
    private val fragment: HomeFragment
) : () -> HomeFragment {
    override fun invoke() = fragment
}
