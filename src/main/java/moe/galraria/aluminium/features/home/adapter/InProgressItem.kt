/*
 * Binds one in-progress media list entry into a row: cover, title, a progress line, a
 * falling-behind indicator and an add button. When Groupie diffs two versions of the row,
 * getChangePayload works out, for both the old and the new entry, whether the button and the
 * indicator should be visible. It reports each one that differs as a "Button" or "Indicator"
 * string. The payload bind passes those flags to updateViews, which animates only the flagged
 * views and sets every other view directly. Clicks and long presses on the row and on the button
 * are forwarded to the constructor callbacks.
 */
package moe.galraria.aluminium.features.home.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.appendColoredText
import moe.galraria.aluminium.app.text.spans.appendMutedText
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.databinding.ItemInProgressBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.convenience.TonalColor
import unnamed.commaNumber
import unnamed.formatFullDuration

class InProgressItem(
  model: CurrentView.Entry,
  val useChapters: Boolean,
  private val onTitleClick: () -> Any?,
  val onIndicatorClick: (View, View) -> Any?,
  private val onAddClick: () -> Any?,
  val onLongClick: () -> Any?,
) : BindableItem<ItemInProgressBinding>() {
  val entry = model

  override fun getLayout() = R.layout.item_in_progress

  /**
   * Rows count as the same item only when the whole entry is equal and the chapters mode matches.
   */
  override fun isSameAs(other: Item<*>): Boolean {
    return if (other is InProgressItem) {
      other.entry == this.entry && this.useChapters == other.useChapters
    } else {
      this.equals(other)
    }
  }

  /**
   * Content counts as unchanged whenever the list entry ids match, whatever else in the entry
   * differs.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean {
    return if (other is InProgressItem) {
      other.entry.entry.id == this.entry.entry.id
    } else {
      this.equals(other)
    }
  }

  override fun getChangePayload(other: Item<*>): Any? {
    if (other !is InProgressItem) return null
    val changes = mutableListOf<String>()

    run {
      val thisMedia = entry.media
      val thisNext = entry.next

      // The threshold is the last aired episode (the next airing number minus one). Failing that,
      // it is the total episodes, then chapters, or volumes when useChapters is set. For example,
      // a next episode of 8 gives 7, and progress 5 < 7 keeps the button shown.
      val thisEpisodeNumber = thisNext?.let { (it.episode - 1) } ?:
      (thisMedia.episodes ?: if (!useChapters) thisMedia.chapters else thisMedia.volumes)

      // An unknown threshold leaves the button shown.
      val thisShowsButton = thisEpisodeNumber?.let {
        val thisProgress = if (thisMedia.type == MediaType.MANGA && useChapters) {
          entry.entry.progressVolumes ?: 0
        } else {
          entry.entry.progress
        }

        thisProgress < thisEpisodeNumber
      } ?: true

      run {
        val otherMedia = other.entry.media
        val otherNext = other.entry.next

        val otherEpisodeNumber = otherNext?.let { (it.episode - 1) } ?:
        (otherMedia.episodes ?: if (!useChapters) otherMedia.chapters else otherMedia.volumes)

        val otherShowsButton = otherEpisodeNumber?.let {
          val otherProgress = if (otherMedia.type == MediaType.MANGA && useChapters) {
            other.entry.entry.progressVolumes ?: 0
          } else {
            other.entry.entry.progress
          }

          otherProgress < otherEpisodeNumber
        } ?: true

        // Only a change in visibility is reported, so a change in progress that leaves the button
        // in place produces no "Button" flag.
        if (thisShowsButton != otherShowsButton) changes.add("Button")
      }

      run {
        val thisShowsIndicator = entry.hasUnwatchedNext
        val otherShowsIndicator = other.entry.hasUnwatchedNext

        if (thisShowsIndicator != otherShowsIndicator) changes.add("Indicator")
      }
    }

    // The result is a list, possibly empty, and never null for two InProgressItems. An empty list
    // still leads to an unanimated update.
    return changes
  }

  override fun bind(binding: ItemInProgressBinding, position: Int) {
    updateViews(binding, false, false)
  }

  override fun bind(binding: ItemInProgressBinding, position: Int, payloads: MutableList<Any>) {
    // Only the first payload is read. Anything that is not a list, including an absent payload,
    // triggers an unanimated refresh of every view.
    val changesMade = payloads.getOrNull(0)

    if (changesMade !is List<*>) {
      updateViews(binding, false, false)
      return
    }

    updateViews(
      binding,
      changesMade.contains("Button"),
      changesMade.contains("Indicator")
    )
  }

  override fun initializeViewBinding(view: View) = ItemInProgressBinding.bind(view)

  private fun updateViews(binding: ItemInProgressBinding, animateBtn: Boolean, animateInd: Boolean) {
    val container = binding.container
    val indicator = binding.imageFallingBehind
    val btnAdd = binding.buttonAdd
    val context = container.context

    val media = entry.media
    val listEntry = entry.entry

    val cover = binding.imageCover
    cover.loadCoverImage(media.coverImage) { }

    val title = binding.textTitle
    title.text = media.title.preferred

    run {
      // This repeats the threshold and progress logic of getChangePayload. The two must stay in
      // step, or the diff flags will not match what is drawn.
      val nextEpisodeNumber = entry.next?.let { (it.episode - 1) } ?: (media.episodes ?: if (!useChapters) media.chapters else media.volumes)

      val progress = if (media.type == MediaType.MANGA && useChapters) {
        listEntry.progressVolumes ?: 0
      } else {
        listEntry.progress
      }
      val shouldShowIndicator = entry.hasUnwatchedNext

      if (animateInd) {
        // Showing makes the view visible first and grows it from scale 0 to 1 over 500 ms. Hiding
        // shrinks it over 400 ms and sets GONE only once the animation ends.
        if (shouldShowIndicator) {
          indicator.visibility = if (shouldShowIndicator) View.VISIBLE else View.GONE
          indicator.scaleX = 0F
          indicator.scaleY = 0F
          indicator
            .animate()
            .scaleX(1F)
            .scaleY(1F)
            .setInterpolator(fastOutExtraSlowInInterpolator())
            .setDuration(500)
            .withEndAction {
              indicator.alpha = 1F
            }
            .start()
        } else {
          indicator.scaleX = 1F
          indicator.scaleY = 1F
          indicator
            .animate()
            .scaleX(0F)
            .scaleY(0F)
            .setInterpolator(fastOutExtraSlowInInterpolator())
            .setDuration(400)
            .withEndAction {
              indicator.visibility = if (shouldShowIndicator) View.VISIBLE else View.GONE
            }
            .start()
        }
      } else {
        // Cancelling drops any running animation. Its end action then does not run, so an earlier
        // hide cannot later set GONE over this state on a reused view.
        indicator.animate().cancel()
        indicator.scaleX = 1F
        indicator.scaleY = 1F
        indicator.visibility = if (shouldShowIndicator) View.VISIBLE else View.GONE
      }

      run {
        // The button is hidden only when the threshold is known and progress has reached it. For
        // example, progress 12 against 12 episodes hides it.
        val shouldShowButton = !(nextEpisodeNumber != null && progress >= nextEpisodeNumber)

        if (animateBtn) {
          if (shouldShowButton) {
            // The delayed transition targets only the indicator, so the indicator's shift in
            // position animates as the button takes up space.
            TransitionManager.beginDelayedTransition(container, AutoTransition().apply {
              setDuration(500)
              setInterpolator(fastOutExtraSlowInInterpolator())
              addTarget(indicator)
            })
            btnAdd.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
            btnAdd.scaleX = 0F
            btnAdd.scaleY = 0F
            btnAdd
              .animate()
              .scaleX(1F)
              .scaleY(1F)
              .setInterpolator(fastOutExtraSlowInInterpolator())
              .setDuration(500)
              .withEndAction {
                btnAdd.alpha = 1F
              }
              .start()
          } else {
            btnAdd.scaleX = 1F
            btnAdd.scaleY = 1F
            btnAdd
              .animate()
              .scaleX(0F)
              .scaleY(0F)
              .alpha(0F)
              .setInterpolator(fastOutExtraSlowInInterpolator())
              .setDuration(400)
              .withEndAction {
                btnAdd.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
              }
              .start()
          }
        } else {
          btnAdd.animate().cancel()
          btnAdd.scaleX = 1F
          btnAdd.scaleY = 1F
          btnAdd.alpha = 1F
          btnAdd.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
        }
      }
    }

    // The prefix is only added for entries in REPEATING status: a tinted label followed by a muted
    // separator.
    val start = SpannableStringBuilder().apply {
      if (listEntry.status == MediaListStatus.REPEATING) {
        appendColoredText(context, this, TonalColor.repeatingColor) {
          append(context.getString(R.string.current_entry_repeating))
        }

        appendMutedText(context, this) { append(" • ") }
      }
    }.let {
      SpannedString(it)
    }

    // The suffix is added only when a next airing exists. An episode of 1 uses the start wording,
    // and otherwise chapter or episode wording according to useChapters.
    val end = SpannableStringBuilder().apply {
      val next = entry.next
      if (next != null) {
        appendMutedText(context, this) {
          append(" • ")

          // timeUntilAiring is widened to a Long and multiplied by 1000 before formatting; 3600
          // becomes 3,600,000.
          val timeText = (next.timeUntilAiring * 1000L).formatFullDuration(context)
          val releaseText = when {
            next.episode == 1 -> context.getString(R.string.current_entry_release_start, timeText)
            useChapters -> context.getString(R.string.current_entry_release_chapter, next.episode.commaNumber(), timeText)
            else -> context.getString(R.string.current_entry_release_episode, next.episode.commaNumber(), timeText)
          }

          append(releaseText)
        }
      }
    }.let {
      SpannedString(it)
    }

    // The progress line is the prefix, then the muted progress text, then the suffix, frozen into
    // an immutable SpannedString.
    binding.tvProgress.text = SpannableStringBuilder().apply {
      append(start)

      appendMutedText(context, this) {
        // Cases are tried in order: manga in chapters mode first, then a known episode total, then
        // a known chapter total, and otherwise the bare count. With 12 episodes and no progress,
        // the line shows 0 of 12.
        val progressText = when {
          media.type == MediaType.MANGA && useChapters -> {
            val progressText = if (listEntry.progress != null && listEntry.progress > 0) {
              // In the manga-with-chapters mode a missing `progressVolumes` counts as zero. A
              // chapter count is added only when it is above zero.
              context.getString(R.string.current_entry_progress_volume_and_chapter, (listEntry.progressVolumes ?: 0).commaNumber(), listEntry.progress.commaNumber())
            } else {
              context.getString(R.string.current_entry_progress_volume, (listEntry.progressVolumes ?: 0).commaNumber())
            }

            // The volume total is appended only when the media reports one.
            if (media.volumes != null) {
              context.getString(R.string.current_entry_progress_volume_suffix, progressText, media.volumes.commaNumber())
            } else {
              context.getString(R.string.current_entry_progress_suffix, progressText)
            }
          }
          media.episodes != null -> {
            context.getString(R.string.current_entry_progress_suffix, context.getString(R.string.current_entry_progress_episode_total, (listEntry.progress ?: 0).commaNumber(), media.episodes.commaNumber()))
          }
          media.chapters != null -> {
            context.getString(R.string.current_entry_progress_suffix, context.getString(R.string.current_entry_progress_chapter_total, (listEntry.progress ?: 0).commaNumber(), media.chapters.commaNumber()))
          }
          else -> {
            context.getString(R.string.current_entry_progress, (listEntry.progress ?: 0).commaNumber())
          }
        }

        append(progressText)
      }

      append(end)
    }.let {
      SpannedString(it)
    }

    // Listeners are reassigned on every bind, so a recycled row calls this item's callbacks rather
    // than those of the previous one.
    container.setOnClickListener {
      onTitleClick()
    }

    // A long press previews the media, growing out of the pressed row and its cover.
    container.setOnLongClickListener {
      onIndicatorClick(container, cover)

      true
    }

    btnAdd.setOnClickListener {
      onAddClick()
    }

    // A long press on the add button asks how much to add.
    btnAdd.setOnLongClickListener {
      onLongClick()

      true
    }
  }
}
