package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Every cursor the database opens is built by the delegate.
 */
public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final CursorCreator delegate;

    public DelegatingCursorFactory(CursorCreator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.Companion;
        // The delegate's result is cast to Cursor. If it returns anything else, this throws
        // ClassCastException.
        return (Cursor) this.delegate.create(db, masterQuery, editTable, query);
    }
}
