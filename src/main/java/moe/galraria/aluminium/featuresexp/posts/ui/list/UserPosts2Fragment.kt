/*
 * Shows a user's posts as a paged list with a filter header above it. The base class's paged flow
 * is merged with the view model's post cache, so each post is replaced by its cached copy. The
 * posts are then turned into list items using Markwon, the action listener and the reply-button
 * order setting. createAdapter puts a one-item header adapter before the Groupie adapter, so the
 * header always sits at position 0, which the gap decoration relies on. Post actions go to a
 * listener that finds posts by id among the loaded page items.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.app.preferences.keys.ReplyButtonFirst
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.cache.flow
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.GapDecoration
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.SingleComposableAdapter
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.addDividerDecoration
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import unnamed.setPaddings
import app.listeners2.UserPostsFilterComposable

@AndroidEntryPoint
class UserPosts2Fragment : Hilt_UserPosts2Fragment<Post>() {

    /**
     * Injected, so it is only usable after Hilt injection; mapItems reads the reply-button
     * preference from it.
     */
    @Inject
    lateinit var settings: Settings

    val viewModel: UserPostsViewModel by viewModels()

    /**
     * Created on first use because requireContext throws before the fragment is attached.
     */
    private val markwon by lazy { Markwon.create(requireContext()) }

    /**
     * Lazy, so the listener and its delegate are built only once the fragment is attached to an
     * activity.
     */
    private val listener by lazy { `UserPosts2Fragment$listener$2$1`(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            addDividerDecoration(requireContext())
            // Gaps are drawn only for children whose adapter position is above 0, so the header
            // gets none. The colour falls back to 0xFF0000 when the theme lacks colorBackground.
            addItemDecoration(GapDecoration(
                MaterialColors.getColor(requireContext(), android.R.attr.colorBackground, 0xFF0000),
                4.dpToPx.toInt(), { index -> getChildAdapterPosition(getChildAt(index)) > 0 }
            ))
            // The 88dp bottom padding lets the last post scroll clear of anything laid over the
            // bottom of the list.
            setPaddings(bottom = 88.dpToPx)
        }
    }

    // Replaces each paged post with its cached version, dropping posts missing from the cache
    override val pagedFlow: Flow<Response<List<Post>>>
        get() = super.pagedFlow.combine(viewModel.postCache.flow().conflate()) { res, cache ->
            when(res) {
                is Response.Success -> {
                    // combine emits again whenever either the page or the cache changes, and
                    // conflate keeps only the newest cache. For example, page ids [1, 2, 3] with
                    // only 1 and 3 cached give a success holding the cached 1 and 3.
                    res.data
                        .mapNotNull { p -> cache[p.id]?.data }
                        .let { Response.Success(it) }
                }
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(res.error)
            }
        }

    override val isSwipeRefreshEnabled = true

    override val pagedData get() = viewModel.pagedData

    /**
     * The preference is read synchronously on each call, taking its current first value.
     */
    override fun mapItems(items: List<Post>) = parseItems(
        context = requireContext(),
        posts = items,
        collapse = true,
        swapButtons = runBlocking { settings.observeBoolean(ReplyButtonFirst).first() },
        markwon = markwon,
        listener = listener
    )

    /**
     * The Groupie adapter is also stored in the base class's adapter property, and pagedSection
     * stays inside it.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        val header = SingleComposableAdapter(0) { UserPostsFilterComposable(this, 0).invoke(currentComposer, 0) }
        adapter = GroupieAdapter().apply { add(pagedSection) }
        return ConcatAdapter(header, adapter)
    }

    companion object {
        /**
         * The posts of user userId; the view model reads the id under "UserID".
         */
        fun newInstance(userId: Int) = UserPosts2Fragment().apply { arguments = bundleOf("UserID" to userId) }
    }
}

/**
 * The post actions of a user's post list, built by the fragment's listener property.
 */
class `UserPosts2Fragment$listener$2$1`(private val fragment: UserPosts2Fragment) : PostActionListener {
    /**
     * The post is looked up by id among the loaded items when an action runs.
     */
    private val delegate = PostActionListener(fragment.requireActivity(), fragment.viewModel) { id ->
        fragment.viewModel.pagedData.items.firstOrNull { it.id == id }
    }
    /**
     * These actions just forward to the shared delegate.
     */
    override fun onPostClick(postId: Int) = delegate.onPostClick(postId)
    override fun onMediaClick(view: View, postId: Int) = delegate.onMediaClick(view, postId)
    override fun onLikeClick(postId: Int) = delegate.onLikeClick(postId)
    override fun onReplyClick(postId: Int) = delegate.onReplyClick(postId)
    override fun onShareClick(postId: Int) = delegate.onShareClick(postId)
    override fun onMenuClick(postId: Int) = delegate.onMenuClick(postId)

    // Opens the post author's profile unless it is the user whose posts are shown
    override fun onUserClick(postId: Int) {
        // For example, if the shown user is 5, a post by user 7 opens 7's profile while a post by
        // 5 does nothing. With no user id, any creator opens; an unloaded post or a null creator
        // does nothing.
        fragment.viewModel.pagedData.items
            .firstOrNull { it.id == postId }
            ?.creator?.let { u ->
                val vmUserId = fragment.viewModel.userId

                if (vmUserId == null || (u.id != vmUserId))
                    UserActivity.createIntent(u.id).startFromFragment(fragment)
            }
    }
}
