/*
 * Shows a post or reply's text in a blurred context dialog placed over a given view, with the
 * author header above it and an option to switch between rendered Markdown and raw text.
 * showTextPreview inflates the reply layout into a ScrollView, builds the ContextDialog, and
 * passes configure a callback. Each call of that callback records the option binding it gets and
 * flips a MutableStateFlow. A collector on that flow, tied to the lifecycle owner, animates the
 * dialog and renders the body for the new state.
 */
@file:JvmName("PostReplyInteractionKt")

package moe.galraria.aluminium.core.presentation.interaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.motion.MotionUtils
import com.google.android.material.transition.MaterialContainerTransform
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.markwon.buildMarkwon
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.databinding.ItemContextPostReplyBinding
import moe.galraria.aluminium.databinding.ItemDialogContextOptionBinding
import moe.galraria.aluminium.dev.getScreenLocation
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.blurBehind
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.bindUserHeader
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.convenience.Duration
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

fun showTextPreview(
  context: Context,
  lifecycleOwner: LifecycleOwner,
  window: Window,
  boundsView: View,
  user: ForumUser?,
  text: String,
  timestamp: String,
  configure: (ContextDialog, (ItemDialogContextOptionBinding) -> Unit) -> Unit
) {
  // Assigned inside the inflation chain and read later by the flow collector, so it is declared
  // lateinit ahead of both.
  lateinit var rootBinding: ItemContextPostReplyBinding

  val markwon = buildMarkwon(context, false)
  // False means the body shows rendered Markdown; true means raw text.
  val translated = MutableStateFlow<Boolean>(false)

  val rootView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    .inflate(R.layout.item_context_post_reply, null, false)
    .let(ItemContextPostReplyBinding::bind)
    .apply {
      rootBinding = this

      textBody.setTextIsSelectable(true)
      textBody.movementMethod = BetterLinkMovementMethod.getInstance()

      // The user header is the included userPost layout.
      val layoutUser = userPost
      layoutUser.bindUserHeader(user)

      // No profile link is set for a null user or for id 3.
      if (user != null && user.id != 3) {
        layoutUser.root.setOnClickListener {
          showProfileDialog(context, user)
        }
      }

      layoutUser.timeText.text = timestamp
    }
    .let { binding ->
      ScrollView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(binding.root)
      }
    }

  lateinit var contextDialog: ContextDialog

  // Holds the option binding from the latest callback; it stays null until the callback first
  // runs, and until then the label update below is skipped.
  val translation = Ref.ObjectRef<ItemDialogContextOptionBinding>()

  contextDialog = ContextDialog(context).apply {
    setPreviewView(rootView)
    val location = boundsView.getScreenLocation()
    placePreview(boundsView.width, boundsView.height, location.x, location.y)

    // Each time the option is chosen, the callback stores its binding and inverts the flag, so
    // taps alternate between formatted and raw.
    configure(this) { option ->
      translation.element = option
      translated.value = !translated.value
    }
    blurBehind(window)
    show()
  }

  translated.collectOnWith(lifecycleOwner) {
    val body = rootBinding.textBody
    // Uses the theme's duration for the longDuration3 token, falling back to 500 ms, for every
    // transition in the set.
    val duration = MotionUtils.resolveThemeDuration(contextDialog.context, Duration.longDuration3, 500).toLong()

    // Animates the dialog while the body switches between formatted and raw text
    val dialogBinding = contextDialog.binding
    val card = dialogBinding.cardPreview
    val cardTransform = MaterialContainerTransform().apply {
      // Start and end are the same card, so the transform animates its size change in place.
      startView = card
      endView = card
      addTarget(card)
      fadeMode = MaterialContainerTransform.FADE_MODE_IN
      this.duration = duration
      interpolator = resolveInterpolator(contextDialog.context, Interpolator.emphasizedInterpolator)
    }
    val previewView = contextDialog.currentPreview
    val previewTransform = MaterialContainerTransform().apply {
      startView = previewView
      endView = previewView
      if (previewView != null) {
        addTarget(previewView)
      }
      fadeMode = MaterialContainerTransform.FADE_MODE_IN
      fitMode = MaterialContainerTransform.FIT_MODE_HEIGHT
      this.duration = duration
      interpolator = resolveInterpolator(contextDialog.context, Interpolator.emphasizedInterpolator)
    }
    val autoTransition = AutoTransition().apply {
      // The options layout is left out so the auto transition does not move it.
      removeTarget(dialogBinding.layoutOptions)
      setDuration(duration)
      setInterpolator(resolveInterpolator(contextDialog.context, Interpolator.emphasizedInterpolator))
    }
    val transitionSet = TransitionSet().apply {
      // Ordering 0 is ORDERING_TOGETHER, so the three transitions run at once.
      setOrdering(0)
      addTransition(cardTransform)
      addTransition(previewTransform)
      addTransition(autoTransition)
    }
    // The transition must begin before the text changes so the layout change that follows is
    // captured and animated.
    TransitionManager.beginDelayedTransition(dialogBinding.root, transitionSet)

    if (!it) {
      markwon.setMarkdown(body, text)
    } else {
      body.text = text
    }

    translation.element?.apply {
      // The label names the mode the next tap switches to.
      label.text = if (it) "View formatted" else "View raw"
    }
  }
}

/**
 * Opens the profile of the post's author.
 */
private fun showProfileDialog(context: Context, user: ForumUser) {
  UserActivity.forUser(user.name, user.id).start(context)
}
