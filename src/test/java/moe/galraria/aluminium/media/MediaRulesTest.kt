/*
 * Checks which ColorTone pickTone chooses for a color under ContrastPolicy.Threshold. A dark blue
 * and yellow are each tested with the default policy and with a Dark bias, and the expected tone
 * is the same in both cases.
 */
package moe.galraria.aluminium.media

import android.graphics.Color
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.ColorTone
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.ContrastPolicy
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.pickTone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaRulesTest {
    @Test
    fun toneKeepsItsBiasOnlyWhenItContrastsEnough() {
        assertEquals(ColorTone.Light, Color.rgb(20, 40, 120).pickTone(ContrastPolicy.Threshold(2)))
        assertEquals(ColorTone.Dark, Color.YELLOW.pickTone(ContrastPolicy.Threshold(2)))
        // With a Dark bias, yellow still gets Dark and the dark blue still gets Light. The bias
        // does not override the tone the contrast check chose for either color.
        val darkBias = ContrastPolicy.Threshold(2.0, ColorTone.Dark)
        assertEquals(ColorTone.Light, Color.rgb(20, 40, 120).pickTone(darkBias))
        assertEquals(ColorTone.Dark, Color.YELLOW.pickTone(darkBias))
    }
}
