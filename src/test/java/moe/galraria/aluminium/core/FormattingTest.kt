/*
 * Checks date and score text formatting under Robolectric with the default locale pinned to US.
 * setUp saves the current default and tearDown restores it, so month names and number format don't
 * depend on the machine and later tests aren't affected.
 */
package moe.galraria.aluminium.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import moe.galraria.aluminium.api.ext.ScoreFormatExt
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.core.presentation.AluminiumUtils
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.utils.format.formatDate
import moe.galraria.aluminium.utils.format.formatPartialDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FormattingTest {
    private lateinit var savedLocale: Locale

    @Before
    fun setUp() {
        savedLocale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        Locale.setDefault(savedLocale)
    }

    /**
     * Builds an entry view from only what create requires, then sets the score under test.
     */
    private fun entryScored(score: Double) =
        EntryView.create(id = 1, advancedScores = emptyMap(), customLists = emptyMap(), progressVolumes = null)
            .copy(score = score)

    @Test
    fun partialDatesShowWhatIsKnown() {
        // Each part shows only when known: all three give month, day and year, a year alone gives
        // the year, a month alone its short name, and nothing gives null.
        assertEquals("Mar 5, 2024", formatPartialDate(2024, 3, 5))
        assertEquals("Mar 2024", formatDate(FuzzyDate(2024, 3, null)))
        assertEquals("2024", formatPartialDate(2024, null, null))
        assertEquals("Mar", formatPartialDate(null, 3, null))
        assertNull(formatDate(null))
        assertNull(formatPartialDate(null, null, null))
    }

    @Test
    fun maxScoreFollowsTheFormat() {
        // The maximum is the top of each scale; both 10-point formats give 10.
        assertEquals("100", ScoreFormatExt.maxScoreString(ScoreFormat.POINT_100))
        assertEquals("10", ScoreFormatExt.maxScoreString(ScoreFormat.POINT_10_DECIMAL))
        assertEquals("10", ScoreFormatExt.maxScoreString(ScoreFormat.POINT_10))
        assertEquals("5", ScoreFormatExt.maxScoreString(ScoreFormat.POINT_5))
        assertEquals("3", ScoreFormatExt.maxScoreString(ScoreFormat.POINT_3))
    }

    @Test
    fun decimalScoreKeepsOneDecimalOthersAreRounded() {
        val context = RuntimeEnvironment.getApplication()
        // 8.46 shows as 8.5, one decimal place kept on the decimal scale.
        assertEquals("8.5", AluminiumUtils.formatScoreListItem(context, entryScored(8.46), ScoreFormat.POINT_10_DECIMAL))
        // 84.5 rounds to 85, so halves go up on whole-number scales, and 4.0 shows as 4 with no
        // decimal.
        assertEquals("85", AluminiumUtils.formatScoreListItem(context, entryScored(84.5), ScoreFormat.POINT_100))
        assertEquals("4", AluminiumUtils.formatScoreListItem(context, entryScored(4.0), ScoreFormat.POINT_5))
    }
}
