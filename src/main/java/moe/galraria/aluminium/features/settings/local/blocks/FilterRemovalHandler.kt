/*
 * Removes one block filter through the activity's view model. Kind 0 expects a ForumThreadFilter
 * and any other kind a ForumUserFilter; a mismatched argument throws ClassCastException at the
 * cast.
 */
package moe.galraria.aluminium.features.settings.local.blocks

import moe.galraria.aluminium.app.preferences.keys.ForumThreadFilter
import moe.galraria.aluminium.app.preferences.keys.ForumUserFilter

class FilterRemovalHandler(
    private val activity: SettingsBlocksActivity,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(dynamicValue: Any?): Any {
        return when (this.kind) {
            0 -> {
                val filter = dynamicValue as ForumThreadFilter
                // The view model is read from the activity on each call rather than captured once.
                val viewModel = this.activity.viewModel
                viewModel.removeThread(filter)
                Unit
            }
            else -> {
                val filter = dynamicValue as ForumUserFilter
                val viewModel = this.activity.viewModel
                viewModel.removeUserFilter(filter)
                Unit
            }
        }
    }
}
