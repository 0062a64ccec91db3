/*
 * Routes many unrelated UI, data and cleanup callbacks through one function object. Invoke
 * switches on the integer kind fixed at construction, casts the captured target and the single
 * argument to the types that branch expects, and then either performs a side effect and returns
 * Unit or returns a computed value. Each kind is bound to one target type, so a mismatched kind
 * and target, or an argument of the wrong type, fails with a ClassCastException only when invoke
 * runs. Several branches build further callback objects (other dispatching lambdas and action
 * classes) and hand them to popups, list items or retry handlers, which run them later on user
 * interaction. Any kind not matched by 0 to 28 falls through to PagedFragment2's response handler.
 */
package app.callbacks3

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import app.actions.ActionThunk
import app.callbacks2.LazyActionProvider
import app.cash.sqldelight.db.SqlCursor
import app.compose3.ComposeContentLambda
import app.media.roles.PageNavigationAction
import app.garvavan.GarvaVanActions
import app.notifications.ChildViewPredicate
import app.userlist.UserListRefreshAction
import kotlinx.coroutines.sync.Mutex
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.dev.getVisibleRect
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.app.preferences.keys.DarkTheme
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.login.LoginErrorFragment
import moe.galraria.aluminium.features.login.WelcomeActivity
import moe.galraria.aluminium.features.login.WelcomeFragment
import moe.galraria.aluminium.features.schedule.data.ScheduleFilter
import moe.galraria.aluminium.features.schedule.view.FiltersMenuController
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.features.schedule.view.ScheduleAdultToggleAction
import moe.galraria.aluminium.features.settings.core.SelectThreadSheet
import moe.galraria.aluminium.features.settings.core.SelectUserSheet
import moe.galraria.aluminium.features.settings.core.UserItem
import moe.galraria.aluminium.features.settings.core.deco.RecyclerChildViewIndex
import moe.galraria.aluminium.features.settings.local.SettingsPushNotificationsActivity
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity
import moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingViewModel
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment
import moe.galraria.aluminium.featuresexp.review.ReviewActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesViewModel
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserAppBarListener
import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment
import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment2
import moe.galraria.aluminium.garbage.SnackbarReceiver
import moe.galraria.aluminium.removeMessage
import moe.galraria.aluminium.ignoreCustomFontsMemo
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.readableErrorMapper
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView
import moe.galraria.aluminium.ui.popup.Popup
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupActivity
import okhttp3.WebSocket

// Shared callback: [kind] selects which handler runs, [target] is the object it captured.
class DispatchingLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * This constructor always builds kind 8 and keeps only the mutex. The owner argument (the
     * coroutines library's waiter, a type private to it) is dropped, so invoking the result unlocks
     * with a null owner.
     */
    constructor(mutex: Mutex, owner: Any?) : this(8, mutex)

    /**
     * Side-effect branches return Unit, lookup branches return a value that may be null, and
     * delegating branches pass through the handler's own result. Nothing checks that target and p1
     * fit the chosen kind before the casts.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // On a login response, success marks the activity as logged in and shows a welcome
                // fragment built from the account's avatar and username, while failure shows an
                // error fragment. Any other Response subtype, such as loading, changes nothing.
                val welcomeActivity = target as WelcomeActivity
                val response = p1 as Response<*>
                if(response is Response.Success) {
                    welcomeActivity.loginSuccessful = true
                    val account = response.data as Account
                    val fragment = WelcomeFragment.newInstance(account.avatar, account.username)
                    val transaction = welcomeActivity.supportFragmentManager.beginTransaction()
                    // Replace removes whatever fragment is in the container, so repeated responses
                    // leave only the latest one, and the tag lets it be looked up by name later.
                    transaction.replace(welcomeActivity.binding.fragmentContainer.id, fragment, "FragmentWelcome")
                    transaction.commit()
                }
                else if(response is Response.Failure) {
                    // requestId is set before the error fragment is shown.
                    welcomeActivity.requestId = 1
                    val errorString = welcomeActivity.getString(R.string.loginError_NoUserDetails)
                    val fragment = LoginErrorFragment.newInstance(errorString)
                    val transaction = welcomeActivity.supportFragmentManager.beginTransaction()
                    transaction.replace(welcomeActivity.binding.fragmentContainer.id, fragment, "LoginErrorFragment")
                    transaction.commit()
                }
                return Unit
            }

            1 -> {
                val personPageActivity = target as PersonPageActivity
                // Acts as an animator update listener whose animator must produce Int values. Each
                // update sets the current value as the header's background color.
                val int = (p1 as ValueAnimator).animatedValue as Int
                personPageActivity.binding.headerBackground.setBackgroundColor(int)
                return Unit
            }

            2 -> {
                val notificationGroupActivity = target as NotificationGroupActivity
                val postId = p1 as Int
                // Returns the first post in the current state list whose id equals p1, or null
                // when none matches.
                return (notificationGroupActivity.viewModel.state.value.list as List<Post>).find { it.id == postId }
            }

            3 -> {
                val lazyActionProvider = target as LazyActionProvider
                val activity = p1 as Activity
                val themeStyles = mutableListOf<Int>()
                // The provider yields the stored dark-theme choice, and only the Licorice value
                // adds an overlay.
                val darkThemeSetting = lazyActionProvider.invoke() as DarkTheme
                if(darkThemeSetting == DarkTheme.Licorice) {
                    themeStyles.add(R.style.ThemeOverlay_Aluminium_Licorice)
                }

                // Fonts can be ignored only when SDK_INT is exactly 35 and the manufacturer or
                // brand equals the given name, ignoring case, and then only if the memoized flag
                // is also true.
                val isSpecialDevice = Build.VERSION.SDK_INT == 35 && (Build.MANUFACTURER.equals("Nothing", ignoreCase = true) || Build.BRAND.equals("Nothing", ignoreCase = true))
                val ignoreFonts = isSpecialDevice && ignoreCustomFontsMemo.value
                if(ignoreFonts) {
                    themeStyles.add(R.style.ThemeOverlay_Aluminium_IgnoreCustomFonts)
                }

                // Styles are applied to the activity in list order, so when both are present the
                // font overlay is applied after the Licorice overlay.
                for(style in themeStyles) {
                    activity.setTheme(style)
                }
                return Unit
            }

            4 -> {
                val scheduleActivity = target as ScheduleActivity
                val menuItem = p1 as MenuItem

                // A new popup and filter controller are built on every menu click, and nothing is
                // kept between clicks.
                val popup = Popup(scheduleActivity)

                // Initialize filter controller
                val menuController = FiltersMenuController(
                    scheduleActivity,
                    app.lambdas2.DispatchingLambda(popup, 9, scheduleActivity),
                    ScheduleAdultToggleAction(popup, scheduleActivity)
                )
                // Each filter row is checked only when the current filter value equals that row's
                // filter.
                val currentFilter = scheduleActivity.viewModel.filterFlow.value
                menuController.allRow.setChecked(currentFilter == ScheduleFilter.All)
                menuController.onMyListRow.setChecked(currentFilter == ScheduleFilter.OnMyList)
                menuController.notOnMyListRow.setChecked(currentFilter == ScheduleFilter.NotOnMyList)
                // The label names the action the row will take: "Hide adult" while adult entries
                // are shown, and "Show adult" for any value other than true.
                menuController.adultRow.label = when(scheduleActivity.viewModel.showAdultFlow.value) {
                    true -> "Hide adult"
                    else -> "Show adult"
                }
                popup.setContentView(menuController.popupView)

                // Anchors the popup to the toolbar child view whose id equals the clicked menu
                // item's id.
                val anchorView = scheduleActivity.binding.toolbar.findViewById<View>(menuItem.itemId)
                popup.showAnchored(anchorView)

                return Unit
            }

            5 -> {
                val feedFragment = target as FeedFragment
                val postId = p1 as Int
                // Returns the first post in the feed whose id equals p1, or null when none
                // matches.
                return (feedFragment.viewModel.posts.value as List<Post>).find { it.id == postId }
            }

            6 -> {
                val fragment = target as Fragment
                // Each call shows at most the first queued message and then removes it by id, so
                // an empty list does nothing.
                val list = p1 as List<AluminiumApp.UserMessage>
                val message = list.firstOrNull()
                if(message != null) {
                    val messageText = message.message
                    // A fragment that implements SnackbarReceiver shows the text itself. Otherwise
                    // a short toast is used, and requireContext throws if the fragment is not
                    // attached.
                    if(fragment is SnackbarReceiver) {
                        fragment.showMessage(messageText)
                    } else {
                        Toast.makeText(fragment.requireContext(), messageText, Toast.LENGTH_SHORT).show()
                    }
                    removeMessage(message.id)
                }
                return Unit
            }

            7 -> {
                val activity = target as Activity
                // Works like the fragment variant, except that the activity serves as its own
                // context for the toast.
                val list = p1 as List<AluminiumApp.UserMessage>
                val message = list.firstOrNull()
                if(message != null) {
                    val messageText = message.message
                    if(activity is SnackbarReceiver) {
                        activity.showMessage(messageText)
                    } else {
                        Toast.makeText(activity, messageText, Toast.LENGTH_SHORT).show()
                    }
                    removeMessage(message.id)
                }
                return Unit
            }

            8 -> {
                val mutexImpl = target as Mutex
                // A null owner skips the mutex's owner check. Unlocking a mutex that is not locked
                // throws IllegalStateException.
                mutexImpl.unlock(null)
                return Unit
            }

            9 -> {
                val selectThreadSheet = target as SelectThreadSheet
                val response = p1 as Response<*>
                if(response is Response.Success) {
                    // Each thread becomes a card whose click builds another dispatching lambda
                    // around the sheet and runs it with that thread's id.
                    val page = response.data as Page<Thread>
                    selectThreadSheet.section.update(page.map {
                        ForumThreadCardItem(
                            thread = it,
                            onClick = { thread -> app.lambdas2.DispatchingLambda(selectThreadSheet, 12, thread).invoke(thread.id) }
                        )
                    }, true)
                } else if(response is Response.Failure) {
                    // On failure the current list is left unchanged and a snackbar reports the
                    // error.
                    selectThreadSheet.requireView().showSnackbar("Couldn't fetch threads")
                }
                return Unit
            }

            10 -> {
                val userSheet = target as SelectUserSheet
                val response = p1 as Response<*>
                if(response is Response.Success) {
                    val page = response.data as Page<User>
                    // Each user becomes an item whose click runs a PageNavigationAction that
                    // captures the sheet and that user.
                    userSheet.section.update(page.map {
                        UserItem(
                            model = it,
                            onClick = { PageNavigationAction(userSheet, 11, it).invoke() }
                        )
                    }, true)
                } else if(response is Response.Failure) {
                    userSheet.requireView().showSnackbar("Couldn't fetch users")
                }
                return Unit
            }

            11 -> {
                val reviewActivity = target as ReviewActivity
                // Returns the banner image's visible rectangle as computed by getVisibleRect.
                return reviewActivity.binding.imageBanner.getVisibleRect()
            }

            12 -> {
                val garvaVanActivity = target as GarvaVanActivity
                val error = p1 as ReadableError
                // With no items loaded, the error replaces the content with a retry that runs
                // action 3. Once items exist they stay visible, and a snackbar offers a retry
                // through action 4.
                if(garvaVanActivity.viewModel.pagedData.items.isEmpty()) {
                    with(garvaVanActivity) {
                        garvaVanActivity.showErrorWithRetry(error) { GarvaVanActions(garvaVanActivity, 3).invoke() }
                    }
                }
                else {
                    showTryAgainSnackbarOnView(garvaVanActivity.binding.root, error) {
                        GarvaVanActions(garvaVanActivity, 4).invoke()
                    }
                }
                return Unit
            }

            13 -> {
                val userListActivity = target as UserListActivity
                val error = p1 as ReadableError
                // Chooses between the same two presentations as the other screens: full-screen
                // error with refresh action 0 when no users are loaded, or a snackbar with refresh
                // action 1 otherwise.
                if(userListActivity.viewModel.users.value.isEmpty()) {
                    with(userListActivity) {
                        userListActivity.showErrorWithRetry(error) { UserListRefreshAction(userListActivity, 0).invoke() }
                    }
                }
                else {
                    showTryAgainSnackbarOnView(
                        view = userListActivity.binding.root,
                        error = error,
                        retryAction = { UserListRefreshAction(userListActivity, 1).invoke() }
                    )
                }
                return Unit
            }

            14 -> {
                val childViewPredicate = target as ChildViewPredicate
                val childViewIndex = p1 as Int
                // Wraps the plain Int index in RecyclerChildViewIndex for the predicate, then
                // casts its answer to Boolean.
                return childViewPredicate.invoke(RecyclerChildViewIndex(childViewIndex)) as Boolean
            }

            15 -> {
                val notificationsActivity = target as SettingsPushNotificationsActivity
                val syncInterval = p1 as SyncInterval
                // The count is passed twice, once to pick the plural form and once as the format
                // argument. For example, Minutes30 picks the minute plural for 30 and formats 30
                // into it. The when has no else, so it compiles only while it covers every
                // SyncInterval value.
                return when(syncInterval) {
                    SyncInterval.Minutes15 -> notificationsActivity.resources.getQuantityString(R.plurals.Generic_unit_Minute, 15, 15)
                    SyncInterval.Minutes30 -> notificationsActivity.resources.getQuantityString(R.plurals.Generic_unit_Minute, 30, 30)
                    SyncInterval.Hour1 -> notificationsActivity.resources.getQuantityString(R.plurals.Generic_unit_Hour, 1, 1)
                    SyncInterval.Hour2 -> notificationsActivity.resources.getQuantityString(R.plurals.Generic_unit_Hour, 2, 2)
                }
            }

            16 -> {
                val scoreSliderActivity = target as SettingsScoreSliderActivity
                val context = p1 as Context
                // Serves as the view factory for the score field by returning the activity's
                // scoreFieldView property.
                return scoreSliderActivity.scoreFieldView
            }

            17 -> {
                val stepSizeState = target as State<ScoreSliderStepSize>
                val scoreFieldView = p1 as ScoreFieldView
                // Reads State.value at call time, so the view gets whichever step size the state
                // holds when this runs.
                scoreFieldView.sliderStepSize = stepSizeState.value
                return Unit
            }

            18 -> {
                val oldOptions = target as ContentOptions
                val newOptions = p1 as ContentOptions?
                return newOptions?.let {
                    ContentOptions(
                        titleLanguage = oldOptions.titleLanguage,
                        adultContentEnabled = newOptions.adultContentEnabled,
                        nameLanguage = newOptions.nameLanguage
                    )
                }
            }

            19 -> {
                val editableFavoritesFragment = target as EditableFavoritesFragment
                editableFavoritesFragment.showDiscardDialog()
                return Unit
            }

            20 -> {
                val editableFavoritesViewModel = target as EditableFavoritesViewModel
                val favorites = p1 as LocalStorage.Favourites
                // Returns a copy with only the map for the view model's favorite type emptied. The
                // other four maps are carried over unchanged.
                return when(editableFavoritesViewModel.favoriteType) {
                    FavoriteType.ANIME -> favorites.copy(anime = emptyMap())
                    FavoriteType.MANGA -> favorites.copy(manga = emptyMap())
                    FavoriteType.STAFF -> favorites.copy(staff = emptyMap())
                    FavoriteType.CHARACTER -> favorites.copy(characters = emptyMap())
                    FavoriteType.STUDIO -> favorites.copy(studios = emptyMap())
                }
            }

            21 -> {
                val actionThunk = target as ActionThunk
                // Runs the thunk and returns its result unchanged.
                return actionThunk.invoke()
            }

            22 -> {
                val composeContentLambda = target as ComposeContentLambda
                val cursor = p1 as SqlCursor
                // Maps one query row. Columns 0 and 1 are read as strings and must be non-null,
                // because !! throws NullPointerException on a null column.
                val id = cursor.getString(0)!!
                val ref = cursor.getString(1)!!
                return composeContentLambda.invoke(id, ref)
            }

            23 -> {
                val composeContentLambda2 = target as ComposeContentLambda
                // Uses the same row mapping as kind 22, reading the same two columns with the same
                // non-null requirement.
                val cursor2 = p1 as SqlCursor
                val id2 = cursor2.getString(0)!!
                val ref2 = cursor2.getString(1)!!
                return composeContentLambda2.invoke(id2, ref2)
            }

            24 -> {
                val entryEditor3ViewModel = target as EntryEditor3ViewModel
                // The Int score is widened to Double before being stored; for example, 7 becomes
                // 7.0.
                val score = (p1 as Int).toDouble()
                entryEditor3ViewModel.setScore(score)
                return Unit
            }

            25 -> {
                val userAppBarListener = target as UserAppBarListener
                val anim = p1 as ValueAnimator
                val int = anim.animatedValue as Int
                // Each animation update applies one color to both the navigation icon and the
                // overflow icon. When there is no overflow icon, only the navigation icon is
                // tinted.
                userAppBarListener.toolbar.setNavigationIconTint(int)
                userAppBarListener.toolbar.overflowIcon?.setTint(int)
                return Unit
            }

            26 -> {
                // The close code and reason are the same no matter which throwable is passed in.
                val realWebSocket = target as WebSocket
                val throwable = p1 as Throwable
                // 1001: going away; no reason is given.
                realWebSocket.close(1001, null)
                return Unit
            }

            27 -> {
                val settingsTrackingViewModel = target as SettingsTrackingViewModel
                val result = p1 as Response<*>
                // Republishes the outcome without its payload. Loading and failure pass through,
                // and success is stored as Success(null), so observers learn the result state but
                // never see the returned data.
                settingsTrackingViewModel.data.value = when(result) {
                    is Response.Loading -> Response.Loading
                    is Response.Failure -> Response.Failure(result.error)
                    is Response.Success -> Response.Success(null)
                }
                return Unit
            }

            28 -> {
                // Drives a paged list from one response. Loading shows progress. Failure hides
                // progress, stops swipe refresh and shows the mapped error as the empty state.
                // Success hides progress, stops refresh, toggles the empty state and rebinds the
                // list.
                @Suppress("UNCHECKED_CAST")
                val pagedFragment = target as PagedFragment<Any?>
                val stubHolder = pagedFragment.stubHolder
                val result = p1 as Response<*>
                // Loading is matched by equality, while Failure and Success are matched by type
                // checks below.
                if(result == Response.Loading) {
                    pagedFragment.binding.progressIndicator.show()
                }
                else if(result is Response.Failure) {
                    pagedFragment.binding.progressIndicator.hide()
                    pagedFragment.binding.refreshContainer.isRefreshing = false
                    // Converts the error into a title and description that the stub shows as its
                    // empty state.
                    val showMessage = readableErrorMapper(pagedFragment.requireContext(), result.error)
                    stubHolder.showEmptyState(showMessage.title, showMessage.description)
                }
                else if(result is Response.Success) {
                    pagedFragment.binding.progressIndicator.hide()
                    // The swipe-refresh indicator is cleared on success, as it is on failure.
                    pagedFragment.binding.refreshContainer.isRefreshing = false
                    // The empty check uses the same pagedData.items list that is transformed and
                    // bound just below.
                    if(pagedFragment.pagedData.items.isEmpty()) {
                        stubHolder.showEmptyState("Nothing to display", "")
                    }
                    else {
                        stubHolder.hide()
                    }

                    // Every success transforms and binds the whole item list, not only the items
                    // that just arrived.
                    pagedFragment.pagedSection.update(pagedFragment.transformItems(pagedFragment.pagedData.items), true)
                    val pageNumber = pagedFragment.pagedData.page.currentPage
                    // Only when the current page is exactly 1 does the list scroll up by 64 dp
                    // over 500 ms. A null or later page leaves the position alone. For example, at
                    // density 2.0 the dy is -128 pixels.
                    if (pageNumber != null && pageNumber == 1) {
                        pagedFragment.binding.recyclerView.smoothScrollBy(
                            0,
                            -with(Helper) { 64.dpToPx }.toInt(),
                            fastOutExtraSlowInInterpolator(),
                            500
                        )
                    }
                }
                return Unit
            }

            else -> return PagedFragment2.onResponse(target as PagedFragment2<*>, p1 as Response<*>)
        }
    }
}
