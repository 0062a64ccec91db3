/*
 * Chained setters store the two values in nullable fields, and build() unwraps them with
 * checkNotNull and passes them, with the two parent components fixed at construction, to a new
 * ViewModelCImpl.
 */
package moe.galraria.aluminium

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Collects the SavedStateHandle and lifecycle of one view model for a new ViewModelCImpl; the
 * Hilt view-model factory fills both before build().
 */
internal class ViewModelCBuilder : ViewModelComponentBuilder {
  val singletonCImpl: SingletonCImpl

  val activityRetainedCImpl: ActivityRetainedCImpl

  /**
   * Stays null until savedStateHandle() runs; calling the setter again replaces the earlier
   * handle.
   */
  var savedStateHandle: SavedStateHandle? = null

  var viewModelLifecycle: ViewModelLifecycle? = null

  constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
  }

  /**
   * Returns this so the calls can be chained; the two setters may run in either order.
   */
  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
    this.savedStateHandle = handle
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
    this.viewModelLifecycle = viewModelLifecycle
    return this
  }

  override fun build(): ViewModelComponent {
    // build() throws if either setter was never called.
    val savedStateHandle = checkNotNull(savedStateHandle) {
      "${SavedStateHandle::class.java.canonicalName} must be set"
    }
    val viewModelLifecycle = checkNotNull(viewModelLifecycle) {
      "${ViewModelLifecycle::class.java.canonicalName} must be set"
    }
    // Each build() makes a new ViewModelCImpl, but all of them share the singletonCImpl and
    // activityRetainedCImpl given to this builder's constructor.
    return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle)
  }
}
