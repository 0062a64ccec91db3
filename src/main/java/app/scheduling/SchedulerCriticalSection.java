/*
 * Stores one transport event and queues its upload, as a SynchronizationGuard critical section.
 * The DefaultScheduler's event store and work scheduler are fetched through LibraryAccess each
 * time execute runs. Both steps therefore run together under the guard that executes this section.
 */
package app.scheduling;

import app.callbacks.LibraryAccess;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulerCriticalSection implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public SchedulerCriticalSection(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.scheduler = defaultScheduler;
        this.transportContext = transportContext;
        this.event = eventInternal;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler scheduler = this.scheduler;
        // The field name must match the scheduler's field, and the value must be an
        // SQLiteEventStore, or the cast fails.
        SQLiteEventStore eventStore = (SQLiteEventStore) LibraryAccess.libraryField(scheduler, "eventStore");
        TransportContext transportContext = this.transportContext;
        // The event is persisted before scheduling, so the job that is started can find it in the
        // store.
        eventStore.persist(transportContext, this.event);
        ((JobInfoScheduler) LibraryAccess.libraryField(scheduler, "workScheduler")).schedule(transportContext, 1, false);
        // The critical section must return a value; null signals there is no result.
        return null;
    }
}
