/*
 * Builds the blocks settings screen and its "add filter" dialog. renderContent places
 * SettingsBlocksContent inside the shared preference screen, and that content can use
 * PreferenceRow and filtersList to draw rows from this activity. The dialog offers a thread entry
 * and a user entry, each wired to BlocksDialogClickListener with kind 0 or 1. Removal and addition
 * both go through the view model created here.
 */
package moe.galraria.aluminium.features.settings.local.blocks

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import settings.blocks.listeners.SettingsBlocksContent
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import settings.blocks.listeners.BlocksDialogClickListener
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.core.PersistentListWrapper
import moe.galraria.aluminium.databinding.DialogFiltersThreadsBinding
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsBlocksActivity : Hilt_SettingsBlocksActivity() {
    /**
     * The view model is created lazily by viewModels and scoped to this activity, so
     * FilterRemovalHandler and the screen content share one instance.
     */
    val viewModel: SettingsBlocksViewModel by viewModels()

    override val toolbarTitle: String get() {
        return getString(R.string.Preferences_Blocks_Title)
    }

    @Composable
    override fun renderContent() {
        PreferenceScreenContent(
            content = {
                SettingsBlocksContent(this@SettingsBlocksActivity).invoke(currentComposer, 0)
            }
        )
    }

    @Composable
    fun PreferenceRow(title: String, onClick: () -> Unit) {
        val colors = PreferenceDefaults.defaultPreferenceColors()
        // The wrapper is remembered with onClick as its key, so a new lambda is made only when a
        // different onClick arrives.
        val rememberedOnClick = remember(onClick) { { onClick() } }
        PreferenceItem(
            title = { Text(title) },
            icon = { Icon(Icons.Default.Add, contentDescription = null) },
            onClick = rememberedOnClick,
            colors = colors
        )
    }

    fun showThreadsDialog() {
        val binding = DialogFiltersThreadsBinding.inflate(layoutInflater)
        val threadBinding = binding.thread
        val userBinding = binding.user

        val builder = MaterialAlertDialogBuilder(this, 0)
        builder.setTitle(R.string.Preferences_Blocks_ThreadsDialog_title)
        builder.setView(binding.root)
        // The dialog is created before the listeners are attached so that each listener can be
        // handed this dialog instance.
        val dialog = builder.create()

        threadBinding.titleText.text = getString(R.string.Preferences_Blocks_ThreadsDialog_Thread)
        threadBinding.supportingText.text = getString(R.string.Preferences_Blocks_ThreadsDialog_Thread_description)
        threadBinding.iconView.setImageDrawable(getDrawable(R.drawable.ic_chat_bubble_24))
        // Kind 0 marks the thread entry; the user entry below passes kind 1 to the same listener
        // type.
        threadBinding.root.setOnClickListener(BlocksDialogClickListener(dialog, this, 0))

        userBinding.titleText.text = getString(R.string.Preferences_Blocks_ThreadsDialog_User)
        userBinding.supportingText.text = getString(R.string.Preferences_Blocks_ThreadsDialog_User_description)
        userBinding.iconView.setImageDrawable(getDrawable(R.drawable.ic_person_24))
        userBinding.root.setOnClickListener(BlocksDialogClickListener(dialog, this, 1))
        dialog.show()
    }

    companion object {
        @Composable
        fun <T> filtersList(
            list: PersistentListWrapper<T>,
            content: @Composable (T) -> Unit,
            onClick: (T) -> Unit
        ): Array<@Composable () -> Unit> {
            // Remembered once and shared by every item
            val empty = remember { { _: T -> null } }
            // One composable is produced per item, in list order; an empty list yields an empty
            // array.
            val destination = list.map { item ->
                val itemContent: @Composable () -> Unit = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) {
                            content(item)
                        }
                        // Each close button captures its own item, so tapping it calls onClick
                        // with that item, for example a FilterRemovalHandler that removes it.
                        IconButton(onClick = { onClick(item) }) {
                            Icon(Icons.Default.Close, contentDescription = empty(item))
                        }
                    }
                }
                itemContent
            }
            // The result is a fresh array, so callers receive the items as a fixed snapshot of the
            // list at this composition.
            return destination.toTypedArray()
        }
    }
}
