/*
 * Builds the retained-activity component from the shared singleton component. A
 * SavedStateHandleHolder must be supplied through savedStateHandleHolder() first; build() throws
 * IllegalStateException naming that class while it is still null.
 */
package moe.galraria.aluminium

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

internal class ActivityRetainedCBuilder : ActivityRetainedComponentBuilder {
  val singletonCImpl: SingletonCImpl

  var savedStateHandleHolder: SavedStateHandleHolder? = null

  constructor(singletonCImpl: SingletonCImpl) {
    this.singletonCImpl = singletonCImpl
  }

  /**
   * Accepts null, and passing null leaves build() failing its check.
   */
  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):
      ActivityRetainedComponentBuilder {
    this.savedStateHandleHolder = savedStateHandleHolder
    return this
  }

  override fun build(): ActivityRetainedComponent {
    checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
    return ActivityRetainedCImpl(singletonCImpl)
  }
}
