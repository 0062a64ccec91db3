/*
 * Implements many small callbacks in one Function1 type, choosing the behavior by caseIndex and
 * reading its inputs from three untyped captured values cast per case. The value argument is the
 * per-call input: a SpannableStringBuilder for the two label cases, a SQLiteConnection for the two
 * cache queries, and a LazyListScope for the three chip-row cases, while the other cases ignore
 * it. Depending on the case, a call starts a forum screen, closes a dialog and forwards a parsed
 * number, replaces a browse filter, appends styled text, maps query rows to entities, builds a
 * progress string, or adds chip items to a lazy list. Most cases return Unit, the two query cases
 * return an ArrayList, and the progress case returns a String.
 */
package app.dispatch

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import convenience.resources.Token
import app.filter.dialog.FilterChipItemContent
import app.dispatch2.DispatchLambda
import quicksearch.ui.SearchChipItemLambda
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.GetMediaFriendsQuery
import moe.galraria.aluminium.api.character.CharacterName
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.api.ext.ScoreFormatExt
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.api.staff.StaffName
import moe.galraria.aluminium.compose.components.CommonChipColors
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.domain.EntryRelatedMediaInformation
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.data.db.cache.room.CharacterDao_Impl
import moe.galraria.aluminium.data.db.cache.room.CharacterEntity
import moe.galraria.aluminium.data.db.cache.room.StaffDao_Impl
import moe.galraria.aluminium.data.db.cache.room.StaffEntity
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.features.quicksearch.model.SearchFor
import moe.galraria.aluminium.features.user.social.fragment.UserCommentsFragment
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.utils.res.TypographyAttrs
import moe.galraria.aluminium.utils.res.createTextAppearanceSpan
import moe.galraria.aluminium.utils.res.typographyOf
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity

/**
 * Holds three untyped captures plus a case selector fixed at construction. Each invocation casts
 * the captures to the types its case expects, so a mismatched capture or value is only detected as
 * a ClassCastException when invoke runs, not when the object is built.
 */
class ListItemLambda(
    val captured0:Any?,
    val captured1:Any?,
    val captured2:Any?,
    val caseIndex:Int
) : Function1<Any?, Any?> {
    /**
     * Casts to generic function types and Collection<*> cannot be checked at runtime; a wrongly
     * typed callback would fail only later, when it is called with an argument of the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value:Any?):Any? {
        // Cases 0 to 12 are matched explicitly; every other index, negative ones included, runs
        // the final search-chip branch.
        return when (caseIndex) {
            // Opens the thread screen positioned at a comment, started from the captured fragment;
            // the argument is ignored.
            0 -> {
                val thread = captured0 as Thread
                val comment = captured1 as ThreadComment
                val fragment = captured2 as UserCommentsFragment

                ForumThreadActivity.createIntent(thread.id, comment.id).startFromFragment(fragment)
                Unit
            }
            1 -> {
                // The ObjectRef lets this callback reach a dialog that can be stored after the
                // callback is built; if element is still null, the ?. call skips dismiss and the
                // number is forwarded anyway.
                val ref = captured0 as Ref.ObjectRef<*>
                val dispatch = captured1 as (Int?) -> Unit
                val text = captured2 as TextField

                (ref.element as AlertDialog?)?.dismiss()
                // Null or blank text, non-digits or a value outside Int range all give null, which
                // is still passed on: "12" gives 12, "12a" gives null and "" gives null.
                val number:Int? = text.text?.toString()?.toIntOrNull()
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dispatch.invoke(number)
                Unit
            }
            2 -> {
                val ref = captured0 as Ref.ObjectRef<*>
                val function = captured1 as (Int?) -> Unit
                val text = captured2 as TextField

                (ref.element as AlertDialog?)?.dismiss()
                // Parses the field the same way as the branch above: unparsable text reaches the
                // callback as null, and the dialog is dismissed first.
                val number:Int? = text.text?.toString()?.toIntOrNull()
                function.invoke(number)
                Unit
            }
            3 -> {
                val context = captured0 as Context
                val view = captured1 as EntryView
                val information = captured2 as EntryRelatedMediaInformation
                // The builder is edited in place and the case returns Unit, so the styled text
                // only exists in the caller's builder.
                val builder = value as SpannableStringBuilder

                typographyOf(Token)
                val span = createTextAppearanceSpan(context, TypographyAttrs.LABEL)
                // The start offset is taken before appending so that the span covers only the
                // newly added status text and leaves earlier content unstyled.
                val length = builder.length
                val status = view.status
                // A null status appends an empty string, so the span then spans zero characters at
                // the end of the builder.
                val statusName = if (status != null) {
                    MediaListStatusExt.getStatusNameForType(status, information.type, context.resources)
                } else {
                    null
                }
                builder.append(statusName ?: "")
                // The span runs from the saved start to the builder's new end, covering exactly
                // the text appended above.
                builder.setSpan(span, length, builder.length, 17)
                Unit
            }
            4 -> {
                val context1 = captured0 as Context
                val view1 = captured1 as EntryView
                val f = captured2 as ScoreFormat

                val builder1 = value as SpannableStringBuilder

                typographyOf(Token)
                val span1 = createTextAppearanceSpan(context1, TypographyAttrs.LABEL)
                // As in the status case, the old length marks where the styled score text begins.
                val length1 = builder1.length
                // "0.#" keeps at most one fractional digit and drops a trailing zero: 7.5 gives
                // "7.5" and 8.0 gives "8"; 7.25 gives "7.2" under DecimalFormat's default
                // half-even rounding.
                val format = DecimalFormat("0.#")
                builder1.append(format.format(view1.score))
                // POINT_5 scores get no suffix; every other format gets "/" followed by the
                // format's label, e.g. "8/" plus that label.
                if (f != ScoreFormat.POINT_5) {
                    builder1.append("/" + ScoreFormatExt.label(f))
                }
                builder1.setSpan(span1, length1, builder1.length, 17)
                Unit
            }
            5 -> {
                // The chip's own country filter, the country chosen in the picker (null allowed)
                // and the activity owning the view model.
                val country = captured0 as MediaFilter.Country
                val selectedCountry = captured1 as OriginCountry?
                val activity = captured2 as BrowseMediaActivity

                // Choosing the country that is already set makes no call, so the view model only
                // sees real changes.
                if (country.country != selectedCountry) {
                    activity.viewModel.replaceFilter(country, MediaFilter.Country(selectedCountry))
                }
                Unit
            }
            6 -> {
                val activity1 = captured0 as BrowseMediaActivity
                // The existing season filter is passed along with its replacement so the view
                // model can find which filter to swap.
                val oldFilter = captured1 as MediaFilter.Season
                val season = captured2 as MediaSeason?

                activity1.viewModel.replaceFilter(oldFilter, oldFilter.copy(season))
                Unit
            }
            7 -> {
                val season1 = captured0 as MediaSeason?
                val year = captured1 as MediaFilter.Year
                val activity2 = captured2 as BrowseMediaActivity

                // The year filter is swapped for a season filter that keeps the same year and adds
                // the picked season, which may be null.
                val season2 = MediaFilter.Season(season1, year.year)
                activity2.viewModel.replaceFilter(year, season2)
                Unit
            }
            8 -> {
                // Reads CharacterEntity rows for a list of ids: the SQL text, the ids and the DAO
                // that owns the type converters.
                val query = captured0 as String
                val ids = captured1 as Collection<*>
                val impl = captured2 as CharacterDao_Impl

                val connection = value as SQLiteConnection
                // The statement is closed in the finally block, so it is released even if binding,
                // column lookup or a converter throws.
                val statement = connection.prepare(query)
                try {
                    // SQLite parameters are numbered from 1 and ids are bound in iteration order,
                    // so the query must contain one placeholder per id.
                    var i = 1
                    for (id in ids) {
                        // Every id must be a Number; it is converted to Int and then to Long
                        // before binding.
                        statement.bindLong(i, (id as Number).toInt().toLong())
                        i++
                    }
                    // Column positions are looked up once by name before stepping; any missing
                    // column throws before a row is read.
                    val columnIndex = getColumnIndexOrThrow(statement, "id")
                    val columnIndex2 = getColumnIndexOrThrow(statement, "image")
                    val columnIndex3 = getColumnIndexOrThrow(statement, "description")
                    val columnIndex4 = getColumnIndexOrThrow(statement, "gender")
                    val columnIndex5 = getColumnIndexOrThrow(statement, "age")
                    val columnIndex6 = getColumnIndexOrThrow(statement, "bloodType")
                    val columnIndex7 = getColumnIndexOrThrow(statement, "isFavorite")
                    val columnIndex8 = getColumnIndexOrThrow(statement, "isFavoriteBlocked")
                    val columnIndex9 = getColumnIndexOrThrow(statement, "favorites")
                    val columnIndex10 = getColumnIndexOrThrow(statement, "userPreferred")
                    val columnIndex11 = getColumnIndexOrThrow(statement, "first")
                    val columnIndex12 = getColumnIndexOrThrow(statement, "middle")
                    val columnIndex13 = getColumnIndexOrThrow(statement, "last")
                    val columnIndex14 = getColumnIndexOrThrow(statement, "full")
                    val columnIndex15 = getColumnIndexOrThrow(statement, "native")
                    val columnIndex16 = getColumnIndexOrThrow(statement, "alternative")
                    val columnIndex17 = getColumnIndexOrThrow(statement, "alternativeSpoiler")
                    val columnIndex18 = getColumnIndexOrThrow(statement, "bornyear")
                    val columnIndex19 = getColumnIndexOrThrow(statement, "bornmonth")
                    val columnIndex20 = getColumnIndexOrThrow(statement, "bornday")
                    val arrayList = ArrayList<CharacterEntity>()
                    // step returns false after the last row, so an empty result yields an empty
                    // list rather than null.
                    while (statement.step()) {
                        val id = statement.getLong(columnIndex).toInt()
                        val image = if (statement.isNull(columnIndex2)) null else statement.getText(columnIndex2)
                        val description = if (statement.isNull(columnIndex3)) null else statement.getText(columnIndex3)
                        val gender = if (statement.isNull(columnIndex4)) null else statement.getText(columnIndex4)
                        val age = if (statement.isNull(columnIndex5)) null else statement.getText(columnIndex5)
                        val bloodType = if (statement.isNull(columnIndex6)) null else statement.getText(columnIndex6)
                        // Flags are stored as integers: any nonzero value reads as true, zero as
                        // false.
                        val isFavorite = statement.getLong(columnIndex7).toInt() != 0
                        val isFavoriteBlocked = statement.getLong(columnIndex8).toInt() != 0
                        val favorites = statement.getLong(columnIndex9).toInt()
                        val userPreferred = if (statement.isNull(columnIndex10)) null else statement.getText(columnIndex10)
                        val first = if (statement.isNull(columnIndex11)) null else statement.getText(columnIndex11)
                        val middle = if (statement.isNull(columnIndex12)) null else statement.getText(columnIndex12)
                        val last = if (statement.isNull(columnIndex13)) null else statement.getText(columnIndex13)
                        val full = if (statement.isNull(columnIndex14)) null else statement.getText(columnIndex14)
                        val nativeName = if (statement.isNull(columnIndex15)) null else statement.getText(columnIndex15)
                        // The alternative-name columns are read without a null check and turned
                        // into values by the DAO's converters.
                        val alternativeJson = statement.getText(columnIndex16)
                        val alternative = impl.converters.fromJson(alternativeJson)
                        val alternativeSpoilerJson = statement.getText(columnIndex17)
                        val alternativeSpoiler = impl.converters.fromJson(alternativeSpoilerJson)
                        // The eight name columns, including both alternative lists, are grouped
                        // into one CharacterName.
                        val name = CharacterName(userPreferred, first, middle, last, full, nativeName, alternative, alternativeSpoiler)
                        val dateOfBirth: FuzzyDate?
                        if (statement.isNull(columnIndex18) && statement.isNull(columnIndex19) && statement.isNull(columnIndex20)) {
                            dateOfBirth = null
                        } else {
                            val bornYear = if (statement.isNull(columnIndex18)) null else statement.getLong(columnIndex18).toInt()
                            val bornMonth = if (statement.isNull(columnIndex19)) null else statement.getLong(columnIndex19).toInt()
                            val bornDay = if (statement.isNull(columnIndex20)) null else statement.getLong(columnIndex20).toInt()
                            dateOfBirth = FuzzyDate(bornYear, bornMonth, bornDay)
                        }
                        // Constructor order differs from column order: the name comes second and
                        // the birth date sits before age and blood type.
                        arrayList.add(CharacterEntity(id, name, image, description, gender, dateOfBirth, age, bloodType, isFavorite, isFavoriteBlocked, favorites))
                    }
                    // As the try block's last expression, the list is the value this case returns.
                    arrayList
                } finally {
                    statement.close()
                }
            }
            // Same pattern as the character query but for StaffEntity rows, with more columns and
            // a second date.
            9 -> {
                val query2 = captured0 as String
                val ids2 = captured1 as Collection<*>
                val impl2 = captured2 as StaffDao_Impl

                val connection2 = value as SQLiteConnection
                // Closed in finally on every path, as in the character query.
                val statement2 = connection2.prepare(query2)
                try {
                    // Placeholders are bound from 1 in the order of ids2, one per id.
                    var i1 = 1
                    for (id in ids2) {
                        statement2.bindLong(i1, (id as Number).toInt().toLong())
                        i1++
                    }
                    // All 27 column positions are resolved by name before the loop; a missing
                    // column throws there.
                    val columnIndex21 = getColumnIndexOrThrow(statement2, "id")
                    val columnIndex22 = getColumnIndexOrThrow(statement2, "image")
                    val columnIndex23 = getColumnIndexOrThrow(statement2, "description")
                    val columnIndex24 = getColumnIndexOrThrow(statement2, "gender")
                    val columnIndex25 = getColumnIndexOrThrow(statement2, "age")
                    val columnIndex26 = getColumnIndexOrThrow(statement2, "bloodType")
                    val columnIndex27 = getColumnIndexOrThrow(statement2, "isFavorite")
                    val columnIndex28 = getColumnIndexOrThrow(statement2, "isFavoriteBlocked")
                    val columnIndex29 = getColumnIndexOrThrow(statement2, "favorites")
                    val columnIndex30 = getColumnIndexOrThrow(statement2, "language")
                    val columnIndex31 = getColumnIndexOrThrow(statement2, "occupations")
                    val columnIndex32 = getColumnIndexOrThrow(statement2, "activeSince")
                    val columnIndex33 = getColumnIndexOrThrow(statement2, "activeUntil")
                    val columnIndex34 = getColumnIndexOrThrow(statement2, "homeTown")
                    val columnIndex35 = getColumnIndexOrThrow(statement2, "userPreferred")
                    val columnIndex36 = getColumnIndexOrThrow(statement2, "first")
                    val columnIndex37 = getColumnIndexOrThrow(statement2, "middle")
                    val columnIndex38 = getColumnIndexOrThrow(statement2, "last")
                    val columnIndex39 = getColumnIndexOrThrow(statement2, "full")
                    val columnIndex40 = getColumnIndexOrThrow(statement2, "native")
                    val columnIndex41 = getColumnIndexOrThrow(statement2, "alternative")
                    val columnIndex42 = getColumnIndexOrThrow(statement2, "bornyear")
                    val columnIndex43 = getColumnIndexOrThrow(statement2, "bornmonth")
                    val columnIndex44 = getColumnIndexOrThrow(statement2, "bornday")
                    val columnIndex45 = getColumnIndexOrThrow(statement2, "diedyear")
                    val columnIndex46 = getColumnIndexOrThrow(statement2, "diedmonth")
                    val columnIndex47 = getColumnIndexOrThrow(statement2, "diedday")
                    val arrayList4 = ArrayList<StaffEntity>()
                    // An empty result produces an empty list.
                    while (statement2.step()) {
                        val id = statement2.getLong(columnIndex21).toInt()
                        val image = if (statement2.isNull(columnIndex22)) null else statement2.getText(columnIndex22)
                        val description = if (statement2.isNull(columnIndex23)) null else statement2.getText(columnIndex23)
                        val gender = if (statement2.isNull(columnIndex24)) null else statement2.getText(columnIndex24)
                        // Age is read as a nullable integer here, unlike the character query,
                        // which reads it as text.
                        val age = if (statement2.isNull(columnIndex25)) null else statement2.getLong(columnIndex25).toInt()
                        val bloodType = if (statement2.isNull(columnIndex26)) null else statement2.getText(columnIndex26)
                        val isFavorite = statement2.getLong(columnIndex27).toInt() != 0
                        val isFavoriteBlocked = statement2.getLong(columnIndex28).toInt() != 0
                        val favorites = statement2.getLong(columnIndex29).toInt()
                        val language = if (statement2.isNull(columnIndex30)) null else statement2.getText(columnIndex30)
                        val occupationsJson = statement2.getText(columnIndex31)
                        // Occupations are read without a null check and decoded by the DAO's
                        // converters.
                        val occupations = impl2.converters.fromJson(occupationsJson)
                        val activeSince = if (statement2.isNull(columnIndex32)) null else statement2.getLong(columnIndex32).toInt()
                        val activeUntil = if (statement2.isNull(columnIndex33)) null else statement2.getLong(columnIndex33).toInt()
                        val homeTown = if (statement2.isNull(columnIndex34)) null else statement2.getText(columnIndex34)
                        val userPreferred = if (statement2.isNull(columnIndex35)) null else statement2.getText(columnIndex35)
                        val first = if (statement2.isNull(columnIndex36)) null else statement2.getText(columnIndex36)
                        val middle = if (statement2.isNull(columnIndex37)) null else statement2.getText(columnIndex37)
                        val last = if (statement2.isNull(columnIndex38)) null else statement2.getText(columnIndex38)
                        val full = if (statement2.isNull(columnIndex39)) null else statement2.getText(columnIndex39)
                        val nativeName = if (statement2.isNull(columnIndex40)) null else statement2.getText(columnIndex40)
                        val alternativeJson = statement2.getText(columnIndex41)
                        val alternative = impl2.converters.fromJson(alternativeJson)
                        // The staff name has seven fields and, unlike the character name, no
                        // spoiler list.
                        val name = StaffName(userPreferred, first, middle, last, full, nativeName, alternative)
                        val dateOfBirth: FuzzyDate?
                        if (statement2.isNull(columnIndex42) && statement2.isNull(columnIndex43) && statement2.isNull(columnIndex44)) {
                            dateOfBirth = null
                        } else {
                            val bornYear = if (statement2.isNull(columnIndex42)) null else statement2.getLong(columnIndex42).toInt()
                            val bornMonth = if (statement2.isNull(columnIndex43)) null else statement2.getLong(columnIndex43).toInt()
                            val bornDay = if (statement2.isNull(columnIndex44)) null else statement2.getLong(columnIndex44).toInt()
                            dateOfBirth = FuzzyDate(bornYear, bornMonth, bornDay)
                        }
                        val dateOfDeath: FuzzyDate?
                        if (statement2.isNull(columnIndex45) && statement2.isNull(columnIndex46) && statement2.isNull(columnIndex47)) {
                            dateOfDeath = null
                        } else {
                            val diedYear = if (statement2.isNull(columnIndex45)) null else statement2.getLong(columnIndex45).toInt()
                            val diedMonth = if (statement2.isNull(columnIndex46)) null else statement2.getLong(columnIndex46).toInt()
                            val diedDay = if (statement2.isNull(columnIndex47)) null else statement2.getLong(columnIndex47).toInt()
                            dateOfDeath = FuzzyDate(diedYear, diedMonth, diedDay)
                        }
                        // Both dates, language, occupations and the activity years are passed in
                        // constructor order, not column order.
                        arrayList4.add(StaffEntity(id, name, image, description, gender, dateOfBirth, age, bloodType, isFavorite, isFavoriteBlocked, favorites, language, occupations,
                                dateOfDeath, activeSince, activeUntil, homeTown))
                    }
                    // Returned from the try block; the statement is closed afterwards in finally.
                    arrayList4
                } finally {
                    statement2.close()
                }
            }
            10 -> {
                // Builds the progress text for a friend's entry from its list entry, the media
                // type and the media's totals.
                val view2 = captured0 as EntryView
                val type1 = captured1 as MediaType?
                val media = captured2 as GetMediaFriendsQuery.Media

                val progress = view2.progress
                val status1 = view2.status
                val progressVolumes = view2.progressVolumes
                // Progress is hidden when it is zero or when a completed entry reached the media's total
                val progressHidden: Boolean
                // Example: ANIME, progress 12, 12 episodes and COMPLETED gives hidden; the same
                // entry with another status stays shown.
                if (progress != 0) {
                    val episodes = media.episodes
                    val animeFinished = type1 == MediaType.ANIME && episodes != null && progress == episodes
                    val chapters = media.chapters
                    val mangaFinished = type1 == MediaType.MANGA && chapters != null && progress == chapters
                    progressHidden = status1 == MediaListStatus.COMPLETED && (animeFinished || mangaFinished)
                } else {
                    progressHidden = true
                }
                // Volumes show only for MANGA with a nonzero volume count, and not when a
                // COMPLETED entry's count equals the media's volume total.
                val volumesHidden = type1 != MediaType.MANGA || progressVolumes == null || progressVolumes == 0
                        || status1 == MediaListStatus.COMPLETED && progressVolumes == media.volumes
                var b = ""
                val e: String
                if (progressHidden) {
                    e = ""
                } else {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(progress)
                    // When selectByMediaType returns a total, it is appended as "/N" after toInt;
                    // when it returns null only the count is shown.
                    val selectByMediaType = AniListApiExt.selectByMediaType(type1, media.episodes, media.chapters)
                    if (selectByMediaType != null) {
                        stringBuilder.append("/" + selectByMediaType.toInt())
                    }
                    stringBuilder.append(" ")
                    // ANIME gives "ep." and MANGA gives "ch."; any other type, null included,
                    // throws IllegalStateException, which can only happen when progress is not
                    // hidden.
                    when (type1) {
                        MediaType.ANIME -> {
                            stringBuilder.append("ep.")
                        }
                        MediaType.MANGA -> {
                            stringBuilder.append("ch.")
                        }
                        else -> {
                            throw IllegalStateException("Invalid type " + type1)
                        }
                    }
                    e = stringBuilder.toString()
                }
                if (!volumesHidden) {
                    val stringBuilder2 = StringBuilder()
                    stringBuilder2.append(progressVolumes)
                    val volumes = media.volumes
                    // An unknown volume total leaves just the count, e.g. "3 vol." instead of
                    // "3/10 vol.".
                    if (volumes != null) {
                        stringBuilder2.append("/" + volumes.toInt())
                    }
                    b = stringBuilder2.append(" vol.").toString()
                }
                val result = StringBuilder(e)
                // The middle dot separator is added only when both parts are non-blank; e.g. MANGA
                // progress 30 with no selected total and 3 of 10 volumes gives "30 ch. · 3/10
                // vol.".
                if (!e.isBlank() && !b.isBlank()) {
                    result.append(" \u00b7 ")
                }
                // With both parts hidden the result is an empty string.
                result.append(b).toString()
            }
            11 -> {
                // Category chips: the full list, the selected category (nullable) and the callback
                // for a tap.
                val categories = captured0 as List<Category>
                val category = captured1 as Category?
                val onSelected = captured2 as (Category) -> Unit

                val originalScope = value as LazyListScope
                // Lazy list keys must be unique within the list; each category's key comes from
                // the given key function.
                originalScope.items(categories, key = DispatchLambda(23) as (Category) -> Any) { item ->
                    FilterChip(
                        selected = item == category,
                        onClick = { onSelected(item) },
                        label = { Text(item.toString()) }
                    )
                }
                Unit
            }
            12 -> {
                // Notification filter chips share one filter state, chip colors and the owning
                // activity.
                val filterState = captured0 as State<*>
                val chipColors = captured1 as CommonChipColors
                val notificationActivity = captured2 as NotificationActivity

                val originalScope = value as LazyListScope
                // One lazy item per NotificationFilter entry, in declaration order.
                for (filter in NotificationFilter.entries) {
                    val filterItem = FilterChipItemContent(filterState, filter, chipColors, notificationActivity, 3)
                            as (LazyItemScope, Composer, Int) -> Unit
                    // Each item calls its content with the current composer and a zero flags
                    // argument.
                    originalScope.item { filterItem(this, currentComposer, 0) }
                }
                Unit
            }
            else -> {
                // Fallback branch for every unmatched index: a row of search-target chips for the
                // fragment.
                val searchFor = captured0 as SearchFor
                val chipColors2 = captured1 as CommonChipColors
                val f = captured2 as SearchFragment

                val originalScope2 = value as LazyListScope

                // Six chips are added, one lazy item each, built with indices 0 to 5 in that
                // order, so the row order follows the index order.
                val item = SearchChipItemLambda(searchFor, chipColors2, f, 0) as (LazyItemScope, Composer, Int) -> Unit
                originalScope2.item { item(this, currentComposer, 0) }
                val item2 = SearchChipItemLambda(searchFor, chipColors2, f, 1) as (LazyItemScope, Composer, Int) -> Unit
                originalScope2.item { item2(this, currentComposer, 0) }
                val item3 = SearchChipItemLambda(searchFor, chipColors2, f, 2) as (LazyItemScope, Composer, Int) -> Unit
                originalScope2.item { item3(this, currentComposer, 0) }
                val item4 = SearchChipItemLambda(searchFor, chipColors2, f, 3) as (LazyItemScope, Composer, Int) -> Unit
                originalScope2.item { item4(this, currentComposer, 0) }
                val item5 = SearchChipItemLambda(searchFor, chipColors2, f, 4) as (LazyItemScope, Composer, Int) -> Unit
                originalScope2.item { item5(this, currentComposer, 0) }
                val item6 = SearchChipItemLambda(searchFor, chipColors2, f, 5) as (LazyItemScope, Composer, Int) -> Unit
                originalScope2.item { item6(this, currentComposer, 0) }
                Unit
            }
        }
    }
}
