/*
 * Binds media search results into list rows. Each row shows a cover image, the preferred title and
 * a muted subtitle, and the score text is hidden. The diff callback decides which rows change when
 * a new list is submitted. Taps and long presses pass the entry and its holder to the optional
 * onClick and onLongClick handlers.
 */
package moe.galraria.aluminium.features.quicksearch

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.databinding.ItemMediaListBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class SearchMediaAdapter : ListAdapter<MediaOptionalEntryView, SearchMediaAdapter.SearchMediaHolder>(SearchMediaDiffUtil()) {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for resources. RecyclerView creates a
     * holder before it binds one, so this is set before its first use.
     */
    private lateinit var parentGroup: ViewGroup

    inner class SearchMediaHolder(val binding: ItemMediaListBinding) : RecyclerView.ViewHolder(binding.root)

    var onClick: ((MediaOptionalEntryView, SearchMediaHolder) -> Unit)? = null
    var onLongClick: ((MediaOptionalEntryView, SearchMediaHolder) -> Unit)? = null

    override fun onBindViewHolder(holder: SearchMediaHolder, position: Int) {
        val entry = getItem(position)
        val media = entry.media
        val binding = holder.binding
        val rootView = binding.root
        val context = rootView.context
        binding.coverImage.loadCoverImage(media.coverImage) { crossfade(true) }
        binding.titleText.text = media.title.userPreferred
        val subtitleText = binding.subtitleText
        val builder = SpannableStringBuilder()
        val mutedColorSpan = ForegroundColorSpan(context.resolveColor(TonalColor.Muted))
        val start = builder.length
        // Joins the known parts with a middle dot: a localized format name plus year 2020 gives
        // "<format> · 2020", and a year alone gives "2020". A missing part is dropped rather than
        // left empty.
        var infoPane = listOfNotNull(
            media.format?.let { MediaFormatExt.localizedName(it, parentGroup.context.resources) },
            media.startDate?.year?.toString(),
        ).joinToString(" · ")
        // Neither format nor year known: show the "not yet released" label instead
        if (infoPane.isBlank()) {
            infoPane = with(MediaStatusExt) { MediaStatus.NOT_YET_RELEASED.getStatusName(context.resources) }
        }
        builder.append(infoPane)
        // start is 0 on the fresh builder, so the muted color covers the whole subtitle.
        builder.setSpan(mutedColorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitleText.text = SpannedString(builder)
        binding.scoreText.visibility = View.GONE
        rootView.setOnClickListener { onClick?.invoke(entry, holder) }
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for it.
        rootView.setOnLongClickListener {
            onLongClick?.invoke(entry, holder)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMediaHolder {
        val binding = ItemMediaListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_media_list, parent, false))
        this.parentGroup = parent
        return SearchMediaHolder(binding)
    }
}
