/*
 * Listener that Hilt_ReviewActivity registers in its constructor; once the activity's context is
 * available, it sets the host's injected flag and casts the host's component to
 * ReviewActivity_GeneratedInjector.
 */
package moe.galraria.aluminium.featuresexp.review;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReviewActivity$1 implements OnContextAvailableListener {
  public final Hilt_ReviewActivity host;

public Hilt_ReviewActivity$1(Hilt_ReviewActivity host) {
      this.host = host;
    }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ReviewActivity host = this.host;
    // The flag check makes repeated callbacks do nothing.
    if (!host.injected) {
      host.injected = true;
      ReviewActivity_GeneratedInjector injector = (ReviewActivity_GeneratedInjector) host.generatedComponent();
      ReviewActivity reviewActivity = (ReviewActivity) host;
      // The interface declares no methods, so getClass only dereferences the cast component.
      injector.getClass();
    }
  }
}
