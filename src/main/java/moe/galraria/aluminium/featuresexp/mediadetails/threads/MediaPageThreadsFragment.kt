/*
 * Shows a media page's forum threads as a list of cards. The base fragment supplies the paging and
 * the view binding, and this class feeds it the view model's paged threads and maps each Thread to
 * a card item. Each card gets the elevated surface color and opens a thread preview on tap or long
 * press. onViewCreated swaps the list's item decorations for an 8dp auto-layout spacing.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.threads

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.color.MaterialColors
import com.google.android.material.elevation.ElevationOverlayProvider
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.core.presentation.interaction.ThreadInteractions
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.settings.core.deco.AutoLayoutDecor
import moe.galraria.aluminium.features.settings.core.deco.Deco

@AndroidEntryPoint
class MediaPageThreadsFragment : Hilt_MediaPageThreadsFragment<Thread>() {
    private val viewModel: MediaPageThreadsViewModel by viewModels()

    /**
     * A getter, so the view model is only reached when the base class reads the paged data.
     */
    override val pagedData get() = viewModel.newPagedThreads

    override fun transformItems(list: List<Thread>): List<ForumThreadCardItem> {
        return list.map { thread ->
            val context = requireContext()
            // Context, elevation and color come out the same for every thread, yet they are worked
            // out again per item; requireContext throws unless the fragment is attached.
            val elevation = context.resources.getDimension(R.dimen.m3_sys_elevation_level1)
            // Surface color with the elevation overlay applied
            val backgroundColor = ElevationOverlayProvider(context)
                .compositeOverlayIfNeeded(MaterialColors.getColor(context, R.attr.colorSurface, 0), elevation)
            // Tap and long press open the same preview dialog; the long-press handler uses the
            // thread it receives rather than the captured one.
            ForumThreadCardItem(
                thread = thread,
                backgroundColor = backgroundColor,
                onClick = { ThreadInteractions.showThreadPreview(this, thread, binding.root) },
                onLongClick = { clicked: Thread ->
                    ThreadInteractions.showThreadPreview(this, clicked, binding.root)
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Earlier decorations are cleared first so they do not add to the 8dp spacing set below.
        binding.recyclerView.clearItemDecorations()
        binding.recyclerView.addItemDecoration(Deco.Builder().apply {
            addAutoLayoutDecor(AutoLayoutDecor(
                Helper.dpToPx(8).toInt(),
                Helper.dpToPx(8).toInt(),
            ))
        }.build())
    }

    companion object {
        /** The page reads "MediaID" from [args], such as the extras of the activity showing it. */
        fun newFragment(args: Bundle?) = MediaPageThreadsFragment().apply { arguments = args }
    }
}
