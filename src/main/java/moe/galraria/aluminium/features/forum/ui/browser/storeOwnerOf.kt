/*
 * Wraps a fragment producer as a store-owner producer, calling it each time.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal fun storeOwnerOf(producer: () -> Fragment): () -> ViewModelStoreOwner =
  { producer() }
