/*
 * Java-callable factories for the chip row's spacing and padding. They take plain ints and convert
 * them to dp.
 */
package app.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Layout values of the filter chip row whose JVM names Java cannot call (they take Dp, an inline
 * class, so their names are mangled).
 */
object ChipRowLayout {
    @JvmStatic
    fun spacedBy(dp: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dp.dp)

    /**
     * This pads only the start and end; top and bottom stay zero.
     */
    @JvmStatic
    fun horizontalPadding(dp: Int): PaddingValues = PaddingValues(horizontal = dp.dp)
}
