/*
 * Reads a launch extra from a TabbedImageViewerActivity's intent each time it is invoked, with the
 * kind chosen at construction deciding which extra.
 */
package app.imageviewer

import moe.galraria.aluminium.featuresexp.imageviewer.TabbedImageViewerActivity

internal class ImageViewerExtraProvider(
    private val activity: TabbedImageViewerActivity,
    private val kind: Int,
) : () -> Any? {

    @Override
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val intent = activity.getIntent()
                // A missing pos extra yields 0.
                var dis = intent.getIntExtra("pos", 0)
                return dis
            }

            else -> {
                val intent = activity.getIntent()
                val extras = intent.getExtras()
                // With no extras bundle at all, the lookup is skipped and the value is null.
                val serializable = if (extras != null) {
                    extras.getSerializable("dict")
                } else {
                    null
                }
                return serializable as List<Pair<String?, String>>
            }
        }
    }
}
