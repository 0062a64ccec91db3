/*
 * Builds NotificationCleanerWorker for WorkManager. It forwards the context and parameters and
 * reads NotificationRepository from the singleton component, reached through the stored
 * SwitchingProvider, each time create() runs.
 */
package moe.galraria.aluminium

import android.content.Context

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import moe.galraria.aluminium.v1.features.push.clear.NotificationCleanerWorker
import moe.galraria.aluminium.v1wip.NotificationRepository

internal class NotificationCleanerWorkerFactory : WorkerAssistedFactory<ListenableWorker> {
  val switchingProvider: SingletonCImpl.SwitchingProvider<*>

  constructor(switchingProvider: SingletonCImpl.SwitchingProvider<*>) {
    this.switchingProvider = switchingProvider
  }

  override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
    // The cast throws ClassCastException if the provider yields anything other than
    // NotificationRepository, and in that case no worker is created.
    return NotificationCleanerWorker(appContext, params,
        switchingProvider.singletonCImpl.notificationRepositoryProvider.get() as NotificationRepository)
  }
}
