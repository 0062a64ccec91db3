/*
 * Reacts to donation screen state for a SettingsDonateActivity, and the mode given at construction
 * sets which value invoke expects. Mode 0 takes a possibly null Donations value and, once one
 * arrives, swaps the loading indicator for the content with an animated transition. Any other mode
 * takes a PurchaseState and answers it with a snackbar, a log line or confetti. Each branch casts
 * its argument without checking first, so callers must pair each mode with its value type.
 */
package app.donate

import android.util.Log
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.features.settings.core.donate.PurchaseState
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateViewModel
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

class DonateStateFunction(
    val activity: SettingsDonateActivity,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when (mode) {
            0 -> {
                // The cast accepts null, so a null value skips the let block and leaves the
                // loading indicator showing.
                it as SettingsDonateViewModel.Donations?
                it?.let {
                    activity.binding.loading.hide()
                    val transition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
                    // The delayed transition has to begin before the visibility change below, so
                    // that change is captured and animated along the Y axis.
                    TransitionManager.beginDelayedTransition(activity.binding.container, transition)
                    activity.binding.content.setHidden(false)
                }
                Unit
            }

            else -> {
                it as PurchaseState
                // Four states are compared by equality, but Error is matched by type because it
                // carries a result whose response code goes into the message.
                if (it == PurchaseState.Pending) {
                    activity.binding.root.showSnackbar(
                        "Your donation is pending. Thank you!",
                        Snackbar.LENGTH_LONG
                    )
                } else if (it == PurchaseState.Success) {
                    activity.binding.root.showSnackbar("Thank you!", Snackbar.LENGTH_LONG)
                    // side bursts are built but never started
                    Party(
                        angle = 315,
                        spread = 35,
                        speed = 25f,
                        position = Position.Relative(0.0, 0.4),
                        emitter = Emitter(1, TimeUnit.SECONDS).max(128)
                    )
                    Party(
                        angle = 225,
                        spread = 35,
                        speed = 25f,
                        position = Position.Relative(1.0, 0.4),
                        emitter = Emitter(1, TimeUnit.SECONDS).max(128)
                    )
                    // Only this party is handed to the view: speed 0 with spread 360 along the
                    // whole top edge, emitting 100 particles per second for five seconds, so about
                    // 500 in all.
                    activity.binding.konfettiView.start(
                        Party(
                            angle = 90,
                            spread = 360,
                            speed = 0f,
                            colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                            position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
                            emitter = Emitter(5, TimeUnit.SECONDS).perSecond(100)
                        )
                    )
                } else if (it == PurchaseState.Cancelled) {
                    Log.d(
                        SettingsDonateActivity::class.simpleName,
                        "Purchase was cancelled"
                    )
                } else if (it == PurchaseState.BillingError) {
                    // An indefinite snackbar stays up until dismissed, unlike the long snackbars
                    // of the other outcomes.
                    activity.binding.root.showSnackbar(
                        "A billing error occurred",
                        Snackbar.LENGTH_INDEFINITE
                    )
                } else if (it is PurchaseState.Error) {
                    activity.binding.root.showSnackbar(
                        activity.getString(
                            R.string.error_Unknown_short,
                            it.result.responseCode
                        ),
                        Snackbar.LENGTH_LONG
                    )
                } else {
                    // Any other PurchaseState ends here with an exception rather than being
                    // ignored.
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }
}
