/*
 * Saves the chosen link display setting; no pager refresh follows.
 */
package moe.galraria.aluminium.features.schedule.view

import me.solriria.datastore.setEnum
import moe.galraria.aluminium.features.schedule.data.LinkDisplay

class SetLinkDisplayAction(private val viewModel: ScheduleViewModel, private val display: LinkDisplay) {
  suspend operator fun invoke() {
    viewModel.settings.setEnum(display)
  }
}
