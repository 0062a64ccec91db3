/*
 * Snapshot of a profile screen: a loading flag, an optional error, the loaded ProfileView, its
 * AccentPalette and an avatar Bitmap, where any nullable field may be absent.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation.model

import android.graphics.Bitmap
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.color.AccentPalette

data class ProfileUiState(
    val isLoading: Boolean,
    val error: Exception?,
    val data: ProfileView?,
    val palette: AccentPalette?,
    val avatar: Bitmap?,
)
