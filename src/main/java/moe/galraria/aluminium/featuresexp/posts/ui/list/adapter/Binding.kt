/*
 * Binds the shared parts of a post row: the avatar, the like and reply buttons, and the user
 * header of a LayoutUserPostBinding. bindUserHeader uses loadAvatar for the avatar, and list items
 * call the button helpers both on a full bind and when only some fields change.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list.adapter

import android.graphics.Color
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.appendFlair
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.databinding.LayoutUserPostBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

internal fun ShapeableImageView.loadAvatar(url: String?) {
    // A missing URL gets a neutral tint at 12% alpha as a placeholder, but load is still called so
    // a recycled view drops its earlier image request.
    if (url == null) {
        setBackgroundColor(with(Helper) { context.resolveColor(TonalColor.neutral).withAlpha(0.12f) })
        load(url)
        return
    }

    // Clears any placeholder tint left from an earlier null bind of this recycled view.
    setBackgroundColor(Color.TRANSPARENT)
    load(url)
}

internal fun MaterialButton.bindLikeButton(isLiked: Boolean, likes: Int) {
    context.apply {
        // Liked shows the filled icon in pink at full opacity, and not liked shows the outline
        // icon in neutral at 0.54 alpha.
        if (isLiked) {
            setIconResource(R.drawable.ic_favorite_fill_24)
            iconTint = colorStateList(resolveColor(R.attr.colorPink))
            setTextColor(colorStateList(resolveColor(R.attr.colorPink)))
            alpha = 1f
        } else {
            setIconResource(R.drawable.ic_favorite_24)
            iconTint = colorStateList(resolveColor(TonalColor.neutral))
            setTextColor(colorStateList(resolveColor(TonalColor.neutral)))
            alpha = 0.54f
        }
    }
    text = likes.toString()
}

internal fun MaterialButton.bindReplyButton(replies: Int) {
    context.apply {
        setIconResource(R.drawable.ic_reply_24)
        iconTint = colorStateList(resolveColor(TonalColor.neutral))
    }
    text = replies.toString()
}

internal fun MaterialButton.setButtonEnabledAlpha(enabled: Boolean) {
    // True gives 0.38 and false gives 0.54; PostMediaListItem2 passes isLocked here, so a locked
    // post gets the dimmer reply button.
    alpha = if (enabled) 0.38f else 0.54f
}

internal fun LayoutUserPostBinding.bindUserHeader(user: ForumUser?) {
    val context = root.context
    if (user == null) {
        // Fallbacks
        usernameText.text = context.getString(R.string.Generic_label_UnknownUser)
        // Emptied so a recycled row does not keep the previous user's flairs.
        flairsText.text = ""
        avatarImage.loadAvatar(null)
        verifiedIcon.isVisible = false

        return
    }

    usernameText.text = user.name
    // Flairs come only from moderator roles and the donator tier and badge; the last three
    // arguments are always null here.
    flairsText.text = buildSpannedString {
        appendFlair(
            context,
            user.moderatorRoles,
            user.donatorTier,
            user.donatorBadge,
            null,
            null,
            null
        )
    }

    // Uses the large avatar size.
    avatarImage.loadAvatar(user.avatar.large)
    // The badge is only shown for one specific account
    verifiedIcon.isVisible = user.id == 6933956
}
