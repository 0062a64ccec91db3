package moe.galraria.aluminium.v1.features.medialist.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import moe.galraria.aluminium.R

/**
 * Inflate a [R.layout.chip_unelevated] from a Context.
 */
fun ViewGroup.inflateChip(context: Context): Chip =
  LayoutInflater.from(context).inflate(R.layout.chip_unelevated, this, false) as Chip
