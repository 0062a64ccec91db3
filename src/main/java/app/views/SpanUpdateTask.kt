/*
 * A Runnable that restyles a forum thread username once its text view has been laid out. If the
 * text wraps to two or more lines, it rebuilds the span and replaces the text. Kind 0 expects a
 * thread body binding and builds a plain username; any other kind expects a title binding and
 * builds one with flair. The binding must match the kind, or the cast throws.
 */
package app.views

import android.content.Context
import androidx.viewbinding.ViewBinding
import moe.galraria.aluminium.app.text.spans.buildUsername
import moe.galraria.aluminium.app.text.spans.buildUsernameWithFlair
import moe.galraria.aluminium.databinding.ItemForumThreadBodyBinding
import moe.galraria.aluminium.databinding.ItemForumThreadTitleBinding
import moe.galraria.aluminium.type.ModRole

/** Rebuilds the styled text of a forum thread item once it wraps onto two or more lines. */
class SpanUpdateTask(
    val binding: ViewBinding,
    val context: Context?,
    val text: String,
    val roles: Set<ModRole>,
    val gender: Int,
    val color: String?,
    val colorPrimary: String,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                binding as ItemForumThreadBodyBinding
                // lineCount is 0 before layout, so running this before the view is measured
                // changes nothing. Context is only dereferenced here, so a null context throws
                // only when the text actually wraps.
                if (binding.username.lineCount >= 2) {
                    val spannable = buildUsername(context!!, true, text, roles, gender, color, colorPrimary)
                    binding.username.text = spannable
                }
            }
            else -> {
                binding as ItemForumThreadTitleBinding
                if (binding.username.lineCount >= 2) {
                    // Same rebuild as kind 0, but with the flair builder, whose extra flag is
                    // passed as false.
                    val spannable = buildUsernameWithFlair(context!!, true, text, false, roles, gender, color, colorPrimary)
                    binding.username.text = spannable
                }
            }
        }
    }
}
