/*
 * Snapshot of the entry editor screen: loading flag, optional API error, saved entry and deletion
 * flag.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

data class EntryEditorUiState(
    val isLoading: Boolean,
    val error: ApiError?,
    val saved: EntryView?,
    val deleted: Boolean,
)
