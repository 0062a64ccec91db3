package moe.galraria.aluminium.features.login

import app.callbacks3.DispatchingLambda

class LoginInitializer(private val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.value.let {
            activity.showLoading("Requesting user details")
            it.responses.removeObservers(activity)
            val previous = it.responses.value
            it.login(activity.accessToken!!, activity.expiresAt ?: Long.MAX_VALUE)

            // LiveData hands a late observer its latest value, so a response set before this line
            // is still seen. DispatchingLambda kind 0 shows WelcomeFragment on success and
            // LoginErrorFragment on failure.
            it.responses.observe(activity) { response ->
                if (previous == null || response !== previous) {
                    DispatchingLambda(0, activity).invoke(response)
                }
            }
        }
    }
}
