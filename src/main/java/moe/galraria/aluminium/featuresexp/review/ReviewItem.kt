/*
 * Binds one review into the platform's two-line list layout and opens ReviewActivity on a tap,
 * passing the review id as the "ID" extra. For an author named Ann with no score, the second line
 * reads "Ann · ?/100"; with no author, it starts with the separator.
 */
package moe.galraria.aluminium.featuresexp.review

import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.fragment.ReviewFragment

/**
 * One review in the list: its summary, then its author and score. A tap opens the review.
 */
class ReviewItem(private val review: ReviewFragment) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = android.R.layout.simple_list_item_2

    /**
     * The review id doubles as the item id, so Groupie treats rows for the same review as one item
     * across updates.
     */
    override fun getId(): Long = review.id.toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.itemView
        root.findViewById<TextView>(android.R.id.text1).text = review.summary
        // A missing score shows as "?/100", as on the review screen.
        root.findViewById<TextView>(android.R.id.text2).text =
            "${review.user?.userViewBasicFragment?.name.orEmpty()} · ${review.score ?: "?"}/100"
        // The listener is set again on every bind, so a recycled row opens the review it now
        // shows.
        root.setOnClickListener {
            IntentBlueprint<ReviewActivity>(ReviewActivity::class.java, "ID" to review.id).start(it.context)
        }
    }
}
