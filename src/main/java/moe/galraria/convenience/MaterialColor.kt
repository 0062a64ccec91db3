package moe.galraria.convenience

import android.content.Context

import androidx.annotation.AttrRes

import com.google.android.material.color.MaterialColors

/**
 * Returns the fallback color when the attribute doesn't resolve in this theme.
 */
fun Context.resolveColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr, 0xFF0000)
