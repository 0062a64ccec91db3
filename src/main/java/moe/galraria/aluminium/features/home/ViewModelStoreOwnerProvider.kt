/*
 * Calls the wrapped owner provider again on every invocation instead of caching its result.
 */
package moe.galraria.aluminium.features.home

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = provider()
}
