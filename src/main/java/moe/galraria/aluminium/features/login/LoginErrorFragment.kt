/*
 * Shows an error message with a retry button that restarts authorization through the host
 * WelcomeActivity. The message travels in the fragment arguments under ERROR_MESSAGE: newInstance
 * writes it, and onViewCreated reads it back.
 */
package moe.galraria.aluminium.features.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import moe.galraria.aluminium.databinding.FragmentLoginErrorBinding

class LoginErrorFragment : Fragment() {
    lateinit var binding: FragmentLoginErrorBinding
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
        binding = FragmentLoginErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing currentState first lets the next onResume transition run even if it targets the
        // same state as before the error, because transitionTo skips a state that equals the
        // current one.
        binding.buttonTryAgain.setOnClickListener {
            (listener as WelcomeActivity).apply {
                currentState = null
                startAuthorization()
            }
        }

        // requireArguments throws if the fragment was not built through newInstance. A null
        // message leaves the text view empty.
        binding.message.text = requireArguments().getString("ERROR_MESSAGE")
    }

    companion object {
        /**
         * Build the fragment through this method, because a message passed as null is stored as
         * is.
         */
        fun newInstance(errorMessage: String?) = LoginErrorFragment().apply {
            arguments = Bundle().apply {
                putString("ERROR_MESSAGE", errorMessage)
            }
        }
    }
}
