/*
 * Switches between List and Grid by reading the current style from uiState and saving the other
 * one through settings.setEnum, inside viewModelScope; it returns the launched Job.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle

fun BrowseMediaViewModel.toggleViewStyle() = viewModelScope.launch {
    val style = when (uiState.value.style) {
        ViewStyle.List -> ViewStyle.Grid
        ViewStyle.Grid -> ViewStyle.List
    }
    settings.setEnum(style)
}
