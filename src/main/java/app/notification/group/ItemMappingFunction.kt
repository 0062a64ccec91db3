/*
 * Maps one argument to a result, or applies a side effect to it, according to the kind code fixed
 * at construction, so one class can stand in for many small lambdas. The insetter kinds work in
 * pairs: kinds 0, 3, 19, 21 and 24 pick inset types and pass a new instance with kind 1, 2, 20, 22
 * or 23 as the block that applies them. The media list kinds read fields from a MediaAndEntryView
 * for sorting and display. Kind 28 builds an AnimatedContent transition that uses kind 27 for its
 * slide offset, and any kind not listed maps a media page query item.
 */
package app.notification.group

import app.editor.entry.EntryUiLambda
import android.text.SpannableStringBuilder
import android.widget.ImageView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import coil.request.ImageRequest
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.medialist.getListStatus
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.ui.FastOutExtraSlowInEasing
import moe.galraria.aluminium.features.medialistbrowser.ui.isUnset
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber

/**
 * One-argument function whose behaviour is chosen by the kind code:
 * insetter setups, sort keys for media list entries, role separators,
 * image request setup, content transitions and media page mapping.
 */
class ItemMappingFunction(
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * The caller must pass the type that the kind expects, or the cast throws ClassCastException.
     * Kinds that only act on their argument return Unit, so the instance also fits lambda types
     * that return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Navigation bar insets become bottom padding, which the kind 1 block applies.
            0 -> {
                (p1 as InsetterDsl).type(
                    navigationBars = true,
                    f = ItemMappingFunction(1) as InsetterApplyTypeDsl.() -> Unit
                )
                return Unit
            }
            1 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)
                return Unit
            }
            2 -> {
                (p1 as InsetterApplyTypeDsl).margin(bottom = true, animated = true)
                return Unit
            }
            // Keyboard and navigation bar insets together become an animated bottom margin through
            // the kind 2 block.
            3 -> {
                (p1 as InsetterDsl).type(
                    ime = true,
                    navigationBars = true,
                    f = ItemMappingFunction(2) as InsetterApplyTypeDsl.() -> Unit
                )
                return Unit
            }
            // True only when the first element of the pair is a list entry whose status is
            // COMPLETED.
            4 -> { return ((p1 as Pair<*, *>).first as MediaList).getListStatus() == MediaListStatus.COMPLETED }
            5 -> { return EntryUiLambda(3, p1 as (Any?) -> Any?) }
            // True for zero and for negative numbers, and false from 1 upward.
            6 -> { return (p1 as Int) < 1 }
            7 -> {
                val item = p1 as MediaAndEntryView
                // The timestamp is read as seconds and multiplied by 1000 for FullDate, so 90
                // becomes 90000 ms. A null or unset value gives null.
                return item.entry.updatedAt
                    ?.takeUnless { isUnset(it) as Boolean }
                    ?.let { FullDate.fromEpochMillis(it.toInt().toLong() * 1000) }
            }
            8 -> {
                val item = p1 as MediaAndEntryView
                return item.entry.createdAt
                    ?.takeUnless { isUnset(it) as Boolean }
                    ?.let { FullDate.fromEpochMillis(it.toInt().toLong() * 1000) }
            }
            9 -> { return (p1 as MediaAndEntryView).media.startDate }
            10 -> { return (p1 as MediaAndEntryView).entry.startedAt }
            11 -> { return (p1 as MediaAndEntryView).entry.completedAt }
            // Appends a percent sign, so a score of 85 gives "85%". When there is no score the
            // result is null rather than a label.
            12 -> { return (p1 as MediaAndEntryView).media.averageScore?.run { "${this}%" } }
            13 -> { return formatCompactNumber((p1 as MediaAndEntryView).media.popularity) }
            // Kinds 14 to 17 each append the same middle-dot separator, with a space on each side,
            // to the text being built.
            14 -> {
                (p1 as SpannableStringBuilder).append(" \u00b7 ")
                return Unit
            }
            15 -> {
                (p1 as SpannableStringBuilder).append(" \u00b7 ")
                return Unit
            }
            16 -> {
                (p1 as SpannableStringBuilder).append(" \u00b7 ")
                return Unit
            }
            17 -> {
                (p1 as SpannableStringBuilder).append(" \u00b7 ")
                return Unit
            }
            18 -> {
                p1 as Int
                return Unit
            }
            // Kinds 19, 21 and 24 repeat the kind 0 setup, and each uses its own bottom-padding
            // block.
            19 -> {
                (p1 as InsetterDsl).type(
                    navigationBars = true,
                    f = ItemMappingFunction(20) as InsetterApplyTypeDsl.() -> Unit
                )
                return Unit
            }
            20 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)
                return Unit
            }
            21 -> {
                (p1 as InsetterDsl).type(
                    navigationBars = true,
                    f = ItemMappingFunction(22) as InsetterApplyTypeDsl.() -> Unit
                )
                return Unit
            }
            22 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)
                return Unit
            }
            23 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)
                return Unit
            }
            24 -> {
                (p1 as InsetterDsl).type(
                    navigationBars = true,
                    f = ItemMappingFunction(23) as InsetterApplyTypeDsl.() -> Unit
                )
                return Unit
            }
            25 -> {
                val request = (p1 as ImageRequest.Builder)

                // A zero duration turns off the crossfade, so the image is shown without a fade.
                request.crossfade(0)
                return Unit
            }
            26 -> {
                p1 as ImageView
                return Unit
            }
            // Slide offset for kind 28: content starts half its height below its final place, so
            // content 200 px tall enters from 100 px down.
            27 -> { return p1 as Int / 2 }
            28 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>

                // When the target state is not empty, the new content slides up and fades in over
                // 500 ms after a 100 ms delay, while the old content shrinks to 90% and fades out
                // over 200 ms. When the target is empty, zero-length tweens swap the two at once.
                val transform = if (scope.targetState != "") {
                    val easing = FastOutExtraSlowInEasing
                    (slideInVertically(tween(500, 100, easing), ItemMappingFunction(27) as (Int) -> Int) +
                            fadeIn(tween(500, 100, easing)))
                        .togetherWith(
                            scaleOut(tween(200, easing = easing), 0.9f) + fadeOut(tween(200, easing = easing))
                        )
                } else {
                    fadeIn(tween(0)) togetherWith fadeOut(tween(0))
                }

                // A SizeTransform with clipping off lets content extend past the container bounds
                // while its size animates.
                return with(scope) { transform.using(SizeTransform(clip = false)) }
            }
            else -> {
                // The entry is null when the media has no list entry, which gives a media view
                // without one.
                val media = (p1 as GetMediaPageQuery.Medium)

                val mediaView = moe.galraria.aluminium.core.data.api.media.MediaView.fromFragment(media.mediaView)
                val entry = media.mediaListEntry?.let { EntryView.fromFragment(it.entryFragment) }

                return MediaOptionalEntryView(mediaView, entry)
            }
        }
    }

}
