/*
 * Builds the app-wide singleton component on first request and, once per instance, fills the
 * application's fields from it before Application.onCreate runs. The component manager calls the
 * supplier to create a SingletonCImpl bound to this application. onCreate casts that same object
 * to the injector type and to SingletonCImpl, builds a worker factory from its worker providers,
 * and copies the coroutine scope and settings into the AluminiumApp subclass.
 */
package moe.galraria.aluminium;

import android.app.Application;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import moe.galraria.aluminium.core.data.settings.Settings;
import moe.galraria.aluminium.v1wip.EagerKVReader;
import moe.galraria.aluminium.v1wip.EagerReader;

public abstract class Hilt_AluminiumApp extends Application implements GeneratedComponentManager {
  public boolean injected = false;

  /** The {@link ApplicationComponentManager}. */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public final Object get() {
              new Builder(0);
              // The module wraps this application so the component can hand it out as the
              // application context.
              ApplicationContextModule module = new ApplicationContextModule(Hilt_AluminiumApp.this);
              return new SingletonCImpl(module);
            }
          });

  @Override
  public final Object generatedComponent() {
      return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes a second onCreate call skip injection, so the providers are not asked again.
    if (!injected) {
      injected = true;
      AluminiumApp_GeneratedInjector injector = (AluminiumApp_GeneratedInjector) componentManager.generatedComponent();
      AluminiumApp app = (AluminiumApp) this;
      // The cast succeeds because the object returned by generatedComponent is the SingletonCImpl
      // built by the supplier above.
      SingletonCImpl impl = (SingletonCImpl) injector;
      // Worker factories keyed by worker class name
      MapBuilder builder = MapBuilder.newMapBuilder(4);
      Provider newNotificationWorkerProvider = impl.newNotificationWorkerProvider;
      builder.put("moe.galraria.aluminium.v1wip.pushwip.NewNotificationWorker", newNotificationWorkerProvider);
      builder.put("moe.galraria.aluminium.v1.features.push.clear.NotificationCleanerWorker", impl.notificationCleanerWorkerProvider);
      builder.put("moe.galraria.aluminium.app.notifications.inbox.NotificationWorker", impl.notificationWorkerProvider);
      builder.put("moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitWorker", impl.rateLimitWorkerProvider);
      Map map = builder.build();
      app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
      app.ioScope = (CoroutineScope) impl.coroutineScopeProvider.get();
      // The two eager readers are requested from their providers here, during startup, but the
      // returned objects are not stored anywhere.
      EagerKVReader eagerKVReader = (EagerKVReader) impl.eagerKVReaderProvider.get();
      EagerReader eagerReader = (EagerReader) impl.eagerReaderProvider.get();
      app.settings = (Settings) impl.settingsProvider.get();
    }
    // Injection runs before the superclass call, so the fields are already set when it runs.
    super.onCreate();
  }
}
