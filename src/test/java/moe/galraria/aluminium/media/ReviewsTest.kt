package moe.galraria.aluminium.media

import android.content.Intent
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.review.ReviewActivity
import moe.galraria.aluminium.featuresexp.review.ReviewsActivity
import moe.galraria.aluminium.featuresexp.review.ReviewsActivityContract
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReviewsTest {
    @get:Rule val standIn = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun listOpensOneReviewAndLikeTogglesTheVote() {
        standIn.logIn("Tamsin")
        val intent = Intent(app, ReviewsActivity::class.java).putExtra(ReviewsActivityContract.ARG_MEDIA_ID, 101)
        val list = Robolectric.buildActivity(ReviewsActivity::class.java, intent).setup().get()
        waitUntil { list.window.decorView.shownTexts().any { "earns its ending" in it } }
        assertTrue("Pretty, but slow." in list.window.decorView.shownTexts())

        assertTrue(list.window.decorView.clickText("A gentle adventure that earns its ending."))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, next.component?.className)
        val review = Robolectric.buildActivity(ReviewActivity::class.java, next).setup().get()
        waitUntil { review.window.decorView.shownTexts().any { "last three episodes" in it } }
        val shown = review.window.decorView.shownTexts()
        println("Review shows:\n" + shown.joinToString("\n") { "  $it" })
        assertTrue("80/100" in shown)
        assertTrue("1/2 · 50%" in shown)

        // Tamsin liked it already: a second like takes the vote back
        review.findViewById<android.view.View>(R.id.buttonLike).performClick()
        waitUntil { "0/1 · 0%" in review.window.decorView.shownTexts() }
    }
}
