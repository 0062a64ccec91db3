/*
 * Builds the extras for the entry editor and launches it from a media preview fragment. The
 * fragment's cached entry is used first; otherwise it waits for pendingEntry and throws
 * IllegalStateException if that yields null. The intent goes to the parent fragment's launcher
 * delegate, then to the host activity's launcher delegate, and otherwise starts directly from the
 * fragment.
 */
package moe.galraria.aluminium.core.presentation.dialogs

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.garbage.LaunchIntentDelegate

class OpenEntryEditorAction(
    private val fragment: MediaPreviewFragment,
    private val pendingEntry: Deferred<ExtraEntryInfo?>,
) : () -> (Unit) {
    override fun invoke() {
        val extras = fragment.cachedEntry?.let {
            val media = it.media
            ExtraEntryInfo(media.id, media.type, media.title.userPreferred, media.coverImage, it.entry?.status)
        } ?: run {
            // This blocks the calling thread on the IO dispatcher until the deferred completes,
            // and a null result falls through to the throw.
            runBlocking(Dispatchers.IO) { pendingEntry.await() } ?: run {
                throw IllegalStateException("Attempted to open Entry Editor from Media Preview, but there was no data in cache to create necessary extras")
            }
        }

        val blueprint = EntryEditor3Activity.createIntent(extras)

        val parent = fragment.parentFragment
        val activity = fragment.activity

        // The parent fragment is checked before the host activity, so a delegating parent receives
        // the launch even when the activity also delegates.
        if (parent is LaunchIntentDelegate) {
            (parent.getLauncher() as ActivityResultLauncher<Intent>).launch(blueprint.buildIntent(fragment.requireContext()))
        } else if (activity is LaunchIntentDelegate) {
            (activity.getLauncher() as ActivityResultLauncher<Intent>).launch(blueprint.buildIntent(fragment.requireContext()))
        } else {
            blueprint.startFromFragment(fragment)
        }
    }
}
