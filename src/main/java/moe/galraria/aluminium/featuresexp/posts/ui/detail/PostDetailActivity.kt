/*
 * Displays one post or private message with its replies, and offers edit, delete, like and mention
 * actions on them. The view model gets its launch arguments from the intent extras, with gaps
 * filled from a deep link's notification action and first numeric path segment. The screen is one
 * RecyclerView fed by a Groupie adapter, holding a header section, a spacer and a reply section in
 * that order. The view model's `uiState` drives the progress bar, error snackbar and closing the
 * screen. Each non-null `post` emission rebuilds the toolbar menu and replaces both sections.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.WindowCompat
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import convenience.resources.resolveColor
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import io.noties.markwon.Markwon
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import me.saket.cascade.addMenuItem
import me.saket.cascade.addMenuItemRes
import app.callbacks.ListenerDispatcher
import app.comment.actions.PreferenceComposable
import app.lambdas2.DispatchingLambda
import app.actions.ClickAction
import app.posts.detail.PostDetailClickListener
import app.posts.detail.PostDetailDivider
import app.posts.detail.ReplyClickHandler
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.api.post.PostReply
import moe.galraria.aluminium.databinding.ActivityPostViewerBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.formatTimestamp
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.core.presentation.interaction.showTextPreview
import moe.galraria.aluminium.features.settings.core.deco.Deco
import moe.galraria.aluminium.features.settings.core.deco.RoundDecor
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.streaming.adapter.SpacerItem
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.recycler.addDividerDecoration
import moe.galraria.aluminium.ui.common.showError
import moe.galraria.aluminium.utils.format.formatNarrowTimeUnit
import moe.galraria.aluminium.v1.core.ui.util.BundleBuilder
import moe.galraria.aluminium.v1.features.push.clear.putNotificationAction

@AndroidEntryPoint
class PostDetailActivity : Hilt_PostDetailActivity() {

    companion object {

        /**
         * Puts the id under "PostID", the same key the view model's argument bundle is filled
         * from, so an explicit launch takes precedence over any deep-link id.
         */
        fun blueprint(postId: Int) = IntentBlueprint<PostDetailActivity>(
            PostDetailActivity::class.java, "PostID" to postId
        )
    }

    lateinit var binding: ActivityPostViewerBinding

    /**
     * Starts from the default creation extras and reuses their argument bundle, or a new empty
     * one, so deep-link values are only added beside the intent extras. For a link whose path
     * segments are "post", "123" and "slug", "post" fails to parse, 123 is stored under "PostID",
     * and the non-null `putInt` result triggers the early return, so "slug" is never examined.
     */
    val viewModel: PostDetailViewModel by viewModels(extrasProducer = {
        val extras = MutableCreationExtras(defaultViewModelCreationExtras)
        val bundle = extras[DEFAULT_ARGS_KEY] ?: Bundle()
        // only fills in keys that the default args don't already carry
        val builder = object : BundleBuilder {
            override fun addCallback(key: String, callback: (Any?, Any?) -> Unit) {
                // The callback gets the bundle and key as untyped arguments, which is why the
                // "PostID" callback casts `key` back to String.
                if (!bundle.containsKey(key)) callback(bundle, key)
            }
        }
        intent?.data?.let { builder.putNotificationAction(it) }
        builder.addCallback("PostID") { _, key ->
            // first numeric path segment of the deep link
            intent?.data?.pathSegments?.forEach { path ->
                path.toIntOrNull()?.let { bundle.putInt(key as String, it) }?.let { return@addCallback }
            }
        }
        extras[DEFAULT_ARGS_KEY] = bundle
        extras
    })

    private val markwon by lazy {
        Markwon.create(this)
    }

    val adapter by lazy { GroupieAdapter() }

    private val headerSection by lazy { Section() }

    private val replySection by lazy { Section() }

    private val bodyListener = `PostDetailActivity$bodyListener$1`(this)

    /**
     * The reply row's actions; each takes the reply id.
     */
    data class ReplyActionListener(
        val openProfile: ReplyClickHandler,
        val like: LikeReplyListener,
        val mention: ReplyClickHandler,
        val longClick: (Int, View) -> Unit
    )

    /**
     * One instance is shared by every reply row, so the handlers work from the reply id rather
     * than from captured reply objects.
     */
    private val replyActionListener = ReplyActionListener(
        openProfile = ReplyClickHandler(this, 0),
        like = LikeReplyListener(this),
        mention = ReplyClickHandler(this, 1),
        longClick = ::onReplyLongClick
    )

    /**
     * Returns null while no post is loaded or when no reply has the id; if ids repeat, the first
     * match wins.
     */
    fun findReplyById(id: Int): PostReply? =
        viewModel.post.value?.replies?.firstOrNull { it.id == id }

    /**
     * Previews the reply over its row with its options: likes, and edit and delete for the
     * reply's own author.
     */
    fun onReplyLongClick(replyId: Int, view: View) {
        // A long click on a reply that has since left the current post does nothing.
        val reply = findReplyById(replyId) ?: return
        showTextPreview(this, this, window, view, reply.user, reply.text, formatTimestamp(reply.createdAt.toLong())) { dialog, _ ->
            PreferenceComposable(reply, viewModel.accountState.value, this, ClickAction(replyId, 4, this), 0).invoke(dialog) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before `super.onCreate` so the window draws edge to edge; the list's bottom inset
        // is therefore applied by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            Log.d("", "onStateChanged $event")
        })

        binding = ActivityPostViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without this padding, the last replies would sit under the navigation bar, because the
        // decor no longer fits system windows.
        binding.recyclerView.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }

        binding.toolbar.apply {
            setNavigationOnClickListener(PostDetailClickListener(this@PostDetailActivity, 1))
            setOnClickListener(PostDetailClickListener(this@PostDetailActivity, 0))
            setOnMenuItemClickListener(ListenerDispatcher(29, this@PostDetailActivity))
        }
        // Adapter order matters: the header body takes position 0, which the rounding rule below
        // depends on.
        adapter.add(headerSection)
        adapter.add(SpacerItem())
        adapter.add(replySection)
        binding.recyclerView.also {
            it.adapter = adapter
            it.addDividerDecoration(context = this) {
                PostDetailDivider(it, this@PostDetailActivity, 0).invoke(this)
            }
            // Only rows at position 1 and later get 8dp rounded corners, so the header body stays
            // square. A holder with no position reports -1 and is not rounded either.
            it.addItemDecoration(Deco.Builder().apply {
                addRoundDecor(
                    RoundDecor(
                        radius = 8.dpToPx,
                        shouldRound = { _, holder -> holder.bindingAdapterPosition >= 1 }
                    )
                )
            }.build())
        }

        viewModel.uiState.collectOnWith(this) { s ->
            if (s.isLoading) binding.progressLinear.show()
            else binding.progressLinear.hide()

            // A recorded action is retried from the snackbar; without one the snackbar only informs.
            s.error?.let {
                showError(this, it) { readable -> DispatchingLambda(s.action, 8, this).invoke(readable) }
            }

            // Once the view model reports the post deleted, the screen closes rather than showing
            // stale content.
            if (s.isDeleted) finish()
        }

        // Nothing is rendered until a post arrives. Every later emission rebuilds the menu and
        // both sections in full.
        viewModel.post.filterNotNull().collectOnWith(this) { post ->
            binding.toolbar.title = if (post is PostMessage) "Message" else "Post"

            // a missing id falls back to 3 before it is compared with the signed-in account
            val isAuthor = (post.creator?.id ?: 3) == viewModel.accountState.first()
            // Only a message has a recipient, so for other post types this is always false.
            val isRecipient = post is PostMessage && (post.recipientId ?: 3) == viewModel.accountState.first()
            val isMessageOrText = post.type == ActivityType.MESSAGE || post.type == ActivityType.TEXT

            binding.toolbar.menu.apply {
                // Cleared first so repeated emissions don't pile up duplicate menu items.
                clear()
                if (post is Post.Text) {
                    addMenuItem("View raw", R.id.action_view_raw)
                }
                // Edit needs both authorship and a message or text type. For example, the
                // recipient of a message who did not write it gets only Delete.
                if (isAuthor && isMessageOrText)
                    addMenuItemRes(R.string.Generic_label_EditAction, R.id.action_edit)
                if (isAuthor || isRecipient)
                    addMenuItemRes(R.string.Generic_label_DeleteAction, R.id.action_delete)
            }

            // Only media-list posts carry this block. The title is tinted blue for anime and green
            // for any other media type.
            val mediaDataUpdate = (post as? Post.MediaList)?.let { list ->
                ListUpdate(
                    coverImage = list.mediaCover,
                    status = list.describeStatus(false),
                    mediaTitle = buildSpannedString {
                        inSpans(ForegroundColorSpan(resolveColor(if (list.mediaType == MediaType.ANIME) R.attr.colorBlue else R.attr.colorGreen))) {
                            append(list.mediaTitle.orEmpty())
                        }
                    }
                )
            }

            // The `true` flag makes Groupie detect moves while diffing, so an updated post
            // refreshes its rows instead of rebuilding the list.
            headerSection.update(listOf(PostBodyItem2(
                postId = post.id,
                text = post.text.orEmpty(),
                spannedText = post.text?.let { markwon.toMarkdown(it) },
                isPrivate = post is PostMessage && post.isPrivate,
                listUpdate = mediaDataUpdate,

                author = post.creator,
                createdAtRelative = formatNarrowTimeUnit(post.createdAt),
                createdAtDetailed = formatTimestamp(post.createdAt.toLong()),
                isLiked = post.isLiked,
                likeCount = post.likeCount,
                replyCount = post.replyCount,
                isLocked = post.isLocked,
                isSubscribed = post.isSubscribed,
                markwon = markwon,
                listener = bodyListener,
            )), true)

            // Each reply gets the parent post's lock state. The mention action is hidden on the
            // signed-in user's own replies, and a reply with no user id is compared using the
            // fallback 3.
            replySection.update(post.replies.map { reply ->
                PostReplyItem2(
                    postId = reply.id,
                    author = reply.user,
                    createdAt = formatNarrowTimeUnit(reply.createdAt),
                    text = markwon.toMarkdown(reply.text),
                    showMention = (reply.user?.id ?: 3) != viewModel.accountState.first(),
                    isLiked = reply.isLiked,
                    likeCount = reply.likeCount,
                    isLocked = post.isLocked,
                    replyActionListener = replyActionListener,
                    markwon = markwon,
                )
            }, true)
        }
    }

    /**
     * Host of the post body row; the body click opens the media page of a list update.
     */
    interface PostBodyListener {
        fun onBodyClick()
    }
}
