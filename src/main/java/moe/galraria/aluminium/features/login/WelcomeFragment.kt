/*
 * Shows the signed-in user's avatar and username with a button to continue. Both values arrive in
 * the arguments written by newInstance and are read in onViewCreated, after the binding is
 * inflated in onCreateView. The host must implement WelcomeActivityListener, or the cast in
 * onAttach throws.
 */
package moe.galraria.aluminium.features.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.sheet.ActionClickListener
import coil.load
import com.google.android.material.transition.MaterialSharedAxis
import moe.galraria.aluminium.databinding.FragmentWelcomeBinding

class WelcomeFragment : Fragment() {
	lateinit var binding: FragmentWelcomeBinding
	var listener: WelcomeActivityListener? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as WelcomeActivityListener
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
		binding = FragmentWelcomeBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Any ActionClickListener mode above 28 opens MainActivity and finishes WelcomeActivity.
		binding.buttonContinue.setOnClickListener(ActionClickListener(29, this))

		// Coil loads the avatar from the URL string asynchronously into the image view.
		binding.avi.load(requireArguments().getString("AVI"))
		// requireArguments throws if the fragment was created without newInstance.
		binding.username.text = requireArguments().getString("USERNAME")
	}

	companion object {
		/**
		 * The avatar URL and username go into arguments, read back in onViewCreated.
		 */
		fun newInstance(avatar: String, username: String) = WelcomeFragment().apply {
			// The keys AVI and USERNAME must match the keys read in onViewCreated.
			arguments = Bundle().apply {
				putString("AVI", avatar)
				putString("USERNAME", username)
			}
		}
	}
}
