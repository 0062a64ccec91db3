/*
 * Keeps the grid editor's screen state, mostly in SavedStateHandle so it survives process
 * recreation. Each private delegate reads and writes the handle under the delegated property's own
 * name. Because "ratio" and "gridSize" are also the names of the delegated properties, the
 * StateFlows from getStateFlow on those keys emit whenever the matching property is assigned. Tile
 * contents are held only in memory, in a 25-slot MutableStateFlow.
 */
package moe.galraria.aluminium.featuresexp.grideditor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import arrow.core.None
import arrow.core.Option
import moe.galraria.aluminium.core.data.api.media.MediaView
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

class GridEditorViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    var tiles: MutableList<Option<MediaView>>? = null


    /**
     * Starts with exactly 25 slots (5 * 5), each None, whatever the current gridSize is. This flow
     * is not written to the saved state.
     */
    val mutableTiles = MutableStateFlow<List<Option<MediaView>>>(ArrayList<Option<MediaView>>(5 * 5).apply {
        repeat(5 * 5) {
            add(None)
        }
    })

    var optionsTab by OptionsTabDelegate(savedStateHandle)
    var ratio by RatioDelegate(savedStateHandle)
    /**
     * Emits whenever ratio is assigned, because both use the key "ratio". Before any write it
     * emits "1:1", the same default the delegate returns.
     */
    val ratioFlow = savedStateHandle.getStateFlow("ratio", RatioDelegate.DEFAULT)

    var lastSelectedTile by LastSelectedTileDelegate(savedStateHandle)
    /**
     * Private, so callers change the size only through updateGridSize. The 3 to 3 default is
     * repeated in gridSizeFlow, so reads before the first write agree.
     */
    private var gridSize by GridSizeDelegate(savedStateHandle, 3 to 3)
    val gridSizeFlow = savedStateHandle.getStateFlow("gridSize", 3 to 3)

    fun updateGridSize(to: Pair<Int, Int>) {
        gridSize = to
    }

    private class OptionsTabDelegate(private val savedState: SavedStateHandle) {
        companion object {
            const val DEFAULT = 0
        }

        /**
         * Uses the property name as the storage key, so renaming the property changes which saved
         * entry it reads. A missing entry gives 0.
         */
        operator fun getValue(self: Any?, property: KProperty<*>) : Int {
            return savedState[property.name] ?: DEFAULT
        }

        operator fun setValue(self: Any?, property: KProperty<*>, value: Int) {
            savedState[property.name] = value
        }
    }

    private class RatioDelegate(private val savedState: SavedStateHandle) {
        companion object {
            const val DEFAULT = "1:1"
        }

        operator fun getValue(self: Any?, property: KProperty<*>) : String {
            return savedState[property.name] ?: DEFAULT
        }

        operator fun setValue(self: Any?, property: KProperty<*>, value: String) {
            savedState[property.name] = value
        }
    }

    /**
     * Takes its default as a constructor argument rather than a companion constant, so each use
     * can pick its own fallback pair.
     */
    private class GridSizeDelegate(private val savedState: SavedStateHandle, private val default: Pair<Int, Int>) {
        operator fun getValue(self: Any?, property: KProperty<*>) : Pair<Int, Int> {
            return savedState[property.name] ?: default
        }

        operator fun setValue(self: Any?, property: KProperty<*>, value: Pair<Int, Int>) {
            savedState[property.name] = value
        }
    }

    private class LastSelectedTileDelegate(private val savedState: SavedStateHandle) {
        /**
         * There is no default here. A missing entry reads as null, and assigning null stores null
         * under the key.
         */
        operator fun getValue(self: Any?, property: KProperty<*>) : Int? {
            return savedState[property.name]
        }

        operator fun setValue(self: Any?, property: KProperty<*>, value: Int?) {
            savedState[property.name] = value
        }
    }
}
