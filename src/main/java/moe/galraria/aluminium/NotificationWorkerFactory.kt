/*
 * Gives WorkManager a way to build NotificationWorker objects. Every call to create() makes a new
 * worker, and each worker receives the same NotificationRepository, which the singleton
 * component's DoubleCheck provider builds on first use.
 */
package moe.galraria.aluminium

import android.content.Context

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import moe.galraria.aluminium.app.notifications.inbox.NotificationWorker
import moe.galraria.aluminium.v1wip.NotificationRepository

/**
 * Builds NotificationWorker instances. The switching provider is kept only for access to
 * singletonCImpl.
 */
internal class NotificationWorkerFactory : WorkerAssistedFactory<ListenableWorker> {
  /**
   * This is the SwitchingProvider for case 30 in SingletonCImpl. Its singletonCImpl field is the
   * component that create() reads the repository provider from.
   */
  val switchingProvider: SingletonCImpl.SwitchingProvider<*>

  constructor(switchingProvider: SingletonCImpl.SwitchingProvider<*>) {
    this.switchingProvider = switchingProvider
  }

  /**
   * The provider is typed Provider<Any>, so its value has to be cast to NotificationRepository
   * before it is passed to the worker.
   */
  override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
    // A new worker per call; the NotificationRepository is the shared singleton.
    return NotificationWorker(appContext, params,
        switchingProvider.singletonCImpl.notificationRepositoryProvider.get() as NotificationRepository)
  }
}
