/*
 * A Robolectric test of the grid editor, opened from the developer options row. It waits for grid
 * cells to bind, taps the cover of cell 4, searches in the media sheet that opens, picks the first
 * result, and then checks that the editor's view model holds that media in cell 4. animationsOff
 * runs before each test.
 */
package moe.galraria.aluminium.listeditor

import moe.galraria.aluminium.testing.animationsOff
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaSheet
import moe.galraria.aluminium.settings.openDeveloperOptions
import moe.galraria.aluminium.settings.openRow
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GridEditorTest {
    @get:Rule val standIn = StandInServer()

    @Before fun noAnimations() {
        animationsOff()
    }

    /**
     * Grid editor: tapping a blank cell opens the media sheet; the media searched and picked fills that cell.
     * The developer options screen's "Grid editor" row opens it.
     */
    @Test
    fun pickMediaIntoCell() {
        standIn.logIn("Tamsin")
        val editor = openDeveloperOptions().openRow("Grid editor") as GridEditorActivity
        val grid = editor.findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView binds rows lazily, so the test polls until position 4 has a holder before
        // clicking it.
        waitUntil { grid.findViewHolderForAdapterPosition(4) != null }
        grid.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<android.view.View>(R.id.imageCover).performClick()
        waitUntil { editor.supportFragmentManager.fragments.any { it is SelectMediaSheet && it.view != null } }
        val sheet = editor.supportFragmentManager.fragments.first { it is SelectMediaSheet } as SelectMediaSheet
        sheet.field.setText("Shiokaze")
        // One second is longer than that quiet period, so the debounced search has fired before
        // results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the search waits for 800 ms of quiet
        waitUntil { sheet.recyclerView.findViewHolderForAdapterPosition(0) != null }
        sheet.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // mutableTiles holds one value per cell. isSome turns true once the picked media is
        // written into cell 4.
        waitUntil { editor.viewModel.mutableTiles.value[4].isSome() }
        assertEquals("Shiokaze Haitatsunin", editor.viewModel.mutableTiles.value[4].getOrNull()!!.title.romaji)
    }
}
