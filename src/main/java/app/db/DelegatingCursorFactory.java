/*
 * Adapts a Kotlin four-argument function into SQLiteDatabase.CursorFactory by passing each cursor
 * request's four arguments to the delegate unchanged.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Function4 delegate;

    public DelegatingCursorFactory(Function4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // If the delegate returns anything other than a Cursor or null, this cast throws
        // ClassCastException.
        return (Cursor) this.delegate.invoke(db, masterQuery, editTable, query);
    }
}
