/*
 * Packs one of several deferred actions into a single no-argument function object. The kind field
 * picks the branch in invoke, and four untyped slots, f0 to f3, carry that branch's captured
 * arguments, which invoke casts back before use. Kinds 0 and 1 build thread-comment and
 * message-post mutations, and 2 to 4 toggle a format, country or status filter on a media-list
 * filter sheet. Kind 5 applies a sort option, 6 passes a state value to a transform along with a
 * preference callback, and 7 reads an operation's data from the Apollo cache. Any other kind
 * writes incoming records into a SQL-backed normalized cache, inserting new keys and merging
 * existing ones, and reports the changed field keys through a shared reference.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.callbacks.libraryCall
import app.callbacks.libraryField
import app.cash.sqldelight.BaseTransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.apollographql.apollo.annotations.ApolloInternal
import com.apollographql.apollo.api.Executable
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.Record
import com.apollographql.apollo.cache.normalized.api.internal.JsonRecordSerializer
import com.apollographql.apollo.cache.normalized.api.readDataFromCacheInternal
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCache
import kotlinx.coroutines.CoroutineScope
import moe.galraria.aluminium.SaveMessagePostMutation
import moe.galraria.aluminium.SaveThreadCommentMutation
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.app.preferences.compose.RemotePreferenceCallback
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState
import moe.galraria.aluminium.features.medialistbrowser.ui.Filter
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SortMediaListSheetComposeFragment
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import user.favoritesedit.actions.UserFavoritesLambda
import db.statement.StringPairBinder

class ActionThunk : () -> Any? {
    /**
     * Values 0 to 7 have their own branches; every other value, negative ones included, runs the
     * record-merge branch at the end of invoke.
     */
    val kind: Int
    /**
     * The slots are typed Any? so one class can carry different argument sets; a slot holding the
     * wrong type is only caught by a ClassCastException when invoke runs, not at construction.
     */
    val f0: Any?
    val f1: Any?
    val f2: Any?
    val f3: Any?

    constructor(id: Int?, content: String?, threadId: Int?, spoiler: Boolean?) {
        // This constructor always yields the message-post thunk, storing id, content, threadId and
        // spoiler in f0 to f3 in the order branch 1 casts them back.
        kind = 1 // SaveMessagePost
        f0 = id
        f1 = content
        f2 = threadId
        f3 = spoiler
    }

    /**
     * Parameters arrive as f0, f2, f3, f1, kind, so a caller must pass the value meant for f1
     * fourth, not second.
     */
    constructor(f0: Any?, f2: Any?, f3: Any?, f1: Any?, kind: Int) {
        this.kind = kind
        this.f0 = f0
        this.f2 = f2
        this.f3 = f3
        this.f1 = f1
    }

    /**
     * Opts in to Apollo's internal API for the cache read in branch 7.
     */
    @OptIn(ApolloInternal::class)
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // f1 is cast to a non-null String, so the comment text is required, while id,
                // threadId and parentCommentId become Optional.Absent when null and Present
                // otherwise.
                val id = f0 as Int?
                val threadId = f2 as Int?
                val parentCommentId = f3 as Int?
                val comment = f1 as String
                SaveThreadCommentMutation(
                    Optional.presentIfNotNull(id),
                    Optional.presentIfNotNull(threadId),
                    Optional.presentIfNotNull(parentCommentId),
                    comment
                )
            }
            1 -> {
                // Every argument is optional here, so a null content is left absent instead of
                // being sent as null.
                val id = f0 as Int?
                val content = f1 as String?
                val threadId = f2 as Int?
                val spoiler = f3 as Boolean?
                SaveMessagePostMutation(
                    Optional.presentIfNotNull(id),
                    Optional.presentIfNotNull(content),
                    Optional.presentIfNotNull(threadId),
                    Optional.presentIfNotNull(spoiler)
                )
            }
            2 -> {
                val format = f0 as MediaFormat?
                val sheet = f2 as FilterMediaListSheetFragment
                val view = f3 as ComposeView
                val selected = f1 as MutableState<MediaFormat?>

                // Tapping the selected format again clears it, and tapping any other one selects
                // it: with X selected, tapping X gives null and tapping Y gives Y.
                selected.value = if (selected.value == format) null else format
                // The view model gets the same value the UI state now holds, so applyFilters at
                // the end filters by what is shown.
                sheet.viewModel.mediaFormat = selected.value
                // selected.value is non-null only when it was just set to format, so format!!
                // cannot fail inside this branch.
                if (selected.value != null) {
                    (sheet.requireActivity() as MediaList2Activity).applyFilter(
                        Filter.Format,
                        MediaFormatExt.getFormatName(format!!, view.resources)
                    )
                } else {
                    (sheet.requireActivity() as MediaList2Activity).removeFilter(Filter.Format, null)
                }
                // Runs on both the select and the clear path, after the activity's filter label
                // has been updated.
                sheet.viewModel.applyFilters()
                // Side-effect branches yield Unit so the when still produces a value for the Any?
                // return type.
                Unit
            }
            // Same toggle as branch 2, applied to the origin country, the view model's
            // originCountry and Filter.Country.
            3 -> {
                val country = f0 as OriginCountry?
                val sheet = f2 as FilterMediaListSheetFragment
                val view = f3 as ComposeView
                val selected = f1 as MutableState<OriginCountry?>

                selected.value = if (selected.value == country) null else country
                sheet.viewModel.originCountry = selected.value
                if (selected.value != null) {
                    (sheet.requireActivity() as MediaList2Activity).applyFilter(
                        Filter.Country,
                        country!!.getCountryName(view.resources)
                    )
                } else {
                    (sheet.requireActivity() as MediaList2Activity).removeFilter(Filter.Country, null)
                }
                sheet.viewModel.applyFilters()
                Unit
            }
            // Same toggle as branch 2, applied to the media status, the view model's mediaStatus
            // and Filter.Status.
            4 -> {
                val status = f0 as MediaStatus?
                val sheet = f2 as FilterMediaListSheetFragment
                val view = f3 as ComposeView
                val selected = f1 as MutableState<MediaStatus?>

                selected.value = if (selected.value == status) null else status
                sheet.viewModel.mediaStatus = selected.value
                if (selected.value != null) {
                    (sheet.requireActivity() as MediaList2Activity).applyFilter(
                        Filter.Status,
                        MediaStatusExt.getStatusName(status!!, view.resources)
                    )
                } else {
                    (sheet.requireActivity() as MediaList2Activity).removeFilter(Filter.Status, null)
                }
                sheet.viewModel.applyFilters()
                Unit
            }
            5 -> {
                val option = f0 as SortMediaListSheetComposeFragment.SortOption<MediaAndEntryView>
                val sheet = f2 as SortMediaListSheetComposeFragment
                val useAsc = f3 as MutableState<Boolean>
                val comparator = f1 as MutableState<Comparator<*>?>

                // Picking an option always resets the ascending flag to false, even when the same
                // option is picked again.
                useAsc.value = false
                val selectedComparator = option.comparator
                // The UI state and the view model receive the same comparator instance before
                // resort applies it.
                comparator.value = selectedComparator
                sheet.viewModel.comparator = selectedComparator
                sheet.viewModel.resort()
                Unit
            }
            6 -> {
                val transform = f0 as (Any?, Any?) -> Any?
                val scope = f2 as CoroutineScope
                val newPrefState = f3 as RemotePreferenceState<Any?>
                // The state is only read here, so it is viewed through the read-only State type.
                val state: State<*> = f1 as MutableState<*>
                // The transform gets the current state value and a new RemotePreferenceCallback
                // built from scope and newPrefState; its return value is discarded.
                transform.invoke(state.value, RemotePreferenceCallback(scope, newPrefState, 1))
                Unit
            }
            7 -> {
                // Unlike the other side-effect branches, this one returns the data read inside
                // accessCache as the result of invoke.
                val operation = this.f0 as Operation<*>
                val store = this.f2 as ApolloStore
                val cacheHeaders = this.f3 as CacheHeaders
                val variables = this.f1 as Executable.Variables
                // Reads the operation's data from the cache, starting at the root record key and
                // the root field's selections. The store keeps its cache to itself and hands it out
                // through accessCache; its resolver is Apollo's default, FieldPolicyCacheResolver,
                // since the app's client sets none.
                store.accessCache { cache ->
                    operation.readDataFromCacheInternal(cache, FieldPolicyCacheResolver, cacheHeaders, variables)
                }
            }
            else -> {
                // Stored records for the incoming keys are fetched once, and each incoming record
                // is then inserted when its key has no stored record or merged into the stored
                // one.
                val receiver = f0 as SqlNormalizedCache
                val records = f2 as Collection<Record>
                val changedKeysRef = f3 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val date = f1 as Long?
                val existingRecords = receiver.libraryCall("internalGetRecords", records.map { it.key }) as List<Record>
                val database = receiver.libraryField("recordDatabase")!!
                // Indexing by key lets each incoming record find its stored counterpart with a map
                // lookup instead of another query.
                val oldRecords = existingRecords.associateBy { it.key }
                // Gathers keys across all records; duplicates are only removed at the end by
                // toSet.
                val changedKeys = ArrayList<String>()
                for (newRecord in records) {
                    val oldRecord = oldRecords[newRecord.key]
                    val recordChangedKeys: Set<String>
                    if (oldRecord == null) {
                        // Stamp every field with the given date before inserting
                        val recordToInsert = if (date == null) {
                            // With no date the record is inserted as given, keeping its own field
                            // dates.
                            newRecord
                        } else {
                            // For example, fields name and id with date 1000 get dates name=1000
                            // and id=1000, while key, fields and mutationId are kept.
                            Record(newRecord.key, newRecord.fields, newRecord.mutationId, newRecord.fields.mapValues { date })
                        }
                        val transacter: BaseTransacterImpl = database.libraryField("jsonQueries") as BaseTransacterImpl
                        val key = recordToInsert.key
                        // The whole record is stored as one JSON string in the record column,
                        // under its key.
                        val json = JsonRecordSerializer.serialize(recordToInsert)
                        // The insert binds two parameters, key then json, in the order of the
                        // VALUES placeholders.
                        val driver: SqlDriver = transacter.libraryField("driver") as SqlDriver
                        (driver as AndroidSqliteDriver).execute(
                            -1927383395,
                            "INSERT INTO records (key, record) VALUES (?,?)",
                            2,
                            StringPairBinder(key, json)
                        )
                        // After the write, listeners registered under the same statement
                        // identifier passed to execute are notified.
                        transacter.libraryCall("notifyQueries", -1927383395, UserFavoritesLambda(9))
                        // For an inserted record, all of its field keys count as changed.
                        recordChangedKeys = newRecord.fieldKeys()
                    } else {
                        // mergeWith yields the merged record paired with the set of keys that
                        // changed, and date is passed on to it.
                        val (mergedRecord, mergedKeys) = oldRecord.mergeWith(newRecord, date)
                        recordChangedKeys = mergedKeys
                        // The row is rewritten only when the merged record has at least one field;
                        // the changed keys are collected either way.
                        if (mergedRecord.fields.isNotEmpty()) {
                            val transacter: BaseTransacterImpl = database.libraryField("jsonQueries") as BaseTransacterImpl
                            val json = JsonRecordSerializer.serialize(mergedRecord)
                            val key = mergedRecord.key
                            // The update binds json first and key second, matching SET record=?
                            // before WHERE key=?.
                            val driver: SqlDriver = transacter.libraryField("driver") as SqlDriver
                            (driver as AndroidSqliteDriver).execute(
                                -1582437203,
                                "UPDATE records SET record=? WHERE key=?",
                                2,
                                StringPairBinder(json, key)
                            )
                            transacter.libraryCall("notifyQueries", -1582437203, UserFavoritesLambda(7))
                        }
                    }
                    changedKeys.addAll(recordChangedKeys)
                }
                // The result goes back through the shared reference, not the return value, as a
                // set so a key reported twice appears once.
                changedKeysRef.element = changedKeys.toSet()
                Unit
            }
        }
    }
}
