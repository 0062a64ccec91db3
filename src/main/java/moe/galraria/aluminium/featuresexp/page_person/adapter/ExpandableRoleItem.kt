/*
 * Shows one expandable role row as a Groupie item that carries its own ExpandableGroup. bind fills
 * the title, meta, image, plural role count and optional language, and draws a static caret
 * matching the group's current state. The expand button and the roles area hand clicks to
 * listeners that can call toggleExpanded. toggleExpanded flips the group and plays the matching
 * caret animation, while getExtras marks expanded rows so the divider decoration can skip them.
 */
package moe.galraria.aluminium.featuresexp.page_person.adapter

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View

import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import app.callbacks.SwitchRunnable
import app.person.adapter.ExpandableRoleClickListener
import app.person.pager.ClickDispatcher

import coil.load

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemVoiceActorExpandableBinding
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco

class ExpandableRoleItem(
    val itemId: Int,
    val imageUrl: String?,
    val title: CharSequence,
    val meta: String,
    val roleCount: Int,
    val language: String?,
    val onClick: () -> Unit
) : BindableItem<ItemVoiceActorExpandableBinding>() {

    /**
     * Must be assigned before getExtras, bind or toggleExpanded runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onToggleListener: ExpandableGroup

    /**
     * The SKIP_TAG entry is a presence-only marker with a Unit value, added only while the group
     * is expanded.
     */
    override fun getExtras(): MutableMap<String, Any> = linkedMapOf<String, Any>().apply {
        if (onToggleListener.isExpanded) {
            put(DividerDeco.SKIP_TAG, Unit)
        }
    }

    override fun getLayout(): Int = R.layout.item_voice_actor_expandable

    /**
     * Only itemId, title, meta and roleCount are compared. imageUrl, language and onClick are left
     * out of this check.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is ExpandableRoleItem) return equals(other)
        return itemId == other.itemId && title == other.title &&
                meta == other.meta && roleCount == other.roleCount
    }

    /**
     * Identity rests on itemId alone, so a row with a new title but the same id counts as the same
     * item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ExpandableRoleItem) return super.isSameAs(other)
        return itemId == other.itemId
    }

    override fun bind(viewBinding: ItemVoiceActorExpandableBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            textTitle.text = title
            textMeta.text = meta
            imageCover.load(imageUrl)
            // Posted, so it runs from the title view's message queue after bind returns rather
            // than during it.
            textTitle.post(SwitchRunnable(16, viewBinding))
            // roleCount is passed twice: first to pick the plural form, then as the format
            // argument, so 1 and 3 pick different forms with the number filled in.
            textRoleCount.text = context.resources
                .getQuantityString(R.plurals.roleCount, roleCount, roleCount)

            textLanguage.text = language
            // A null language hides the view, so a recycled row does not keep a visible label.
            textLanguage.isVisible = language != null

            // Set on every bind from the current state, so a recycled view shows an up caret only
            // when this group is expanded.
            buttonExpand.setIconResource(
                if (!onToggleListener.isExpanded) R.drawable.ic_caret_down_static
                else R.drawable.ic_caret_up_static
            )

            buttonExpand.setOnClickListener(
                ExpandableRoleClickListener(this@ExpandableRoleItem, context, viewBinding, 0)
            )
            layoutRoles.setOnClickListener(
                ExpandableRoleClickListener(this@ExpandableRoleItem, context, viewBinding, 1)
            )
            root.setOnClickListener(ClickDispatcher(2, this@ExpandableRoleItem))
        }
    }

    override fun initializeViewBinding(view: View): ItemVoiceActorExpandableBinding =
        ItemVoiceActorExpandableBinding.bind(view)

    companion object {

        // Toggles the group and swaps the caret for its matching animation
        @JvmStatic
        fun toggleExpanded(
            item: ExpandableRoleItem,
            context: Context,
            binding: ItemVoiceActorExpandableBinding
        ) {
            with(binding) {
                // The toggle must come first, because the drawable below reads isExpanded
                // afterwards: a collapsed group becomes expanded and gets ic_caret_up_animation.
                item.onToggleListener.onToggleExpanded()
                // create can return null, and the safe cast to Animatable below then skips start
                // instead of failing.
                buttonExpand.icon = AnimatedVectorDrawableCompat.create(
                    context,
                    if (!item.onToggleListener.isExpanded) {
                        R.drawable.ic_caret_down_animation
                    } else {
                        R.drawable.ic_caret_up_animation
                    }
                )
                (buttonExpand.icon as? Animatable)?.start()
            }
        }
    }

}
