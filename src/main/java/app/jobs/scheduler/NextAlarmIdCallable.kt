package app.jobs.scheduler

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.a
import java.util.concurrent.Callable

/**
 * Callable wrapper, so the id lookup can be submitted to an executor.
 */
class NextAlarmIdCallable(val generator: IdGenerator) : Callable<Int> {
    override fun call(): Int = generator.a.a("next_alarm_manager_id")
}
