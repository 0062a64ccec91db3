package app.posts.detail

import android.view.View
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity

class PostDetailClickListener(
    val activity: PostDetailActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 acts on the recycler view; any other value calls activity.a().d().
        when (action) {
            0 -> activity.binding.recyclerView.o0(1)
            else -> activity.a().d()
        }
    }
}
