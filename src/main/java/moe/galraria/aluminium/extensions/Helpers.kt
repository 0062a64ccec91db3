/*
 * Collects view helpers: building ColorStateLists from (state set, color) pairs, indexing
 * iterables, configuring animated layout transitions, and handling editor actions and score limits
 * on EditText. clampToScoreFormat routes each score format either to clampToMax or to its own
 * decimal check, and both return true only when they rewrote the text.
 */
@file:JvmName("HelperKt")

package moe.galraria.aluminium.extensions

import moe.galraria.aluminium.core.ui.util.Keyboard
import android.animation.LayoutTransition
import android.app.Activity
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.type.ScoreFormat

/**
 * Splits the pairs into parallel state and color arrays in their given order, so the first
 * matching state set wins.
 */
fun toColorStateList(vararg pairs: Pair<IntArray, Int>): ColorStateList {
    val map = pairs.toList()
    return ColorStateList(
        map.map { it.first }.toTypedArray(),
        map.map { it.second }.toIntArray()
    )
}

/**
 * The same list of (state set, color) pairs as an array receiver.
 */
@JvmName("arrayToColorStateList")
fun Array<Pair<IntArray, Int>>.toColorStateList(): ColorStateList = toColorStateList(*this)

/**
 * Maps each element to its position; a duplicate keeps its last index but its first place in
 * iteration order, so [a, b, a] gives {a=2, b=1}.
 */
fun <T> Iterable<T>.toIndexMap(): LinkedHashMap<T, Int> {
    val map = LinkedHashMap<T, Int>()
    forEachIndexed { index, t ->
        map[t] = index
    }
    return map
}

/**
 * Installs a fresh LayoutTransition with all five types enabled; setDuration(default) covers every
 * type first, then appearing and disappearing are overridden with the fast duration.
 */
fun ViewGroup.setupLayoutTransition(
    default: Long = 500,
    fast: Long = 200,
) {
    layoutTransition = LayoutTransition()
    layoutTransition.apply {
        enableTransitionType(LayoutTransition.CHANGING)
        enableTransitionType(LayoutTransition.APPEARING)
        enableTransitionType(LayoutTransition.DISAPPEARING)
        enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        setDuration(default)
        setDuration(LayoutTransition.APPEARING, fast)
        setDuration(LayoutTransition.DISAPPEARING, fast)
        val animLinear = fastOutExtraSlowInInterpolator()
        val animMaterial = FastOutSlowInInterpolator()
        setInterpolator(LayoutTransition.CHANGING, animLinear)
        setInterpolator(LayoutTransition.APPEARING, animMaterial)
        setInterpolator(LayoutTransition.DISAPPEARING, animMaterial)
        setInterpolator(LayoutTransition.CHANGE_APPEARING, animLinear)
        setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, animLinear)
        // Stops layout changes from also animating the parent hierarchy.
        setAnimateParentHierarchy(false)
    }
}

/**
 * Installs a listener that hides the soft keyboard when the keyboard's "Done" action is triggered.
 */
fun EditText.hideKeyboardOnDone(activity: Activity) {
    setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
        Keyboard.hide(activity)
    }
}

/**
 * Consumes the event only when the action id matches, so other actions fall through to default
 * handling.
 */
fun EditText.setOnEditorAction(actionId: Int, listener: (EditText) -> Unit) {
    setOnEditorActionListener { _, id, _ ->
        if (id == actionId) {
            listener(this)
            true
        } else {
            false
        }
    }
}

fun EditText.clampToScoreFormat(scoreFormat: ScoreFormat): Boolean {
    return when (scoreFormat) {
        // 0-100 scale
        ScoreFormat.POINT_100 -> clampToMax(100)
        // 0 - 10 scale with decimals
        ScoreFormat.POINT_10_DECIMAL -> editableText.toString().toDoubleOrNull()?.let {
            // 10.5 becomes "10"; the text "10." is also trimmed to "10" since no decimal can
            // follow it; unparsable text returns false.
            if (it > 10.0) {
                setText("10")
                setSelection(editableText.length)
                true
            } else {
                if (editableText.toString() == "10.") {
                    setText("10")
                    setSelection(editableText.length)
                    true
                } else {
                    false
                }
            }
        } ?: false
        // 0 - 10 scale (whole numbers)
        ScoreFormat.POINT_10 -> clampToMax(10)
        ScoreFormat.POINT_5 -> clampToMax(5)

        // These formats get no bound here, so the text is never changed.
        ScoreFormat.POINT_3_SMILEY, ScoreFormat.POINT_3, ScoreFormat.UNKNOWN__ -> false
    }
}

/**
 * Unparsable text counts as 0; a value above max becomes max with the cursor at the end, so max 5
 * and "7" gives "5". A null max skips the bound, and a lone "0" is cleared.
 */
fun EditText.clampToMax(max: Int?): Boolean {
    val num = this.editableText.toString().toIntOrNull() ?: 0

    return if (max != null && num > max) {
        setText("$max")
        setSelection(this.editableText.length)
        true
    } else {
        if (this.editableText.toString() == "0") {
            setText("")
            true
        } else {
            false
        }
    }
}
