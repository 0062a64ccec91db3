/*
 * Bundles many small callback bodies into one function object: kind picks a branch in invoke, and
 * target is the single object that branch works on. Each branch casts target to the type it
 * expects. It then either performs a side effect and yields Unit, such as dismissing a dialog,
 * opening a screen or clearing a cache, or it builds and returns a value, such as a fragment, an
 * adapter, a view or a Markwon renderer. The creator must pair each kind with a target of the
 * matching type, because nothing is checked before the cast.
 */
package app.callbacks2

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import coil.Coil
import coil.request.ImageRequest
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.internal.OptimisticCache
import com.apollographql.apollo.annotations.ApolloInternal
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.google.android.material.imageview.ShapeableImageView
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.text.markwon.buildMarkwon
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.dev.launchActivity
import moe.galraria.aluminium.dev.openUrl
import moe.galraria.aluminium.features.forum.ui.thread.pager.PagerDialog
import moe.galraria.aluminium.features.login.LoginErrorFragment
import moe.galraria.aluminium.features.login.WelcomeActivity
import moe.galraria.aluminium.features.medialistbrowser.ui.Filter
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SelectListSheetFragment
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SortMediaListSheetComposeFragment
import moe.galraria.aluminium.features.settings.core.SelectUserSheet
import moe.galraria.aluminium.features.settings.core.createDecorator
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity
import moe.galraria.aluminium.features.settings.core.licenses.SettingsLicensesActivity
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import moe.galraria.aluminium.features.settings.local.SettingsExperimentalActivity
import moe.galraria.aluminium.features.settings.local.entry.SettingsEntryEditorActivity
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity
import moe.galraria.aluminium.featuresexp.listeditor.SettingsEditListsActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaAppBarListener
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaPageThreadsFragment
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaThreadsActivity
import moe.galraria.aluminium.featuresexp.page_person.fragment.PersonOverviewFragment
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedViewModel
import moe.galraria.aluminium.featuresexp.review.ReviewActivity
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesAdapter
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserAppBarListener
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SelectListSheet4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortMediaListSheetCompose4Fragment
import moe.galraria.aluminium.v1.util.currentTimeSeconds
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

/** Shared provider/action body for many call sites; [kind] selects the body and [target] is its captured object. */
class LazyActionProvider(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * The result is typed Any? because the branches return unrelated values, from Unit to
     * fragments, adapters and strings.
     */
    @OptIn(ApolloInternal::class)
    override fun invoke(): Any? {
        // A null target, or one that is not of the branch's type, makes the cast throw. Any kind
        // outside 0 to 28 falls through to the last branch.
        return when (kind) {
            0 -> {
                val listener = target as MediaAppBarListener
                // Returns the emphasized-decelerate interpolator resolved against the listener's
                // activity. The last branch does the same for a user app bar listener.
                listener.activity.resolveInterpolator(Interpolator.emphasizedDecelerateInterpolator)
            }
            1 -> {
                val dialog = target as PagerDialog
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as SelectListSheet4Fragment
                // The list selection is cleared before the sheet is dismissed, so the view model
                // holds no list once the sheet closes.
                fragment.viewModel
                    .selectList(null)
                fragment.dismiss()
            }
            3 -> {
                val fragment = target as SortMediaListSheetCompose4Fragment
                fragment.viewProvider().apply {
                    // -1 is MATCH_PARENT, so the returned view fills its parent in both
                    // directions. Branch 12 does the same for the other sort sheet.
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
            }
            4 -> {
                // Hands the captured object back unchanged.
                target
            }
            5 -> {
                val activity = target as MediaThreadsActivity
                val fragment = MediaPageThreadsFragment()
                val bundle = Bundle()
                // Throws if the intent carries no extras. If the extras exist but lack the key,
                // getInt yields 0 and that 0 is passed on.
                bundle.putInt("MediaID", activity.intent.extras?.getInt("MediaID").let { it!! })
                fragment.arguments = bundle
                fragment
            }
            6 -> {
                val alert = target as AlertDialog
                alert.dismiss()
            }
            7 -> {
                val thumb = target as ShapeableImageView
                // Enqueues a request with no data aimed at the thumbnail, so the loader's latest
                // request for that view has nothing to load. The view is then hidden and its click
                // handler is dropped.
                val loader = Coil.imageLoader(thumb.context)
                val request = ImageRequest.Builder(thumb.context)
                    .data(null)
                    .target(thumb)
                    .build()
                loader.enqueue(request)
                thumb.isVisible = false
                thumb.setOnClickListener(null)
            }
            8 -> {
                val activity = target as WelcomeActivity
                // Resets the request id before swapping in the error screen for a missing token.
                // The fragment is added under the tag LoginErrorFragment.
                activity.requestId = 0
                val fragment = LoginErrorFragment.newInstance(activity.getString(R.string.loginError_NoToken))
                activity.supportFragmentManager.commit {
                    replace(activity.binding.fragmentContainer.id, fragment, "LoginErrorFragment")
                }
            }
            9 -> {
                val activity = target as MediaList2Activity
                activity.binding.fab.show()
                Unit
            }
            10 -> {
                val fragment = target as PersonOverviewFragment
                // Builds a Markwon renderer from the fragment's context, and requireContext throws
                // if the fragment is not attached. Kinds 14 and 18 build the same renderer from an
                // activity.
                buildMarkwon(fragment.requireContext(), true)
            }
            11 -> {
                val fragment = target as SelectListSheetFragment
                // Clears the list on the sheet's view model, reapplies its filters, then tells the
                // host activity to filter by no list. requireActivity runs before dismiss, and the
                // cast throws if the sheet is hosted by another activity type.
                fragment.viewModel.mediaList = null
                fragment.viewModel.applyFilters()
                val activity = fragment.requireActivity() as MediaList2Activity
                activity.applyFilter(Filter.List, null)
                fragment.dismiss()
            }
            12 -> {
                val fragment = target as SortMediaListSheetComposeFragment
                fragment.viewSupplier().apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
            }
            13 -> {
                val studio = target as Studio
                studio.name
            }
            14 -> {
                val activity = target as PostDetailActivity
                buildMarkwon(activity, true)
            }
            15 -> {
                val settings = target as Settings
                settings.latest
            }
            16 -> {
                val fragment = target as FeedViewModel
                // startTime is set before refresh, so the new value is already in place when the
                // reload starts.
                fragment.startTime = ::currentTimeSeconds.invoke()
                fragment.pager.refresh()
                Unit
            }
            17 -> {
                val sheet = target as SelectUserSheet
                sheet.requireContext().createDecorator()
            }
            18 -> {
                val activity = target as ReviewActivity
                buildMarkwon(activity, true)
            }
            19 -> {
                val activity = target as SettingsAboutActivity
                // Branches 19, 24 and 28 each open a settings screen by explicit Intent and return
                // Unit.
                launchActivity(activity, Intent(activity, SettingsLicensesActivity::class.java))
                Unit
            }
            20 -> {
                val activity = target as SettingsDonateActivity
                // Opens a view intent on an app-scheme URI, so the screen that handles it is
                // chosen by intent resolution.
                launchActivity(activity, Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/forum/thread/2340")))
                Unit
            }
            21 -> {
                val view = target as StudioView
                view.id
            }
            22 -> {
                val fragment = target as UserFavoritesActivity
                // A fresh adapter is built on each call, from the view model's types and the
                // activity's fragment manager.
                val adapter = UserFavoritesAdapter(fragment.viewModel.types, fragment.supportFragmentManager)
                adapter
            }
            23 -> {
                val activity = target as SettingsAccountsActivity
                // Starts an implicit-grant OAuth authorization, which asks for a token directly.
                // Nothing in this branch waits for the reply.
                activity.openUrl("https://anilist.co/api/v2/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=token&grant_type=implicit")
                Unit
            }
            24 -> {
                val activity = target as SettingsExperimentalActivity
                launchActivity(activity, Intent(activity, SettingsEditListsActivity::class.java))
                Unit
            }
            25 -> {
                val permission = target as ManagedActivityResultLauncher<String, *>
                // Asks for the notification permission. The answer arrives in the launcher's own
                // result callback.
                permission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            26 -> {
                // Optimistic cache placed in front of the factory's cache.
                val cacheFactory = target as MemoryCacheFactory
                // A new optimistic layer is made on each call, so every call returns a distinct
                // cache chain.
                val cache = OptimisticCache()
                cache.chain(cacheFactory.create())
            }
            27 -> {
                val store = target as ApolloStore
                // accessCache hands the lambda the store's normalized cache, and every record in
                // it is cleared.
                store.accessCache { it.clearAll() }
                Unit
            }
            28 -> {
                val activity = target as SettingsEntryEditorActivity
                launchActivity(activity, Intent(activity, SettingsScoreSliderActivity::class.java))
                Unit
            }
            else -> {
                // Fallback for every kind not matched above.
                val listener = target as UserAppBarListener
                listener.activity.resolveInterpolator(Interpolator.emphasizedDecelerateInterpolator)
            }
        }
    }
}
