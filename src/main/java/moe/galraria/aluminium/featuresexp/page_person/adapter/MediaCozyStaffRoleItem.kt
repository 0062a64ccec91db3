/*
 * Shows a media entry in a cozy role list: cover, preferred title, a styled meta line, and one
 * text view per staff role. bind builds the meta line from optional role text plus the format and
 * episode, chapter and volume counts, in that order. It wires click and long-click dispatchers to
 * this item. Diffing treats entries with the same media node id as the same row, and equal
 * connections as unchanged content.
 */
package moe.galraria.aluminium.featuresexp.page_person.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.text.buildSpannedString

import app.ui.clicks.ItemLongClickDispatcher
import app.compose2.DispatchingLambda
import app.notification.group.ItemMappingFunction
import app.media.roles.RoleNavigationAction
import app.person.pager.ClickDispatcher
import app.person.adapter.StaffRoleTextFormatter
import app.person.adapter.StatusTextFormatter

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.app.text.spans.appendAccentText
import moe.galraria.aluminium.app.text.spans.appendMutedText
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.databinding.ItemMediaCozyRolesBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView

class MediaCozyStaffRoleItem(
    connection: MediaConnection.Staff,
    val listener: DispatchingLambda,
    val options: RoleNavigationAction
) : BindableItem<ItemMediaCozyRolesBinding>() {

    /**
     * The field uses the base MediaConnection type, so bind can test it against the Character,
     * VoiceActor and Staff subtypes.
     */
    val connection: MediaConnection = connection

    override fun getLayout(): Int = R.layout.item_media_cozy_roles

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is MediaCozyStaffRoleItem) return equals(other)
        // Content equality relies on MediaConnection's equals, so any differing field in the
        // connection counts as changed content.
        return connection == other.connection
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is MediaCozyStaffRoleItem) return super.isSameAs(other)
        // Items are matched by the media node's id, so two connections to the same media count as
        // one row.
        return connection.node.id == other.connection.node.id
    }

    override fun bind(viewBinding: ItemMediaCozyRolesBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            val item = connection.node
            imageCover.loadCoverImage(item.coverImage) { }
            textTitle.text = item.title.preferred

            textMeta.text = buildSpannedString {
                // Role text is added only when the connection is one of these subtypes and its
                // characterRole is non-null. The accent part comes before the muted part.
                if (connection is MediaConnection.Character && connection.characterRole != null) {
                    appendAccentText(context, this, StaffRoleTextFormatter(this@MediaCozyStaffRoleItem, context, 0))
                    appendMutedText(context, this, ItemMappingFunction(14) as SpannableStringBuilder.() -> Unit)
                }
                if (connection is MediaConnection.VoiceActor && connection.characterRole != null) {
                    appendAccentText(context, this, StaffRoleTextFormatter(this@MediaCozyStaffRoleItem, context, 1))
                    appendMutedText(context, this, ItemMappingFunction(15) as SpannableStringBuilder.() -> Unit)
                }
                // Format and episode/chapter/volume counts, where known
                val metaParts = buildList {
                    item.format?.let { format ->
                        add(MediaFormatExt.getFormatName(format, context.resources))
                    }
                    item.episodes?.let { count ->
                        add("$count " + context.resources.getQuantityString(R.plurals.Generic_Episode, count))
                    }
                    item.chapters?.let { count ->
                        add("$count " + context.resources.getQuantityString(R.plurals.Generic_Chapter, count))
                    }
                    item.volumes?.let { count ->
                        add("$count " + context.resources.getQuantityString(R.plurals.Generic_Volume, count))
                    }
                }
                // The collected parts go to StatusTextFormatter and are appended as muted text
                // after any role text. An empty list is still passed along.
                appendMutedText(
                    context,
                    this,
                    StatusTextFormatter(metaParts, context, 0)
                )
            }

            if (connection is MediaConnection.Staff) {
                // Cleared first because recycled views keep the children added by an earlier bind.
                // An empty staffRole list leaves the layout empty.
                layoutRoles.removeAllViews()
                connection.staffRole.forEach { role ->
                    val text: TextView = LayoutInflater.from(context)
                        .inflate(R.layout.item_media_cozy_single_role, null, false) as TextView
                    text.text = role
                    layoutRoles.addChildView(text)
                }
            }

            // Short clicks and long clicks go to separate dispatchers that both hold this item,
            // distinguished by the indices 3 and 4.
            root.setOnClickListener(
                ClickDispatcher(3, this@MediaCozyStaffRoleItem)
            )

            root.setOnLongClickListener(
                ItemLongClickDispatcher(this@MediaCozyStaffRoleItem, viewBinding, 4)
            )
        }
    }

    override fun initializeViewBinding(view: View): ItemMediaCozyRolesBinding =
        ItemMediaCozyRolesBinding.bind(view)

}
