/*
 * Kotlin wrappers that let Java composable code draw a media card and a two-part license title
 * without handling Dp or Color parameters itself.
 */
package app.explore

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.featuresexp.explore.MediaCard

/*
 * Calls for the Java composable bodies of this package: the composables they draw take Dp and
 * Color values, whose JVM names Java cannot call.
 */

/**
 * MediaCard with its size given in dp as plain numbers.
 */
@Composable
fun mediaCard(
    width: Float,
    height: Float,
    title: String?,
    subtitle: String?,
    imageUrl: String?,
    onClick: () -> Unit,
    onLongClick: (LayoutCoordinates?) -> Unit,
) {
    // Float.dp converts the plain numbers, for example 120f into 120.dp; every other argument
    // passes through unchanged.
    MediaCard(width.dp, height.dp, title, subtitle, imageUrl, onClick, onLongClick)
}

/**
 * The title, followed by the subtitle in the current text color at 54% alpha when there is one,
 * as one text.
 */
@Composable
fun licenseTitle(title: String, subtitle: String?) {
    // Uses the text style's color when it is specified, otherwise the surrounding content color,
    // so the faded subtitle matches the title's hue.
    val color = LocalTextStyle.current.color.takeOrElse { LocalContentColor.current }
    Text(
        buildAnnotatedString {
            append(title)
            if (subtitle != null) {
                withStyle(SpanStyle(color = color.copy(alpha = 0.54f))) {
                    // The leading space separates the parts: title MIT and subtitle License read
                    // as MIT License.
                    append(" $subtitle")
                }
            }
        }
    )
}
