/*
 * Pushes each emitted list of Groupie groups into the activity's group section, clearing it on an
 * empty list and otherwise replacing its contents through update.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.FlowCollector

internal class MediaList4ActivityCollectFlow3(
    private val activity: MediaList4Activity
) : FlowCollector<List<Group>> {
    override suspend fun emit(value: List<Group>) {
        val groupSection = activity.groupSection
        if (value.isEmpty()) {
            groupSection.value.clear()
        } else {
            groupSection.value.update(value)
        }
    }
}
