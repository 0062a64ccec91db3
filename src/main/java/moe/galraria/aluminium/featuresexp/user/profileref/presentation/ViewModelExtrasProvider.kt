/*
 * Builds ViewModel creation extras from the activity's defaults. The default arguments bundle is
 * created if absent, completed from the intent's data URI and stored back.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import moe.galraria.aluminium.v1.features.push.clear.putNotificationAction

class ViewModelExtrasProvider(private val activity: UserActivity) : () -> MutableCreationExtras {
    override fun invoke(): MutableCreationExtras {
        return MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            val argsBundle = get(DEFAULT_ARGS_KEY)
                ?: Bundle()

            val builder = BundleBuilderImpl(argsBundle).apply {
                activity.intent?.data?.let {
                    putNotificationAction(it)
                }
            }

            // Both keys are filled only when missing, so arguments already in the bundle take
            // precedence.
            builder.setArgument("UserID", UserIdBundleBinder(activity)::invoke)
            builder.setArgument("Username", UsernameBundleBinder(activity)::invoke)

            set(DEFAULT_ARGS_KEY, argsBundle)
        }
    }
}
