/*
 * Handles clicks for two unrelated cases chosen by the type code, casting the four untyped slots
 * to the types each case expects. Case 0 opens a score preview for a friend's entry on a media.
 * Any other code toggles a card's checked state in a person overview and fades that fragment's
 * overlay in or out.
 */
package app.social

import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import moe.galraria.aluminium.GetMediaFriendsQuery
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialFragment
import moe.galraria.aluminium.featuresexp.media.details.social.data.FriendEntry
import moe.galraria.aluminium.featuresexp.page_person.fragment.PersonOverviewFragment
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

class ClickHandler(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val fourth: Any?,
        val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (type) {
            0 -> {
                val fragment: Fragment = first as MediaSocialFragment
                val media = second as GetMediaFriendsQuery.Media
                val mediaType = third as MediaType
                val friendEntry = fourth as FriendEntry
                val activity = fragment.requireActivity()
                // minimal media stub; only the id, type and counts are known here
                val mediaView = MediaView(
                        media.id, mediaType, MediaTitle("placeholder title", null, null, null),
                        CoverImage(null, false), null, media.episodes, media.chapters, media.volumes,
                        MediaFormat.TV, MediaStatus.RELEASING, emptyList(), OriginCountry.JP, 0, 0, 0, null
                )
                // The clicked view fills both view parameters. The friend's entry, score format
                // and advanced-score flag are passed through unchanged.
                EntryInteraction.showPreviewWithScore(
                        activity, media.id, MediaOptionalEntryView(mediaView, friendEntry.entry),
                        friendEntry.scoreFormat, friendEntry.advancedScoresEnabled, p0, p0
                )
            }
            else -> {val view = first as MaterialCardView
                val checkedColor = second as ColorStateList
                val fragment = third as PersonOverviewFragment
                val uncheckedColor = fourth as ColorStateList
                // MaterialCardView ignores a checked change while the card is not checkable, so
                // checkability is switched on before the toggle.
                view.isCheckable = true
                view.isChecked = !view.isChecked
                // A checked card takes checkedColor and fades the overlay to opaque over 200 ms.
                // An unchecked card reverts to uncheckedColor and fades the overlay out.
                if (view.isChecked) {
                    view.setCardBackgroundColor(checkedColor);
                    fragment.binding.overlay.animate()
                            .alpha(1f).setDuration(200).start();
                } else {
                    view.setCardBackgroundColor(uncheckedColor)
                    fragment.binding.overlay.animate()
                            .alpha(0f).setDuration(200).start();
                }

                // A checked card is left uncheckable, so later setChecked calls cannot clear it
                // until this handler runs again.
                view.isCheckable = !view.isChecked
            }
        }
    }
}
