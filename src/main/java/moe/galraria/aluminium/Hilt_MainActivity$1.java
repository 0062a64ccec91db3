/*
 * Injects the activity's settings and entry cache from the singleton component once the activity's
 * context becomes available, reaching that component through the activity component.
 */
package moe.galraria.aluminium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import moe.galraria.aluminium.core.data.settings.Settings;
import moe.galraria.aluminium.data.repository.CacheDbRepository;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public final Hilt_MainActivity host;

  public Hilt_MainActivity$1(Hilt_MainActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context c) {
    Hilt_MainActivity host = this.host;
    // The flag limits injection to one run per activity, even if the listener fires again.
    if (!host.injected) {
      host.injected = true;
      MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) host.generatedComponent();
      MainActivity activity = (MainActivity) host;
      // The generated component is cast to ActivityCImpl, which exposes the parent singleton
      // component that holds both providers.
      SingletonCImpl singletonCImpl = ((ActivityCImpl) injector).getSingletonCImpl();
      activity.settings = (Settings) singletonCImpl.settingsProvider.get();
      activity.entryCache = (CacheDbRepository) singletonCImpl.cacheDbRepositoryProvider.get();
    }
  }
}
