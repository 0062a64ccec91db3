/*
 * Stores the next time the transport context may be called, run as a guard's critical section. The
 * value is the uploader's clock reading plus delay, so clock 2000 and delay 30000 give 32000. The
 * uploader's event store must be an SQLiteEventStore, because it is cast to that type before
 * recordNextCallTime.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

public final class ScheduleWriter implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final long delay;

    public ScheduleWriter(Uploader uploader, TransportContext transportContext, long delay) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        EventStore eventStore = (EventStore) LibraryAccess.libraryField(uploader, "eventStore");
        long nextRequestTime = ((Clock) LibraryAccess.libraryField(uploader, "clock")).getTime();
        long delay = this.delay;
        nextRequestTime += delay;
        SQLiteEventStore store = (SQLiteEventStore) eventStore;
        store.recordNextCallTime(this.transportContext, nextRequestTime);

        // The critical section yields no value and returns null.
        return null;
    }
}
