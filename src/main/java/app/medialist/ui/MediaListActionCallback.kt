package app.medialist.ui

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.dev.convenience.showAnchoredSnackbar
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity

/**
 * Callback passing values to [MediaList2Activity]; [kind] selects the action.
 */
class MediaListActionCallback(
    private val activity: MediaList2Activity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The kind decides the expected value type: 0 a String, 1 an Int, 2 a Response, anything
        // else a list of entries. A value of another type throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val message = value as String

                activity.showAnchoredSnackbar(activity.binding.coordinatorLayout, message)
            }

            1 -> {
                val columnCount = value as Int

                // The adapter's span count must follow the grid's for the span lookup to work.
                activity.adapter.setSpanCount(columnCount)
            }

            2 -> {
                val response = value as Response<*>

                activity.message(response)
            }

            else -> {
                // This cast does not check the element type. No caller passes this kind, and the
                // activity has no adapter on its search field to hand the entries to.
                value as List<MediaAndEntryView>
            }
        }
    }
}
