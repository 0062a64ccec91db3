/*
 * Appends a list of status names to a builder, joined by " · ". An empty list is replaced by the
 * single localized Not Yet Released name. Kind 0 and every other kind produce identical text.
 */
package app.person.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.type.MediaStatus

class StatusTextFormatter(
    val statuses: List<String>,
    val context: Context,
    val kind: Int
) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        when (kind) {
            0 -> {
                // For example, ["Finished", "Airing"] becomes "Finished · Airing", while an empty
                // list yields only the Not Yet Released name.
                val value = statuses.ifEmpty {
                    listOf(with(MediaStatusExt) { MediaStatus.NOT_YET_RELEASED.getStatusName(context.resources) })
                }.joinToString(" · ")
                var staffRole = value
                builder.append(staffRole)
            }
            else -> {
                val value = statuses.ifEmpty {
                    listOf(with(MediaStatusExt) { MediaStatus.NOT_YET_RELEASED.getStatusName(context.resources) })
                }.joinToString(" · ")
                var voiceRole = value
                builder.append(voiceRole)
            }
        }
    }
}
