/*
 * Returns a producer that always yields the given search fragment.
 */
package moe.galraria.aluminium.features.forum.ui.browser

internal fun ownerOfFragment(fragment: ForumSearchFragment) =
  { fragment }
