package moe.galraria.aluminium.features.login

import moe.galraria.aluminium.app.wrapper.Response

class LoginInitializer(private val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.value.let {
            activity.showLoading("Requesting user details")
            it.login(activity.accessToken!!, activity.expiresAt ?: Long.MAX_VALUE)

            // LiveData hands a late observer its latest value, so a response set before this line
            // is still seen.
            it.responses.observe(activity) { response ->
                when (response) {
                    is Response.Success -> { activity.replaceWithInvites() }
                    is Response.Loading -> {}
                    is Response.Failure -> { activity.showError(response.error) }
                }
            }
        }
    }
}
