/*
 * Top-level helpers that turn integers into display strings: grouped default-locale numbers, short
 * compact forms and plain percentages.
 */
package moe.galraria.aluminium.v1.core.ui.util.format

import android.icu.text.CompactDecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun formatNumber(value: Int): String {
    return NumberFormat.getInstance().format(value)
}

fun formatCompactNumber(value: Int): String {
    return CompactDecimalFormat
        .getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT)
        .format(value)
}

/**
 * Without this name, the extension and the top-level formatCompactNumber(Int) would both compile
 * to the same static JVM method signature.
 */
@JvmName("formatCompactNumberOf")
fun Int.formatCompactNumber(): String = formatCompactNumber(this)

/**
 * The value is not scaled or localised, so 42 becomes "42%".
 */
fun formatPercent(value: Int): String {
    return "$value%"
}
