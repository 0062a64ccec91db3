/*
 * Routes many unrelated callback interfaces, from Android UI, AndroidX and the datatransport
 * scheduler, through one class. Most overrides switch on the integer branch, cast wrapped to the
 * type that branch expects and run that body, so the pair passed at construction decides both
 * which interface method is meaningful and what wrapped must be. A mismatch only shows up as a
 * ClassCastException at the cast inside the callback, never at construction. Database branches
 * read the event store inside a transaction and hand the cursor to a store member. UI branches
 * resize or scroll views from window insets, start activities, or refresh pagers. Nothing is kept
 * beyond the two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.MutableState
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.motion.MotionUtils
import com.google.android.material.slider.LabelFormatter
import kotlin.jvm.internal.Ref
import app.home.lambdas.HomeFragmentCallback
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.wrapper.Left
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.Right
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.presentation.ActionListener
import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.FilterGroupListener
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.dev.location
import moe.galraria.aluminium.dev.locationOrNull
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView
import moe.galraria.aluminium.features.entryeditor.presentation.formatScore
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadCallback
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadCategoriesSheet
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.features.home.dialog.showMainDialog
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment
import moe.galraria.aluminium.featuresexp.posteditor.PreviewPostFragment
import moe.galraria.aluminium.featuresexp.posts.ui.detail.DeletePostListener
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.ui.adapter.MediaFiltersItem
import moe.galraria.aluminium.ui.common.sheetsnew.Display
import moe.galraria.aluminium.ui.common.sheetsnew.SheetFragment
import moe.galraria.aluminium.ui.dialog.share.ShareContent
import moe.galraria.aluminium.ui.dialog.share.ShareSheet
import moe.galraria.aluminium.v1.core.AbstractPager
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2ViewModel
import moe.galraria.aluminium.v1.features.forum.browse.Mode
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity
import moe.galraria.convenience.Duration
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator
import unnamed.setPaddings

// Shared listener implementation; [branch] selects which callback body runs for [wrapped].
class ListenerDispatcher(
    val branch: Int,
    val wrapped: Any
) :
    SynchronizationGuard.CriticalSection<Any?>, ActionListener, FilterGroupListener,
    OnApplyWindowInsetsListener, AccessibilityViewCommand, CancellationSignal.OnCancelListener,
    ActivityResultCallback<Any?>, LabelFormatter, Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener, SupportSQLiteOpenHelper.Factory {

    /**
     * Branch 0 loads client metrics, 1 runs cleanUp, 2 resets metrics, and any other value is
     * treated as a WorkInitializer that schedules pending contexts. Branch 2 and the default
     * branch return null.
     */
    override fun execute(): Any? {
        when (branch) {
            0 -> {
                wrapped as SQLiteEventStore
                // The builder and map are passed into the store's row-reading member together with
                // the cursor, which fills them. Nothing in this method reads them afterwards.
                val builder = ClientMetrics.newBuilder()
                val hashMap = HashMap<Any?, Any?>()
                // The database comes from the store through libraryCall with the member name
                // getDb, and the result is cast to SQLiteDatabase.
                val db: SQLiteDatabase = wrapped.libraryCall("getDb") as SQLiteDatabase
                // The transaction opens before the query, and the finally block ends it whether
                // the query, the row reader or the cast throws.
                db.beginTransaction()
                return try {
                    val result = db.rawQuery(
                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    arrayOf<String>()
                            ).use {
                            // use closes the cursor once the store member returns, even if that
                            // member throws. Its result must be a ClientMetrics or the cast below
                            // fails.
                            wrapped.libraryCall("lambda\$loadClientMetrics\$19", hashMap, builder, it)
                    } as ClientMetrics
                    // Success is marked only after the cast has passed. Any earlier exception
                    // leaves it unmarked, so endTransaction rolls back.
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
            }

            1 -> {
                wrapped as SQLiteEventStore
                // Whatever cleanUp returns becomes the result of the critical section.
                return wrapped.cleanUp()
            }

            2 -> {
                wrapped as Uploader
                // The Uploader's metrics store is read by field name. The reset is then run as
                // this section's body.
                val sqLiteEventStore = wrapped.libraryField("clientHealthMetricsStore") as SQLiteEventStore
                sqLiteEventStore.resetClientMetrics()
                return null
            }

            else -> {
                wrapped as WorkInitializer
                // The WorkInitializer's store field supplies the database. The same field is read
                // again below to turn cursor rows into transport contexts.
                val db: SQLiteDatabase = (wrapped.libraryField("store") as SQLiteEventStore).libraryCall("getDb") as SQLiteDatabase
                db.beginTransaction()
                val contexts = try {
                    // The join returns each transport context that still has at least one row in
                    // events. The distinct keyword keeps a context with many events from being
                    // listed more than once.
                    @Suppress("UNCHECKED_CAST")
                    val result = db.rawQuery(
                                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                    arrayOf<String>()
                            ).use {
                            wrapped.libraryField("store")!!.libraryCall("lambda\$loadActiveContexts\$9", it)
                    } as List<TransportContext>
                    // The same transaction pattern as branch 0 applies: success is marked only
                    // after the list cast passes, and the finally block always ends the
                    // transaction.
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
                // Scheduling runs only after endTransaction, so no job is scheduled while the
                // transaction is open. An empty result schedules nothing.
                contexts.forEach { transportContext ->
                    (wrapped.libraryField("scheduler") as JobInfoScheduler).schedule(transportContext, 1, false)
                }
                return null
            }
        }
    }

    /**
     * result arrives untyped because the callback is registered as ActivityResultCallback<Any?>.
     * Branches 12 to 14 require it to be an ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        when (branch) {
            12 -> {
                wrapped as ForumThreadCallback
                result as ActivityResult
                // The whole ActivityResult, including its result code, is handed to the callback
                // without inspection.
                wrapped.invoke(result)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                wrapped as (String) -> Unit
                result as ActivityResult
                val data: Intent? = result.data
                // The callback fires only when a string extra named RESULT_MESSAGE is present. No
                // data intent, no extras or a missing key all end silently here.
                val message: String? = data?.extras?.getString("RESULT_MESSAGE")
                if (message != null) {
                    wrapped.invoke(message)
                }
            }

            14 -> {
                // This branch applies the same RESULT_MESSAGE rule as branch 13 but delivers the
                // message to a HomeFragmentCallback.
                wrapped as HomeFragmentCallback
                result as ActivityResult
                val data: Intent? = result.data
                val message: String? = data?.extras?.getString("RESULT_MESSAGE")
                if (message != null) {
                    wrapped.invoke(message)
                }
            }

            else -> {
                // The function is read from the state's current value when the result arrives, not
                // when the callback was registered. Assigning a new lambda to the state later
                // changes who receives the result.
                @Suppress("UNCHECKED_CAST")
                (wrapped as MutableState<(Any?) -> Unit>).value.invoke(result)
            }
        }
    }

    /**
     * Branch 4 closes the reply editor. Every other branch expects wrapped to be a no-argument
     * function and calls it.
     */
    override fun onActionSelected() {
        when (branch) {
            4 -> {
                wrapped as ReplyEditorActivity
                wrapped.finish()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                wrapped as () -> Unit
                wrapped.invoke()
            }
        }
    }

    /**
     * This method has no branch switch: the view and arguments are ignored, and the returned
     * Boolean is whatever the drag handle's expand-or-collapse member reports.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        wrapped as BottomSheetDragHandleView
        return wrapped.libraryCall("expandOrCollapseBottomSheetIfPossible") as Boolean
    }

    /**
     * Branch 16 formats with a fixed ScoreFormat held in wrapped. The other branch reads
     * scoreFormat from the field view on every call, so labels follow later format changes.
     */
    override fun getFormattedValue(value: Float): String {
        return when (branch) {
            16 -> formatScore(value, wrapped as ScoreFormat)
            else -> formatScore(value, (wrapped as ScoreFieldView).scoreFormat)
        }
    }

    /**
     * The returned Boolean tells the toolbar whether the click was consumed. Only branch 18 and
     * branch 22 can return false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (branch) {
            18 -> {
                wrapped as ForumSearchFragment
                var handled = false
                // Only item id 1 is handled: that item is removed, the query is emptied and the
                // search reruns with the empty query. Any other id returns false.
                when (item.itemId) {
                    1 -> {
                        if (wrapped.binding.toolbar.menu.size() > 0) {
                            wrapped.binding.toolbar.menu.removeItem(1)
                        }
                        wrapped.viewModel.query = ""
                        wrapped.viewModel.querySearch()
                        handled = true
                    }
                }
                return handled
            }

            22 -> {
                wrapped as HomeFragment
                when (item.itemId) {
                    // Calendar and notifications both start activities from the fragment's
                    // context, and requireContext throws if the fragment is detached.
                    R.id.action_calendar -> {
                        wrapped.startActivity(Intent(wrapped.requireContext(), ScheduleActivity::class.java))
                    }

                    R.id.notifications -> {
                        wrapped.startActivity(Intent(wrapped.requireContext(), NotificationActivity::class.java))
                    }

                    R.id.my_profile -> {
                        // The current account value, which may be null, is passed together with
                        // the account flow and a HomeFragmentCallback built for branch 2.
                        wrapped.showMainDialog(wrapped.viewModel.accountLiveData.value, wrapped.viewModel.accountFlow, HomeFragmentCallback(wrapped, 2))
                    }

                    R.id.search -> {
                        // The search item replaces this fragment with a new SearchFragment,
                        // animating the search button into it as a shared element.
                        val fragment: Fragment = SearchFragment()

                        val sharedAxisTransform = TransitionSet()
                        // ChangeTransform and ChangeBounds are combined in this set, which becomes
                        // the shared-element enter transition of the new fragment.
                        sharedAxisTransform.setOrdering(0)

                        val changeTransform = ChangeTransform()
                        val changeBounds = ChangeBounds()

                        sharedAxisTransform.addTransition(changeTransform)
                        sharedAxisTransform.addTransition(changeBounds)
                        // The duration comes from the theme's long motion duration, with 500 ms
                        // used when the theme does not resolve it.
                        sharedAxisTransform.setDuration(
                                MotionUtils.resolveThemeDuration(wrapped.requireContext(), Duration.longDuration1, 500).toLong()
                        )
                        sharedAxisTransform.setInterpolator(
                                resolveInterpolator(wrapped.requireContext(), Interpolator.emphasizedInterpolator)
                        )

                        // The transition is set on the incoming fragment, so it animates the
                        // element that arrives in SearchFragment.
                        fragment.setSharedElementEnterTransition(sharedAxisTransform)

                        (wrapped.requireActivity() as MainActivity).hideBottomNav()
                        // The bottom navigation is hidden before the transaction is built, and the
                        // cast requires the host activity to be MainActivity.
                        wrapped
                                .requireActivity()
                                .supportFragmentManager
                                .beginTransaction()
                                .apply {
                                    setReorderingAllowed(true)
                                    // searchButton is paired with the transition name quickSearch.
                                    // The matching view in SearchFragment must carry that same
                                    // name for the animation to connect.
                                    addSharedElement(wrapped.searchButton, "quickSearch")
                                    replace(R.id.fragmentContainer, fragment, "HomeFragment")
                                    // The back-stack entry named home lets Back pop the search and
                                    // restore this fragment.
                                    addToBackStack("home")
                                }
                                .commit()
                    }

                    else -> return false
                }
                // This line is reached only for the four handled ids. Any other id has already
                // returned false.
                return true
            }

            26 -> {
                wrapped as PersonPageActivity
                when (item.itemId) {
                    R.id.action_share -> {
                        // personType is read from the view model before the person is loaded, and
                        // it is copied into the share payload.
                        val personType = wrapped.viewModel.personType

                        // Either side of the loaded result is mapped into a share payload made of
                        // id, full name, image and the person type read above.
                        val data: ShareContent.Person =
                                when (val result = wrapped.viewModel.loadPerson()) {
                                    is Left -> {
                                        result.value.run { ShareContent.Person(id, name.full, image, personType) }
                                    }

                                    is Right -> {
                                        result.value.run { ShareContent.Person(id, name.full, image, personType) }
                                    }
                                }

                        ShareSheet(wrapped, data).show()
                    }
                }
                // This branch returns true for every item, including ids it does not act on.
                return true
            }

            28 -> {
                wrapped as SearchFragment
                // The calendar and clear ids are checked in two separate when blocks. Any other id
                // does nothing, and the branch still returns true.
                when (item.itemId) {
                    R.id.action_calendar -> {
                        wrapped.startActivity(Intent(wrapped.requireContext(), ScheduleActivity::class.java))
                    }
                }
                when (item.itemId) {
                    R.id.action_clear -> {
                        wrapped.viewModel.searchQuery = ""
                    }
                }
                return true
            }

            else -> {
                // Any branch value not listed above arrives here and requires wrapped to be a
                // PostDetailActivity.
                wrapped as PostDetailActivity
                when (item.itemId) {
                    R.id.action_edit -> {
                        // The post is read from the view model's current value. If it is null or a
                        // type other than the two matched below, the edit item does nothing.
                        val post = wrapped.viewModel.post.value

                        when {
                            post is PostMessage -> {
                                val id = post.id
                                val text = post.text
                                // The editor factory chosen depends on the post type, and the
                                // resulting intent is started from the detail activity.
                                val intent = ReplyEditorActivity.editMessage(text, id)
                                intent.start(wrapped)
                            }

                            post is Post.Status -> {
                                val id = post.id
                                val text = post.text
                                val intent = ReplyEditorActivity.editStatus(text, id)
                                intent.start(wrapped)
                            }
                        }
                    }

                    R.id.action_delete -> {
                        // The confirmation sheet has one destructive action, and the
                        // DeletePostListener built around the activity runs when that action is
                        // selected.
                        val builder = BottomActionSheetBuilder(wrapped)
                        builder.title = "Delete post?"
                        builder.addAction(R.string.Generic_label_DeleteAction, flags = moe.galraria.aluminium.dev.convenience.Multiple(java.util.EnumSet.of(ActionAttr.Destructive)), onActionSelected = DeletePostListener(wrapped))
                        builder.show()
                    }

                    R.id.action_view_raw -> {
                        val viewModel = wrapped.viewModel
                        // The raw preview shows the post text, or an empty string when there is no
                        // post.
                        PreviewPostFragment.newInstance(viewModel.post.value?.text ?: "", "View raw", false)
                                .show(wrapped.supportFragmentManager, null)
                    }
                }
                return true
            }
        }
    }

    override fun onFilterChanged(i: Int, z: Boolean) {
        when (branch) {
            5 -> {
                wrapped as MediaFiltersItem
                // activeFilter holds the index while the filter is selected and null once it is
                // deselected. For example, (2, true) stores 2, and (2, false) stores null. The
                // event is then passed on to the item's own listener, if one is set.
                wrapped.activeFilter = if (z) i else null

                wrapped.filterListener?.onFilterChanged(i, z)
            }

            else -> {
                wrapped as RolesFragment
                // The onMyList state key maps the filter as follows: selected index 0 gives true,
                // any other selected index gives false, and deselection gives null.
                wrapped
                        .rolesViewModel
                        .savedStateHandle["onMyList"] = if (z) (i == 0) else null
                // The refresh comes after the state write, so the pager reloads with the new
                // onMyList value.
                wrapped.rolesViewModel.pagedData.refresh()
            }
        }
    }

    override fun onRefresh() {
        when (branch) {
            19 -> {
                wrapped as ForumBrowse2Fragment
                val viewModel: ForumBrowse2ViewModel = wrapped.viewModel
                // The mode is read from the state's current value. Overview reloads the overview,
                // while Browse queues a Refresh command on the thread pager.
                when (viewModel.state.value.mode) {
                    is Mode.Overview -> {
                        viewModel.loadOverview()
                    }

                    is Mode.Browse -> {
                        // trySend does not suspend, and its result is ignored here.
                        viewModel.threadPager.commands.trySend(AbstractPager.Command.Refresh)
                    }
                }
            }

            else -> {
                wrapped as NotificationActivity
                // The notification list is refreshed through the activity's paginator.
                wrapped.viewModel.paginator.refresh()
            }
        }
    }

    /**
     * Every branch returns the incoming insets unchanged, so the insets are not consumed and child
     * views still receive them.
     */
    override fun onApplyWindowInsets(
            view: View,
            insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (branch) {
            6 -> {
                wrapped as ContextDialog
                // Only system-bar insets are used here. They are stored on the dialog and applied
                // as top and bottom margins on its content.
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                wrapped.windowInsets = systemBars
                Log.d("TAG", "insets $systemBars")

                with(InsetsUtility) {
                    wrapped.binding.content.setMargins(
                            top = systemBars.top,
                            bottom = systemBars.bottom,
                    )
                }
            }

            9 -> {
                wrapped as SheetFragment
                val window = wrapped.requireActivity().window
                // From API 30 the size comes from current window metrics, and on earlier versions
                // it comes from the default display's metrics.
                val display =
                        @Suppress("DEPRECATION")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.windowManager.currentWindowMetrics.bounds
                                    .let { Display(it.width(), it.height()) }
                        } else {
                            DisplayMetrics().also { metrics ->
                                window.windowManager.defaultDisplay.getMetrics(metrics)
                            }
                                    .let { Display(it.widthPixels, it.heightPixels) }
                        }

                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val windowInsets: Int = systemBars.bottom

                // The bottom system-bar inset becomes the sheet view's bottom padding.
                view.setPaddings(bottom = windowInsets.toFloat())

                // The height is display height minus top inset minus 16dp, plus the bottom inset
                // only below API 30. For example, with 2400 px, a top inset of 80 and 16dp equal
                // to 48 px, the result is 2272 on API 30 or later. Below API 30 with a bottom
                // inset of 120 it is 2392.
                val rawSheetHeight =
                        display.height - systemBars.top - with(Helper) { 16.dpToPx }.toInt() +
                                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 0 else windowInsets)

                ((wrapped.dialog as BottomSheetDialog?)?.behavior)?.apply {
                    // The computed height caps the sheet even when it is not expanded.
                    maxHeight = rawSheetHeight
                }

                // When shouldExpand is true, the peek height equals the maximum height without
                // animation, the collapsed state is skipped, and the content's minimum height is
                // set to fill that height.
                if (wrapped.shouldExpand()) {
                    (wrapped.dialog as BottomSheetDialog?)?.behavior?.apply {
                        state = 3
                        setPeekHeight(rawSheetHeight, false)
                        skipCollapsed = true
                        wrapped.getContentView().setMinimumHeight(rawSheetHeight)
                    }
                }
            }

            15 -> {
                // The BooleanRef makes sure the bottom inset is added only once. Later inset
                // dispatches would otherwise keep adding it on top of the padding that is already
                // there. For example, padding 24 plus an inset of 48 becomes 72 and then stays at
                // 72.
                wrapped as Ref.BooleanRef
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                if (!wrapped.element) {
                    view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            view.paddingBottom + systemBars.bottom + 0f.toInt()
                    )
                    wrapped.element = true
                }
            }

            20 -> {
                wrapped as ThreadCategoriesSheet
                val scrollView = wrapped.getContentView() as NestedScrollView
                val imeHeight =
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom // keyboard's height
                val imeIsVisible =
                        insets.isVisible(WindowInsetsCompat.Type.ime()) // is keyboard open?
                val systemBars =
                        insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Add keyboard padding to the bottom layer
                if (imeIsVisible) {
                    // While the keyboard is open, the bottom padding is its height plus 16dp.
                    // Otherwise it is just the system-bar bottom inset.
                    scrollView.setPaddings(bottom = imeHeight.toFloat() + Helper.toPx(16).toInt())
                } else {
                    scrollView.setPaddings(bottom = systemBars.bottom.toFloat())
                }

                // Obtain the height of the window to calculate when a scroll would be necessary
                // to follow the input
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                (wrapped.requireActivity() as ThreadEditorActivity).window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // displayHeight is the screen height minus the keyboard height.
                val displayHeight = displayMetrics.heightPixels - imeHeight

                // When media results are a success, 16dp of extra scroll is added to scrollIntent
                // below.
                val errorBarHeight =
                        if (wrapped.viewModel.mediaResults.value is Response.Success<*>) Helper.toPx(16).toInt() else 0

                // For example, a field at y 1800, a screen of 2400 with a 900 px keyboard
                // (displayHeight 1500), 40dp equal to 120 px and no extra offset give a scroll of
                // 420. A field sitting well above the keyboard gives a negative value, which maxOf
                // clamps to 0.
                val scrollIntent = maxOf(0,
                        wrapped.ui.search.searchField
                                .location.y // y position of the input
                                - displayHeight // height of the area above the keyboard
                                + with(Helper) { 40.dpToPx }.toInt() // offset below the input
                                + errorBarHeight
                        )
                // The sheet scrolls only while the keyboard is shown, and the scroll is relative
                // to the current scroll position.
                if (imeIsVisible) scrollView.smoothScrollBy(0, scrollIntent)
            }

            else -> {
                wrapped as ThreadEditorActivity
                val imeHeight =
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom // keyboard's height
                val imeIsVisible =
                        insets.isVisible(WindowInsetsCompat.Type.ime()) // is keyboard open?
                val systemBars =
                        insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Add keyboard padding to the bottom layer
                wrapped.binding.scrollView.run {
                    // The bottom padding is the keyboard height or the system-bar inset, plus
                    // 56dp, and the other three paddings are left unchanged.
                    setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            (if (imeIsVisible) imeHeight else systemBars.bottom) + with(Helper) { 56.dpToPx }.toInt()
                    )
                }

                // Scroll if bottom blocked by keyboard
                if (imeIsVisible && wrapped.binding.editor.isFocused) {
                    val location = wrapped.binding.editor.locationOrNull()
                    // The target scroll position is the editor's y minus 64dp, and a missing
                    // location counts as 0.
                    val scrollIntent = (location?.y ?: 0) - Helper.toPx(64).toInt()

                    wrapped.binding.scrollView.run {
                        // The deltas are taken from the current scroll, so the view ends at x 0
                        // and y equal to scrollIntent. For example, an editor y of 900 with 64dp
                        // equal to 192 gives 708, and from scrollY 300 the view scrolls by 408.
                        smoothScrollBy(0 - scrollX, scrollIntent - scrollY)
                    }
                }
            }
        }

        return insets
    }

    /**
     * A new configuration is built on wrapped's Context, copying only the name and callback from
     * the given one. The database goes into the no-backup directory, and data loss is allowed
     * during recovery.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        @Suppress("NAME_SHADOWING")
        val wrapped = wrapped as Context
        return FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(wrapped)
                        .name(configuration.name)
                        .callback(configuration.callback)
                        .noBackupDirectory(true)
                        .allowDataLossOnRecovery(true)
                        .build()
        )
    }

    /**
     * onCancel has no branch switch, and requireView throws if the operation's fragment has no
     * view.
     */
    override fun onCancel() {
        val wrapped = wrapped as SpecialEffectsController.Operation
        // The operation is cancelled within the container that holds its fragment's view.
        wrapped.cancel(wrapped.fragment.requireView().parent as ViewGroup)
    }
}
