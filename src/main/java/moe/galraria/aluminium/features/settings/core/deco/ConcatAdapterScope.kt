/*
 * Mutable holder that buildConcatAdapter fills. View types are isolated by default, and
 * stableIdMode is fixed at NO_STABLE_IDS.
 */
package moe.galraria.aluminium.features.settings.core.deco

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

class ConcatAdapterScope {
  val adapters = ArrayList<RecyclerView.Adapter<*>>()
  var isolateViewTypes = true
  val stableIdMode = ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS
}
