/*
 * Common base for sheet list items bound through a view binding.
 */
package moe.galraria.sheets

import androidx.viewbinding.ViewBinding

import com.xwray.groupie.viewbinding.BindableItem

abstract class SheetItem<VB : ViewBinding> : BindableItem<VB>()
