/*
 * Hands out the generator's next alarm manager id on each call().
 */
package app.jobs.scheduler

import androidx.work.impl.utils.IdGenerator
import java.util.concurrent.Callable

class NextAlarmIdCallable(val generator: IdGenerator) : Callable<Int> {
    override fun call(): Int = generator.nextAlarmManagerId()
}
