/*
 * Base for holders that show a ViewStub's layout through a binding assigned from outside; hide
 * acts only for the generic variant.
 */
package moe.galraria.aluminium.ui.common.stub

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

 sealed class ViewStubHolder<B : ViewBinding> {

    lateinit var binding: B

    fun hide() {
        when (this) {
            is GenericViewStubHolder -> {
                // There is nothing to hide while the stub is still uninflated.
                if (viewStubProvider().parent != null) {
                    return
                }
                checkBindingInitialized()
                binding.root.isVisible = false
            }
        }
    }

    protected fun checkBindingInitialized() {
        check(::binding.isInitialized) {
            "lateinit property has not been initialized. Did you forget to call .listen() on the ViewStubHolder?"
        }
    }

}
