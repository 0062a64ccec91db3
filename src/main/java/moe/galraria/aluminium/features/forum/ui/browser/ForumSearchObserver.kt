/*
 * Adapts a plain callback into a LiveData observer for search responses, forwarding each change to
 * it unchanged.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import moe.galraria.aluminium.app.wrapper.Response

class ForumSearchObserver(
  private val callback: (Response<*>) -> Unit
) : Observer<Response<*>>, FunctionAdapter {
  override fun onChanged(t: Response<*>) {
    callback(t)
  }

  override fun getFunctionDelegate(): Function<*> = callback

  // Two adapters are equal when they wrap the same function
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

  /**
   * Hashes by the wrapped callback so that hash codes agree with equals, which compares the
   * wrapped delegates.
   */
  override fun hashCode(): Int = callback.hashCode()
}
