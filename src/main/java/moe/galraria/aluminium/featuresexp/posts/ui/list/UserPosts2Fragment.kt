package moe.galraria.aluminium.featuresexp.posts.ui.list

import android.os.Bundle
import android.view.View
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
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.GapDecoration
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.SingleComposableAdapter
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.addDividerDecoration
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import unnamed.setPaddings

@AndroidEntryPoint
class UserPosts2Fragment : PostsFragment<Post>() {

    @Inject
    lateinit var settings: Settings

    val viewModel: UserPostsViewModel by viewModels()

    private val markwon by lazy { Markwon.create(requireContext()) }

    /**
     * This is lazy because requireActivity and viewModel need an attached fragment.
     */
    private val listener by lazy {
        object : PostActionListener {
            /**
             * viewLifecycleOwner is passed as a lambda, so it is read when an action runs rather
             * than when the listener is built. A recreated view then gets its current owner.
             */
            private val delegate = PostActionListener(requireActivity(), viewModel) { viewLifecycleOwner }
            override fun onPostClick(postId: Int) = delegate.onPostClick(postId)
            override fun onMediaClick(view: View, postId: Int) = delegate.onMediaClick(view, postId)
            override fun onLikeClick(postId: Int) = delegate.onLikeClick(postId)
            override fun onReplyClick(postId: Int) = delegate.onReplyClick(postId)
            override fun onShareClick(postId: Int) = delegate.onShareClick(postId)
            override fun onMenuClick(postId: Int) = delegate.onMenuClick(postId)

            // Opens the post author's profile unless it is the user whose posts are shown
            override fun onUserClick(postId: Int) {
                viewModel.pagedData.items
                    .firstOrNull { it.id == postId }
                    ?.user?.let { u ->
                        val vmUserId = viewModel.userId

                        // With no userId set, every author's profile opens.
                        if (vmUserId == null || (u.userId != vmUserId))
                            UserActivity.byId(u.userId).launch(this@UserPosts2Fragment)
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            addDividerDecoration(requireContext())
            addItemDecoration(GapDecoration(
                MaterialColors.getColor(requireContext(), android.R.attr.colorBackground, 0xFF0000),
                4.dp, { child: View -> getChildAdapterPosition(child) > 0 }
            ))
            setPaddings(bottom = 88.dp)
        }
    }

    // Replaces each paged post with its cached version, dropping posts missing from the cache
    override val state: Flow<Response<List<Post>>>
        get() = super.state.combine(viewModel.postCache.flow().conflate()) { res, cache ->
            when(res) {
                is Response.Success -> {
                    // An empty cache turns a successful page into Success with an empty list, not
                    // Loading.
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

    override fun makeItems(list: List<Post>) = parseItems(
        context = requireContext(),
        elements = list,
        isMyLink = true,
        replyFirst = runBlocking { settings.observeBoolean(ReplyButtonFirst).first() },
        markwon = markwon,
        postAction = listener
    )

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The header takes adapter position 0, which moves every post down one position.
        // GapDecoration relies on that.
        val header = SingleComposableAdapter(0) { UserPostsFilter(viewModel) }
        groupieAdapter = GroupieAdapter().apply { add(pagedSection) }
        return ConcatAdapter(header, groupieAdapter)
    }
}
