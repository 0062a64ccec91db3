package threads

import java.util.concurrent.ThreadFactory

/**
 * A thread factory that gives every thread it creates the same name.
 *
 * @param threadName The name to use for each thread.
 * @param daemon Whether threads should be daemon threads.
 */
public class NamedThreadFactory(
  private val threadName: String,
  private val daemon: Boolean,
) : ThreadFactory {
  /**
   * Thread names are not made unique, so every created thread shares threadName.
   */
  override fun newThread(r: Runnable): Thread {
    return Thread(r, threadName).apply {
      // This is set before the thread starts, because setDaemon throws once the thread is alive.
      isDaemon = daemon
    }
  }
}
