/*
 * Shows one media entry linked to a person as a Groupie list row, either as a character appearance
 * or as a voice actor credit. bind fills in the cover, the title and a meta line of role, format
 * and counts, then sets the role chip. For a Character the chip shows the first voice actor whose
 * language matches the mutable language field. For a VoiceActor it shows the first linked
 * character. A "Language" payload re-runs only the Character chip step, so changing language does
 * not reload the cover or text, and chip icons load asynchronously through Coil.
 */
package moe.galraria.aluminium.featuresexp.page_person.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.android.material.chip.Chip
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.compose2.DispatchingLambda
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt.getFormatName
import moe.galraria.aluminium.app.text.spans.appendAccentText
import moe.galraria.aluminium.app.text.spans.appendMutedText
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.databinding.ItemMediaCozyVoiceRoleBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper.dp
import app.media.roles.RoleNavigationAction

class MediaCozyVoiceRoleItem(
    val connection: MediaConnection,
    var language: String?,
    val clickHandler: RoleNavigationAction,
    val onLongClickHandler: DispatchingLambda,
    val onChangeHandler: RoleNavigationAction
) : BindableItem<ItemMediaCozyVoiceRoleBinding>() {

    override fun getLayout() = R.layout.item_media_cozy_voice_role

    /**
     * Content equality depends on MediaConnection's own equals, and items of any other type fall
     * back to plain object equality.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is MediaCozyVoiceRoleItem) {
            return this.connection == other.connection
        }
        return this.equals(other)
    }

    /**
     * Identity is the media node id, so a row whose connection data changed is still diffed as the
     * same row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is MediaCozyVoiceRoleItem) {
            return this.connection.node.id == other.connection.node.id
        }
        return super.isSameAs(other)
    }

    override fun bind(viewBinding: ItemMediaCozyVoiceRoleBinding, position: Int) {
        val connection = this.connection
        val view = viewBinding.root
        val ctx = view.context
        val chipRole = viewBinding.chipRole

        val mediaNode = connection.node
        viewBinding.imageCover.loadCoverImage(mediaNode.coverImage) { crossfade(true) }
        viewBinding.textTitle.text = mediaNode.title.userPreferred

        // Example: a connection with role R, format F and 12 episodes yields an accent "R" then
        // muted " · F · 12" followed by the episode plural wording.
        viewBinding.textMeta.text = SpannedString(SpannableStringBuilder().apply {
            if (connection is MediaConnection.Character && connection.characterRole != null) {
                appendAccentText(ctx, this) { append(connection.characterRole.toString()) }
                appendMutedText(ctx, this) { append(" \u00b7 ") }
            }
            if (connection is MediaConnection.VoiceActor && connection.characterRole != null) {
                appendAccentText(ctx, this) { append(connection.characterRole.toString()) }
                appendMutedText(ctx, this) { append(" \u00b7 ") }
            }
            val meta = buildList {
                if (mediaNode.format != null) {
                    add(mediaNode.format.getFormatName(ctx.resources))
                }
                if (mediaNode.episodes != null)
                    // getQuantityString chooses the singular or plural wording from the count,
                    // while the number itself is written in front of it separately.
                    add("${mediaNode.episodes} ${ctx.resources.getQuantityString(
                        R.plurals.Generic_Episode, mediaNode.episodes
                    )}")
                if (mediaNode.chapters != null)
                    add("${mediaNode.chapters} ${ctx.resources.getQuantityString(
                        R.plurals.Generic_Chapter,
                        mediaNode.chapters
                    )}")
                if (mediaNode.volumes != null)
                    add("${mediaNode.volumes} ${ctx.resources.getQuantityString(
                        R.plurals.Generic_Volume, mediaNode.volumes
                    )}")
            }
            // When format and all three counts are null the joined string is empty, so only the
            // role part, if any, is shown.
            appendMutedText(ctx, this) { append(meta.joinToString(" \u00b7 ")) }
        })

        // For a VoiceActor bindStaffRole leaves the chip untouched, and for a Character the branch
        // below is skipped, so each connection type sets the chip once.
        bindStaffRole(viewBinding)

        if (connection is MediaConnection.VoiceActor) {
            // Only the first linked character is used; with none, the chip is hidden and its text
            // set to null.
            val cr = connection.characters.firstOrNull()
            chipRole.isVisible = cr != null
            chipRole.text = cr?.name?.userPreferred
            chipRole.loadChipIcon(cr?.image)
        }

        // Listeners are set again on every bind because recycled views would otherwise keep
        // handlers pointing at an earlier item.
        chipRole.setOnClickListener { onChangeHandler() }
        view.setOnClickListener { clickHandler() }
        view.setOnLongClickListener {
            // Returning true marks the long press as consumed.
            onLongClickHandler(viewBinding.root, viewBinding.imageCover)
            true
        }
    }

    /**
     * A non-empty payload list never triggers a full bind, and payloads other than "Language" are
     * ignored.
     */
    override fun bind(viewBinding: ItemMediaCozyVoiceRoleBinding, position: Int, payloads: MutableList<Any?>) {
        // A "Language" payload only refreshes the voice actor chip
        payloads.forEach {
            if (it == "Language") {
                bindStaffRole(viewBinding)
            }
        }
        if (payloads.isEmpty()) {
            bind(viewBinding, position)
        }
    }

    /**
     * Matching uses plain equality against language, so a null language only matches voice actors
     * whose language is also null; with no match the chip is hidden.
     */
    fun bindStaffRole(viewBinding: ItemMediaCozyVoiceRoleBinding) {
        val mediaConnection = connection
        val chipRole = viewBinding.chipRole
        if (mediaConnection is MediaConnection.Character) {
            val va = mediaConnection.voiceActors
                .firstOrNull { it.language == language }
            chipRole.isVisible = va != null
            chipRole.text = va?.name?.userPreferred
            chipRole.loadChipIcon(va?.image)
        }
    }

    override fun initializeViewBinding(view: View) = ItemMediaCozyVoiceRoleBinding.bind(view)

    companion object {

        @JvmStatic
        fun Chip.loadChipIcon(data: String?) {
            // The image is requested at 24dp square with 4dp rounded corners, and only success is
            // handled, setting the result as the chip icon.
            val request = ImageRequest.Builder(context).data(data).apply {
                crossfade(250)
                size(24.dp.toInt(), 24.dp.toInt())

                transformations(RoundedCornersTransformation(4.dp))

                target(
                    onSuccess = { chipIcon = it }
                )
            }.build()
            Coil.imageLoader(context).enqueue(request)
        }
    }
}
