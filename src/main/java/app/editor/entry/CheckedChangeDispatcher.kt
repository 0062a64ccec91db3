/*
 * Routes a checked-state change to one of three screens, picked by kind, with first holding the
 * target screen and second the value the toggle stands for. Kind 0 sets a custom-list flag on the
 * entry editor's user entry. Kind 1 adds or removes a Category in the thread categories sheet and
 * then refreshes the chips. Every other kind adds or removes a genre filter in the media list
 * filter sheet. The casts of first and second must match the kind, or the cast throws at the
 * moment the toggle fires.
 */
package app.editor.entry

import android.widget.CompoundButton
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadCategoriesSheet
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment

class CheckedChangeDispatcher(
    val first: Any,
    val kind: Int,
    val second: Any,
) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(kind) {
            0 -> {
                first.let { it as EntryEditor3Activity }.run {
                    val listName = second.let { it as String }
                    val model = viewModel
                    // The map is copied into a new mutable map, so the current entry's map is not
                    // edited in place; for example {"Reading": false} becomes {"Reading": true}
                    // when that box is checked.
                    val lists = viewModel.userEntry.customLists.toMutableMap()
                    lists[listName] = isChecked
                    // The whole user entry is replaced with a copy that carries the new map,
                    // instead of being changed field by field.
                    model.userEntry = model.userEntry.copy(customLists = lists)
                }
            }
            1 -> {
                first.let { it as ThreadCategoriesSheet }.run {
                    viewModel.run {
                        when (isChecked) {
                            true -> {
                                // The Category is added to or removed from categories. Both the
                                // sheet's chips and the host activity's chips are refreshed
                                // afterwards.
                                categories.add(second.let { it as Category })
                            }
                            false -> {
                                // Removing a Category that is not in the collection leaves it
                                // unchanged, but the chips are still refreshed below.
                                categories.remove(second.let { it as Category })
                            }
                        }
                    }
                    updateChipStates()
                    (requireActivity() as ThreadEditorActivity).updateChips()
                }
            }
            else -> {
                // This branch catches every kind other than 0 and 1, so a kind of 2 or -1 both
                // reach the genre filter.
                first.let { it as FilterMediaListSheet4Fragment }.run {
                    second.let { it as String }.let {
                        if (isChecked) {
                            viewModel.filterByGenre(it)
                        } else {
                            viewModel.removeGenre(it)
                        }
                    }
                }
            }
        }
    }
}
