/*
 * Performs one upload attempt for a transport context and reports completion through callback on
 * every exit. It first runs a ListenerDispatcher critical section over the uploader's event store,
 * then checks network connectivity. When connected, it passes the context and attempt number to
 * logAndUpdateState; otherwise it runs an InsetsTransitionCallback critical section with the same
 * values. If the guard throws SynchronizationException, the job is rescheduled with the attempt
 * number raised by one.
 */
package app.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadRunnable implements Runnable {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attemptNumber;
    public final Runnable callback;

    public UploadRunnable(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable callback) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final TransportContext context = transportContext;
        int attemptNumber = this.attemptNumber;
        Runnable callback = this.callback;

        Uploader uploader = this.uploader;
        // Both critical sections run on this guard, which is cast to SQLiteEventStore, so the
        // uploader's guard must be of that type.
        SynchronizationGuard guard = (SynchronizationGuard) LibraryAccess.libraryField(uploader, "guard");
        try {
            EventStore eventStore = (EventStore) LibraryAccess.libraryField(uploader, "eventStore");
            Objects.requireNonNull(eventStore);
            SynchronizationGuard.CriticalSection criticalSection = new ListenerDispatcher(1, eventStore);
            ((SQLiteEventStore) guard).runCriticalSection(criticalSection);
            Object service = ((Context) LibraryAccess.libraryField(uploader, "context")).getSystemService("connectivity");
            ConnectivityManager connectivityManager = (ConnectivityManager) service;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, so the null check
            // must come before isConnected can count as online.
            if (networkInfo != null && networkInfo.isConnected()) {
                uploader.logAndUpdateState(context, attemptNumber);
                return;
            }

            criticalSection = (SynchronizationGuard.CriticalSection) (new InsetsTransitionCallback(uploader, attemptNumber, context));
            ((SQLiteEventStore) guard).runCriticalSection(criticalSection);
            return;
        } catch (SynchronizationException exception) {
            // For example, if attempt 3 cannot enter the guard, it is rescheduled as attempt 4.
            WorkScheduler workScheduler = (WorkScheduler) LibraryAccess.libraryField(uploader, "workScheduler");
            ((JobInfoScheduler) workScheduler).schedule(context, attemptNumber + 1, false);
            return;
        } finally {
            // Runs on every exit, including both early returns and the rescheduling path, so the
            // caller is notified once per run.
            callback.run();
        }
    }
}
