/*
 * Returns a supplier that resolves the lazy owner and reads its ViewModelStore on each call.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun viewModelStoreOf(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore =
  { owner.value.viewModelStore }
