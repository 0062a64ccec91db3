/*
 * Records a failed upload attempt for a batch of events, run as a synchronization guard's critical
 * section. For a non-empty batch, one database transaction raises each listed event's attempt
 * count, hands the per-transport count of events at 16 or more attempts to the event store, and
 * then deletes those events. Whatever the batch holds, it then stores the next allowed call time
 * for the transport context.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

public final class AttemptCounter implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext transportContext;
    /**
     * Added to the uploader's clock reading to give the next call time.
     */
    public final long delay;

    public AttemptCounter(Uploader uploader, Iterable events, TransportContext transportContext, long delay) {
        this.uploader = uploader;
        this.events = events;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        SQLiteEventStore store = (SQLiteEventStore) LibraryAccess.libraryField(uploader, "eventStore");
        store.getClass();
        Iterable pending = this.events;
        String sql;
        // An empty batch skips the update, the count and the delete, so only the next call time is
        // written.
        if (pending.iterator().hasNext()) {
            sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + LibraryAccess.libraryCall(store, "toIdList", pending);
            SQLiteDatabase database = (SQLiteDatabase) LibraryAccess.libraryCall(store, "getDb");
            database.beginTransaction();

            try {
                SQLiteStatement statement = database.compileStatement(sql);
                statement.execute();
                // The count must run after the increment and before the delete. An event going
                // from 15 to 16 attempts is counted here and then removed; with the steps
                // reversed, it would be deleted without being counted.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", (String[]) null);
                try {
                    LibraryAccess.libraryCall(store, "lambda$recordFailure$3", cursor);
                } finally {
                    cursor.close();
                }
                sql = "DELETE FROM events WHERE num_attempts >= 16";
                statement = database.compileStatement(sql);
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                // Always runs. If setTransactionSuccessful was not reached, the increment and the
                // delete are rolled back together.
                database.endTransaction();
            }
        }

        // The stored value is the uploader's clock time plus delay, so 1000 plus 500 stores 1500.
        long nextRequestTime = ((Clock) LibraryAccess.libraryField(uploader, "clock")).getTime();
        long delay = this.delay;
        nextRequestTime += delay;
        store.recordNextCallTime(this.transportContext, nextRequestTime);
        return null;
    }
}
