/*
 * Builds the overview tab of the media page from the view model it shares with its activity.
 * onCreateView inflates and binds the layout, and onViewCreated labels the sections, wires the
 * section headers and the tag button to MediaOverviewNavListener with codes 0 to 3, and spaces the
 * horizontal lists. It also attaches an adapter whose single Section holds the tag rows. After
 * that, two observers drive updates: the mediaPage LiveData feeds MediaOverviewUpdater, and the
 * media page flow combined with the favorite flow rebuilds the tag list through startObserve. The
 * countdown timer field is kept here so onDestroyView can cancel it.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.mediadetails.listeners.MediaOverviewNavListener
import app.mediadetails.listeners.MediaTagClickFunction
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import app.forum.thread.MiscUiLambda
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.media.MediaTag
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.databinding.FragmentMediaOverviewBinding
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.app.preferences.keys.HideAverage
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2ViewModel
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.TagItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.DividerDecoration
import moe.galraria.aluminium.garbage.LaunchIntentDelegate
import moe.galraria.aluminium.ui.common.recycler.addSpaceBetween

/**
 * 作品页总览
 * Media page overview
 */
@AndroidEntryPoint
class MediaOverviewFragment : Hilt_MediaOverviewFragment(), LaunchIntentDelegate {
    /**
     * The cast throws if this fragment is hosted by any activity other than MediaPage2Activity.
     */
    override fun getLauncher() = (requireActivity() as MediaPage2Activity).activityResultLauncher

    @Inject
    internal lateinit var settings: Settings

    /**
     * Scoped to the activity, so sibling fragments on the same page see the same instance.
     */
    val viewModel: MediaPage2ViewModel by activityViewModels()

    /**
     * Cancelled and cleared in onDestroyView, so no ticks keep writing into a destroyed view.
     */
    internal var countdownTimer: MediaOverviewCountdownTimer? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMediaOverviewBinding

    /**
     * Created once per fragment and added to each new adapter, so its tag rows outlive a recreated
     * view.
     */
    private val tagsSection by lazy { Section() }

    internal lateinit var adapterTags: GroupieAdapter

    // region define updaters
    internal fun setupTraits(averageScore: Int?) {
        // Only the first value of the setting is read, so toggling it later has no effect until
        // this is called again.
        lifecycleScope.launch {
            val traitBinding = binding.traitAverageScore
            val hideAverage = settings.observeBoolean(HideAverage).first()

            traitBinding.root.setHidden(hideAverage)
            MediaPage2Activity.bindLabeledValue(
                binding.traitAverageScore,
                "Average",
                "${averageScore}%"
            )
        }
    }

    private fun startObserve(mediaPage: MediaPageView, spoiler: Boolean) {
        // A missing tag list, null entries and tags that MediaTag.fromMediaTagFragment cannot
        // convert are all dropped.
        val mediaTags = mediaPage.raw.media?.tags
            .orEmpty()
            .mapNotNull { tagNull -> tagNull?.mediaTagFragment }
            .mapNotNull { MediaTag.fromMediaTagFragment(it) }

        // The == true check means a tag with a null spoiler flag is not counted as a spoiler.
        val spoilerTags = mediaTags.filter { tag -> tag.isMediaSpoiler == true }

        binding.stackTags.isVisible = mediaTags.isNotEmpty()
        binding.sectionTags.apply {
            buttonAction.isVisible = spoilerTags.isNotEmpty()
            textButtonDescription.isVisible = spoilerTags.isNotEmpty()
            textButtonDescription.text = "Spoiler tags (${spoilerTags.size}):"
            buttonAction.text = if (spoiler) "Hide" else "Show"
        }

        // The == false check hides tags with a null flag unless spoiler is true; with 5 tags, 2
        // spoilers and 1 null, spoiler = false shows 2.
        val displayTags = mediaTags.filter { tag -> spoiler || tag.isMediaSpoiler == false }
        // Section.update diffs the new rows against the old ones instead of replacing the whole
        // list.
        displayTags.map { tag -> TagItem(tag, MediaTagClickFunction(this, tag)::invoke, MediaTagClickFunction(tag, this)::invoke) }
            .also { tagsSection.update(it) }
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_media_overview, container, false)

        binding = FragmentMediaOverviewBinding.bind(rootView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.applyInsetter { MiscUiLambda(17)(this) }

        with(binding.sectionCharacters) {
            textLabel.text = "Characters"
            touchArea.setOnClickListener(
                MediaOverviewNavListener(this@MediaOverviewFragment, 0)
            )
        }

        // 16 dp is converted to pixels for the gap between items.
        with(binding.recyclerViewCharacters) {
            Helper.dpToPx(16).also { marginWidth ->
                addSpaceBetween(marginWidth.toInt())
            }
        }

        with(binding.sectionStaff) {
            textLabel.text = getString(R.string.MediaPage_section_staff)
            touchArea.setOnClickListener(
                MediaOverviewNavListener(this@MediaOverviewFragment, 1)
            )
        }

        with(binding.recyclerViewStaff) {
            Helper.dpToPx(16).also { marginWidth ->
                addSpaceBetween(marginWidth.toInt())
            }
        }

        with(binding.recyclerViewRelations) {
            val marginWidth = Helper.dpToPx(16)
            addSpaceBetween(marginWidth.toInt())
        }

        with(binding.recyclerViewForum) {
            val marginWidth = Helper.dpToPx(16)
            addSpaceBetween(marginWidth.toInt())
        }

        with(binding.sectionForum) {
            textLabel.text = "Threads"
            touchArea.setOnClickListener(
                MediaOverviewNavListener(this@MediaOverviewFragment, 2)
            )
        }

        binding.sectionDetails.textLabel.text = getString(R.string.MediaPage_section_Details)
        binding.sectionLinks.textLabel.text = "External links"

        binding.sectionTags.apply {
            // Animates layout changes when the spoiler button and its description appear or
            // disappear.
            touchArea.setupLayoutTransition()
            textLabel.text = "Tags"
            buttonAction.setOnClickListener(MediaOverviewNavListener(this@MediaOverviewFragment, 3))
        }

        // Built anew for each view but reuses tagsSection, so rows computed before a view
        // recreation are shown right away.
        adapterTags = GroupieAdapter().apply {
            add(tagsSection)
        }

        with(binding.listTags) {
            adapter = adapterTags

            addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    leftInset = Helper.dpToPx(16).toInt()
                )
            )
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.mediaPage.observe(viewLifecycleOwner, MediaOverviewUpdater(this))

        // combine emits only after both flows have produced a value and again whenever either
        // changes; flowWithLifecycle stops collecting below STARTED and restarts it, which reruns
        // startObserve with the latest pair.
        viewModel.mediaPageFlow
            .filterNotNull()
            .combine(viewModel.favoriteFlow) { mp, sp -> startObserve(mp, sp) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    /**
     * Cancels before super.onDestroyView, so the timer stops while the binding still refers to
     * this view.
     */
    override fun onDestroyView() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }
}
