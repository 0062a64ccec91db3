package moe.galraria.aluminium.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeTest {
    @get:Rule val standIn = StandInServer()

    /** Home lists Tamsin's anime in progress; its +1 button raises the progress on the server. */
    @Test
    fun plusOneRaisesProgress() {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        waitUntil { root.shownTexts().any { "Hikari no Shio" in it } }
        val card = root.findText("Hikari no Shio")!!.itemRoot()
        card.findViewById<View>(R.id.buttonAdd).performClick()
        val entry = standIn.server.model().mediaList.first { it["id"] == 902 }
        waitUntil { entry["progress"] == 6 }
        assertEquals(6, entry["progress"])
    }
}

fun View.findText(part: String): TextView? = when {
    this is TextView && text?.contains(part) == true -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(part) }
    else -> null
}

fun View.itemRoot(): View {
    var v: View = this
    while ((v.parent as? View)?.let { it !is androidx.recyclerview.widget.RecyclerView } == true) v = v.parent as View
    return v
}
