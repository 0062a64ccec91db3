/*
 * Serializable integer x and y pair, usable as an IntentBlueprint extra.
 */
package moe.galraria.aluminium.dev

import java.io.Serializable

data class Location(val x: Int, val y: Int) : Serializable
