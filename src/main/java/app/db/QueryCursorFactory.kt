/*
 * Creates the cursor for a framework SQLiteDatabase query from a support-library query: when
 * invoked, it wraps the compiled SQLiteQuery so the support query can bind its arguments into it,
 * then builds the cursor on that same compiled query.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/**
 * Creates an [SQLiteCursor] after binding the arguments of [query] to the compiled [SQLiteQuery].
 */
class QueryCursorFactory(val query: SupportSQLiteQuery) : (
    SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?
) -> SQLiteCursor {
    override operator fun invoke(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        sqliteQuery: SQLiteQuery?
    ): SQLiteCursor {
        // The compiled query must not be null, or !! throws a NullPointerException; binding comes
        // first so the cursor runs with the arguments in place.
        query.bindTo(FrameworkSQLiteProgram(sqliteQuery!!))
        return SQLiteCursor(driver, editTable, sqliteQuery)
    }
}
