/*
 * Shows one user's favourites of a single FavoriteType as a reorderable Groupie list inside
 * ViewerFavoritesActivity, and switches it between browsing and edit mode. The view model's paged
 * source is started on resume, more pages load as the list nears its end, and pull-to-refresh
 * reloads it. The list-state and UI-state flows are combined, and each emission rebuilds the rows,
 * the progress indicator, an error snackbar and the empty state. A drag starts from a row's handle
 * through tryDrag or startDrag. FavoritesTouchCallback then reads this fragment's section, adapter
 * and view model to reorder the rows. The activity's edit button text and its editedFavorites set
 * follow the view model's edit flag.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder
import moe.galraria.aluminium.databinding.FragmentPagedBinding
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.BackPressedCallback
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableCharacterItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableMediaItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableStaffItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableStudioItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.model.FavoriteList
import moe.galraria.aluminium.featuresexp.userlist.paging.onBottomReachedListener
import user.favoritesedit.actions.CharacterClickAction
import user.favoritesedit.actions.MediaClickAction
import user.favoritesedit.actions.StaffClickAction
import user.favoritesedit.actions.StudioClickAction
import moe.galraria.aluminium.ui.common.readableErrorMapper
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

@AndroidEntryPoint
class EditableFavoritesFragment() : Hilt_EditableFavoritesFragment(), HasEmptyStateAdapter {

  /**
   * Stores the type and user id in the arguments under the keys "type" and "UserID", so the values
   * survive when the framework recreates the fragment through the no-argument constructor.
   */
  constructor(type: FavoriteType, userId: Int) : this() {
    arguments = Bundle().apply {
      putSerializable("type", type)
      putInt("UserID", userId)
    }
  }

  private lateinit var binding: FragmentPagedBinding
  /**
   * Assigned in onViewCreated; tryDrag and FavoritesTouchCallback read it, so they must not run
   * before the view exists.
   */
  override lateinit var adapter: GroupieAdapter

  val viewModel: EditableFavoritesViewModel by viewModels()

  /**
   * Holds every row; the adapter, the bottom-reached listener and FavoritesTouchCallback all read
   * or change this one section.
   */
  val section = Section()
  /**
   * Built with a threshold of 5, the section's current row count and the view model's loading
   * flag; loadMore goes through onBottomReached.
   */
  private val bottomReachedListener = onBottomReachedListener(
    threshold = 5,
    itemCount = { section.itemCount },
    isLoading = { viewModel.uiState.value.isLoading },
    loadMore = { onBottomReached(section.itemCount) }
  )

  /**
   * Lazy, so the callback is first created when itemTouchHelper is attached in onViewCreated.
   */
  val touchCallback by lazy {
    FavoritesTouchCallback(
      fragment = this@EditableFavoritesFragment
    )
  }

  private val itemTouchHelper by lazy {
    ItemTouchHelper(touchCallback)
  }

  override val emptyStateItem = createEmptyStateItem()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentPagedBinding.inflate(inflater, container)
    return binding.root
  }

  override fun onResume() {
    // Starts paging only once, so returning to this tab does not restart it.
    if(!viewModel.pagedFavorites.checkStarted()) {
      viewModel.pagedFavorites.start()
    }
    binding.recyclerView.applyInsetter {
      type(navigationBars = true) {
        padding(bottom = true)
      }
    }
    (requireActivity() as ViewerFavoritesActivity).invalidateBackCallback(
      (requireActivity() as ViewerFavoritesActivity).viewModel.editedFavorites.value,
      this
    )
    // super.onResume runs last, after paging, the bottom insets and the activity's back callback
    // have been refreshed with its current editedFavorites set.
    super.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Log.d("eff", "tabPosition ${(requireActivity() as ViewerFavoritesActivity).viewModel.tabPosition}")
    // Only the fragment whose type ordinal matches the activity's selected tab sets the shared
    // edit button, so other tabs do not overwrite its text.
    if ((requireActivity() as ViewerFavoritesActivity).viewModel.tabPosition == viewModel.favoriteType.ordinal) {
      val text = if (viewModel.isEdit) "Save" else "Edit"
      Log.d("eff", "oh my godgipshod ghusaOFasfkljsdbAHJGSDJH IS EDIT $text")
      (requireActivity() as ViewerFavoritesActivity).binding.editButton.setText(text)
    }
    val groupieAdapter = GroupieAdapter().apply {
      // Stable ids keep each row's identity across section updates and moves.
      setHasStableIds(true)
      add(section)
    }
    adapter = groupieAdapter
    binding.recyclerView.adapter = groupieAdapter
    binding.recyclerView.addOnScrollListener(bottomReachedListener)
    itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    binding.refreshContainer.setOnRefreshListener(ReloadFavoritesRefreshListener(this))

    // Each emission pairs the latest list state with the latest UI state, so a change in either
    // one redraws everything below.
    viewModel.listState
      .combine(viewModel.uiState) { first, second -> first to second }
      .collectOnWith(viewLifecycleOwner) { (favoriteListState, uiState) ->
        val (favoritesList, isEdit) = favoriteListState
        val(isLoading, error) = uiState

        when (isLoading) {
          true -> (requireActivity() as ViewerFavoritesActivity).binding.progressIndicator.show()
          false -> {
            (requireActivity() as ViewerFavoritesActivity).binding.progressIndicator.hide()
            // Ends the pull-to-refresh spinner only after loading has finished.
            binding.refreshContainer.isRefreshing = false
          }
        }

        if(error != null) {
          // The retry action clears the cached favourites and reloads them through
          // reloadFavorites2.
          showTryAgainSnackbarOnView(
            binding.root,
            readableErrorMapper(requireContext(), error.toApiError()),
            retryAction = ::reloadFavorites2
          )
        }

        // Every row gets the current edit flag. The click action is built as (model, fragment) and
        // the remove action as (fragment, model), using the same action name.
        val data = when (favoritesList) {
          is FavoriteList.Media -> {
            favoritesList.items.map { media ->
              EditableMediaItem(
                model = media,
                isEditing = isEdit,
                resources = resources,
                onClickAction = { MediaClickAction(media, this).invoke() },
                onDragAction = ::tryDrag,
                onRemoveAction = { MediaClickAction(this, media).invoke() },
              )
            }
          }
          is FavoriteList.Character -> {
            favoritesList.items.map { character ->
              EditableCharacterItem(
                model = character,
                isEditing = isEdit,
                onClickAction = { CharacterClickAction(character, this).invoke() },
                onDragAction = ::tryDrag,
                onRemoveAction = { CharacterClickAction(this, character).invoke() },
              )
            }
          }
          is FavoriteList.Staff -> {
            favoritesList.items.map { staff ->
              EditableStaffItem(
                model = staff,
                isEditing = isEdit,
                onClickAction = { StaffClickAction(staff, this).invoke() },
                onDragAction = ::tryDrag,
                onRemoveAction = { StaffClickAction(this, staff).invoke() },
              )
            }
          }
          is FavoriteList.Studio -> {
            // Studio rows take the model and the edit flag as a single pair.
            favoritesList.items.map { model ->
              val pair = model to isEdit
              EditableStudioItem(
                studioSelection = pair,
                onClickAction = { StudioClickAction(model, this).invoke() },
                onDragAction = ::tryDrag,
                onRemoveAction = { StudioClickAction(this, model).invoke() },
              )
            }
          }
        }

        // The second argument asks Groupie to detect moves while diffing the new rows.
        section.update(data, true)
        
        // The empty state appears only once loading has ended, so an empty emission during loading
        // does not show it. For example, STUDIO with no items shows "No studios".
        if (favoritesList.isEmpty && !isLoading) {
          val title = when (viewModel.favoriteType) {
            FavoriteType.ANIME -> "No anime"
            FavoriteType.MANGA -> "No manga"
            FavoriteType.CHARACTER -> "No characters"
            FavoriteType.STAFF -> "No staff"
            FavoriteType.STUDIO -> "No studios"
          }
          val description = when (viewModel.favoriteType) {
            FavoriteType.ANIME -> "You don't have any anime in your favourites"
            FavoriteType.MANGA -> "You don't have any manga in your favourites"
            FavoriteType.CHARACTER -> "You don't have any characters in your favourites"
            FavoriteType.STAFF -> "You don't have any staff in your favourites"
            FavoriteType.STUDIO -> "You don't have any studios in your favourites"
          }
          showEmptyState(
            R.drawable.ic_favorite_24,
            title,
            description,
            "",
            null
          )
        } else {
          hideEmptyState()
        }
      }


    // While editing, pull-to-refresh is disabled. Whenever the flag is off, any running refresh is
    // stopped. This fragment's type is added to or removed from the activity's editedFavorites
    // set, which onResume passes to the back callback.
    viewModel.isEditFlow.collectOnWith(viewLifecycleOwner) {
      if(this@EditableFavoritesFragment == (requireActivity() as ViewerFavoritesActivity).currentFragment) (requireActivity() as ViewerFavoritesActivity).binding.editButton.setText(if (it) "Save" else "Edit")
      binding.refreshContainer.isEnabled = !it
      if (!it) binding.refreshContainer.isRefreshing = false
      val value = (requireActivity() as ViewerFavoritesActivity).viewModel.editedFavorites
      value.update { current ->
        return@update current.toMutableSet().also { set ->
          if (it) set.add(viewModel.favoriteType)
          else set.remove(viewModel.favoriteType)
        }
      }
    }
  }

  /**
   * Ignores buttonText and onClickAction and always passes an empty label and no click handler.
   */
  override fun showEmptyState(
    imageRes: Int,
    title: String,
    description: String,
    buttonText: String,
    onClickAction: (() -> Unit)?
  ) {
    super<HasEmptyStateAdapter>.showEmptyState(
      icon = imageRes,
      title = title,
      description = description,
      buttonLabel = "",
      onClick = null
    )
  }

  private fun reloadFavorites2() = viewModel.clearCachedFavoritesAndReload()

  /**
   * itemCount is only logged; the next page comes from pagedFavorites.loadNext.
   */
  private fun onBottomReached(itemCount: Int) {
    Log.d("FEF", "onBottomReached($itemCount)")
    viewModel.pagedFavorites.loadNext()
  }

  /**
   * In edit mode, back offers to discard when there are changes and otherwise just leaves edit
   * mode. Outside edit mode, it only starts paging if paging has not already started.
   */
  private val onBackPressedCallback = BackPressedCallback({
    if(viewModel.isEdit) {
      if(viewModel.hasChanges()) showDiscardDialog()
      else {
        viewModel.isEdit = false
      }
    }
    else if (!viewModel.pagedFavorites.checkStarted()) { viewModel.pagedFavorites.start() }
  }, true)

  /**
   * Entering edit mode happens at once. When already editing, it calls saveChanges if there are
   * changes, and the save branch does not change isEdit here. With no changes, it just turns edit
   * mode off.
   */
  fun onButtonClicked() {
    if(!viewModel.isEdit) viewModel.isEdit = !viewModel.isEdit
    else {
      Log.d("fsf", "onButtonClicked hasChanges: ${viewModel.hasChanges()}")
      if(viewModel.hasChanges()) {
        viewModel.saveChanges()
      }
      else viewModel.isEdit = !viewModel.isEdit
    }
  }

  /**
   * Checks hasChanges again, so with nothing changed it leaves edit mode without showing the
   * sheet. The sheet's discard action also only turns edit mode off.
   */
  fun showDiscardDialog() {
    if(viewModel.hasChanges()) {
      BottomActionSheetBuilder(requireActivity()).apply {
        title = "Discard changes?"

        addDiscardAction {
          viewModel.isEdit = false
        }
        show()
      }
    } else {
      viewModel.isEdit = false
    }

  }

  /**
   * Starts dragging the row of the favourite with this id when its drag handle is pressed.
   */
  fun startDrag(event: MotionEvent, id: Int) {
    // Reacts only to the first touch-down, so later moves and the release on the handle do not
    // restart the drag.
    if (event.actionMasked != MotionEvent.ACTION_DOWN) return
    // Finds the row by entity id among the section's groups; if no row matches, nothing happens.
    val item = section.groups.firstOrNull { it is EditableItem && it.getEntityId() == id }
    if (item != null) tryDrag(item)
  }

  /**
   * Rows call this with themselves when their drag handle is pressed.
   */
  fun tryDrag(item: Any?) {
    Log.d("eff", "tryDrag")
    // Start dragging the item as soon as it is touched
    val position = adapter.getAdapterPosition(item as Item<*>)
    // A row that is not currently laid out has no view holder, so no drag starts.
    val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)
    if (viewHolder != null) itemTouchHelper.startDrag(viewHolder)
  }
}
