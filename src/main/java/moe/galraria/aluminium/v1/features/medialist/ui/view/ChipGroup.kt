package moe.galraria.aluminium.v1.features.medialist.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.chip.ChipGroup

/**
 * Android view [ChipGroup]
 */
@Composable
public fun ChipGroup(
  modifier: Modifier,
  chips: ChipGroup.() -> Unit,
) = AndroidView(
  factory = { context -> ChipGroup(context).apply { chips() } },
  modifier = modifier
) { }
