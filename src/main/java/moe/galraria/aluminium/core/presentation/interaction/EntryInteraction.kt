/*
 * Opens a media preview dialog from an activity or a fragment. The three show methods build an
 * ArgSpec from the media id and the bounds of the whole view and its cover view. They then call
 * showPreviewDialog with the host's fragment manager. Only showPreviewWithScore fills in the
 * entry, score format and advanced-scores flag; the others pass null for them. A feature flag
 * picks MediaPreview2Fragment or MediaPreviewFragment, and only the second path subscribes the
 * host to the app's message flow.
 */
package moe.galraria.aluminium.core.presentation.interaction

import android.os.Bundle
import android.view.View
import app.callbacks3.DispatchingLambda
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import arrow.core.Either
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.full.createInstance
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.collectWhileStarted
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.dev.bounds
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.v1.features.preview.MediaPreview2Fragment

object EntryInteraction {
  /**
   * Weak keys let a destroyed owner drop out; add returns false for an owner already present, so
   * each owner gets a single collector.
   */
  private val forwardingOwners: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())
  fun showPreviewWithScore(activity: FragmentActivity, otherMediaId: Int, otherEntry: MediaOptionalEntryView?, otherScoreFormat: ScoreFormat, otherAdvancedScores: Boolean, wholeView: View, coverView: View) {
    showPreviewDialog(
      MediaPreviewFragment.ArgSpec(
        false,
        otherMediaId,
        otherEntry,
        otherScoreFormat,
        otherAdvancedScores,
        wholeView.bounds,
        coverView.bounds,
      ),
      activity.supportFragmentManager,
      Either.Right(activity)
    )
  }

  fun showPreviewFromFragment(fragment: Fragment, otherMediaId: Int, wholeView: View, coverView: View) {
    showPreviewDialog(
      MediaPreviewFragment.ArgSpec(
        true,
        otherMediaId,
        null,
        null,
        null,
        wholeView.bounds,
        coverView.bounds,
      ),
      fragment.childFragmentManager,
      Either.Left(fragment)
    )
  }

  fun showPreviewFromActivity(activity: FragmentActivity, otherMediaId: Int, wholeView: View, coverView: View) {
    showPreviewDialog(
      MediaPreviewFragment.ArgSpec(
        true,
        otherMediaId,
        null,
        null,
        null,
        wholeView.bounds,
        coverView.bounds,
      ),
      activity.supportFragmentManager,
      Either.Right(activity)
    )
  }

  fun showPreviewDialog(args: MediaPreviewFragment.ArgSpec, childFragmentManager: FragmentManager, addListeners: Either<Fragment, FragmentActivity>?) {
    if (Features.useMediaPreview2) {
      MediaPreview2Fragment()
        .apply {
          // An existing bundle is kept and only the args entry is set, so anything already in it
          // survives.
          if (arguments == null) {
            arguments = Bundle().apply { putSerializable("args", args) }
          } else {
            requireArguments().putSerializable("args", args)
          }
        }
        .show(childFragmentManager, null)
    } else {
      if (addListeners != null) {
        val eventFlow = AluminiumApp.instance.messages
        when (addListeners) {
          is Either.Right -> {
            val activity = addListeners.value
            if (forwardingOwners.add(activity)) {
              collectWhileStarted(eventFlow, activity, { true }, DispatchingLambda(7, activity))
            }
          }
          is Either.Left -> {
            val fragment = addListeners.value
            // The fragment's view lifecycle is used, so the fragment must have a view here, and
            // collection ends with that view rather than with the fragment.
            val lifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
            if (forwardingOwners.add(lifecycleOwner)) {
              collectWhileStarted(eventFlow, lifecycleOwner, { true }, DispatchingLambda(6, fragment))
            }
          }
        }
      }
      // createInstance builds the fragment through its no-argument constructor; the spec goes
      // under the key Spec, not args as above.
      MediaPreviewFragment::class.createInstance()
        .apply {
          arguments = Bundle().apply {
            putSerializable("Spec", args)
          }
        }
        .show(childFragmentManager, "")
    }
  }
}
