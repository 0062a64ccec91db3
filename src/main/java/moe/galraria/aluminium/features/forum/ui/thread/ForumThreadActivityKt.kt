/*
 * Shortcut that gives any view binding the context of its root view.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.content.Context
import androidx.viewbinding.ViewBinding

val ViewBinding.bindingContext: Context
  get() = root.context
