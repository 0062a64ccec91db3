/*
 * Displays a forum thread one page at a time, or a single comment's subthread, as a RecyclerView
 * fed by four Groupie sections kept in a fixed order: header, top pager, comments, bottom pager.
 * onCreate sets up the window and the list, copies numeric deep-link ids into the view model's
 * saved state, loads data if the view model holds no comments yet, and then reacts to two LiveData
 * streams. updateComments turns the view model's comment models and page numbers into list items.
 * Pager items, PagerDialog and a successful reply result all route page changes through toPage
 * into the view model, while replying and editing open other activities.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.comment.actions.CommentContextMenu
import app.forum.thread.CommentAction
import app.forum.thread.ForumThreadResponseHandler
import app.forum.thread.MiscUiLambda
import app.forum.thread.ThreadActivityLambda
import app.ui.lambdas.DispatchLambda
import io.noties.markwon.Markwon
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.core.presentation.interaction.showTextPreview
import moe.galraria.aluminium.databinding.ActivityForumThreadButViewsBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.getRelativeTimeString
import moe.galraria.aluminium.di.Markdown
import moe.galraria.aluminium.extensions.blurBehind
import moe.galraria.aluminium.features.forum.ui.thread.adapter.CustomSlideUpAlphaAnimator
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadEndItem
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadPagerItem
import moe.galraria.aluminium.features.forum.ui.thread.pager.PagerDialog
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadDiff
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.features.texteditor.CommentReference
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.features.texteditor.ReplyToComment
import javax.inject.Inject

/**
 * Shows a forum thread page by page, or a single comment when a CommentID is given.
 */

@AndroidEntryPoint
class ForumThreadActivity : Hilt_ForumThreadActivity() {

    /**
     * Assigned in onCreate before any other member touches the views, so animateIn, refreshThread
     * and updateComments must not run before onCreate.
     */
    lateinit var binding: ActivityForumThreadButViewsBinding

    @Inject
    lateinit var markdown: Markdown

    /**
     * Registered in onCreate, because the Activity Result API only accepts registration before the
     * activity is started; replyToComment launches the reply editor through it.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The extras producer rewrites the default-args bundle before the view model and its
     * SavedStateHandle are first created, so values it adds are visible to the view model from the
     * start.
     */
    val viewModel: ForumThreadViewModel by viewModels(
        ForumThreadActivityBundleInterceptor(this, this)
    )

    val adapter = GroupieAdapter()

    /**
     * The sections are added to the adapter in this order, so the items of the first two shift
     * every comment's adapter position; the fixed offset used when scrolling to a comment in
     * updateComments depends on this.
     */
    val headerSection = Section()
    private val topPagerSection = Section()
    private val comments = Section()
    private val bottomPagerSection = Section()

    /**
     * Read by animateIn: the list starts hiddenOffset pixels above or below its place and slides
     * back over animationDuration milliseconds with this interpolator.
     */
    val animationDuration = 300L
    val hiddenOffset = 200f
    val interpolator = FastOutSlowInInterpolator()

    /**
     * Built on first use, which only happens when updateComments scrolls to a single comment.
     */
    val smoothScroller by lazy {
        SmoothScroller(this)
    }

    /**
     * Markwon for the thread body, built on first use.
     */
    val lazyLayoutHelper = lazy { ThreadActivityLambda(this, 2).invoke() as Markwon }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws edge to edge from the start; the
        // insetter below then pads the list's bottom by the navigation bar height so the last
        // items stay reachable.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityForumThreadButViewsBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)

            binding.recyclerView.applyInsetter {
                type(navigationBars = true) { padding(bottom = true) }
            }
        }

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A null page makes toPage request the view model's last page.
                    toPage(null)
                }
                // A reply or an edit from the reply editor comes back with result code 2.
                ForumThreadCallback(this, 3).invoke(result)
            }
        )

        if (viewModel.isThreadComment()) {
            // The title changes only in single-comment mode; otherwise the toolbar keeps the
            // layout's title.
            binding.toolbar.title = "Comment"
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.toolbar.setOnClickListener {
            // Jumps straight to the top without animation.
            binding.recyclerView.scrollToPosition(0)
        }

        adapter.add(headerSection)
        adapter.add(topPagerSection)
        adapter.add(comments)
        adapter.add(bottomPagerSection)

        binding.recyclerView.adapter = adapter
        // Keeps up to 20 off-screen item views ready for reuse without rebinding; fixed size tells
        // the RecyclerView that adapter changes do not alter its own dimensions.
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = CustomSlideUpAlphaAnimator()

        // Deep links carry the thread id and, optionally, a comment id as numeric path segments
        intent.data?.let { uri ->
            val savedStateHandle = viewModel.savedStateHandle
            // Non-numeric segments are dropped before picking ids, so segments "forum", "thread",
            // "42", "7" give ids [42, 7]: ThreadID 42 and CommentID 7. With only one number,
            // CommentID is left unchanged; any third number is ignored.
            uri.pathSegments
                ?.mapNotNull { it.toIntOrNull() }
                ?.let { ids ->
                    ids.firstOrNull()?.let { savedStateHandle["ThreadID"] = it }
                    ids.getOrNull(1)?.let { savedStateHandle["CommentID"] = it }
                }
        }

        // Loads only when the view model has no comments, so a recreated activity that kept its
        // view model does not fetch again.
        if (viewModel.comments.isEmpty()) {
            reload()
        }

        // The thread with its first page, or the single comment's subthread, fills the header and
        // the list. Rebuilt with diffing, because the author id used for the OP mark is only
        // known once the thread arrives.
        viewModel.subthreadLiveData.observe(this) { ForumThreadCallback(this, 4).invoke(it) }

        // A new page slides the list out while it loads and replaces the whole list.
        viewModel.threadLiveData.observe(this) { ForumThreadResponseHandler(this, 2).invoke(it) }
    }

    /**
     * The view model's mode decides the query: the subthread around one comment, or the current
     * page of the thread.
     */
    fun reload() {
        if (viewModel.isThreadComment()) {
            viewModel.queryForumSubthread()
        } else {
            viewModel.queryForumThread()
        }
    }

    /**
     * By default redraws from the view model's current comments with a diff; a caller that needs
     * every row replaced passes diff = false.
     */
    fun updateComments(
        commentModels: List<ThreadCommentUiModel> = viewModel.comments,
        diff: Boolean = true,
    ) {
        // Null unless the subthread data is a Triple whose first element is a Thread.
        val threadAuthorId = ((viewModel.subthreadLiveData.value?.dataOrNull as? Triple<*, *, *>)?.first as? Thread)?.user?.id

        // Hidden models produce no item, so item positions match the hidden-filtered list, not
        // viewModel.comments; the scroll step below filters the same way.
        val items = commentModels
            .filter { !it.hidden }
            .map { model ->
                // Comments by the thread's author are marked, except for account 3
                val isOp = threadAuthorId != 3 && threadAuthorId == model.comment.user?.id
                // Each item gets handlers built around its own model, and its reply action goes
                // through replyToComment.
                ThreadCommentItem(
                    comments,
                    model,
                    isOp,
                    markdown,
                    LikeCommentHandler(this, model),
                    DispatchLambda(3, this),
                    { replyToComment(it.model) },
                    ForumThreadResponseHandler(this, 0),
                    MiscUiLambda(1),
                    CommentOptionsHandler(this, model, isOp),
                )
            }

        // With diff, Section.update compares the new items to the old ones, detecting moves, and
        // animates only what changed; without it every item is removed and re-added.
        if (diff) {
            comments.update(items, true)
        } else {
            comments.clear()
            comments.addAll(items)
        }

        // Top row: nothing when there are no comments, a notice in single-comment mode, otherwise
        // a pager. For example, page 2 of 5 of a thread shows a pager here.
        topPagerSection.update(
            when {
                commentModels.isEmpty() -> emptyList()
                viewModel.isThreadComment() ->
                    listOf(ThreadEndItem("You\u2019re viewing a single comment"))
                else -> listOf(
                    ThreadPagerItem(
                        ThreadPagerItem.PagerLocation.Top,
                        viewModel.currentPage,
                        viewModel.lastPage,
                        { showPagerDialog() },
                        { toPage(it) }
                    )
                )
            },
            true
        )

        // Bottom row: nothing in single-comment mode (listOfNotNull drops the null), a notice when
        // empty, an end notice on the last page, otherwise a pager. Page 5 of 5 ends with "You've
        // reached the end"; page 2 of 5 shows a pager.
        bottomPagerSection.update(
            listOfNotNull(
                when {
                    viewModel.isThreadComment() -> null
                    commentModels.isEmpty() -> ThreadEndItem("No comments yet")
                    viewModel.lastPage == viewModel.currentPage ->
                        ThreadEndItem("You\u2019ve reached the end")
                    else -> ThreadPagerItem(
                        ThreadPagerItem.PagerLocation.Bottom,
                        viewModel.currentPage,
                        viewModel.lastPage,
                        { showPagerDialog() },
                        { toPage(it) }
                    )
                }
            ),
            true
        )

        // Runs once per view model: the flag is set even when the comment is not found, so later
        // updates never scroll again or fight the user's own scrolling.
        if (viewModel.isThreadComment() && !viewModel.hasScrolledToComment) {
            // Example: if CommentID 7 is the third visible model, index is 2 and the scroll target
            // is adapter position 4.
            val index = viewModel.comments
                .filter { !it.hidden }
                .indexOfFirst { it.comment.id == viewModel.savedStateHandle.get<Int>("CommentID") }
            if (index != -1) {
                // Skip the items of the header and top sections
                smoothScroller.targetPosition = index + 2
                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
            viewModel.hasScrolledToComment = true
        }
    }

    fun refreshThread(thread: Thread) {
        // Clears the menu first so repeated calls never stack Edit items. Both checks start
        // together; if isMine is true, || skips waiting for isDev.
        lifecycleScope.launch {
            val isMine = async { isMine(thread) }
            val isDev = async { isDev() }

            binding.toolbar.menu.clear()
            if (isMine.await() || isDev.await()) {
                binding.toolbar.menu.add("Edit").setOnMenuItemClickListener {
                    editThread(thread)
                    true
                }
            }
        }
    }

    /**
     * False when the thread has no user or no user id; otherwise compares with the first account
     * id the flow emits.
     */
    suspend fun isMine(thread: Thread): Boolean =
        thread.user?.id?.let {
            it == viewModel.accountIdFlow.first()
        } ?: false

    /**
     * Takes the first value emitted for the DevOptions setting rather than observing later
     * changes.
     */
    suspend fun isDev(): Boolean =
        this@ForumThreadActivity.settingsOf().observeBoolean(DevOptions).first()

    /**
     * Previews the comment with its options: the author, likes, share, and edit and delete for
     * the comment's own author.
     */
    fun showCommentOptions(view: View, model: ThreadCommentUiModel, isOp: Boolean) {
        // Waits for the account id before opening the preview. The age passed in compares now and
        // createdAt in seconds: now at 1000 and createdAt at 940 means 60 seconds ago.
        lifecycleScope.launch {
            val comment = model.comment
            val accountId = viewModel.accountIdFlow.first()
            showTextPreview(
                this@ForumThreadActivity,
                this@ForumThreadActivity,
                window,
                view,
                comment.user,
                comment.body,
                getRelativeTimeString(this@ForumThreadActivity, System.currentTimeMillis() / 1000, comment.createdAt),
            ) { dialog, _ ->
                CommentContextMenu(
                    comment,
                    accountId,
                    this@ForumThreadActivity,
                    viewModel.threadId,
                    model,
                    CommentAction(model, this@ForumThreadActivity),
                    CommentAction(this@ForumThreadActivity, model),
                ).invoke(dialog) {}
            }
        }
    }

    /**
     * Opens the reply editor for an answer to this comment, quoting it. The reply comes back
     * through resultLauncher.
     */
    fun replyToComment(model: ThreadCommentUiModel) {
        val comment = model.comment
        // Locked comments cannot be answered, so nothing opens.
        if (comment.isLocked) return
        // The quoted author falls back to "Unknown" when the comment has no user.
        IntentBlueprint<ReplyEditorActivity>(
            ReplyEditorActivity::class.java,
            "ThreadID" to viewModel.threadId,
            "Reason" to ReplyToComment(comment.id, viewModel.threadId),
            "Reference" to CommentReference(comment.user?.name ?: "Unknown", comment.body)
        ).launch(this, resultLauncher)
    }

    fun editThread(thread: Thread) {
        // Null title or body become empty strings. The same values fill both the editor's fields
        // and the ThreadDiff baseline, so the editor starts out unchanged relative to that
        // baseline.
        val title = thread.title ?: ""
        val body = thread.body ?: ""
        val categories = thread.categories.toSet()
        val mediaCategories = thread.mediaCategories
            .map { Triple(it.id, it.title, null) }
            .toSet()
        ThreadEditorActivity.createIntent(
            thread.id,
            title,
            body,
            categories,
            mediaCategories,
            ThreadDiff(title, body, categories, mediaCategories)
        ).start(this)
    }

    fun toPage(page: Int?) {
        // Null stands for the last page, as used by the result callback in onCreate.
        viewModel.toPage(page ?: viewModel.lastPage)
    }

    fun scrollToComment(commentId: Int) {
        // Searches only the comments section and returns silently when the comment is not on the
        // loaded page.
        val item = comments.groups.firstOrNull {
            it is ThreadCommentItem && it.model.comment.id == commentId
        } ?: return
        val position = adapter.getAdapterPosition(item)
        // getAdapterPosition returns -1 for an item no longer in the adapter, so no scroll is
        // attempted then.
        if (position != -1) {
            binding.recyclerView.smoothScrollToPosition(position)
        }
    }

    fun showPagerDialog() {
        // The dialog gets the page range and current page, and its choice leads back to a page
        // change; the blur is applied to this window before showing.
        val dialog: Dialog = PagerDialog(this, viewModel.lastPage, viewModel.currentPage)
        dialog.blurBehind(window)
        dialog.show()
    }

    fun animateIn(fromTop: Boolean) {
        // Moves the list off its place first, upward when fromTop, then slides it back to 0 while
        // fading to full opacity from whatever alpha it had.
        binding.recyclerView.translationY = if (fromTop) hiddenOffset * -1 else hiddenOffset
        binding.recyclerView.animate().apply {
            alpha(1f)
            translationY(0f)
            setInterpolator(this@ForumThreadActivity.interpolator)
            setDuration(animationDuration)
            start()
        }
    }

    companion object {
        /**
         * Passing a CommentID opens single-comment mode; the keys match those read from the saved
         * state and written from deep links in this activity.
         */
        fun createIntent(threadId: Int, threadCommentId: Int): IntentBlueprint<ForumThreadActivity> =
            IntentBlueprint<ForumThreadActivity>(
                ForumThreadActivity::class.java,
                "ThreadID" to threadId,
                "CommentID" to threadCommentId
            )

        /**
         * Without a CommentID the activity shows the thread page by page.
         */
        fun createIntentForThread(threadId: Int): IntentBlueprint<ForumThreadActivity> =
            IntentBlueprint<ForumThreadActivity>(
                ForumThreadActivity::class.java,
                "ThreadID" to threadId
            )
    }
}
