/*
 * Builds the MasterDecorator for the user search list. It combines a RoundDecor of 8 dp, a
 * DividerDeco with two 16 dp values, and an AutoLayoutDecor with 16 dp of left, top, right and
 * last-bottom spacing. Deco.Builder gathers the three parts, and build() joins them.
 */
@file:JvmName("SelectUserSheetKt")

package moe.galraria.aluminium.features.settings.core

import android.content.Context
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.settings.core.deco.AutoLayoutDecor
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.features.settings.core.deco.MasterDecorator
import moe.galraria.aluminium.features.settings.core.deco.RoundDecor

fun Context.createDecorator(): MasterDecorator {
    val builder = Deco.Builder()
    // RoundDecor takes dpToPx's value as it is, while the other parts convert it to Int.
    builder.addRoundDecor(RoundDecor(Helper.dpToPx(8)))
    // The trailing lambda returns true for every call.
    builder.addDividerDeco(
            DividerDeco(
                    this,
                    Helper.dpToPx(16).toInt(),
                    Helper.dpToPx(16).toInt()
            ) { true }
    )
    // 16 dp is converted once and used for all four spacings. The first argument is 0.
    Helper.dpToPx(16).toInt().let {
        builder.addAutoLayoutDecor(AutoLayoutDecor(0, leftSpacing = it, topSpacing = it, rightSpacing = it, lastBottomSpacing = it))
    }
    return builder.build()
}
