/*
 * Runs one of two deferred actions on the media list activity, chosen by the integer it was built
 * with: showing the FAB, or starting the list load.
 */
package app.medialist

import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity

class MediaListLoadAction(val kind: Int, val activity: MediaList4Activity) :
    () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                activity.binding.fab.show()
            }
            else -> {
                val viewModel = activity.viewModel
                // isOwnAccount holds a nullable value: true reloads the cache, false runs
                // onActivityCreate, and null does nothing.
                when (viewModel.isOwnAccount.value) {
                    true -> {
                        viewModel.cacheDbRepository.loadCache(false)
                    }
                    false -> viewModel.onActivityCreate()
                    else -> Unit
                }
            }
        }
    }

}
