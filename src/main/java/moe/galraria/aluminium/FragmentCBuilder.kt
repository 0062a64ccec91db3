/*
 * Gathers the Fragment for a new fragment component and builds a FragmentCImpl over the singleton
 * and owning activity components. fragment() must precede build(), which otherwise throws
 * IllegalStateException naming androidx.fragment.app.Fragment.
 */
package moe.galraria.aluminium

import androidx.fragment.app.Fragment

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

internal class FragmentCBuilder : FragmentComponentBuilder {
  val singletonCImpl: SingletonCImpl

  val activityCImpl: ActivityCImpl

  /**
   * Held only until build(), whose null check requires it to be set.
   */
  var fragment: Fragment? = null

  constructor(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl
  ) {
    this.singletonCImpl = singletonCImpl
    this.activityCImpl = activityCImpl
  }

  override fun fragment(fragment: Fragment): FragmentComponentBuilder {
    this.fragment = fragment
    return this
  }

  override fun build(): FragmentComponent {
    checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
    return FragmentCImpl(singletonCImpl, activityCImpl)
  }
}
