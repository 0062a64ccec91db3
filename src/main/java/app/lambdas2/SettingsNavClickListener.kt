/*
 * Opens one of three settings screens from a fragment on click, then runs the callback held in
 * dismissAction. Mode 0 opens SettingsAccountsActivity, 1 opens SettingsActivity and any other
 * value opens SettingsAboutActivity. The callback is read from the Ref.ObjectRef at click time, so
 * whatever is stored there then is invoked.
 */
package app.lambdas2

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.dev.startFragmentActivity
import moe.galraria.aluminium.features.settings.SettingsActivity
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity

class SettingsNavClickListener(
    private val fragment: Fragment,
    private val dismissAction: Ref.ObjectRef<() -> Any?>,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // requireContext throws IllegalStateException if the fragment is not attached, and
                // then the dismiss callback is never reached.
                startFragmentActivity(fragment, 
                    Intent(
                        fragment.requireContext(),
                        SettingsAccountsActivity::class.java
                    )
                )
                // Dismissal runs only after startFragmentActivity returns; its result is
                // discarded.
                dismissAction.element()
            }
            1 -> {
                startFragmentActivity(fragment, Intent(fragment.requireContext(), SettingsActivity::class.java))
                dismissAction.element()
            }
            else -> {
                startFragmentActivity(fragment, 
                    Intent(
                        fragment.requireContext(),
                        SettingsAboutActivity::class.java
                    )
                )
                dismissAction.element()
            }
        }
    }
}
