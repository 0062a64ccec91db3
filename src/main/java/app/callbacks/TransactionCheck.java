/*
 * Runs one of two event-store reads for a transport context as a guard's critical section, chosen
 * by kind. Kind 0 returns a Boolean that says whether any event is stored for that context. Any
 * other kind returns the store's loadBatch result for the context.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class TransactionCheck implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public TransactionCheck(Uploader uploader, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                final TransportContext transportContextArg = this.transportContext;
                SQLiteEventStore store = (SQLiteEventStore) LibraryAccess.libraryField(this.uploader, "eventStore");
                SQLiteDatabase database = (SQLiteDatabase) LibraryAccess.libraryCall(store, "getDb");
                database.beginTransaction();

                Object hasEvents;
                try {
                    Long contextId = (Long) LibraryAccess.libraryCall(store, "getTransportContextId", database, transportContextArg);
                    // A null id short-circuits to false without querying the events table.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row, so moveToNext is true exactly
                        // when such a row exists.
                        Cursor cursor = ((SQLiteDatabase) LibraryAccess.libraryCall(store, "getDb")).rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }

                    // Reached only if nothing above threw; the finally block always ends the
                    // transaction either way.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return hasEvents;
            // Every kind other than 0 lands here.
            default:
                SQLiteEventStore eventStore = (SQLiteEventStore) LibraryAccess.libraryField(this.uploader, "eventStore");
                eventStore.getClass();
                return eventStore.loadBatch(this.transportContext);
        }
    }
}
