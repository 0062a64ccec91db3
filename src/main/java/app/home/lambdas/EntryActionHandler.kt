/*
 * A two-argument callback for a home-screen entry whose behaviour depends on which constructor
 * built it. The (fragment, entry) constructor sets kind 0, which reads both arguments as Views and
 * opens a media preview from the fragment. The (entry, fragment) constructor sets kind 1, which
 * reads both arguments as Ints, logs them and sends a progress update chosen by media type.
 */
package app.home.lambdas

import android.util.Log
import android.view.View
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.features.home.HomeFragment

internal class EntryActionHandler : (Any?, Any?) -> Any? {
    private val kind: Int
    private val entry: CurrentView.Entry
    private val fragment: HomeFragment

    constructor(entry: CurrentView.Entry, fragment: HomeFragment) {
        kind = 1
        this.entry = entry
        this.fragment = fragment
    }

    constructor(fragment: HomeFragment, entry: CurrentView.Entry) {
        kind = 0
        this.fragment = fragment
        this.entry = entry
    }

    /**
     * Both branches return Unit; arguments of the wrong type make the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val view = p1 as View
            val cover = p2 as View
            EntryInteraction.showPreviewFromFragment(fragment, entry.media.id, view, cover)
            Unit
        }
        else -> {
            val ep = p1 as Int
            val vol = p2 as Int
            Log.d("HomeFragment", "ep/ch: $ep ||| vol: $vol")
            // HomeEntryFunction gets only the episode value, while HomeProgressFunction also gets the
            // volume.
            AniListApiExt.invokeByMediaType(
                entry.media.type,
                HomeEntryFunction(ep, 0, fragment, entry),
                HomeProgressFunction(ep, vol, fragment, entry),
            )
            Unit
        }
    }
}
