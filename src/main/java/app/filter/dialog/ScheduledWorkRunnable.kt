package app.filter.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import app.scheduling.SchedulerCriticalSection
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SelectListSheet4Fragment

/**
 * Runs one of three jobs chosen by caseIndex. target, context and payload are cast per case, so
 * arguments of the wrong type throw ClassCastException when run.
 */
class ScheduledWorkRunnable(val target: Any?,
                            val context: Any?,
                            val payload: Any?,
                            val caseIndex: Int,
                            val callback: TransportScheduleCallback? = null): Runnable {

    /**
     * Fixes caseIndex at 2, stores the event as payload and keeps the callback that learns the
     * outcome.
     */
    constructor(target: DefaultScheduler,
                context: TransportContext,
                callback: TransportScheduleCallback,
                payload: EventInternal) : this(target, context, payload, 2, callback)

    override fun run() {
        when (caseIndex) {
            0 -> {
                val listPairs = target as List<Pair<*, *>>
                val list = context as MediaList
                val selectListSheetFragment = payload as SelectListSheet4Fragment

                // A list missing from the pairs gives -1, which becomes null and then position 0.
                val i = listPairs.indexOfFirst { it.first == list }.takeUnless { it == -1 }
                val manager = selectListSheetFragment.recyclerView.layoutManager as? LinearLayoutManager
                // The offset is the measured height minus 288 dp in pixels. For example, a
                // height of 2000 and 864 gives 1136. Nothing scrolls if the layout manager is not
                // a LinearLayoutManager.
                manager?.scrollToPositionWithOffset(i ?: 0, selectListSheetFragment.recyclerView.measuredHeight - with(Helper) { 288.dpToPx }.toInt())
            }
            1 -> {
                val processor = target as Processor
                val future = context as ListenableFuture<Boolean>
                val workerWrapper = payload as WorkerWrapper
                // get() blocks until the work finishes. Interruption or a failed future counts as
                // needing a reschedule.
                val needsReschedule = try {
                    future.get()
                } catch (exception: InterruptedException) {
                    true
                } catch (executionException: ExecutionException) {
                    true
                }
                // Removal and listener callbacks all run while holding processor.k.
                synchronized(processor.k) {
                    val workGenerationId = workerWrapper.u.generationalId()
                    val workSpecId = workGenerationId.workSpecId
                    // Only clean up when the finished worker is still the registered one
                    if (processor.c(workSpecId) === workerWrapper) {
                        processor.b(workSpecId)
                    }
                    Logger.get().a(Processor.l, processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = $needsReschedule")
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workGenerationId, needsReschedule)
                    }
                }
            }
            else -> {
                // Any exception from the backend lookup, decorate or the critical section is
                // caught, logged and passed to the callback, so run never throws.
                val defaultScheduler = target as DefaultScheduler
                val transportContext = context as TransportContext
                val eventInternal = payload as EventInternal

                try {
                    val transportBackend = defaultScheduler.backendRegistry.get(transportContext.backendName)
                    // With an unregistered backend, the event is dropped after a warning and the
                    // callback gets the error.
                    if(transportBackend == null) {
                        val message = "Transport backend '" + transportContext.backendName + "' is not registered"
                        DefaultScheduler.LOGGER.warning(message)
                        callback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = transportBackend.decorate(eventInternal)
                        defaultScheduler.guard.runCriticalSection(SchedulerCriticalSection(defaultScheduler, transportContext, decoratedEvent))
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    DefaultScheduler.LOGGER.warning("Error scheduling event ${e.message}")
                    callback?.onSchedule(e)
                }
            }
        }
    }
}
