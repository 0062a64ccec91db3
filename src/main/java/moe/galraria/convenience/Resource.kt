package moe.galraria.convenience

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

fun Context.getDrawable(@DrawableRes res: Int): Drawable {
    // Resolves against this context's theme. A null result throws instead of being returned.
    return ResourcesCompat.getDrawable(resources, res, theme)!!
}

/**
 * The same lookup with the context passed first.
 */
@JvmName("getDrawableOf")
fun getDrawable(context: Context, @DrawableRes res: Int): Drawable = context.requireDrawable(res)

/**
 * Same as getDrawable; infix so it also reads as `context requireDrawable id`.
 */
infix fun Context.requireDrawable(@DrawableRes res: Int): Drawable = ResourcesCompat.getDrawable(resources, res, theme)!!

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable = requireDrawable(res)

fun Context.drawableOf(@DrawableRes res: Int): Drawable = requireDrawable(res)

fun Context.loadDrawable(@DrawableRes res: Int): Drawable = requireDrawable(res)
