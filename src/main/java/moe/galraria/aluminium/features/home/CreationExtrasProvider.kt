/*
 * Supplies creation extras for a view-model owner that is resolved lazily.
 */
package moe.galraria.aluminium.features.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * The lazy owner is first resolved here, when extras are requested; an owner without a default
     * factory yields CreationExtras.Empty.
     */
    override fun invoke() = owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
}
