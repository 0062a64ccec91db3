/*
 * Renders a media status's display name as a Material 3 Text. The name is looked up through
 * MediaStatusExt using the ComposeView's resources, and both caseIndex branches run the same code.
 */
package app.filter.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.type.MediaStatus

class MediaStatusLabel(
    val status: MediaStatus,
    val composeView: ComposeView,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // caseIndex only picks a branch. The value 0 and every other value render identically.
        when (caseIndex) {
            0 -> {
                // Skipped only when the low two change bits equal 2 and skipping is allowed. For
                // example, changed = 2 may skip, while 0 or 3 draws the text.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val resources = composeView.resources
                    runComposable(composer, 0) { Text(MediaStatusExt.getStatusName(status, resources)) }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val resources = composeView.resources
                    runComposable(composer, 0) { Text(MediaStatusExt.getStatusName(status, resources)) }
                }
            }
        }
    }
}
