/*
 * Renders a label that reads "Show", then an inline "-/+" marker, then the caller's text, with the
 * marker drawn as inline content sized from the current text style.
 */
package moe.galraria.aluminium.features.settings.local.entry

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun showStepperLabel(append: String) {
    val size = LocalTextStyle.current.fontSize
    val text = buildAnnotatedString {
        append("Show ")
        // The id "buttons" must match the key in the inlineContent map below; the second argument
        // is the alternate text for the marker.
        appendInlineContent("buttons", "-/+ buttons")
        append(" ")
        append(append)
    }
    // With 16.sp text, the slot is 32.sp wide and 16.sp tall, centered on the text line.
    val placeholder = Placeholder(
        width = size * 2,
        height = size,
        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
    )
    Text(
        text,
        inlineContent = mapOf("buttons" to InlineTextContent(placeholder) { Text("-/+") })
    )
}
