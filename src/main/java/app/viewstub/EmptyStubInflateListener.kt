/*
 * Binds the view inflated from the stub as an EmptyGeneric2Binding and stores it on the holder, so
 * the holder's binding exists only after inflation.
 */
package app.viewstub

import android.view.View
import android.view.ViewStub
import moe.galraria.aluminium.databinding.EmptyGeneric2Binding
import moe.galraria.aluminium.ui.common.stub.GenericViewStubHolder

internal class EmptyStubInflateListener(private val holder: GenericViewStubHolder) :
    ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        holder.binding = EmptyGeneric2Binding.bind(inflated)
    }
}
