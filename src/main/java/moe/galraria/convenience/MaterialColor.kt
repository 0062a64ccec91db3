package moe.galraria.convenience

import android.content.Context

import androidx.annotation.AttrRes

import com.google.android.material.color.MaterialColors

/**
 * Returns the fallback color when the attribute doesn't resolve in this theme.
 */
infix fun Context.resolveColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr, 0xFF0000)

/**
 * The same lookup with the context passed first.
 */
@JvmName("resolveColorOf")
fun resolveColor(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

/**
 * The same lookup with the attribute as the receiver.
 */
fun @receiver:AttrRes Int.resolveColor(context: Context): Int = context.resolveColor(this)

/**
 * Resolves a Material color role such as TonalColor.container.
 */
fun Context.materialColor(@AttrRes attr: Int): Int = resolveColor(attr)

/**
 * Resolves a TonalColor role.
 */
fun Context.tonalColor(@AttrRes attr: Int): Int = resolveColor(attr)
