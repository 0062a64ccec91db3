/*
 * Runs a login through LoginRepository in viewModelScope and posts the result to the responses
 * LiveData for observers to read. Each login call starts its own coroutine.
 */
package moe.galraria.aluminium.features.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.data.repository.LoginRepository
import moe.galraria.aluminium.v1.core.data.accounts.Account

class WelcomeViewModel(
    private val repository: LoginRepository
) : ViewModel() {
    val responses : MutableLiveData<Response<Account>> by lazy { MutableLiveData<Response<Account>>() }

    fun login(accessToken: String, expiresAt: Long) {
        viewModelScope.launch {
            val response = repository.login(accessToken, expiresAt)

            // A failure's stack trace is printed only when toException() returns non-null, and the
            // failure is still posted.
            if (response is Response.Failure) response.error.toException()?.printStackTrace()

            responses.value = response
        }
    }
}
