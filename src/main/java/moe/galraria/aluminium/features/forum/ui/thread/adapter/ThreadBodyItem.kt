/*
 * Renders a forum thread's opening post as a Groupie view-binding item: author row, markdown body,
 * category chips, counts and action buttons. The item keeps mutable state (saved, subscribed,
 * likeResult) that each bind reads, so a full bind or a "Like"/"Sub" payload bind pushes the
 * current values into the views. Buttons get listeners that hold this item and an integer index,
 * and media category chips pass their category to responseHandler.
 */
package moe.galraria.aluminium.features.forum.ui.thread.adapter

import android.view.LayoutInflater
import android.view.View
import app.forum.thread.ForumThreadResponseHandler
import app.forum.thread.ThreadMenuAction
import coil.load
import com.google.android.material.chip.Chip
import com.xwray.groupie.viewbinding.BindableItem
import io.noties.markwon.Markwon
import app.views.SpanUpdateTask
import app.views.ThreadBodyCheckedListener
import app.views.ThreadBodyClickListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.text.spans.buildUsername
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.databinding.ItemForumThreadBodyBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.formatTimestamp
import moe.galraria.aluminium.dev.getRelativeTimeString
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadCallback
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class ThreadBodyItem(
	model: Thread,
	private val markwon: Markwon,
	val menuAction1: ThreadMenuAction,
	val menuAction2: ThreadMenuAction,
	internal val responseHandler: ForumThreadResponseHandler,
	val callback1: ForumThreadCallback,
	val callback2: ForumThreadCallback,
	val callback3: ForumThreadCallback,
	val menuAction3: ThreadMenuAction,
	val menuAction4: ThreadMenuAction,
) : BindableItem<ItemForumThreadBodyBinding>() {

	/**
	 * saved always starts false, while subscribed and likeResult are seeded from the model; being
	 * vars, any later change shows on the next bind or payload bind.
	 */
	val thread = model
	var saved = false
	var subscribed = model.isSubscribed
	var likeResult: LikeResult = model.run { LikeResult(likeCount, isLiked) }

	override fun getLayout(): Int = R.layout.item_forum_thread_body

	override fun bind(binding: ItemForumThreadBodyBinding, position: Int) {
		val context = binding.root.context
		val user = thread.user
		val isLocked = thread.isLocked
		val createdTime = thread.createdAt
		val viewCount = thread.viewCount
		val commentCount = thread.replyCount

		// With no user, the whole user row is hidden and no avatar, name or click listener is set.
		if (user == null) {
			binding.user.visibility = View.GONE
		} else {
			binding.user.setOnClickListener(ThreadBodyClickListener(this, 0))
			binding.avi.apply {
				load(user.avatar.large)
			}
			binding.username.apply {
				text = user.name
				// The current time is passed in whole seconds, milliseconds divided by 1000.
				val relativeTime = getRelativeTimeString(
					context,
					System.currentTimeMillis() / 1000,
					createdTime
				)
				// Replaces the plain name assigned just above with the styled username built from
				// roles, donator data and the relative time.
				text = buildUsername(
					context,
					false,
					user.name,
					user.moderatorRoles,
					user.donatorTier,
					user.donatorBadge,
					relativeTime
				)
				// post queues the task on the view's message queue, so it runs after this bind
				// returns rather than inside it.
				post(
					SpanUpdateTask(
						binding,
						context,
						user.name,
						user.moderatorRoles,
						user.donatorTier,
						user.donatorBadge,
						relativeTime,
						0
					)
				)
			}
		}

		binding.threadName.text = thread.title
		// A null body is rendered as empty markdown.
		markwon.setMarkdown(binding.threadBody, thread.body ?: "")
		binding.threadBody.setTextIsSelectable(true)
		// setTextIsSelectable installs its own movement method, so the link method must be set
		// after it to take effect.
		binding.threadBody.movementMethod = BetterLinkMovementMethod.getInstance()

		// Recycled views still hold the previous thread's chips; without clearing, chips would
		// pile up on each bind.
		binding.chipGroupCategories.removeAllViews()

		thread.categories.forEach {
			(LayoutInflater.from(binding.root.context).inflate(
				R.layout.chip_forum_category,
				null,
				false
			) as Chip).apply {
				text = binding.root.context.getString(it.titleRes)
			}.let(binding.chipGroupCategories::addView)
		}

		// Media chips go into the same group after the plain category chips, and a click invokes
		// responseHandler with that category.
		thread.mediaCategories.forEach { category ->
			(LayoutInflater.from(binding.root.context).inflate(
				R.layout.chip_forum_media_category,
				null,
				false
			) as Chip).apply {
				text = category.title
				setOnClickListener { responseHandler(category) }
			}.let(binding.chipGroupCategories::addView)
		}

		// The same likes update is reused by the payload bind.
		updateLikes(binding)

		binding.buttonSubscribe.isChecked = subscribed
		binding.buttonSave.isChecked = saved

		binding.threadLocked.visibility = if (isLocked) View.VISIBLE else View.GONE

		binding.threadDate.text = formatTimestamp(createdTime.toLong())

		// A count of zero hides its label; for example replyCount 0 gives GONE, while 1 shows the
		// plural's singular form.
		binding.threadReplies.visibility =
			if (commentCount > DEFAULT_VALUE) View.VISIBLE else View.GONE
		binding.threadReplies.text = context.resources.getQuantityString(
			R.plurals.Forum_Thread_label_ReplyCount,
			commentCount, commentCount.formatCompactNumber()
		)

		binding.threadViews.visibility = if (viewCount > DEFAULT_VALUE) View.VISIBLE else View.GONE
		binding.threadViews.text = context.resources.getQuantityString(
			R.plurals.Forum_Thread_label_ViewCount,
			viewCount, viewCount.formatCompactNumber()
		)

		binding.buttonLike.let {
			// Clicking does not flip the checked state itself; it only changes when likeResult is
			// rebound.
			it.isToggleCheckedStateOnClick = false
			it.setOnClickListener(ThreadBodyClickListener(this, 1))
		}

		binding.buttonSubscribe.apply {
			// As with like, the checked state only follows the subscribed field.
			isToggleCheckedStateOnClick = false
			setOnClickListener(ThreadBodyClickListener(this@ThreadBodyItem, 2))
		}

		// A locked thread tints the reply icon onSurface at 38% alpha.
		if (isLocked) binding.buttonReply.apply {
			with(Helper) { context.resolveColor(TonalColor.onSurface).withAlpha(0.38f) }
				.let(::colorStateList)
				.let { iconTint = it }
		}

		binding.apply {
			buttonReply.setOnClickListener(ThreadBodyClickListener(this@ThreadBodyItem, 3))
			// Clearing first stops repeated binds from stacking extra checked listeners on the
			// same button.
			buttonSave.clearOnCheckedChangeListeners()
			buttonSave.addOnCheckedChangeListener(ThreadBodyCheckedListener(this@ThreadBodyItem))
			buttonShare.setOnClickListener(ThreadBodyClickListener(this@ThreadBodyItem, 4))
			threadLikes.setOnClickListener(ThreadBodyClickListener(this@ThreadBodyItem, 5))
		}
	}

	/**
	 * "Like" and "Sub" each update their own views, both when both are present (two answers that
	 * arrive before one rebind); an empty list or any other payload does a full bind.
	 */
	override fun bind(viewBinding: ItemForumThreadBodyBinding, position: Int, payloads: MutableList<Any>) {
		// Only when a known payload is present are the targeted views updated; a full bind is
		// skipped then.
		if (payloads.contains("Like") || payloads.contains("Sub")) {
			if (payloads.contains("Like")) updateLikes(viewBinding)
			if (payloads.contains("Sub")) viewBinding.buttonSubscribe.isChecked = subscribed
		} else {
			bind(viewBinding, position)
		}
	}

	override fun initializeViewBinding(view: View) = ItemForumThreadBodyBinding.bind(view)

	fun updateLikes(binding: ItemForumThreadBodyBinding) {
		// likeCount 0 hides the label, 1 or more shows it.
		val hasLikes = likeResult.likeCount > DEFAULT_VALUE
		val context = binding.root.context

		binding.threadLikes.visibility = if (hasLikes) View.VISIBLE else View.GONE
		binding.threadLikes.text = context.resources.getQuantityString(
			R.plurals.Forum_Thread_label_LikeCount,
			likeResult.likeCount, likeResult.likeCount.formatCompactNumber()
		)

		binding.buttonLike.isChecked = likeResult.isLiked
	}

	companion object {
		/**
		 * Counts must exceed this value for their labels to be shown.
		 */
		const val DEFAULT_VALUE = 0
	}
}
