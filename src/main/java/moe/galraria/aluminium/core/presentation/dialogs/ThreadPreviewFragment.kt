/*
 * Shows a forum thread card as a context dialog preview and adds options to open the recent
 * comment, open the author's profile, save or unsave the thread, and share it. Arguments come from
 * a serializable ArgSpec stored under "Spec". The dialog content is built in setUpDialog, not in
 * onCreateView. The save toggle is added from a coroutine once the saved-thread set has been read,
 * so it can appear after the options added synchronously.
 */
package moe.galraria.aluminium.core.presentation.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.Serializable
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.preferences.keys.getSavedThreads2
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.lens.dataFlow
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.databinding.ItemForumThreadCardBinding
import moe.galraria.aluminium.dev.Bounds
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.ui.dialog.share.ShareContent
import moe.galraria.aluminium.ui.dialog.share.ShareSheet

@AndroidEntryPoint
class ThreadPreviewFragment : Hilt_ThreadPreviewFragment() {
    @Inject
    lateinit var settings: Settings

    /**
     * Must stay Serializable because getArgSpec reads it back from the arguments bundle under the
     * key "Spec".
     */
    data class ArgSpec(
        val model: Thread,
        val bounds: Bounds,
    ) : Serializable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view that super returns is discarded, so the fragment has no view of its own and the
        // preview is supplied through setPreviewView.
        super.onCreateView(inflater, container, savedInstanceState)

        return null
    }

    override suspend fun ContextDialog.setUpDialog(): Unit = with(getArgSpec()) {
        // The card is inflated without a parent and bound with view counts shown and a null
        // community index, so every media category is listed.
        val binding = ItemForumThreadCardBinding.bind(
            this@ThreadPreviewFragment.layoutInflater.inflate(
                R.layout.item_forum_thread_card, null, false
            )
        ).also { it.bindThreadCard(model, true, null) }

        // Tapping the card itself opens the whole thread.
        setPreviewView(binding.root.apply {
            setOnClickListener {
                openThread()
            }
        })

        // This option is added only when the thread has a reply comment id, which is passed to the
        // thread screen.
        model.replyCommentId?.let { commentId ->
            addUntintedOption(
                "Recent comment",
                R.drawable.ic_chat_bubble_24,
                action = { openComment(commentId) },
            )
        }

        // A profile option is added only when the thread has a user whose id is not 3. Its title
        // falls back to "Profile" when the name is null.
        model.user?.id?.takeIf { it != 3 }?.let {
            model.user.let { user ->
                addUntintedOption(
                    title = user?.name ?: "Profile",
                    icon = R.drawable.ic_person_24,
                    action = { openUserProfile() },
                )
            }
        }

        // The save toggle is added once the stored set of saved threads has been read
        this@ThreadPreviewFragment.lifecycleScope.launch {
            val focused = settings.getSavedThreads2()

            // Reads only the first emission of the stored set and checks whether it contains this
            // thread's id.
            val threadSaved = focused.dataFlow.first().any { it == getArgSpec().model.id }

            addUntintedOption(
                title = if (threadSaved) "Unsave" else "Save",
                icon = if (threadSaved) R.drawable.ic_bookmark_remove_24 else R.drawable.ic_bookmark_24,
                action = ThreadPreviewSaveAction(this@ThreadPreviewFragment, threadSaved, focused),
            )
        }
        addUntintedOption(
            title = "Share",
            icon = R.drawable.ic_share_24,
            action = { shareThread() },
        )

        // The bounds are applied after the options that are added synchronously.
        applyBounds(bounds)
    }

    private fun openThread() =
        ForumThreadActivity.createIntentForThread(getArgSpec().model.id).startFromFragment(this)

    private fun openComment(commentId: Int) =
        ForumThreadActivity.createIntent(getArgSpec().model.id, commentId).startFromFragment(this)

    private fun openUserProfile() {
        // Does nothing when the thread has no user.
        getArgSpec().model.user?.let { UserActivity.createIntent(it.name, it.id).startFromFragment(this) }
    }

    private fun shareThread() = with(getArgSpec().model) {
        // A null title is shared as an empty string.
        ShareSheet(requireContext(), ShareContent.Thread(id, title.orEmpty())).show()
    }

    /**
     * Uses the typed getSerializable on Android 13 and later and a cast on older versions. The !!
     * throws when the entry is missing or of the wrong type.
     */
    fun getArgSpec(): ThreadPreviewFragment.ArgSpec {
        val args = requireArguments()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("Spec", ArgSpec::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("Spec") as? ArgSpec
        }!!
    }

    companion object
}
