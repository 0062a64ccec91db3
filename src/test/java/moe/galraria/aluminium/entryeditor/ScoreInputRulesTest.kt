/*
 * Checks the editor's typed-score rules: clampToScoreFormat, which rewrites an EditText's text to
 * fit a score format and returns true when it changed it, and the NoLeadingZero and NoDoubleZero
 * input filters.
 */
package moe.galraria.aluminium.entryeditor

import android.text.InputFilter
import android.widget.EditText
import moe.galraria.aluminium.extensions.clampToScoreFormat
import moe.galraria.aluminium.features.entryeditor.presentation.NoDoubleZero
import moe.galraria.aluminium.features.entryeditor.presentation.NoLeadingZero
import moe.galraria.aluminium.type.ScoreFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The editor's checks on typed scores and counts: what is refused, and what it becomes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScoreInputRulesTest {
    /**
     * Returns the clamp's result paired with the field's text afterwards.
     */
    private fun typed(text: String, format: ScoreFormat): Pair<Boolean, String> {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.setText(text)
        return field.clampToScoreFormat(format) to field.text.toString()
    }

    @Test
    fun scoresAboveTheFormatAreClamped() {
        // 10.5 is cut to 10 and "10." loses its trailing point, both counted as changes, while 7.5
        // fits and is left.
        assertEquals(true to "10", typed("10.5", ScoreFormat.POINT_10_DECIMAL))
        assertEquals(true to "10", typed("10.", ScoreFormat.POINT_10_DECIMAL))
        assertEquals(false to "7.5", typed("7.5", ScoreFormat.POINT_10_DECIMAL))
        // 250 becomes 100 and 7 becomes 5; on the 3-point format a 9 stays as typed and is
        // reported unchanged.
        assertEquals(true to "100", typed("250", ScoreFormat.POINT_100))
        assertEquals(true to "5", typed("7", ScoreFormat.POINT_5))
        assertEquals(false to "9", typed("9", ScoreFormat.POINT_3))
    }

    @Test
    fun leadingZerosAreRefused() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf<InputFilter>(NoLeadingZero())
        field.setText("007")
        // All leading zeros are dropped, leaving 7.
        assertEquals("7", field.text.toString())
        field.filters = arrayOf<InputFilter>(NoDoubleZero())
        field.setText("0")
        field.text.append("0")
        // A second 0 after a lone 0 is refused, and "005" loses only one zero, giving "05".
        assertEquals("0", field.text.toString())
        field.setText("005")
        assertEquals("05", field.text.toString())
    }
}
