package convenience.resources

import android.content.Context
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

/**
 * Resolve the color of the theme attribute [token] with [MaterialColors.getColor],
 * falling back to 0xFF0000 when it is not set.
 */
fun Context.resolveColor(@AttrRes token: Int) = MaterialColors.getColor(
    this, token, 0xFF0000
)

/**
 * The same lookup with the context passed first.
 */
@JvmName("resolveColorOf")
fun resolveColor(context: Context, @AttrRes token: Int) = context.resolveColor(token)

fun Context.resolveTokenColor(@AttrRes token: Int) = resolveColor(token)

fun Context.themeColor(@AttrRes token: Int) = resolveColor(token)
