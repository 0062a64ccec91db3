/*
 * Binds one related media entry into a row. The row shows the cover image, a relation label, the
 * romaji title, and the format and status joined by a middle dot. A tap passes the media to
 * formatter. A long press passes the media and the cover image view to handler and consumes the
 * event.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.adapter

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.databinding.ItemMediaBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.type.MediaRelation

class MediaItem(
        val mediaView: MediaView,
        val relation: MediaRelation?,
        val formatter: (MediaView) -> Unit,
        val handler: (MediaView, View) -> Unit
) : BindableItem<ItemMediaBinding>() {
    override fun getLayout(): Int = R.layout.item_media

    override fun bind(binding: ItemMediaBinding, position: Int) {
        binding.run {
            val ctx = root.context

            image.loadCoverImage(mediaView.coverImage) { }
            // The qualified this is needed because inside binding.run, relation names the
            // binding's text view, not this item's field.
            relation.text = this@MediaItem.relation?.run {
                // The exhaustive when maps each relation to a string resource; CONTAINS and
                // UNKNOWN__ map to null.
                val format = when (this) {
                    MediaRelation.ADAPTATION -> R.string.MediaRelation_Adaptation
                    MediaRelation.PREQUEL -> R.string.MediaRelation_Prequel
                    MediaRelation.SEQUEL -> R.string.MediaRelation_Sequel
                    MediaRelation.PARENT -> R.string.MediaRelation_Parent
                    MediaRelation.SIDE_STORY -> R.string.MediaRelation_SideStory
                    MediaRelation.CHARACTER -> R.string.MediaRelation_Character
                    MediaRelation.SUMMARY -> R.string.MediaRelation_Summary
                    MediaRelation.ALTERNATIVE -> R.string.MediaRelation_Alternative
                    MediaRelation.SPIN_OFF -> R.string.MediaRelation_SpinOff
                    MediaRelation.OTHER -> R.string.MediaRelation_Other

                    MediaRelation.SOURCE -> R.string.MediaRelation_Source
                    MediaRelation.COMPILATION -> R.string.MediaRelation_Compilation
                    MediaRelation.CONTAINS -> null
                    // An unrecognised relation also shows the enum name.
                    MediaRelation.UNKNOWN__ -> null
                }
                // With no resource the raw enum name is shown, for example "CONTAINS". A null
                // relation leaves the label empty.
                format?.let { ctx.resources.getString(it) } ?: name
            }
            name.text = mediaView.title.romaji
            // listOfNotNull drops missing parts. With both parts present the text is "Format ·
            // Status". With only one, that part appears alone with no separator. With neither, the
            // text is empty.
            role.text = listOfNotNull(
                    mediaView.format?.let { MediaFormatExt.localizedName(it, ctx.resources) },
                    with(MediaStatusExt) { mediaView.status?.getStatusName(ctx.resources) }
            ).joinToString(" \u00b7 ")

            root.setOnClickListener {
                formatter(mediaView)
            }

            root.setOnLongClickListener {
                handler(mediaView, image)
                // Returning true consumes the long press, so the tap listener does not also fire.
                true
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemMediaBinding = ItemMediaBinding.bind(view)
}
