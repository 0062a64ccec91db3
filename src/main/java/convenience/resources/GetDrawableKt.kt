package convenience.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Retrieve a drawable associated with a particular resource ID for the
 * current theme.
 *
 * @param id The desired resource identifier.
 * @return Drawable An object that can be used to draw this resource.
 */
fun Context.getDrawable(@DrawableRes id: Int): Drawable = ResourcesCompat.getDrawable(resources, id, theme)!!

fun Context.drawableOf(@DrawableRes id: Int): Drawable = ResourcesCompat.getDrawable(resources, id, theme)!!

fun Context.resolveDrawable(@DrawableRes id: Int): Drawable = drawableOf(id)
