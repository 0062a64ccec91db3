/*
 * Runs a quick search screen: typing in the search field updates SearchViewModel.searchQuery and,
 * after an 800 ms debounce, calls viewModel.search(), while a Compose chip row sets what kind of
 * thing to search for. Anime and Manga results are listed by mediaAdapter; character, staff,
 * studio and user results fill one of four Groupie sections, and only one section is held by
 * groupieAdapter at a time. The uiState collector drives the progress indicator, the error or
 * empty stub and the list contents. Picking a media result or leaving the screen posts fragment
 * results under "Message" and "quickSearch", shows the bottom navigation and dispatches back.
 * Binding is created in onCreateView, so every collector and listener set up in onViewCreated
 * relies on that order.
 */
package moe.galraria.aluminium.features.quicksearch

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.transition.MaterialSharedAxis
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.databinding.FragmentQuickSearchBinding
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.features.quicksearch.adapter.PersonRowItem
import moe.galraria.aluminium.features.quicksearch.model.SearchFor
import moe.galraria.aluminium.features.quicksearch.model.SearchResult
import moe.galraria.aluminium.features.settings.core.UserItem
import moe.galraria.aluminium.features.settings.core.deco.MasterDecorator
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.recycler.DividerDecoration
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.ui.common.stub.GenericViewStubHolder
import timber.log.Timber
import app.viewstub.EmptyStubInflateListener
import app.media.roles.PageNavigationAction

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
   /**
    * Obtained with viewModels(), so it is scoped to this fragment and keeps the query and
    * search-for state across configuration changes.
    */
   internal val viewModel: SearchViewModel by viewModels()

   /**
    * Called with the chip tapped in the search-for row.
    */
   var chipClick: (SearchFor) -> Unit = {}
   /**
    * Assigned in onCreateView; any access before that throws UninitializedPropertyAccessException.
    */
   private lateinit var binding: FragmentQuickSearchBinding
   /**
    * The lambda reads binding only when called, so the holder can be built with the fragment even
    * though binding is not yet assigned.
    */
   private val stubHolder = GenericViewStubHolder {
      binding.stub
   }

   private val mediaAdapter: SearchMediaAdapter by lazy {
      SearchMediaAdapter()
   }

   /**
    * One adapter serves all four non-media kinds; setSection swaps which section it holds.
    */
   private val groupieAdapter by lazy { GroupieAdapter() }
   private val characterSection by lazy { Section() }
   private val staffSection by lazy { Section() }
   private val studioSection by lazy { Section() }
   private val userSection by lazy { Section() }

   /**
    * Enabled from the start; it disables itself before calling onBackPressed again, so the second
    * dispatch goes to the next handler instead of re-entering this one.
    */
   private val backPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
         setFragmentResult(QS_RP, Bundle())
         isEnabled = false
         (requireActivity() as MainActivity).showBottomNav()
         requireActivity().onBackPressedDispatcher.onBackPressed()
      }
   }

   /**
    * Returns early when the section is already in the adapter (position is not INVALID_POSITION),
    * so a repeated emission for the same kind does not clear and re-add its rows.
    */
   private fun setSection(section: Section) {
      if (groupieAdapter.getAdapterPosition(section) != AdapterView.INVALID_POSITION) {
         return
      }
      groupieAdapter.run {
         clear()
         add(section)
      }
   }

   // Person rows are divided after their image; studio rows have no image.
   private val personDecorator: DividerDecoration by lazy {
      DividerDecoration(requireContext(), { with(Helper) { 72.dpToPx }.toInt() }, 0, false) { true }
   }

   /**
    * Differs from personDecorator only in the dp value, which Helper.dpToPx converts to pixels and
    * truncates to Int.
    */
   private val studioDecorator by lazy {
      DividerDecoration(requireContext(), { with(Helper) { 16.dpToPx }.toInt() }, 0, false) { true }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Enter slides forward along X and return slides backward.
      enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
      returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      binding = FragmentQuickSearchBinding.inflate(inflater, container, false)
      // Names "root" and "quickSearch" let shared-element transitions match these views by name.
      binding.root.transitionName = "root"
      // Assumes the toolbar's first child is an ImageButton; any other view type throws
      // ClassCastException here.
      val button = binding.toolbar.getChildAt(0) as ImageButton
      button.transitionName = "quickSearch"
      // The chips recompose on each searchForFlow value, and a tap calls setSearchFor, which feeds
      // the searchForFlow collectors in onViewCreated.
      binding.composeViewChips.setContent {
         SearchForChips(
            viewModel.searchForFlow.collectAsState().value,
            viewModel::setSearchFor
         )
      }

      stubHolder.viewStubProvider().setOnInflateListener(EmptyStubInflateListener(stubHolder))
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // The enter transition waits until the first pre-draw, when the view has been laid out.
      postponeEnterTransition()
      view.doOnPreDraw {
         startPostponedEnterTransition()
      }

      // The icon is set before start() is called; start() runs only if the drawable is Animatable.
      val avd = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_search_to_back_fwd_24)
      binding.toolbar.navigationIcon = avd
      binding.toolbar.navigationIcon.let { if (it is Animatable) it.start() }
      // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
      requireActivity().onBackPressedDispatcher
         .addCallback(viewLifecycleOwner, backPressedCallback)
      // Listens on the same "Message" key that RP holds, and only logs when a searchResult is
      // present.
      parentFragmentManager.setFragmentResultListener(
         "Message", this
      ) { _, result ->
         if (result.containsKey("searchResult")) {
            Timber.i("Yay there is results")
         }
      }

      // Back is sent through the dispatcher, so backPressedCallback also runs while it is still
      // enabled.
      binding.toolbar.setNavigationOnClickListener {
         setFragmentResult(QS_RP, bundleOf("quickSearch" to false))
         (requireActivity() as MainActivity).showBottomNav()
         requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      // The filter item is consumed with no action; every other item id returns false.
      binding.toolbar.setOnMenuItemClickListener {
         when (it.itemId) {
            R.id.action_filter -> {
               true
            }
            else -> false
         }
      }

      // Set before any searchForFlow value arrives, so the list starts with the media adapter.
      binding.recyclerView.adapter = mediaAdapter
      // The chosen media goes out under RP with quickSearch true, then QS_RP carries false, then
      // back is dispatched.
      mediaAdapter.onClick = { media, _ ->
         parentFragmentManager.setFragmentResult(
            RP,
            bundleOf("quickSearch" to true, "searchResult" to media)
         )
         parentFragmentManager.setFragmentResult(
            QS_RP,
            bundleOf("quickSearch" to false)
         )
         requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      // A long press shows the media preview over the results.
      mediaAdapter.onLongClick = { entry, holder ->
         EntryInteraction.showPreviewFromFragment(this, entry.media.id, holder.binding.root, holder.binding.coverImage)
      }

      // Shared by every text change so a newer change can cancel the pending search.
      var searchJob: Job? = null
      binding.searchField.setText(viewModel.searchQuery)
      // Update the State
      binding.searchField.addTextChangedListener(object : TextWatcher {
         // Each change cancels the waiting job and starts a new 800 ms delay; typing "a", "b", "c"
         // within 800 ms runs a single search 800 ms after "c". A null Editable sets the query to
         // null and starts no search.
         override fun afterTextChanged(s: Editable?) {
            viewModel.searchQuery = s?.toString()
            Log.d("doAfterTextChanged", viewModel.searchQuery.toString())
            s?.let {
               searchJob?.cancel()
               // Launched on the fragment's lifecycleScope rather than the view's.
               searchJob = lifecycleScope.launch {
                  delay(800)
                  viewModel.search()
               }
            }
         }

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after:
         Int) {
         }

         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })

      // Collected with an empty body, so its values are not used here.
      viewModel.searchQueryFlow
         .collectOnWith(viewLifecycleOwner) { }

      viewModel.searchForFlow
         .collectOnWith(viewLifecycleOwner) { searchFor ->
            when (searchFor) {
               SearchFor.Anime, SearchFor.Manga -> {
                  // The adapter is reassigned only when it differs, so a repeated emission does
                  // not reset the RecyclerView's adapter.
                  if (binding.recyclerView.adapter != mediaAdapter) {
                     binding.recyclerView.adapter = mediaAdapter
                  }
               }
               else -> {
                  if (binding.recyclerView.adapter != groupieAdapter) {
                     binding.recyclerView.adapter = groupieAdapter
                  }
                  when (searchFor) {
                     SearchFor.Characters -> setSection(characterSection)
                     SearchFor.Staff -> setSection(staffSection)
                     SearchFor.Studios -> setSection(studioSection)
                     SearchFor.Users -> setSection(userSection)
                     else -> {}
                  }
               }
            }
         }

      // Keyed on whether the value is Studios, so Characters to Staff emits nothing while Staff to
      // Studios emits; the first value always passes. Clearing first keeps decorations from
      // stacking.
      viewModel.searchForFlow
         .distinctUntilChangedBy { it == SearchFor.Studios }
         .collectOnWith(viewLifecycleOwner) { searchFor ->
            binding.recyclerView.clearItemDecorations()
            binding.recyclerView.addItemDecoration(
               when (searchFor) {
                  SearchFor.Studios -> studioDecorator
                  else -> personDecorator
               }
            )
         }

      viewModel.uiState
         .collectOnWith(viewLifecycleOwner) { uiState ->
            val isLoading = uiState.isLoading
            val error = uiState.error
            val value = uiState.result
            // The progress indicator follows isLoading whether or not there is an error or result.
            when (isLoading) {
               true -> binding.progressIndicator.show()
               false -> binding.progressIndicator.hide()
            }
            when {
               // On error the list is hidden and the stub shows the title and description handed
               // to the callback.
               error != null -> showApiError(requireContext(), error) {
                  binding.recyclerView.visibility = View.GONE
                  stubHolder.showEmptyState(it.title, it.description)
               }
               // A null result with no error leaves list and stub visibility as they were.
               value == null -> return@collectOnWith
               else -> {
                  val text = binding.searchField.text
                  // "Nothing found" shows only when the field has text; an empty result for an
                  // empty field keeps the list visible.
                  if(value.isEmpty && text != null && text.isNotEmpty()) {
                     binding.recyclerView.visibility = View.GONE
                     stubHolder.showEmptyState("Nothing found", "Maybe there are some typos, or maybe it doesn't exist")
                  } else {
                     binding.recyclerView.visibility = View.VISIBLE
                     stubHolder.hide()
                  }
               }
            }
            // Needed again because the error branch falls through to here; it also lets the when
            // below use a non-null value.
            if (value == null) return@collectOnWith

            // The page casts are unchecked, so a mismatched element type fails only when an item
            // is read.
            when (value) {
               is SearchResult.Media -> mediaAdapter.submitList(value.page as List<MediaOptionalEntryView>)
               is SearchResult.Characters -> {
                  // Every row is rebuilt from the new page, and the true flag asks Groupie's diff
                  // to detect moves.
                  characterSection.update(
                     (value.page as List<Character>).map {
                        // Missing image or name becomes an empty string; role uses the character's
                        // displayName.
                        PersonRowItem(
                           personId = it.id,
                           imageUrl = it.image.orEmpty(),
                           name = it.name.userPreferred.orEmpty(),
                           role = it.name.displayName,
                           onClick = { PageNavigationAction(it, 5, this@SearchFragment).invoke() }
                        )
                     },
                     true
                  )
               }
               is SearchResult.Staff -> {
                  staffSection.update(
                     (value.page as List<Staff>).map {
                        // Occupations are joined with ", "; a blank result gives a null role.
                        PersonRowItem(
                           personId = it.id,
                           imageUrl = it.image.orEmpty(),
                           name = it.name.userPreferred.orEmpty(),
                           role = it.occupations.joinToString().takeIf { joined -> joined.isNotBlank() },
                           onClick = { PageNavigationAction(it, 6, this@SearchFragment).invoke() }
                        )
                     },
                     true
                  )
               }
               is SearchResult.Studios -> {
                  studioSection.update(
                     (value.page as List<Studio>).map {
                        // Studio rows carry only the name, an id supplier and a click action.
                        TextWithDividerItem(it.name, { it.id }, { PageNavigationAction(it, 7, this@SearchFragment).invoke() })
                     },
                     true
                  )
               }
               is SearchResult.Users -> {
                  userSection.update(
                     (value.page as List<User>).map {
                        UserItem(
                           model = it,
                           onClick = { PageNavigationAction(it, 8, this@SearchFragment).invoke() }
                        )
                     },
                     true
                  )
               }
            }
         }

      // The keyboard is requested after a 500 ms delay on the fragment's lifecycleScope.
      lifecycleScope.launch {
         delay(500)
         Keyboard.show(this@SearchFragment, binding.searchField)
      }
   }

   companion object {
      /**
       * RP holds the "Message" key and QS_RP the "quickSearch" key used by setFragmentResult
       * above.
       */
      private const val RP = "Message"
      private const val QS_RP = "quickSearch"
   }
}
