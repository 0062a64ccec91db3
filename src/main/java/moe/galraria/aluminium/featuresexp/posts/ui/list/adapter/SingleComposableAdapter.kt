/*
 * Shows exactly one row that hosts a Compose content lambda inside a ComposeView. It reports a
 * fixed view type taken from the constructor, and onBindViewHolder sets the content each time the
 * holder is bound.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class SingleComposableAdapter(
    private val viewType: Int,

    private val content: @Composable () -> Unit
) : RecyclerView.Adapter<SingleComposableAdapter.ComposeViewHolder>() {

    /**
     * Always true, so getItemCount always returns 1.
     */
    private val enabled = true

    override fun getItemCount(): Int {
        return if (enabled) 1 else 0
    }

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
        // Sets the content on every bind, so a rebound holder shows the current lambda.
        holder.composeView.setContent(content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder {
        val view = ComposeView(parent.context)
        return ComposeViewHolder(view)
    }

    inner class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
