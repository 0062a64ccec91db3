/*
 * Static helpers that focus a view and open the soft keyboard for it, or close the keyboard of a
 * window. The Fragment overloads and the alias methods all lead to show or hide.
 */
package moe.galraria.aluminium.core.ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Opens and closes the soft keyboard for a view.
 */
object Keyboard {
    /**
     * Focuses view and opens the keyboard for it; a null view does nothing.
     */
    @JvmStatic
    fun show(context: Context, view: View?) {
        view ?: return
        view.requestFocus()
        // Posted, so the keyboard opens once the view is attached and focused.
        view.post {
            // If the input method service is unavailable, nothing happens.
            context.getSystemService(InputMethodManager::class.java)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmStatic
    fun show(fragment: Fragment, view: View?) = show(fragment.requireContext(), view)

    @JvmStatic
    fun showKeyboard(context: Context, view: View?) = show(context, view)

    @JvmStatic
    fun requestKeyboard(context: Context, view: View?) = show(context, view)

    /**
     * Closes the keyboard of the window that view, or else the focused view, belongs to.
     */
    @JvmStatic
    @JvmOverloads
    fun hide(activity: Activity, view: View? = null) {
        // Falls back to the focused view, then to the decor view. Any of them supplies the window
        // token that the keyboard is closed from.
        val target = view ?: activity.currentFocus ?: activity.window.decorView
        activity.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    @JvmStatic
    fun hide(fragment: Fragment, view: View?) = hide(fragment.requireActivity(), view)
}
