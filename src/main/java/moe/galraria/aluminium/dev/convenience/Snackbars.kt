package moe.galraria.aluminium.dev.convenience

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import moe.galraria.aluminium.R

/**
 * Shows on the first view. config runs after the anchor is set and before show, so it can override
 * the anchor.
 */
fun makeSnackbar(
    anchoredView: Pair<View, View?>,
    text: CharSequence,
    @BaseTransientBottomBar.Duration duration: Int,
    config: Snackbar.() -> Unit = {}
) = Snackbar.make(anchoredView.first, text, duration).apply {
    anchoredView.second?.let { setAnchorView(it) }
    config()
}.also(Snackbar::show)

/**
 * Shows a [Snackbar] on this view, anchored to the anchor view of [anchor] if it has one.
 */
context(anchor: HasSnackbarAnchor)
fun View.makeAnchoredSnackbar(
    message: CharSequence,
    @BaseTransientBottomBar.Duration duration: Int,
    config: Snackbar.() -> Unit
) = makeSnackbar(this to anchor.getAnchorView(), message, duration, config)

/**
 * Shows a [Snackbar] with an action titled [actionTitle] that passes the clicked view to [action].
 */
context(anchor: HasSnackbarAnchor)
/**
 * Unlike the other helpers, this builds the snackbar directly and takes no config block.
 */
fun View.makeActionSnackbar(
    text: CharSequence,
    actionTitle: String,
    @BaseTransientBottomBar.Duration duration: Int,
    action: (View) -> Unit
): Snackbar =
    Snackbar.make(this, text, duration).apply {
        anchor.getAnchorView()?.let { setAnchorView(it) }
        setAction(actionTitle) { action(it) }
    }.also(Snackbar::show)

/**
 * Never anchored, even inside a HasSnackbarAnchor context.
 */
fun View.showCopiedSnackbar() {
    makeSnackbar(
        this to null, context.getString(R.string.Share_result_Copied),
        Snackbar.LENGTH_SHORT
    )
}

/**
 * Unanchored. The duration defaults to LENGTH_SHORT.
 */
fun View.showSnackbar(message: CharSequence, duration: Int = Snackbar.LENGTH_SHORT) {
    makeSnackbar(
        this to null,
        message,
        duration
    )
}

context(anchor: HasSnackbarAnchor)
fun View.showNoResultSnackbar() {
    makeSnackbar(
        this to anchor.getAnchorView(),
        context.getString(R.string.MediaList_dice_noResult),
        Snackbar.LENGTH_SHORT
    )
}

/**
 * The receiver provides the anchor context, and the config block is left empty.
 */
fun HasSnackbarAnchor.showAnchoredSnackbar(view: View, message: CharSequence) {
    view.makeAnchoredSnackbar(
        message,
        Snackbar.LENGTH_SHORT
    ) { }
}

/**
 * Unanchored and LENGTH_SHORT, shown on [view].
 */
fun Activity.showSnackBar(view: View, message: CharSequence) {
    view.showSnackbar(message)
}

/**
 * Unanchored and LENGTH_SHORT, shown on [view].
 */
fun snackbar(view: View, message: CharSequence) {
    view.showSnackbar(message)
}
