/*
 * Builds a supplier of creation extras that resolves the owner when called, using its defaults if
 * it provides them and empty extras otherwise.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun creationExtrasOf(owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
  return {
    val resolved = owner.value
    if (resolved is HasDefaultViewModelProviderFactory) resolved.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
