/*
 * Switches the search category and republishes it, re-running the search only when the category's
 * name differs.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import moe.galraria.aluminium.api.forum.Category

internal fun ForumSearchViewModel.selectCategory(category: Category) {
  val identical = category.name == this.category.name
  this.category = category
  categoryLiveData.value = category
  if (!identical) querySearch()
}
