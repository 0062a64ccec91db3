/*
 * Holds everything the forum screen draws in one snapshot; the fragment renders it and changes it
 * only through copy.
 */
package moe.galraria.aluminium.v1.features.forum.browse

import moe.galraria.aluminium.api.forum.ForumOverview
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

data class ForumUiState(
    val isLoading : Boolean,
    val error : ApiError?,
    val pickerOpen : Boolean,
    val mode : Mode,
    val overview : ForumOverview?,
    val threads : List<Thread>,
) {
    /**
     * Prints only whether an overview is present and the thread count, keeping logs short.
     */
    override fun toString(): String {
        return "ForumUiState(isLoading=$isLoading, error=$error, pickerOpen=$pickerOpen, mode=$mode, overview=${overview != null}, threads=${threads.size})"
    }
}
