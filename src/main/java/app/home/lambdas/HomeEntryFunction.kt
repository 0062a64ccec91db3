/*
 * Implements a one-argument home-screen callback that does one of two jobs chosen at construction:
 * it raises an entry's progress through the fragment's view model, or it decorates a
 * SpannableStringBuilder with inline icons. The two untyped constructor values are cast
 * differently per mode. Mode 0 needs a HomeFragment and a CurrentView.Entry. Other modes need a
 * MediaAndEntryView and a Context, and the invoke argument must be the builder. Any mismatch
 * throws ClassCastException.
 */
package app.home.lambdas

import android.content.Context
import android.text.SpannableStringBuilder
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.CenterDrawableSpan
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.getDrawable
import moe.galraria.convenience.resolveColor

// Mode 0 adds `count` to the entry's progress; any other mode appends the repeat/notes icons,
// with `count` as the icon size in pixels.
class HomeEntryFunction(
    private val count: Int,
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val fragment = first as HomeFragment
                val entry = second as CurrentView.Entry
                // A count of zero or below is ignored, so no progress request is made.
                if (count < 1) return

                // Passes the episode total, the current progress and the increment, with null and
                // 0 in the volume slots that HomeProgressFunction fills for its volumes.
                fragment.viewModel.batchAddProgress(entry.entry.id, entry.media.episodes, entry.entry.progress, count, null, 0)
            }
            else -> {
                val mediaAndEntry = first as MediaAndEntryView
                val context = second as Context
                val builder = arg as SpannableStringBuilder
                val entryView = mediaAndEntry.entry
                // Only a positive repeat count adds text: for example, repeat 2 appends three
                // spaces, "2", a space, then the repeat icon.
                if (entryView.repeat > 0) {
                    builder.append("   ")
                    builder.append(entryView.repeat.toString())
                    builder.append(" ")
                    val drawable = getDrawable(context, R.drawable.ic_repeat_24)
                    drawable.setBounds(0, 0, count, count)
                    drawable.setTint(Helper.withAlpha(resolveColor(context, TonalColor.secondary), 0.54f))
                    val span = CenterDrawableSpan(drawable, 0)
                    val length = builder.length
                    builder.append("r")
                    // The placeholder character is the one-char range the drawable span replaces
                    // on screen; 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    builder.setSpan(span, length, builder.length, 17)
                }
                // Empty or whitespace-only notes add nothing; otherwise a tertiary-tinted bubble
                // icon follows, with no number.
                if (!entryView.notes.isBlank()) {
                    builder.append("   ")
                    val drawable = getDrawable(context, R.drawable.ic_thought_bubble_24)
                    drawable.setBounds(0, 0, count, count)
                    drawable.setTint(Helper.withAlpha(resolveColor(context, TonalColor.tertiary), 0.54f))
                    val span = CenterDrawableSpan(drawable, 0)
                    val length = builder.length
                    builder.append("n")
                    builder.setSpan(span, length, builder.length, 17)
                }
            }
        }
    }
}
