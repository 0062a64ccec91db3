/*
 * Lets WorkManager create NewNotificationWorker through Hilt. create() passes the app context and
 * worker parameters straight through and adds a NotificationRepository fetched from the singleton
 * component on each call.
 */
package moe.galraria.aluminium

import android.content.Context

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import moe.galraria.aluminium.v1wip.NotificationRepository
import moe.galraria.aluminium.v1wip.pushwip.NewNotificationWorker

internal class NewNotificationWorkerFactory : WorkerAssistedFactory<ListenableWorker> {
  /**
   * Used only to reach its singletonCImpl; the provider's own get() is not called here.
   */
  val switchingProvider: SingletonCImpl.SwitchingProvider<*>

  constructor(switchingProvider: SingletonCImpl.SwitchingProvider<*>) {
    this.switchingProvider = switchingProvider
  }

  override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
    return NewNotificationWorker(appContext, params,
        switchingProvider.singletonCImpl.notificationRepositoryProvider.get() as NotificationRepository)
  }
}
