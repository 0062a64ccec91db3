/*
 * Adapts ViewModelExtrasProvider to a () -> CreationExtras, delegating each call so fresh extras
 * are built every time.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelDefaultExtras(private val provider: ViewModelExtrasProvider) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return provider.invoke()
    }

}
