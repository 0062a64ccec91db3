/*
 * Four ViewGroup extensions, each adding a child by delegating straight to addView; only
 * addChildViewNoCheck accepts null.
 */
package moe.galraria.aluminium.dev.convenience.programmatic

import android.view.View
import android.view.ViewGroup

fun ViewGroup.addChildView(view: View) {
    addView(view)
}
fun ViewGroup.addChildViewNoCheck(view: View?) = addView(view)

fun ViewGroup.add(view: View) = addView(view)

fun ViewGroup.addChild(view: View) = addView(view)
