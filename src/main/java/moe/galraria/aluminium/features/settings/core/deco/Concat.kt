/*
 * Builds a ConcatAdapter from a configuration block. The block fills a fresh ConcatAdapterScope,
 * and the scope's flags and adapters then go into the Config and the adapter, with the adapters
 * kept in insertion order.
 */
package moe.galraria.aluminium.features.settings.core.deco

import androidx.recyclerview.widget.ConcatAdapter

inline fun buildConcatAdapter(builder: ConcatAdapterScope.() -> Unit): ConcatAdapter {
  val scope = ConcatAdapterScope()
  scope.builder()

  return ConcatAdapter(
    ConcatAdapter.Config.Builder().run {
      setIsolateViewTypes(scope.isolateViewTypes)
      setStableIdMode(scope.stableIdMode)
      build()
    },

    scope.adapters
  )
}
