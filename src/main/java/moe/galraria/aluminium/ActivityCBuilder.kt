/*
 * Collects the Activity for a new activity-level component and builds an ActivityCImpl that shares
 * the given singleton and retained components. activity() must be called before build().
 */
package moe.galraria.aluminium

import android.app.Activity

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

internal class ActivityCBuilder : ActivityComponentBuilder {
  val singletonCImpl: SingletonCImpl

  val activityRetainedCImpl: ActivityRetainedCImpl

  var activity: Activity? = null

  constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
  }

  override fun activity(activity: Activity): ActivityComponentBuilder {
    this.activity = activity
    return this
  }

  override fun build(): ActivityComponent {
    // Throws IllegalStateException naming android.app.Activity when activity() was never called,
    // so no component is built without its activity.
    checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
    return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
  }
}
