/*
 * A reader that never finds anything: every lookup returns null.
 */
package moe.galraria.aluminium.data.db.cache

import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.v1wip.EagerKVReader

class EmptyViewerEntryReader : EagerKVReader<Int, MediaOptionalEntryView> {
    override fun read(id: Int): MediaOptionalEntryView? = null
}
