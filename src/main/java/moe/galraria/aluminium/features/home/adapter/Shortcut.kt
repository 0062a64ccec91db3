/*
 * Holds one home shortcut: its kind, its label, its icon drawable and the intent blueprint it
 * opens.
 */
package moe.galraria.aluminium.features.home.adapter

import androidx.annotation.DrawableRes
import moe.galraria.aluminium.dev.IntentBlueprint

class Shortcut(val type: Shortcuts, val label: String, @DrawableRes val iconRes: Int, val intent: IntentBlueprint<*>)
