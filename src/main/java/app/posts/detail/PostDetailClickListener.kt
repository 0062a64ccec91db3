package app.posts.detail

import android.view.View
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity

class PostDetailClickListener(
    val activity: PostDetailActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 scrolls the recycler view up; any other value goes back.
        when (action) {
            0 -> activity.binding.recyclerView.smoothScrollToPosition(1)
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
