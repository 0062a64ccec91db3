/*
 * Hosts the login flow and swaps fragments in a single container. startAuthorization stores a
 * random state in preferences and opens the OAuth authorize URL. The browser redirect returns as
 * the intent data, and onResume parses it, checks the state and picks the next step through
 * transitionTo. currentState keeps a repeated onResume from replaying a step. loginSuccessful is
 * saved with the instance state, so when the activity is recreated after a login it goes straight
 * to MainActivity.
 */
package moe.galraria.aluminium.features.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.net.toUri
import app.callbacks2.LazyActionProvider
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.databinding.ActivityWelcomeBinding
import moe.galraria.aluminium.dev.openUrl
import java.util.UUID

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity(), WelcomeActivityListener {
	lateinit var binding: ActivityWelcomeBinding

	var loginSuccessful = false
	/**
	 * Stays null until the first transition. LoginErrorFragment resets it to null before a retry.
	 */
	var currentState: String? = null
	val viewModel = viewModels<WelcomeViewModel>()

	/**
	 * Runs callback only when state differs from currentState. For example, two onResume calls
	 * with no intent data show IntroductionFragment once.
	 */
	fun transitionTo(state: String, callback: () -> Unit) {
		if (currentState != state) {
			currentState = state
			callback()
		}
	}

	fun startAuthorization() {
		val fragment = TokenReceiverFragment()
		supportFragmentManager.beginTransaction().apply {
			replace(binding.fragmentContainer.id, fragment, "TokenReceiverFragment")
			commit()
		}

		val url = "https://anilist.co/api/v2/oauth/authorize"
		val clientId = "YOUR_CLIENT_ID"
		val responseType = "token"
		val grantType = "implicit"
		// A new random value on each attempt. The redirect must echo it back, or the token is
		// rejected.
		val state = UUID.randomUUID().toString()
		// apply writes asynchronously, but the in-memory preferences are updated at once, so
		// onResume can read the value.
		getSharedPreferences("login", MODE_PRIVATE).edit().putString("state", state).apply()

		// response_type=token is the OAuth implicit grant: the token comes back in the redirect
		// URI fragment, not through a code exchange. The service hands state back beside it, and
		// onResume takes the token only with this state.
		openUrl("$url?client_id=$clientId&response_type=$responseType&grant_type=$grantType&state=$state")
	}

	/**
	 * Puts WelcomeLoadingFragment in the container with text as its status line.
	 */
	fun showLoading(text: String) {
		// The key "text" must match the key WelcomeLoadingFragment reads in onViewCreated.
		val fragment = WelcomeLoadingFragment().apply {
			arguments = Bundle().apply { putString("text", text) }
		}
		supportFragmentManager.beginTransaction().apply {
			replace(binding.fragmentContainer.id, fragment, "WelcomeLoadingFragment")
			commit()
		}
	}

	/**
	 * Holds the expiry as Unix time in seconds, or null when expires_in is missing or not an
	 * integer.
	 */
	var accessToken: String? = null
	var expiresAt: Long? = null

	var requestId = -1

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val TAG = "WelcomeActivity"
		Log.d(TAG, "onCreate")

		// savedInstanceState is null on a first launch, so the layout is inflated. Returning early
		// skips inflation, which leaves binding unset after finish().
		if (savedInstanceState?.getBoolean("LOGIN_SUCCESSFUL") == true) {
			Log.d(TAG, "Login was successful.")
			startActivity(Intent(this, MainActivity::class.java).apply {
				// NEW_TASK with CLEAR_TOP starts MainActivity and clears activities above it.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
			})
			finish()
			return
		} else {
			binding = ActivityWelcomeBinding.inflate(layoutInflater)
			setContentView(binding.root)
		}
	}

	override fun onResume() {
		super.onResume()

		val uri = intent?.data?.toString()?.replace("#", "?")?.toUri()
		if (uri == null) {
			transitionTo("introduction") {
				val fragment = IntroductionFragment()
				supportFragmentManager.beginTransaction().apply {
					replace(binding.fragmentContainer.id, fragment, "IntroductionFragment")
					commit()
				}
			}
			return
		} else {
			// Null when startAuthorization never ran, and in that case the token is always
			// discarded.
			val state = getSharedPreferences("login", MODE_PRIVATE).getString("state", null)
			accessToken = uri.getQueryParameter("access_token")
				?.takeIf { state != null && uri.getQueryParameter("state") == state }
			// expires_in is in seconds and is added to the current epoch seconds. For example, a
			// current time of 1000 plus 3600 gives 4600.
			expiresAt = uri.getQueryParameter("expires_in")?.toIntOrNull()?.let {
				System.currentTimeMillis() / 1000 + it
			}
			Log.d("TAG", "expires $expiresAt")
		}

		// A redirect without access_token, or without the state that startAuthorization kept, leads
		// to the "noToken" state.
		if (accessToken != null) {
			transitionTo("requestingDetails", LoginInitializer(this))
		} else {
			transitionTo("noToken") { LazyActionProvider(8, this).invoke() }
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Read back in onCreate to decide whether to skip straight to MainActivity.
		outState.putBoolean("LOGIN_SUCCESSFUL", loginSuccessful)
		super.onSaveInstanceState(outState)
	}

	companion object {
	}
}
