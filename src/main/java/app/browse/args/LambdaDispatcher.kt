/*
 * Routes many small one-argument callbacks through a single Function1: the constructor's kind
 * picks a branch in invoke, target holds the object the callback acts on, and invoke's argument is
 * the value the caller delivers, such as a Response, a ValueAnimator, a Room SQLiteConnection or a
 * clicked id. Some branches only drive UI state, such as progress indicators, enabled inputs,
 * snackbars and navigation, and return Unit. Others are pure transforms that return a new value:
 * an updated Post, a filtered or sorted MediaListSectionGroup, a favourites snapshot, a list of
 * cached entities or a Boolean. Every branch casts target and the argument without checking, so
 * kind and target must be paired correctly when the dispatcher is built, or invoke throws
 * ClassCastException.
 */
package app.browse.args

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import coil.Coil
import coil.request.ImageRequest
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.NormalizedCache
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.Locale
import moe.galraria.aluminium.api.character.CharacterName
import moe.galraria.aluminium.api.ext.toFavoriteType
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.api.staff.StaffName
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.core.data.api.medialist.getListStatus
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.api.post.PostReply
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.core.presentation.FilterGroup
import moe.galraria.aluminium.data.db.cache.room.CharacterDao_Impl
import moe.galraria.aluminium.data.db.cache.room.CharacterEntity
import moe.galraria.aluminium.data.db.cache.room.StaffDao_Impl
import moe.galraria.aluminium.data.db.cache.room.StaffEntity
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchViewModel
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadReason
import moe.galraria.aluminium.features.settings.core.deco.ConcatAdapterScope
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.features.texteditor.ReplyResult
import moe.galraria.aluminium.features.user.social.fragment.UserThreadsFragment
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresActivity
import moe.galraria.aluminium.featuresexp.browse.picker.ui.ComposableSingletonsFilterPickerDialogKt
import moe.galraria.aluminium.featuresexp.browse.picker.ui.FilterChoiceItem
import moe.galraria.aluminium.featuresexp.browse.picker.ui.FilterPickerDialog
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.featuresexp.imageviewer.TabbedImageViewerActivity
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialFragment
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2ViewModel
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaPageThreadsFragment
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.SingleComposableAdapter
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.showActivityTryAgainSnackbar
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView
import moe.galraria.aluminium.ui.common.toReadableError
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.medialist.domain.MediaListFilters
import app.forum.callbacks.ThreadEditorCallback

/**
 * kind is fixed at construction and read on every invoke call. Kinds 24, 25, 26 and 28 delegate to
 * the private helpers below, and any kind outside 0..28 reaches the final else branch.
 */
class LambdaDispatcher(val kind: Int, val target: Any?) :
    Function1<Any?, Any?> {

    /**
     * Builds a kind-7 dispatcher, so only view becomes the target and invoke tints view's
     * background from an animator's Int value.
     */
    constructor(view: TextView, group: FilterGroup) : this(7, view)

    /**
     * Keeps only the entries of the incoming section group that pass every filter in target, then
     * builds a group from the survivors with withEntries. A null filter accepts every entry, so an
     * all-null MediaListFilters keeps every entry. The checks are joined with &&, so one failing
     * check drops the entry.
     */
    private fun filterSectionGroup(p1: Any?): Any? = (target as MediaListFilters).let { filters ->
        val model = p1 as MediaListSectionGroup
        model.entries.filter { entry ->
            val media = entry.media
            // Case-insensitive substring match against the romaji, English and native titles, with
            // a missing title treated as empty. For example, the search "piece" matches the romaji
            // "One Piece" even when the English title is null.
            val searchResult = filters.search?.let { term ->
                media.title.run {
                    listOf(romaji, english, native).any {
                        (it ?: "").contains(term, true)
                    }
                }
            } ?: true
            // Every selected genre must be present: media genres [Action, Drama] pass a filter of
            // [Action] but fail [Action, Comedy]. An empty filter list passes everything, because
            // containsAll of nothing is true.
            val genreResult = filters.genres.let {
                if (it != null) media.genres.containsAll(it) else true
            }
            // Format, status and country are exact equality checks against the single selected
            // value.
            val formatResult = filters.format?.let {
                it == media.format
            } ?: true
            val statusResult = filters.status?.let {
                it == media.status
            } ?: true
            val countryResult = filters.country?.let {
                it == media.country
            } ?: true
            val yearRange = filters.yearRange
            val yearResult = if (yearRange != null) {
                // Worked example with the range 2010..2015: seasonYear 2012 passes, and seasonYear
                // null with a start year of 2014 passes. seasonYear 2009 with a start year of 2011
                // also passes, because either year being in range is enough. Both years null
                // fails.
                val range = yearRange.intRange
                // the season year is tried first, then the start date's year
                val yearResult = media.seasonYear?.let { it in range } == true ||
                    media.startDate?.year?.let { it in range } == true

                yearResult
            } else true

            searchResult && genreResult && formatResult && statusResult && countryResult && yearResult
        }.let {
            MediaListSectionGroup.withEntries(model, it)
        }
    }

    /**
     * Answers, as a Boolean, whether the section group belongs to the list in target. Default
     * lists match by list status, so their names play no part. Custom lists match by name,
     * lowercased with Locale.ROOT so the result does not depend on the device locale; for example
     * "Rewatching" equals "REWATCHING".
     */
    private fun matchesListName(p1: Any?): Any? {
        val mediaList = target as MediaList
        val list = (p1 as MediaListSectionGroup).section
        return if (mediaList is DefaultMediaList) {
            list.getListStatus() == mediaList.status
        } else {
            list.name.lowercase(Locale.ROOT) == mediaList.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * Observer for the thread save request, acting on the ThreadEditorActivity in target. Loading
     * shows the progress indicator and locks the post button and both inputs, so a second
     * submission can't be started. Failure and Success both undo that lock. Always returns Unit.
     */
    private fun onThreadSaveResult(p1: Any?): Any? {
        (target as ThreadEditorActivity).run {
            val result = p1 as Response<*>

            when (result) {
                is Response.Failure -> {
                    binding.progressIndicator.hide()
                    binding.postButton.isEnabled = true
                    binding.titleInput.isEnabled = true
                    binding.bodyInput.isEnabled = true
                    // show error
                    val error = result.error.toReadableError(this)
                    showTryAgainSnackbarOnView(binding.root, error) { ThreadEditorCallback(this, 0).invoke() }
                }
                is Response.Success -> {
                    binding.progressIndicator.hide()
                    binding.postButton.isEnabled = true
                    binding.titleInput.isEnabled = true
                    binding.bodyInput.isEnabled = true

                    // A null threadId means the editor had no existing thread, so the save counts
                    // as a creation; any id counts as an update, and the message text follows from
                    // that.
                    val reason =
                        if (viewModel.threadId == null) ThreadReason.Create
                        else ThreadReason.Update

                    val message = when (reason) {
                        ThreadReason.Create -> "Thread created"
                        ThreadReason.Update -> "Thread updated"
                    }
                    // Exactly one of the two paths reports the message: either the result intent
                    // under "RESULT_MESSAGE" or a toast.
                    if (callingActivity != null) {
                        // thread editor is called from a StartActivityForResult call
                        Intent().apply {
                            putExtra("RESULT_MESSAGE", message)
                            setResult(Activity.RESULT_OK, this)
                        }
                    } else {
                        // not started for a result, show a Toast
                        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                    }
                    // finish runs on both paths, so the editor closes after any successful save.
                    // setResult has to run before it for the result to reach the caller.
                    finish()
                }
                Response.Loading -> {
                    binding.progressIndicator.show()
                    binding.postButton.isEnabled = false
                    binding.titleInput.isEnabled = false
                    binding.bodyInput.isEnabled = false
                }
            }
        }
        return Unit
    }

    /**
     * Opens the media page for the clicked media id, starting the activity from the overview
     * fragment held in target.
     */
    private fun openMediaPage(p1: Any?): Any? {
        val fragment = target as MediaOverviewFragment
        val id = p1 as Int
        MediaPage2Activity.createIntent(id).startFromFragment(fragment)
        return Unit
    }

    /**
     * The return is Unit for callbacks that only act on views or navigation. It is a new value for
     * the transforming kinds 3, 4, 5, 10, 11, 15, 19, 20, 22, 23, 24 and 25. Kinds 16 and 17
     * always throw.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Observer for the reply editor's send request. Loading disables the send button, reply
        // input and formatting bar. Failure re-enables send, calls enableInputs for the rest and
        // offers a retry that calls send again.
        0 -> {
            val activity = target as ReplyEditorActivity
            val response = p1 as Response<*>
            when (response) {
                Response.Loading -> {
                    activity.binding.progressIndicator.show()
                    activity.binding.sendButton.isEnabled = false
                    activity.binding.replyInput.isEnabled = false
                    activity.binding.formattingBar.isEnabled = false
                }
                is Response.Failure -> {
                    activity.binding.progressIndicator.hide()
                    activity.binding.sendButton.isEnabled = true
                    activity.enableInputs()
                    val error = response.error.toReadableError(activity)
                    showActivityTryAgainSnackbar(
                        activity,
                        activity.binding.root,
                        error,
                        { activity.send() }
                    )
                }
                is Response.Success -> {
                    // The success payload is cast to ReplyResult, so a Success carrying any other
                    // type throws here.
                    val result = response.data as ReplyResult
                    // The reply result and the model's reason are handed back only when the editor
                    // was started for a result. The editor finishes in either case.
                    if (activity.callingActivity != null) {
                        val intent = Intent()
                            .putExtra("Reason", activity.model.reason)
                            .putExtra("result", result)
                        activity.setResult(2, intent)
                    }
                    activity.finish()
                }
            }
            Unit
        }
        // Opens the forum thread whose id was clicked, starting from the user-threads fragment.
        1 -> {
            val fragment = target as UserThreadsFragment
            ForumThreadActivity.createIntentForThread(p1 as Int).startFromFragment(fragment)
            Unit
        }
        // Progress feedback for the advanced scores settings: the indicator is shown while loading
        // and hidden on any outcome, and a short snackbar appears only on failure.
        2 -> {
            val activity = target as SettingsAdvancedScoresActivity
            when (p1 as Response<*>) {
                Response.Loading -> activity.binding.progressIndicator.show()
                is Response.Success -> activity.binding.progressIndicator.hide()
                is Response.Failure -> {
                    activity.binding.progressIndicator.hide()
                    Snackbar.make(activity.binding.coordinator, "Something went wrong", Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
            Unit
        }
        // Applies a like result to a post. target carries the new liked flag and like count, and a
        // copy of the post with both replaced is returned, leaving the input post unchanged. Any
        // Post subtype other than the three listed throws.
        3 -> {
            val result = target as LikeResult
            val post = p1 as Post
            val isLiked = result.isLiked
            val likeCount = result.likeCount
            when (post) {
                is Post.Status -> post.copy(isLiked = isLiked, likeCount = likeCount)
                is PostMessage -> post.copy(isLiked = isLiked, likeCount = likeCount)
                is Post.MediaList -> post.copy(isLiked = isLiked, likeCount = likeCount)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Reconciles the local favourites snapshot with the media page just loaded from the server
        // and returns the snapshot, updated or not. A media type of ANIME selects the anime map,
        // and any other type selects the manga map.
        4 -> {
            val view = target as MediaPageView
            var favourites = p1 as LocalStorage.Favourites
            val manga = favourites.manga
            val anime = favourites.anime
            val media = view.media
            val data = view.raw
            val type = media.type
            val id = media.id
            val map = if (type == MediaType.ANIME) anime else manga
            val queryMedia = data.media
            // Worked example: for an anime with id 5 that is in the local anime map while the
            // server reports isFavourite false, key 5 is removed from the map matching its
            // favourite type. In the reverse case, where the server reports true and there is no
            // local key, id 5 is added with the value 2000 through withFavourites. When the two
            // agree, or the query returned no media, the snapshot comes back unchanged.
            if (queryMedia != null && !queryMedia.isFavourite && map.containsKey(id)) {
                // no longer a favourite on the server, drop the local entry
                favourites = when (type.toFavoriteType()) {
                    FavoriteType.ANIME -> favourites.copy(anime = anime - id)
                    FavoriteType.MANGA -> favourites.copy(manga = manga - id)
                    FavoriteType.CHARACTER -> favourites.copy(characters = favourites.characters - id)
                    FavoriteType.STAFF -> favourites.copy(staff = favourites.staff - id)
                    FavoriteType.STUDIO -> favourites.copy(studios = favourites.studios - id)
                }
            } else {
                val updatedMedia = data.media
                if (updatedMedia != null && updatedMedia.isFavourite && !map.containsKey(id)) {
                    favourites = favourites.withFavourites(type.toFavoriteType(), id to 2000)
                }
            }
            favourites
        }
        // Inserts or replaces a reply in a post. A reply whose id is already present replaces that
        // element in place; otherwise it is appended. replyCount is recomputed from the list size:
        // replies [1, 2] plus reply 2 stay at 2, while adding reply 3 makes 3.
        5 -> {
            val reply = target as PostReply
            val post = p1 as Post
            // The mutable copy is what gets edited, so the original post's reply list is not
            // touched; the returned copy of the post carries the new list.
            val replies = post.replies.toMutableList()
            val index = post.replies.indexOfFirst { it.id == reply.id }
            if (index == -1) {
                replies.add(reply)
            } else {
                replies[index] = reply
            }
            when (post) {
                is Post.Status -> post.copy(replyCount = replies.size, replies = replies)
                is PostMessage -> post.copy(replyCount = replies.size, replies = replies)
                is Post.MediaList -> post.copy(replyCount = replies.size, replies = replies)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Animator update callback: animatedValue must be an Int. It is passed to
        // createShapeDrawable, and the drawable that returns replaces the group's background on
        // each frame.
        6 -> {
            val view = target as FilterGroup
            val animator = p1 as ValueAnimator
            view.background = view.createShapeDrawable(animator.animatedValue as Int)
            Unit
        }
        // Same pattern for a plain TextView: each frame builds a fresh MaterialShapeDrawable
        // tinted with the animated Int color, with 8dp corners converted to pixels through
        // Helper's dpToPx.
        7 -> {
            (target as TextView).let { self ->
                (p1 as ValueAnimator).let { animator ->
                    (animator.animatedValue as Int).let { color ->
                        self.background = MaterialShapeDrawable().apply {
                            setTint(color)
                            this.setShapeAppearanceModel(
                                this.shapeAppearanceModel.withCornerSize(with(Helper) { 8.dpToPx })
                            )
                        }
                    }
                }
            }
            Unit
        }
        // Appends the item's filter group name, if it has one, to the given builder in place.
        // Nothing is appended when the group is null.
        8 -> {
            (target as FilterChoiceItem).let { item ->
                (p1 as SpannableStringBuilder).apply {
                    item.model.filterGroup?.let { append(it) }
                }
            }
            Unit
        }
        // Fills a ConcatAdapter scope for the picker dialog. With isolateViewTypes off, view types
        // pass through unchanged, so equal view types in different nested adapters are treated as
        // interchangeable. Adapter order sets display order: the single composable adapter comes
        // before the Groupie adapter that holds the dialog's section.
        9 -> {
            val scope = p1 as ConcatAdapterScope
            (target as FilterPickerDialog).let { dialog ->
                scope.isolateViewTypes = false
                SingleComposableAdapter(420, ComposableSingletonsFilterPickerDialogKt.filterPickerDialogLambda as @Composable () -> Unit)
                    .let { scope.adapters.add(it) }
                GroupieAdapter().apply {
                    add(dialog.section)
                }.let { scope.adapters.add(it) }
            }
            Unit
        }
        // Reads every row of the CharacterEntity table into CharacterEntity objects on the given
        // Room connection. Column indices are looked up once by name before stepping, and
        // getColumnIndexOrThrow throws if a column is missing. The finally block closes the
        // statement whether the mapping completes or throws.
        10 -> {
            val impl = target as CharacterDao_Impl
            val connection = p1 as SQLiteConnection
            connection.prepare("SELECT * FROM CharacterEntity").let { stmt ->
                try {
                    val id = getColumnIndexOrThrow(stmt, "id")
                    val image = getColumnIndexOrThrow(stmt, "image")
                    val description = getColumnIndexOrThrow(stmt, "description")
                    val gender = getColumnIndexOrThrow(stmt, "gender")
                    val age = getColumnIndexOrThrow(stmt, "age")
                    val bloodType = getColumnIndexOrThrow(stmt, "bloodType")
                    val isFavourite = getColumnIndexOrThrow(stmt, "isFavorite")
                    val isFavouriteBlocked = getColumnIndexOrThrow(stmt, "isFavoriteBlocked")
                    val favourites = getColumnIndexOrThrow(stmt, "favorites")
                    val userPreferred = getColumnIndexOrThrow(stmt, "userPreferred")
                    val firstName = getColumnIndexOrThrow(stmt, "first")
                    val middleName = getColumnIndexOrThrow(stmt, "middle")
                    val lastName = getColumnIndexOrThrow(stmt, "last")
                    val fullName = getColumnIndexOrThrow(stmt, "full")
                    val nativeName = getColumnIndexOrThrow(stmt, "native")
                    val alternativeNames = getColumnIndexOrThrow(stmt, "alternative")
                    val alternativeSpoiler = getColumnIndexOrThrow(stmt, "alternativeSpoiler")
                    val year = getColumnIndexOrThrow(stmt, "bornyear")
                    val month = getColumnIndexOrThrow(stmt, "bornmonth")
                    val day = getColumnIndexOrThrow(stmt, "bornday")
                    val result = ArrayList<CharacterEntity>()
                    // step moves to the next row and returns false after the last one, so an empty
                    // table yields an empty list.
                    while (stmt.step()) {
                        val id2 = stmt.getLong(id).toInt()
                        val image2 = if (stmt.isNull(image)) null else stmt.getText(image)
                        val description2 =
                            if (stmt.isNull(description)) null else stmt.getText(description)
                        val gender2 = if (stmt.isNull(gender)) null else stmt.getText(gender)
                        val age2 = if (stmt.isNull(age)) null else stmt.getText(age)
                        val bloodType2 = if (stmt.isNull(bloodType)) null else stmt.getText(bloodType)
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        val isFavourite2 = stmt.getLong(isFavourite).toInt() != 0
                        val isFavouriteBlocked2 = stmt.getLong(isFavouriteBlocked).toInt() != 0
                        val favourites2 = stmt.getLong(favourites).toInt()
                        val userPreferred2 =
                            if (stmt.isNull(userPreferred)) null else stmt.getText(userPreferred)
                        val firstName2 = if (stmt.isNull(firstName)) null else stmt.getText(firstName)
                        val middle2 =
                            if (stmt.isNull(middleName)) null else stmt.getText(middleName)
                        val last2 = if (stmt.isNull(lastName)) null else stmt.getText(lastName)
                        val full2 = if (stmt.isNull(fullName)) null else stmt.getText(fullName)
                        val native2 = if (stmt.isNull(nativeName)) null else stmt.getText(nativeName)
                        // Alternative names and spoiler names are stored as text and turned back
                        // into values by the DAO's converters.
                        val alternative2 = impl.converters.fromJson(stmt.getText(alternativeNames))
                        val alternativeSpoiler2 = impl.converters.fromJson(stmt.getText(alternativeSpoiler))
                        val name = CharacterName(
                            userPreferred2,
                            firstName2,
                            middle2,
                            last2,
                            full2,
                            native2,
                            alternative2,
                            alternativeSpoiler2
                        )
                        // A birth date is null only when year, month and day are all null.
                        // Otherwise a partial date keeps its missing parts: bornyear 1990 with no
                        // month or day gives FuzzyDate(1990, null, null).
                        val bornAt = if (stmt.isNull(year) && stmt.isNull(month) && stmt.isNull(day)) {
                            null
                        } else {
                            val year2 = if (stmt.isNull(year)) null else stmt.getLong(year).toInt()
                            val month2 =
                                if (stmt.isNull(month)) null else stmt.getLong(month).toInt()
                            val day2 = if (stmt.isNull(day)) null else stmt.getLong(day).toInt()
                            FuzzyDate(year2, month2, day2)
                        }
                        // The constructor arguments are positional, so their order must match
                        // CharacterEntity's parameter order.
                        result.add(
                            CharacterEntity(
                                id2, name, image2, description2, gender2, bornAt,
                                age2, bloodType2, isFavourite2, isFavouriteBlocked2, favourites2
                            )
                        )
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
        }
        // Same row mapping for StaffEntity, adding language, occupations, active years, home town
        // and a death date. Unlike the character mapping, age is read here as an integer column.
        11 -> {
            val impl = target as StaffDao_Impl
            val connection = p1 as SQLiteConnection
            connection.prepare("SELECT * FROM StaffEntity").let { stmt ->
                try {
                    val id = getColumnIndexOrThrow(stmt, "id")
                    val image = getColumnIndexOrThrow(stmt, "image")
                    val description = getColumnIndexOrThrow(stmt, "description")
                    val gender = getColumnIndexOrThrow(stmt, "gender")
                    val age = getColumnIndexOrThrow(stmt, "age")
                    val bloodType = getColumnIndexOrThrow(stmt, "bloodType")
                    val isFavourite = getColumnIndexOrThrow(stmt, "isFavorite")
                    val isFavouriteBlocked = getColumnIndexOrThrow(stmt, "isFavoriteBlocked")
                    val favourites = getColumnIndexOrThrow(stmt, "favorites")
                    val language = getColumnIndexOrThrow(stmt, "language")
                    val occupations = getColumnIndexOrThrow(stmt, "occupations")
                    val yearsActiveFrom = getColumnIndexOrThrow(stmt, "activeSince")
                    val yearsActiveTo = getColumnIndexOrThrow(stmt, "activeUntil")
                    val homeTown = getColumnIndexOrThrow(stmt, "homeTown")
                    val userPreferred = getColumnIndexOrThrow(stmt, "userPreferred")
                    val firstName = getColumnIndexOrThrow(stmt, "first")
                    val middleName = getColumnIndexOrThrow(stmt, "middle")
                    val lastName = getColumnIndexOrThrow(stmt, "last")
                    val fullName = getColumnIndexOrThrow(stmt, "full")
                    val nativeName = getColumnIndexOrThrow(stmt, "native")
                    val alternativeNames = getColumnIndexOrThrow(stmt, "alternative")
                    val yearBorn = getColumnIndexOrThrow(stmt, "bornyear")
                    val monthBorn = getColumnIndexOrThrow(stmt, "bornmonth")
                    val dayBorn = getColumnIndexOrThrow(stmt, "bornday")
                    val yearDied = getColumnIndexOrThrow(stmt, "diedyear")
                    val monthDied = getColumnIndexOrThrow(stmt, "diedmonth")
                    val dayDied = getColumnIndexOrThrow(stmt, "diedday")
                    val result = ArrayList<StaffEntity>()
                    while (stmt.step()) {
                        val id2 = stmt.getLong(id).toInt()
                        val image2 = if (stmt.isNull(image)) null else stmt.getText(image)
                        val description2 =
                            if (stmt.isNull(description)) null else stmt.getText(description)
                        val gender2 = if (stmt.isNull(gender)) null else stmt.getText(gender)
                        val age2 = if (stmt.isNull(age)) null else stmt.getLong(age).toInt()
                        val bloodType2 = if (stmt.isNull(bloodType)) null else stmt.getText(bloodType)
                        val isFavourite2 = stmt.getLong(isFavourite).toInt() != 0
                        val isFavouriteBlocked2 = stmt.getLong(isFavouriteBlocked).toInt() != 0
                        val favourites2 = stmt.getLong(favourites).toInt()
                        val language2 = if (stmt.isNull(language)) null else stmt.getText(language)
                        // occupations is decoded by the DAO's converters, like the alternative
                        // names below.
                        val occupation2 = impl.converters.fromJson(stmt.getText(occupations))
                        val yearsActiveFrom2 =
                            if (stmt.isNull(yearsActiveFrom)) null else stmt.getLong(yearsActiveFrom).toInt()
                        val yearsActiveTo2 =
                            if (stmt.isNull(yearsActiveTo)) null else stmt.getLong(yearsActiveTo).toInt()
                        val homeTown2 = if (stmt.isNull(homeTown)) null else stmt.getText(homeTown)
                        val userPreferred2 =
                            if (stmt.isNull(userPreferred)) null else stmt.getText(userPreferred)
                        val firstName2 = if (stmt.isNull(firstName)) null else stmt.getText(firstName)
                        val middle2 =
                            if (stmt.isNull(middleName)) null else stmt.getText(middleName)
                        val last2 = if (stmt.isNull(lastName)) null else stmt.getText(lastName)
                        val full2 = if (stmt.isNull(fullName)) null else stmt.getText(fullName)
                        val native2 = if (stmt.isNull(nativeName)) null else stmt.getText(nativeName)
                        val alternative2 = impl.converters.fromJson(stmt.getText(alternativeNames))
                        val name = StaffName(
                            userPreferred2,
                            firstName2,
                            middle2,
                            last2,
                            full2,
                            native2,
                            alternative2
                        )
                        val bornAt =
                            if (stmt.isNull(yearBorn) && stmt.isNull(monthBorn) && stmt.isNull(dayBorn)) {
                                null
                            } else {
                                val year = if (stmt.isNull(yearBorn)) null else stmt.getLong(yearBorn).toInt()
                                val month =
                                    if (stmt.isNull(monthBorn)) null else stmt.getLong(monthBorn).toInt()
                                val day = if (stmt.isNull(dayBorn)) null else stmt.getLong(dayBorn).toInt()
                                FuzzyDate(year, month, day)
                            }
                        // The death date follows the same rule as the birth date: it is null only
                        // when all three died columns are null.
                        val diedAt =
                            if (stmt.isNull(yearDied) && stmt.isNull(monthDied) && stmt.isNull(dayDied)) {
                                null
                            } else {
                                val year = if (stmt.isNull(yearDied)) null else stmt.getLong(yearDied).toInt()
                                val month =
                                    if (stmt.isNull(monthDied)) null else stmt.getLong(monthDied).toInt()
                                val day = if (stmt.isNull(dayDied)) null else stmt.getLong(dayDied).toInt()
                                FuzzyDate(year, month, day)
                            }
                        // Positional arguments again; diedAt sits between occupations and the two
                        // active years.
                        result.add(
                            StaffEntity(
                                id2, name, image2, description2, gender2, bornAt,
                                age2, bloodType2, isFavourite2, isFavouriteBlocked2, favourites2,
                                language2, occupation2, diedAt, yearsActiveFrom2, yearsActiveTo2, homeTown2
                            )
                        )
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
        }
        // Both image viewer kinds pass the event to the activity's own handleBack and ignore p1.
        12 -> (target as ImageViewerActivity).run {
            this.handleBack()
            Unit
        }
        13 -> (target as TabbedImageViewerActivity).run {
            handleBack()
            Unit
        }
        // Starts a manual drag of the list editor row passed in; p1 must be a MediaListViewHolder.
        14 -> {
            (target as ItemTouchHelper).startDrag(p1 as ListEditorAdapter.MediaListViewHolder)
            Unit
        }
        // Returns whether the friends list child at index p1 is backed by a Groupie view holder
        // whose item view type is 16. The index counts attached child views, not adapter
        // positions, and a missing child gives false.
        15 -> {
            (target as MediaSocialFragment).run {
                p1 as Int
                val child = binding.listFriends.getChildAt(p1)

                if (child != null) {
                    val holder = binding.listFriends.getChildViewHolder(child)
                    if (holder is GroupieViewHolder) holder.itemViewType == 16
                    else false
                } else false
            }
        }
        // Room's own callbacks: RoomConnectionManager keeping the database it has just opened in its
        // private field, and RoomDatabase building its open helper through its protected
        // createOpenHelper. Room runs both itself, and no caller here builds these kinds.
        16 -> error("Room's RoomConnectionManager open callback")
        17 -> error("Room's RoomDatabase open-helper factory")
        // Pushes the response into the view model's lazyEmptyState, cast to MutableLiveData so its
        // value can be set. Setting value directly must happen on the main thread.
        18 -> {
            @Suppress("UNCHECKED_CAST")
            ((target as ForumSearchViewModel).lazyEmptyState as MutableLiveData<Any?>).value = p1 as Response<*>
            Unit
        }
        // Element formatter for a collection's text form: an element that is the collection itself
        // prints as "(this Collection)" instead of recursing into its own toString.
        19 -> (p1).let {
            if (it === target) "(this Collection)" else "$it"
        }
        // Entry formatter for a map's text form, printed as key=value; an entry a to 1 prints
        // "a=1". A key or value that is the map itself prints as "(this Map)", so printing doesn't
        // recurse.
        20 -> StringBuilder().run {
            p1 as Map.Entry<*, *>

            val map = target as AbstractMap<*, *>
            val key = p1.key
            val v = p1.value

            this
                .append(if (key === map) "(this Map)" else key)
                .append('=')
                .append(if (v === map) "(this Map)" else v)
                .toString()
        }
        // Stores the like result on the comment item and notifies with the "Like" payload, so
        // binding can treat it as a partial update of the like state.
        21 -> {
            (target as ThreadCommentItem).run {
                likeResult = p1 as LikeResult
                notifyChanged("Like")
            }
            Unit
        }
        // Looks up the media's type in Apollo's normalized cache under the key "Media:" followed
        // by mediaId. The result is null when the record or its type field is missing, or when the
        // stored value parses to UNKNOWN__.
        22 -> {
            (target as MediaPage2ViewModel).run {
                val normalizedMarker = (p1 as NormalizedCache).loadRecord("Media:${mediaId}", CacheHeaders.NONE)
                normalizedMarker?.get("type")
                    ?.toString()
                    ?.let { MediaType.safeValueOf(it) }
                    ?.takeIf { it != MediaType.UNKNOWN__ }
            }
        }
        // Sorts a section group's entries with the comparator held in target and returns a group
        // built from them. sortedWith returns a new list and is stable, so equal entries keep
        // their relative order.
        23 -> {
            val position = p1 as MediaListSectionGroup
            @Suppress("UNCHECKED_CAST")
            (target as java.util.Comparator<Any?>)
                .let {
                    MediaListSectionGroup.withEntries(position, position.entries.sortedWith(it))
                }
        }
        24 -> filterSectionGroup(p1)
        25 -> matchesListName(p1)
        26 -> onThreadSaveResult(p1)
        // Loads the account's avatar into the image view through Coil's shared image loader. With
        // a null account the request is still built and enqueued, with null data.
        27 -> {
            val view = target as ShapeableImageView

            val account = p1 as Account?
            val avatar = account?.avatar
            val loader = Coil.imageLoader(view.context)
            val builder = ImageRequest.Builder(view.context)
            builder.data(avatar)
            loader.enqueue(builder.target(view).build())
            Unit
        }
        28 -> openMediaPage(p1)
        else -> (target as MediaPageThreadsFragment).run {
            // Any kind not matched above, including every kind above 28, lands here and opens the
            // thread by id from MediaPageThreadsFragment.
            ForumThreadActivity.createIntentForThread(p1 as Int).startFromFragment(this)
            Unit
        }
    }
}
