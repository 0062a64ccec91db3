/*
 * Holds two function objects: one drains every row's first column of an SQLDelight cursor into a
 * list owned by the caller, the other checks a proposed section name against the names already
 * taken.
 */
package data.query

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import java.util.Locale
import moe.galraria.aluminium.core.data.api.medialist.MediaList

class QueryStringCollector(private val results: ArrayList<String>) : (SqlCursor) -> QueryResult<Unit> {
    override operator fun invoke(cursor: SqlCursor) = kotlin.run {
        while (cursor.next().value) {
            // A null column becomes an empty string, keeping one entry per row.
            val value = cursor.getString(0) ?: ""
            results.add(value)
        }
        QueryResult.Unit

    }
}

// True when the section name is not yet taken, compared case-insensitively
class SectionNameFilter(private val existingNames: ArrayList<String>) : (String) -> Boolean {
    override operator fun invoke(sectionName: String) = kotlin.run {
        // The taken list is rebuilt on each call, so later additions to existingNames count.
        val takenNames = (existingNames + MediaList.defaultListNames + MediaList.completedListNames)
            .map { it.lowercase(Locale.ROOT) }
        !takenNames.contains(sectionName.lowercase(Locale.ROOT))
    }
}
