/*
 * Opens the thread preview dialog as a child of a fragment. Before that, it subscribes the
 * fragment's view lifecycle to the app's message flow, once per view lifecycle owner, tracked in a
 * weakly keyed set.
 */
package moe.galraria.aluminium.core.presentation.interaction

import android.os.Bundle
import android.view.View
import app.callbacks3.DispatchingLambda
import androidx.fragment.app.Fragment
import kotlin.reflect.full.createInstance
import java.util.Collections
import java.util.WeakHashMap
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.collectWhileStarted
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment
import moe.galraria.aluminium.dev.bounds

object ThreadInteractions {
  private val collecting: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  fun showThreadPreview(f: Fragment, model: Thread, view: View) {
    // viewLifecycleOwner requires the fragment's view to exist; a new view gets a new owner and so
    // a new collector.
    if (collecting.add(f.viewLifecycleOwner)) collectWhileStarted(AluminiumApp.instance.messages, f.viewLifecycleOwner, { true }, DispatchingLambda(6, f))
    ThreadPreviewFragment::class.createInstance()
      .apply {
        arguments = Bundle().apply {
          putSerializable("Spec", ThreadPreviewFragment.ArgSpec(model, view.bounds))
        }
      }
      .show(f.childFragmentManager, "")
  }
}
