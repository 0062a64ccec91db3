package moe.galraria.aluminium.media

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.dev.Bounds
import moe.galraria.aluminium.dev.Location
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PreviewTest {
    @get:Rule val standIn = StandInServer()

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + dialogs(f.childFragmentManager) }

    @Test
    fun longPressOnHomeShowsThePreviewWithQuickActions() {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.window.decorView.shownTexts().any { "Hikari no Shio" in it } }
        val title = main.window.decorView.shownTexts().first { "Hikari no Shio" in it }
        assertTrue(main.window.decorView.clickText(title, long = true))
        waitUntil { dialogs(main.supportFragmentManager).any { d -> d.dialog?.window?.decorView?.shownTexts()?.contains("Edit entry") == true } }
        val dialog = dialogs(main.supportFragmentManager).first().dialog!!
        assertTrue("5/12 episodes" in dialog.window!!.decorView.shownTexts())
        assertTrue(dialog.window!!.decorView.clickText("Set as Paused"))
        val entry = standIn.server.model().find("mediaList", 902)
        waitUntil { entry["status"] == "PAUSED" }
    }

    @Test
    fun olderPreviewShowsItsActions() {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.window.decorView.shownTexts().any { "Hikari no Shio" in it } }
        val where = Bounds(100, 100, Location(0, 0))
        MediaPreviewFragment().apply {
            arguments = Bundle().apply { putSerializable("Spec", MediaPreviewFragment.ArgSpec(true, 102, null, null, null, where, where)) }
        }.show(main.supportFragmentManager, "")
        waitUntil { dialogs(main.supportFragmentManager).any { d -> d.dialog?.window?.decorView?.shownTexts()?.contains("Edit entry") == true } }
    }
}
