/*
 * Hosts the media friends list by wiring a RecyclerView to a Groupie Section, which
 * FriendsCollector fills from the ViewModel's state. onCreateView must run first, because binding
 * is lateinit and onViewCreated reads it. The ViewModel can outlive the view, so its pager is
 * started only when it is not yet initialized.
 */
package moe.galraria.aluminium.featuresexp.media.details.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.browse.args.LambdaDispatcher
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import moe.galraria.aluminium.databinding.FragmentMediaSocialBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.ui.common.recycler.addDividerDecoration

@AndroidEntryPoint
class MediaSocialFragment : Hilt_MediaSocialFragment() {

    lateinit var binding: FragmentMediaSocialBinding

    private val viewModel: MediaSocialViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaSocialBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new Section is created for each view and shared by the adapter and the collector, so
        // updates land in the adapter that is currently attached.
        val section = Section()

        binding.apply {
            listFriends.applyInsetter {
                type(navigationBars = true) {
                    margin(vertical = true)
                }
            }

            listFriends.adapter = GroupieAdapter().apply {
                add(section)
            }

            listFriends.addDividerDecoration(requireActivity()) {
                // The divider's start padding is 56dp converted to pixels and truncated to Int,
                // and LambdaDispatcher decides visibility for each item.
                setPaddingStart(with(Helper) { 56.dpToPx }.toInt())
                dividerVisibility = { LambdaDispatcher(15, this@MediaSocialFragment)(it) as Boolean }
            }

            viewModel.state.collectOnWith(viewLifecycleOwner, FriendsCollector(this@MediaSocialFragment, section))

            viewModel.friendsPager.apply {
                if (!isInitialized)
                    run()
            }
        }
    }


}
