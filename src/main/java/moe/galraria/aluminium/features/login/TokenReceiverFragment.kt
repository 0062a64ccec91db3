/*
 * Shows a static layout while the browser carries out authorization. startAuthorization places it
 * in the container, and the outcome arrives later through WelcomeActivity.onResume.
 */
package moe.galraria.aluminium.features.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import moe.galraria.aluminium.databinding.FragmentTokenReceiverBinding

class TokenReceiverFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host does not implement WelcomeActivityListener.
        val listener = context as WelcomeActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same Z-axis transition as the other login fragments.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTokenReceiverBinding.inflate(inflater, container, false).root
    }

    companion object {

    }
}
