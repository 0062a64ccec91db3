/*
 * Bundles many small pieces of settings UI and one data conversion behind a single two-argument
 * function object, with index choosing which one runs. Most indices treat the arguments as a
 * Compose composer and an Int of change flags and pass them to runComposable, which calls a fixed
 * body such as a title, a preference row or a PreferenceIcon. Index 6 reads a RecyclerView view
 * holder, and index 23 builds a Review inside an arrow Raise context.
 */
package settings.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import arrow.core.raise.Raise
import moe.galraria.aluminium.GetReviewQuery
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.features.settings.core.about.AboutHeader
import moe.galraria.aluminium.features.settings.core.about.AboutScreen
import moe.galraria.aluminium.features.settings.core.about.GithubIcon
import moe.galraria.aluminium.featuresexp.review.Review
import moe.galraria.aluminium.service.repository.Known
import moe.galraria.aluminium.type.ReviewRating
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete
import moe.galraria.aluminium.v1.core.data.networking.error.raiseIncomplete
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.StringResourceText
import moe.galraria.aluminium.v1.features.settings.core.ui.SwitchPreference

/**
 * The index is fixed at construction, so each instance always runs the same branch, and callers
 * must pass the argument types that branch casts to.
 */
class SettingsComposables(val index: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * Indices 0 through 28 have their own branches; any other value, negative included, falls
     * through to the Play Store label.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> runComposable(first, second) {
            PreferenceItem(
                title = { Text("Options") },
                trailing = {},
                contentPadding = PreferenceDefaults.defaultPaddingValues(),
            )
        }
        // The body is empty, so nothing is emitted, though the composer is still cast and passed.
        1 -> runComposable(first, second) {}
        2 -> runComposable(first, second) { Text("Options") }
        3 -> runComposable(first, second) { Text("Unlocked") }
        4 -> runComposable(first, second) {
            SwitchPreference(title = { Text("Unlocked") }, checked = true)
        }
        5 -> runComposable(first, second) { Text("Unlocked") }
        // The first argument is ignored; the result is true only when the holder's view type
        // equals 50, and a non-ViewHolder argument throws.
        6 -> {
            val holder = second as RecyclerView.ViewHolder
            holder.itemViewType == 50
        }
        7 -> runComposable(first, second) { StringResourceText(R.string.Preferences_General_Title) }
        8 -> runComposable(first, second) { StringResourceText(R.string.Preferences_Blocks_Title) }
        9 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_blocks_24) }
        10 -> runComposable(first, second) { Text("Experimental") }
        11 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_experimental_24) }
        12 -> runComposable(first, second) { Text("Developer options") }
        13 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_dev_options_24) }
        14 -> runComposable(first, second) { Text(stringResource(R.string.Preferences_Tracking_Title)) }
        15 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_tracking_24) }
        16 -> runComposable(first, second) { Text(stringResource(R.string.Preferences_Content_Title)) }
        17 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_content_24) }
        18 -> runComposable(first, second) { Text(stringResource(R.string.Preferences_Notifications_Title)) }
        19 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_notifications_24) }
        20 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_general_24) }
        21 -> runComposable(first, second) { StringResourceText(R.string.Preferences_AppNotifications_Title) }
        22 -> runComposable(first, second) { PreferenceIcon(R.drawable.ic_preference_app_notifications_24) }
        // A missing review, author, body or user rating stops the conversion through raise with
        // Incomplete, so no Review is returned. Optional values fall back instead: a null rating
        // with ratingAmount 7 gives rating 0 and ratingAmount 7, and a null summary becomes an
        // empty string.
        23 -> {
            @Suppress("UNCHECKED_CAST")
            val raise = first as Raise<Any?>
            val data = second as GetReviewQuery.Data
            val review = data.review ?: raise.raiseIncomplete("Review")
            val media = review.media
            val fragment = review.reviewFragment
            val id = fragment.id
            val rating = fragment.rating ?: 0
            val ratingAmount = fragment.ratingAmount ?: 0
            val summary = fragment.summary ?: ""
            val author = fragment.user ?: raise.raiseIncomplete("Review author")
            val user = ForumUser.fromFragment(author.userViewBasicFragment)
            val body = review.body ?: raise.raiseIncomplete("Review body")
            // If the enum's simple name is unavailable, the fixed fallback text is used, so
            // raiseIncomplete always receives a non-null label.
            val userRating = fragment.userRating
                ?: raise.raiseIncomplete(ReviewRating::class.simpleName ?: "enum (name unavailable)")
            // Apollo maps values this client doesn't know to UNKNOWN__
            val knownRating = userRating.takeUnless { it.name == "UNKNOWN__" }
                ?: raise.raise(Incomplete(ReviewRating::class.simpleName ?: "enum", "unknown value"))
            // With no media, the media id, preferred title and banner image are all passed as
            // null, but the Review is still built.
            Review(
                id,
                rating,
                ratingAmount,
                summary,
                user,
                body,
                fragment.score,
                media?.id,
                media?.title?.userPreferred,
                media?.bannerImage,
                Known(knownRating),
            )
        }
        24 -> runComposable(first, second) { Text("Alex Rivera") }
        25 -> runComposable(first, second) { AboutHeader() }
        26 -> runComposable(first, second) { AboutScreen() }
        27 -> runComposable(first, second) { Text("GitHub") }
        28 -> runComposable(first, second) { GithubIcon() }
        else -> runComposable(first, second) { Text("Play Store") }
    }

    /** Runs [content] with the composer and change flags this function was called with. */
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        // The cast lets the composer and flags given to invoke reach content directly; if the
        // first argument is not a Composer or the second is not an Int, a ClassCastException is
        // thrown.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}

/**
 * The Unspecified tint keeps the drawable's own colors, and the null content description gives the
 * icon no accessibility label.
 */
@Composable
private fun PreferenceIcon(drawable: Int) {
    Icon(painterResource(drawable), null, tint = Color.Unspecified)
}
