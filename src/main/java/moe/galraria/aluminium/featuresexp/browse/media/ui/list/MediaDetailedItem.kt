/*
 * Renders one media entry as a single Groupie list row from its constructor values. Rows match by
 * mediaId and compare content by full equality. getChangePayload names which of rank and prefs
 * changed, and the payload-aware bind animates bounds and fades only when prefs did. Both bind
 * paths end in bindViews, which rewrites every view. Click and long-click forward to two
 * replaceable callbacks.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.list

import android.text.Spanned
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.Token
import convenience.resources.getInterpolator
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.databinding.ItemMediaDetailedBinding
import moe.galraria.aluminium.dev.loadCoverImage

data class MediaDetailedItem(
    val mediaId: Int,
    val title: String,
    val cover: CoverImage,
    val studios: ArrayList<String>,
    val genres: ArrayList<String>,
    val averageScore: Int?,
    val popularity: Int,
    val traits: List<Pair<String, String?>>,
    val synopsis: Spanned?,
    val rank: Int,
    val prefs: MediaItemPrefs,
) : BindableItem<ItemMediaDetailedBinding>() {

    /**
     * Both callbacks sit outside the constructor, so data class equals ignores them, and copy
     * gives the new item the no-op defaults again.
     */
    var placeholderFactory: () -> Unit = {}
    var payloadFactory: (MediaDetailedItem, ItemMediaDetailedBinding) -> Unit = { _, _ -> }

    override fun bind(binding: ItemMediaDetailedBinding, position: Int) = bindViews(binding)
    override fun bind(binding: ItemMediaDetailedBinding, position: Int, payloads: MutableList<Any>) {
        val root = binding.root
        // Expects the first payload to be the string list from getChangePayload. Anything else
        // yields an empty list and falls through to a plain rebind.
        val payload = ((payloads.firstOrNull() as? List<*>)
            ?.mapNotNull { it as? String }
            ?: emptyList())

        // Animate the layout change when only the display prefs changed
        if (payload.contains("prefs")) {
            // Begins the transition before bindViews so the visibility changes it makes, such as
            // hiding the synopsis, are captured and animated over 250 ms.
            TransitionManager.beginDelayedTransition(root, TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(ChangeBounds().apply { addTarget(root) })
                addTransition(Fade())
                interpolator = getInterpolator(root.context, Token.easing.emphasizedDecelerateInterpolator)
                duration = 250L
            })
            bindViews(binding)
        } else bindViews(binding)

    }

    override fun getItemCount() = 1

    override fun getLayout() = R.layout.item_media_detailed

    override fun hasSameContentAs(other: Item<*>) = other is MediaDetailedItem && this == other
    override fun isSameAs(other: Item<*>) = other is MediaDetailedItem && this.mediaId == other.mediaId
    override fun initializeViewBinding(view: View) = ItemMediaDetailedBinding.bind(view)

    /**
     * Example: a new item with rank 4 instead of 3 and equal prefs yields ["rank"], while equal
     * rank and prefs yield an empty list.
     */
    override fun getChangePayload(new: Item<*>) = when (new) {
        is MediaDetailedItem -> buildList<String> {
            if (rank != new.rank) add("rank")
            if (prefs != new.prefs) add("prefs")
        }
        else -> null
    }

    fun bindViews(binding: ItemMediaDetailedBinding) {
        with(binding) {
            val root = this.root
            val textSynopsis = this.textSynopsis

            mediaTitle.setText(title)
            coverImage.loadCoverImage(cover) {}

            studioName.apply {
                text = studios.joinToString(" · ")
                // Names are joined with a middle dot, so [A, B] shows "A · B". The line stays
                // hidden for an empty list even when showStudio is set.
                isVisible = prefs.showStudio && studios.isNotEmpty()
            }

            rowGenres.apply {
                isVisible = prefs.showGenres && genres.isNotEmpty()

                if (prefs.showGenres && genres.isNotEmpty()) {
                    // Only six slots exist, so genres past the sixth are dropped and unused slots
                    // are removed from layout.
                    for ((idx, item) in listOf(genre1, genre2, genre3, genre4, genre5, genre6).withIndex()) {
                        val genre = genres.getOrNull(idx)
                        if (genre == null) item.root.isVisible = false
                        else {
                            item.root.isVisible = true
                            item.categoryName.text = genre
                        }
                    }
                }
            }

            textSynopsis.apply {
                text = synopsis
                isVisible = prefs.showSynopsis && synopsis != null && !synopsis.isBlank()
            }

            rowTraits.apply {
                isVisible = traits.isNotEmpty()

                if (traits.isNotEmpty()) {
                    for ((idx, item) in listOf(trait1, trait2, trait3).withIndex()) {
                        val trait = traits.getOrNull(idx)
                        // Empty trait slots use isInvisible rather than gone, so they keep their
                        // space and filled slots do not shift.
                        if (trait == null) item.root.isInvisible = true
                        else {
                            item.root.isVisible = true
                            item.primaryText.text = trait.first
                            item.secondaryText.text = trait.second
                        }
                    }
                }
            }

            root.setOnClickListener { placeholderFactory() }
            // Returning true consumes the long press so the click callback does not also run.
            root.setOnLongClickListener {
                payloadFactory(this@MediaDetailedItem, binding)
                true
            }

            boxRank.apply {
                // The badge shows only for ranks below 100, so 99 shows and 100 hides. Its text is
                // set either way.
                isVisible = prefs.showRank && rank < 100
                textRank.text = rank.toString()
            }
        }
    }


}
