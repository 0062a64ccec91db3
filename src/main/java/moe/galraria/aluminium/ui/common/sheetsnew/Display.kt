/*
 * Pairs a width and a height as one immutable value.
 */
package moe.galraria.aluminium.ui.common.sheetsnew

data class Display(val width: Int, val height: Int)
