/*
 * Retries a login step on click, reaching WelcomeActivity by casting the fragment's listener and
 * choosing the action from its requestId.
 */
package moe.galraria.aluminium.features.login

import android.view.View

class LoginClickListener(private val fragment: LoginErrorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val welcome = fragment.listener as WelcomeActivity

        // Any requestId other than 0 or 1 does nothing; 1 needs a non-null accessToken or the !!
        // throws.
        when (welcome.requestId) {
            0 -> { welcome.startAuthorization() }

            1 -> {
                // A missing expiry is treated as a token that never expires
                welcome.viewModel.value.login(welcome.accessToken!!, welcome.expiresAt ?: Long.MAX_VALUE)

                welcome.showLoading("Requesting user details")
            }
        }
    }
}
