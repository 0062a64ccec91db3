/*
 * A no-argument action for a home-screen entry: kind 0 opens the media details activity, and any
 * other kind shows an add-progress dialog. The dialog path reads the entry's current episode and
 * volume progress and the media's limits, then inflates the dialog layout. ProgressSelectAction
 * sets up that layout by media type, and the cancel and add buttons are wired before the dialog is
 * shown.
 */
package app.home.lambdas

import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.databinding.DialogAddProgressBinding
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import app.lambdas2.ProgressSelectAction
import app.sheet.ActionClickListener
import app.sheet.MultiActionClickListener

internal class HomeDialogAction(
    private val entry: CurrentView.Entry,
    private val fragment: HomeFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            MediaPage2Activity.createIntent(entry.media.id).startFromFragment(fragment)
            Unit
        }
        else -> {
            val type = entry.media.type
            // Uses episodes when that is non-null and chapters otherwise, so this limit is null
            // only when both are null.
            val episodeMax = entry.media.run { episodes ?: chapters }
            val volumeMax = entry.media.volumes
            val (episode, volume) = entry.entry.run { (progress to progressVolumes) }
            val activity = fragment.requireActivity()
            val current = episode to volume
            val max = episodeMax to volumeMax
            val onAdd = EntryActionHandler(entry, fragment)
            val binding = DialogAddProgressBinding.inflate(LayoutInflater.from(activity))
            val dialog = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_Aluminium_Card_Untoned)
                .setView(binding.root)
                .create()
            AniListApiExt.invokeByMediaType(
                type,
                ProgressSelectAction(binding, current, max, 0),
                ProgressSelectAction(binding, current, max, 1),
            )
            binding.buttonCancel.setOnClickListener(ActionClickListener(25, dialog))
            // The add button gets the dialog, the binding and the (entry, fragment)
            // EntryActionHandler, which expects two Int arguments.
            binding.buttonAdd.setOnClickListener(MultiActionClickListener(dialog, onAdd, binding, 1))
            dialog.show()
            Unit
        }
    }
}
