/*
 * Supplies creation extras for the thread view model. It copies the activity's default extras,
 * takes their default-args bundle or a new one, and, when the activity was opened with a data URI,
 * passes that URI to putNotificationAction through an InterceptedBundleBuilder wrapping the same
 * bundle.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import moe.galraria.aluminium.v1.features.push.clear.putNotificationAction

class ForumThreadActivityBundleInterceptor(
    private val activity: ForumThreadActivity,
    private val savedStateActivity: ForumThreadActivity
) : Function0<MutableCreationExtras> {
    override fun invoke(): MutableCreationExtras {
        val creationExtras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            val bundle =
                this[DEFAULT_ARGS_KEY] ?: Bundle()
            val builder = InterceptedBundleBuilder(bundle)

            savedStateActivity.intent?.data
                ?.let { uri -> builder.putNotificationAction(uri) }
            // Stored back so a newly created bundle, not only an existing one, reaches the view
            // model's SavedStateHandle.
            this[DEFAULT_ARGS_KEY] = bundle
        }
        return creationExtras
    }

}
