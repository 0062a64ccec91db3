/*
 * Fills a stub-backed empty-state layout with a title and description, inflating the stub on first
 * use.
 */
package moe.galraria.aluminium.ui.common.stub

import android.view.ViewStub
import androidx.core.view.isVisible
import moe.galraria.aluminium.databinding.EmptyGeneric2Binding

 class GenericViewStubHolder(val viewStubProvider: () -> ViewStub) :
    ViewStubHolder<EmptyGeneric2Binding>() {

    public fun showEmptyState(title: String, description: String) {
        // A non-null parent means the stub is still in the hierarchy, so it has not been inflated
        // yet.
        if (viewStubProvider().parent != null) {
            viewStubProvider().inflate()
        }

        checkBindingInitialized()
        binding.root.isVisible = true
        binding.title.text = title
        binding.description.text = description
        binding.tryAgain.isVisible = false
    }

}
