/*
 * Builds the views for a media preview: a layout produced by MediaPreviewBuilder from an entry and
 * its media, and a rounded cover image. buildMediaPreview copies fields from the entry view into
 * the builder before asking it for the layout. createCoverView either loads a known cover directly
 * or hands the view to a loader supplied by the caller, such as CoverImageLoader.
 */
package moe.galraria.aluminium.v1.features.preview

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.domain.EntryRelatedMediaInformation
import moe.galraria.aluminium.core.presentation.MediaPreviewBuilder
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.type.ScoreFormat

fun MediaPreview2Fragment.buildMediaPreview(
    entryView: MediaAndEntryView,
    currentScoreFormat: ScoreFormat?,
    showAdvancedScores: Boolean?,
    buttonClick: () -> Unit,
): LinearLayout {
    val previewBuilder = MediaPreviewBuilder(requireContext())
    val media = entryView.media
    val entry = entryView.entry
    // bind receives the media identity, the cover and the current list status along with the
    // button callback; the remaining builder fields are set afterwards, before buildView is
    // called.
    previewBuilder.bind(
        ExtraEntryInfo(
            media.id,
            media.type,
            media.title.text,
            media.coverImage,
            entry.status
        ), buttonClick
    )
    val information = EntryRelatedMediaInformation(
        media.type,
        media.episodes,
        media.chapters,
        media.volumes
    )
    previewBuilder.entry = entry
    previewBuilder.relatedMedia = information
    previewBuilder.scoreFormat = currentScoreFormat
    previewBuilder.showAdvancedScores = showAdvancedScores

    return previewBuilder.buildView()
}

fun Fragment.createCoverView(
    mediaId: Int,
    coverImage: CoverImage?,
    imageLoader: (ImageView) -> Unit,
    click: () -> Unit
): ShapeableImageView {
    return ShapeableImageView(requireContext()).apply {
        // The view has a fixed 192 by 270 dp frame, and both sizes go through Helper's dp-to-pixel
        // conversion.
        layoutParams = FrameLayout.LayoutParams(
            with(Helper) { 192.dpToPx }.toInt(),
            Helper.dpToPx(270).toInt()
        )
        // A cover that is already known is loaded directly with an empty completion callback;
        // otherwise imageLoader fetches it, for example through the view model.
        if (coverImage != null)
            loadCoverImage(coverImage) { }
        else
            imageLoader(this)
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundResource(R.drawable.placeholder_picture)
        setShapeAppearanceModel(
            ShapeAppearanceModel.Builder()
                .setAllCornerSizes(Helper.dpToPx(8))
                .build()
        )
        setOnClickListener { click() }
    }
}
