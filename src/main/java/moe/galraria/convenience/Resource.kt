package moe.galraria.convenience

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

fun Context.getDrawable(@DrawableRes res: Int): Drawable {
    // Resolves against this context's theme. A null result throws instead of being returned.
    return ResourcesCompat.getDrawable(resources, res, theme)!!
}
