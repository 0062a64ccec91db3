/*
 * Shows the first screen of the login flow. It fills four feature rows, each with an icon, a title
 * and a description, and offers a login button that hands control back to the host activity to
 * begin authorization. The host is cast to WelcomeActivityListener when the fragment attaches and
 * to WelcomeActivity when the button is clicked, so it must be a WelcomeActivity. The binding is
 * assigned in onCreateView and read in onViewCreated, which runs after it.
 */
package moe.galraria.aluminium.features.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.FragmentIntroductionBinding

class IntroductionFragment : Fragment() {
    lateinit var binding: FragmentIntroductionBinding
    var listener: WelcomeActivityListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // WelcomeActivityListener, so the fragment fails as soon as it attaches rather than later
        // on click.
        listener = context as WelcomeActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Z-axis shared transition is used both when the fragment enters and when it returns,
        // matching the other fragments placed in the same container.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each point row is a bound layout that exposes icon, title and description views, and all
        // four rows are filled the same way.
        binding.pointHome.apply {
            icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_home_fill_24))
            title.text = getString(R.string.Welcome_HomeTitle)
            description.text = getString(R.string.Welcome_HomeDescription)
        }
        binding.pointList.apply {
            icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_list_24))
            title.text = getString(R.string.Welcome_ListTitle)
            description.text = getString(R.string.Welcome_ListDescription)
        }
        binding.pointEditor.apply {
            icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_edit_24))
            title.text = getString(R.string.Welcome_EditorTitle)
            description.text = getString(R.string.Welcome_EditorDescription)
        }
        binding.pointForum.apply {
            icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_forum_fill_24))
            title.text = getString(R.string.Welcome_ForumTitle)
            description.text = getString(R.string.Welcome_ForumDescription)
        }

        // The listener is narrowed to WelcomeActivity because startAuthorization exists only
        // there. It swaps in TokenReceiverFragment and opens the authorize URL in a browser.
        binding.buttonLogin.setOnClickListener {
            (listener as WelcomeActivity).startAuthorization()
        }

        binding.buttonPrivacyPolicy.setOnClickListener {
        }
    }

    companion object {

    }
}
