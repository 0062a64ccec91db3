/*
 * Sits between the singleton and activity components. It holds one lazily created retained
 * lifecycle object and creates ActivityCBuilder instances that carry both itself and the singleton
 * component downward.
 */
package moe.galraria.aluminium

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider

internal class ActivityRetainedCImpl : AluminiumApp_HiltComponents.ActivityRetainedC {
  val singletonCImpl: SingletonCImpl

  val activityRetainedCImpl: ActivityRetainedCImpl = this

  val lifecycleProvider: Provider<Any>

  constructor(singletonCImpl: SingletonCImpl) {
    this.singletonCImpl = singletonCImpl
    // DoubleCheck caches the first RetainedLifecycleImpl, so every getActivityRetainedLifecycle()
    // call on this component returns the same object.
    this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>())
  }

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
    return lifecycleProvider.get() as ActivityRetainedLifecycle
  }

  override fun activityComponentBuilder(): ActivityComponentBuilder {
    return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
  }

  class SwitchingProvider<T> : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      return RetainedLifecycleImpl() as T
    }
  }
}
