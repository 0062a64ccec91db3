/*
 * Builds a chip label from a category triple: its second value, then, when the MediaFormat is not
 * null, a space and the format's localized name in the tertiary container color at 0.54 alpha. The
 * Int in first position is not shown.
 */
@file:JvmName("ThreadEditorActivityKt")

package moe.galraria.aluminium.features.forum.ui.threadeditor

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.extensions.Helper.withAlpha
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

fun Context.buildCategoryText(category: Triple<Int, String, MediaFormat?>): SpannableStringBuilder =
    SpannableStringBuilder().append(category.second).apply {
        category.third?.let { mediaFormat ->
            append(" ")

            val color =
                resolveColor(TonalColor.TertiaryContainer).withAlpha(0.54f)
            // start is read after the space, so the span covers only the format name;
            // INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not at its
            // end.
            val start = length
            append(MediaFormatExt.localizedName(mediaFormat, resources))
            setSpan(
                ForegroundColorSpan(color),
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
