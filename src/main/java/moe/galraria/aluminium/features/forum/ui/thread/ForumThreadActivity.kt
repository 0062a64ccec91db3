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
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.core.presentation.interaction.ForumCommentInteraction
import moe.galraria.aluminium.databinding.ActivityForumThreadButViewsBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.di.Markdown
import moe.galraria.aluminium.extensions.blurBehind
import moe.galraria.aluminium.features.forum.ui.thread.adapter.CustomSlideUpAlphaAnimator
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadEndItem
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadPagerItem
import moe.galraria.aluminium.features.forum.ui.thread.pager.PagerDialog
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadDiff
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import javax.inject.Inject

/**
 * Shows a forum thread page by page, or a single comment when a CommentID is given.
 */

@AndroidEntryPoint
class ForumThreadActivity : Hilt_ForumThreadActivity() {

    lateinit var binding: ActivityForumThreadButViewsBinding

    @Inject
    lateinit var markdown: Markdown

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    val viewModel: ForumThreadViewModel by viewModels(
        ForumThreadActivityBundleInterceptor(this, this)
    )

    val adapter = GroupieAdapter()

    private val headerSection = Section()
    private val topPagerSection = Section()
    private val comments = Section()
    private val bottomPagerSection = Section()

    private val animationDuration = 300L
    private val hiddenOffset = 200f
    private val interpolator = FastOutSlowInInterpolator()

    private val smoothScroller by lazy {
        SmoothScroller(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the window is edge-to-edge from the first frame; the
        // list's bottom padding below then keeps the last item clear of the navigation bar.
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
                    // A null page means the last page (see toPage).
                    toPage(null)
                }
            }
        )

        if (viewModel.isThreadComment()) {
            binding.toolbar.title = "Comment"
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.toolbar.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
        }

        adapter.add(headerSection)
        adapter.add(topPagerSection)
        adapter.add(comments)
        adapter.add(bottomPagerSection)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = CustomSlideUpAlphaAnimator()

        // Deep links carry the thread id and, optionally, a comment id as numeric path segments
        intent.data?.let { uri ->
            val savedStateHandle = viewModel.savedStateHandle
            // Non-numeric segments are dropped, so the first numeric segment becomes ThreadID and
            // the second, if any, CommentID.
            uri.pathSegments
                ?.mapNotNull { it.toIntOrNull() }
                ?.let { ids ->
                    ids.firstOrNull()?.let { savedStateHandle["ThreadID"] = it }
                    ids.getOrNull(1)?.let { savedStateHandle["CommentID"] = it }
                }
        }

        // The view model outlives recreation, so comments that are already loaded are reused
        // instead of fetched again.
        if (viewModel.comments.isEmpty()) {
            if (viewModel.isThreadComment()) {
                viewModel.queryForumSubthread()
            } else {
                viewModel.queryForumThread()
            }
        }

        // Rebuilds with diffing, because the author id used for the OP mark is only known once the
        // thread arrives.
        viewModel.threadLiveData.observe(this) { response ->
            val thread = response.getOrNull()?.first ?: return@observe
            refreshThread(thread)
            updateComments()
        }

        // A new page replaces the whole list and slides in from below.
        viewModel.commentsLiveData.observe(this) { response ->
            val page = response.getOrNull() ?: return@observe
            updateComments(page, false)
            animateIn(false)
        }
    }

    fun updateComments(
        commentModels: List<ThreadCommentUiModel> = viewModel.comments,
        diff: Boolean = true,
    ) {
        // Stays null until the thread has loaded.
        val threadAuthorId = viewModel.threadLiveData.value?.getOrNull()?.first?.user?.id

        val items = commentModels
            .filter { !it.isHidden }
            .map { model ->
                // Comments by the thread's author are marked, except for account 3
                val isOp = threadAuthorId != 3 && threadAuthorId == model.comment.user?.id
                ThreadCommentItem(
                    comments,
                    model,
                    isOp,
                    markdown,
                    { viewModel.toggleLike(model) },
                    { createIntent(viewModel.getThreadId(), model.comment.id).launch(this) },
                    { threadId, commentId -> createIntent(threadId, commentId).launch(this) },
                    { scrollToComment(it) },
                    { },
                    { showCommentOptions(it, model, isOp) },
                )
            }

        // Diffing animates only changed rows, such as a toggled like. A page change clears and
        // refills the list instead.
        if (diff) {
            comments.update(items, true)
        } else {
            comments.clear()
            comments.addAll(items)
        }

        // Shows nothing while there are no comments, a notice in single-comment mode, and the
        // pager otherwise.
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

        // Shows nothing in single-comment mode. listOfNotNull turns the null branch into an empty
        // section.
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

        // Scrolls to the target comment once; the flag lives in the view model so later updates
        // and recreation don't scroll again.
        if (viewModel.isThreadComment() && !viewModel.hasScrolledToComment) {
            // Uses the same hidden-comment filter as the list items, so the index matches the
            // adapter rows.
            val index = viewModel.comments
                .filter { !it.isHidden }
                .indexOfFirst { it.comment.id == viewModel.savedStateHandle.get<Int>("CommentID") }
            if (index != -1) {
                // Skip the items of the header and top sections
                smoothScroller.targetPosition = index + 2
                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
            viewModel.hasScrolledToComment = true
        }
    }

    /**
     * Shows Edit when the thread's author is the current account or developer options are on. A
     * missing author or id counts as not mine.
     */
    fun refreshThread(thread: Thread) {
        lifecycleScope.launch {
            val isMine = async {
                thread.user?.id?.let {
                    it == viewModel.accountIdFlow.first()
                } ?: false
            }
            val isDev = async {
                this@ForumThreadActivity.settingsOf().observeBoolean(DevOptions).first()
            }

            // Clearing first keeps at most one Edit item when the thread is emitted again.
            binding.toolbar.menu.clear()
            if (isMine.await() || isDev.await()) {
                binding.toolbar.menu.add("Edit").setOnMenuItemClickListener {
                    editThread(thread)
                    true
                }
            }
        }
    }

    fun showCommentOptions(view: View, model: ThreadCommentUiModel, isOp: Boolean) {
        // Launched because reading the current account id suspends.
        lifecycleScope.launch {
            ForumCommentInteraction.show(
                this@ForumThreadActivity,
                this@ForumThreadActivity,
                window,
                view,
                model,
                viewModel.getThreadId(),
                viewModel.accountIdFlow.first(),
                { viewModel.deleteComment(model) },
                { viewModel.reportComment(model) }
            )
        }
    }

    /**
     * Null title or body become empty strings. ThreadDiff receives the same starting values as the
     * editable fields.
     */
    fun editThread(thread: Thread) {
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
        ).launch(this)
    }

    /**
     * A null page means the last page, taken from viewModel.lastPage.
     */
    fun toPage(page: Int?) {
        viewModel.toPage(page ?: viewModel.lastPage)
    }

    /**
     * Only the loaded page is searched; a comment that isn't on it is ignored.
     */
    fun scrollToComment(commentId: Int) {
        val item = comments.groups.firstOrNull {
            it is ThreadCommentItem && it.uiModel.comment.id == commentId
        } ?: return
        val position = adapter.getAdapterPosition(item)
        if (position != -1) {
            binding.recyclerView.smoothScrollToPosition(position)
        }
    }

    fun showPagerDialog() {
        val dialog: Dialog = PagerDialog(this, viewModel.lastPage, viewModel.currentPage)
        dialog.blurBehind(window)
        dialog.show()
    }

    /**
     * Starts 200 px above the list (fromTop) or below it and eases to its resting place over 300
     * ms.
     */
    fun animateIn(fromTop: Boolean) {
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
         * Passing a comment id opens the single-comment view.
         */
        fun createIntent(threadId: Int, threadCommentId: Int): IntentBlueprint<ForumThreadActivity> =
            IntentBlueprint<ForumThreadActivity>(
                "ThreadID" to threadId,
                "CommentID" to threadCommentId
            )

        /**
         * Without a comment id the whole thread opens, page by page.
         */
        fun createIntentForThread(threadId: Int): IntentBlueprint<ForumThreadActivity> =
            IntentBlueprint<ForumThreadActivity>(
                "ThreadID" to threadId
            )
    }
}
