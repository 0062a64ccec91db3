/*
 * Builds the styled subtitle that both media list rows show. buildTitle appends an optional prefix
 * from the caller's function, then applyBaseStyle adds the media format name, then the progress
 * text at an absolute pixel size. Each piece is skipped when its source is null.
 */
@file:JvmName("TextKt")

package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import convenience.resources.Token
import convenience.resources.resolveColor
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.app.text.spans.appendColoredText
import moe.galraria.aluminium.app.text.spans.appendMutedText
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.convenience.TonalColor

/**
 * The format name is appended in the onSurfaceVariant colour; with a null format nothing is
 * appended inside the coloured block.
 */
fun applyBaseStyle(context: Context, builder: SpannableStringBuilder, model: MediaAndEntryView) {
    appendColoredText(context, builder, Token.color.onSurfaceVariant) {
        model.media.format?.let { format ->
            append(MediaFormatExt.getTitleResource(format, context.resources))
        }
    }

}

fun buildTitle(
    context: Context,
    model: MediaAndEntryView,
    function: ((MediaAndEntryView) -> String?)?,
    textSize: Int
): SpannedString {
    return buildSpannedString {
        // If the function returns "Watching", the subtitle starts with "Watching" in primary
        // colour and " · " in outline colour. A null function or a null result adds neither the
        // prefix nor the separator.
        function?.invoke(model)?.also { str ->
            color(context.resolveColor(TonalColor.primary)) {
                append(str)
            }

            color(context.resolveColor(TonalColor.outline)) {
                append(" \u00b7 ")
            }
        }
        applyBaseStyle(context, this, model)
        appendMutedText(context, this) {
            // AbsoluteSizeSpan with an int takes pixels, so the progress matches the caller's
            // textSize. Episodes are used first, and chapters only when episodes is null.
            inSpans(AbsoluteSizeSpan(textSize)) {
                formatProgress(model.entry.progress, model.media.episodes ?: model.media.chapters)
                    ?.let { append(it) }
            }
        }

    }
}
