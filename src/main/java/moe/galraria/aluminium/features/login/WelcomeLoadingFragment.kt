/*
 * Shows a progress indicator with a status line while a login step runs.
 * WelcomeActivity.showLoading creates it with the status text under the key "text", and
 * onViewCreated shows the spinner and that text. The host must implement WelcomeActivityListener,
 * or the cast in onAttach throws.
 */
package moe.galraria.aluminium.features.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import moe.galraria.aluminium.databinding.FragmentWelcomeLoadingBinding

class WelcomeLoadingFragment : Fragment() {
	lateinit var binding: FragmentWelcomeLoadingBinding

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val listener = context as WelcomeActivityListener
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
		returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentWelcomeLoadingBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// show() makes the progress indicator visible.
		binding.progressCircular.show()
		// A missing "text" argument leaves the status empty. Missing arguments altogether make
		// requireArguments throw.
		binding.textStatus.text = requireArguments().getString("text")
	}

	companion object {

	}
}
