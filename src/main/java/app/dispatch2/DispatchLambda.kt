/*
 * Routes one untyped argument to one of many small operations, chosen by the integer mode fixed at
 * construction, so one class can serve as many unrelated one-argument callbacks. Each branch casts
 * p1 to the type it expects, so passing the wrong type for a mode throws a ClassCastException. The
 * branches cover window-inset setup, view-holder checks, text building, preference keys, response
 * mapping and SQLite statements. Several inset modes build a nested DispatchLambda with another
 * mode, so each pair of modes must stay in step.
 */
package app.dispatch2

import android.text.SpannableStringBuilder
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import kotlinx.coroutines.channels.SendChannel
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.data.db.cache.room.StudioEntity
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitTrackerImpl

class DispatchLambda(val mode: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // Branches that end in return Unit skip the when expression's value. The other branches
        // yield their last expression as the result.
        return when (mode) {
            28 -> {
                // p1: InsetterDsl
                (p1 as InsetterDsl).type(ime = true, navigationBars = true) { DispatchLambda(29).invoke(this) }

                // The nested mode 29 has no branch of its own, so it falls to else and sets a
                // bottom margin for IME and navigation bar insets.
                return Unit
            }

            // True only while the holder is still bound to an adapter position. NO_POSITION means
            // it has been unbound or removed.
            27 -> {
                // p1: RecyclerView.ViewHolder
                (p1 as RecyclerView.ViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION
            }

            // Appends a fixed prefix to the builder in place. The result is Unit, not the builder.
            26 -> {
                // p1: SpannableStringBuilder
                (p1 as SpannableStringBuilder).append("Reply under ")

                return Unit
            }

            25 -> {
                // p1: InsetterApplyTypeDsl
                (p1 as InsetterApplyTypeDsl).margin(bottom = true)

                return Unit
            }

            24 -> {
                // p1: InsetterDsl
                (p1 as InsetterDsl).type(ime = true, navigationBars = true) { DispatchLambda(25).invoke(this) }

                // The inset types match mode 28, and the nested mode 25 also sets a bottom margin,
                // so modes 24 and 28 behave alike.
                return Unit
            }

            // A null id becomes -1, so the result is never null. A category with id 5 yields 5.
            23 -> {
                // p1: Category
                ((p1 as Category).id ?: -1)
            }

            // Steps once and returns whether a row was produced. The statement is not closed here.
            21 -> {
                // p1: SQLiteStatement
                (p1 as SQLiteStatement).step()
            }

            // Reads column 0 of every remaining row as an Int. Duplicate values collapse in the
            // set, and toInt truncates Long values outside the Int range. No rows gives an empty
            // set, and the statement is not closed here.
            22 -> {
                // p1: SQLiteStatement
                val statement = p1 as SQLiteStatement
                buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            // Builds a Boolean DataStore key by prefixing the name, so "v2" becomes the key named
            // migration_v2.
            20 -> {
                // p1: String
                booleanPreferencesKey("migration_" + (p1 as String))
            }

            // Reached as the nested block of mode 18: bottom padding only.
            19 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)

                return Unit
            }

            18 -> {
                // p1: InsetterDsl
                (p1 as InsetterDsl).type(navigationBars = true) { DispatchLambda(19).invoke(this) }

                // Navigation bar insets only, applied as bottom padding through mode 19. Mode 5
                // does the same through mode 4.
                return Unit
            }

            // Writes the string to standard output.
            17 -> {
                // p1: String
                println(p1 as String)

                return Unit
            }

            // Keeps Loading, and Failure with its error, but replaces any success payload with
            // null, so only the outcome is passed on.
            16 -> {
                // p1: Response<*>
                when (val response = p1 as Response<*>) {
                    is Response.Loading -> Response.Loading
                    is Response.Failure -> Response.Failure(response.error)
                    is Response.Success<*> -> {
                        Response.Success(null)
                    }
                }
            }

            15 -> {
                // p1: Snackbar
                p1 as Snackbar

                // Only checks the type and returns Unit. Modes 12, 13, 6 and 2 do the same for
                // their own types.
                return Unit
            }

            // Wraps the caller's channel in a GetState message. The unchecked cast accepts a
            // SendChannel of any element type.
            14 -> {
                // p1: SendChannel<*>
                @Suppress("UNCHECKED_CAST")
                RateLimitTrackerImpl.Message.GetState(p1 as SendChannel<Any?>)
            }

            13 -> {
                // p1: ImageRequest.Builder
                p1 as ImageRequest.Builder

                return Unit
            }

            12 -> {
                // p1: ImageRequest.Builder
                p1 as ImageRequest.Builder

                return Unit
            }

            11 -> {
                // p1: GetMediaPageQuery.Medium
                val medium = p1 as GetMediaPageQuery.Medium
                val mediaView = MediaView.fromFragment(medium.mediaView)
                // An EntryView is built only when the medium has a list entry; otherwise the entry
                // part is null.
                val entryView = medium.mediaListEntry?.let { EntryView.fromFragment(it.entryFragment) }

                MediaOptionalEntryView(
                    mediaView,
                    entryView,
                )
            }

            10 -> {
                // p1: SQLiteConnection
                val _sql = "SELECT * FROM StudioEntity"
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)

                // The try/finally closes the statement even when a column lookup throws because a
                // column is missing.
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfIsFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
                    val _columnIndexOfFavorites = getColumnIndexOrThrow(_stmt, "favorites")
                    val _columnIndexOfIsAnimationStudio =
                        getColumnIndexOrThrow(_stmt, "isAnimationStudio")

                    val list = ArrayList<StudioEntity>()
                    // For the two flag fields, 0 maps to false and any non-zero integer maps to
                    // true.
                    while (_stmt.step()) {
                        list.add(
                            StudioEntity(
                                id = _stmt.getLong(_columnIndexOfId).toInt(),
                                name = _stmt.getText(_columnIndexOfName),
                                isFavorite = _stmt.getLong(_columnIndexOfIsFavorite)
                                    .toInt() != 0,
                                favorites = _stmt.getLong(_columnIndexOfFavorites).toInt(),
                                isAnimationStudio = _stmt.getLong(_columnIndexOfIsAnimationStudio)
                                    .toInt() != 0,
                            )
                        )
                    }
                    list
                } finally {
                    _stmt.close()
                }
            }

            9 -> {
                // p1: SQLiteConnection
                val _sql = "SELECT COUNT(entryId) FROM EntryEntity"
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)

                try {
                    // COUNT returns a single row, so the else value 0 only covers a step that
                    // yields no row.
                    if (_stmt.step()) {
                        _stmt.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    _stmt.close()
                }
            }

            8 -> {
                // p1: SQLiteConnection
                val _sql = "DELETE FROM EntryEntity"
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)

                try {
                    // Removes all EntryEntity rows in one step. The statement is closed even if
                    // the step throws.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }

                return Unit
            }

            7 -> {
                // p1: SQLiteConnection
                val _sql = "SELECT COUNT(mediaId) FROM MediaEntity"
                val _stmt = (p1 as SQLiteConnection).prepare(_sql)

                try {
                    // Same pattern as mode 9, but counts MediaEntity rows.
                    if (_stmt.step()) {
                        _stmt.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                // p1: List<Any>
                p1 as List<*>

                return Unit
            }

            5 -> {
                // p1: InsetterDsl
                (p1 as InsetterDsl).type(navigationBars = true) { DispatchLambda(4).invoke(this) }

                return Unit
            }

            // Reached as the nested block of mode 5.
            4 -> {
                // p1: InsetterApplyTypeDsl
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)

                return Unit
            }

            3 -> {
                // p1: String
                (p1 as String).trim()
            }

            2 -> {
                // p1: String
                p1 as String

                return Unit
            }

            1 -> {
                "true"
            }

            0 -> {
                // p1: String
                p1 as String
            }

            else -> {
                // p1: InsetterApplyTypeDsl
                (p1 as InsetterApplyTypeDsl).margin(bottom = true)

                // Any mode without its own branch, such as 29, ends here after the bottom margin
                // is set.
                return Unit
            }
        }
    }
}
