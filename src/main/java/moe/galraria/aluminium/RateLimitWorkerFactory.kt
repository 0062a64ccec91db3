/*
 * Gives WorkManager a way to build RateLimitWorker objects. Every call to create() makes a new
 * worker, and each worker receives the single RateLimitTracker, which the singleton component
 * builds once on first request and shares with the ApolloClient.
 */
package moe.galraria.aluminium

import android.content.Context

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitTracker
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitWorker

/**
 * Builds RateLimitWorker instances. The switching provider is kept only for access to
 * singletonCImpl.
 */
internal class RateLimitWorkerFactory : WorkerAssistedFactory<ListenableWorker> {
  /**
   * This is the SwitchingProvider for case 31 in SingletonCImpl, through which create() reaches
   * the component.
   */
  val switchingProvider: SingletonCImpl.SwitchingProvider<*>

  constructor(switchingProvider: SingletonCImpl.SwitchingProvider<*>) {
    this.switchingProvider = switchingProvider
  }

  /**
   * rateLimitTrackerProvider is typed Provider<Any>, so its value is cast to RateLimitTracker
   * before it reaches the worker.
   */
  override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
    // The worker reads the same RateLimitTracker that the ApolloClient's interceptors feed.
    return RateLimitWorker(appContext, params,
        switchingProvider.singletonCImpl.rateLimitTrackerProvider.get() as RateLimitTracker)
  }
}
