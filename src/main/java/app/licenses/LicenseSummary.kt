/*
 * Compose content in (Composer, Int) function form, which a Java caller can invoke, showing a
 * license's name as a row title.
 */
package app.licenses

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.mikepenz.aboutlibraries.entity.License
import settings.compose.ComposeBridge

/**
 * The title of a license row: the name of the license.
 */
class LicenseSummary(val kind: Int, val license: License) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ComposeBridge.compose(composer, changed) {
        Text(license.name)
    }
}
