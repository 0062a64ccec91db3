/*
 * Holds the feed's type and media filters and the global-feed choice. All three are seeded from
 * the settings' current preferences when the object is built. An isGlobal assignment updates the
 * field at once and writes to settings in a coroutine on the given scope. The save methods only
 * write to settings and leave the flows alone, so callers set a flow's value themselves when the
 * in-memory filter must change too.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import me.solriria.datastore.getEnum
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.setValue
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter

/**
 * Manages the user's feed options
 */
class PersistentFeedOptionsProvider(val settings: Settings, val scope: CoroutineScope) {

    var onReset: () -> Unit = {}

    // the post filter
    val postFilter: MutableStateFlow<PostTypeFilter>
    // the list filter
    val listFilter: MutableStateFlow<MediaTypeFilter>
    // the selected feed
    var isGlobal: Boolean = settings.currentPreferences()[postFeedIsGlobalKey] ?: false
        set(value) {
            // Set before the launch so later reads see the new value even though the settings
            // write completes asynchronously.
            field = value
            scope.launch { settings.setValue(postFeedIsGlobalKey, value) }
        }

    init {
        // restore the saved filters, falling back to the enum's default entry
        postFilter = MutableStateFlow(settings.currentPreferences().getEnum<PostTypeFilter>())
        listFilter = MutableStateFlow(settings.currentPreferences().getEnum<MediaTypeFilter>())
    }

    /**
     * Writes only the stored setting; postFilter keeps its current value unless the caller also
     * sets it.
     */
    fun savePostFilter(filter: PostTypeFilter) {
        scope.launch { settings.setEnum(filter) }
    }

    fun saveListFilter(filter: MediaTypeFilter) {
        // Like savePostFilter, this leaves listFilter unchanged.
        scope.launch { settings.setEnum(filter) }
    }

}
