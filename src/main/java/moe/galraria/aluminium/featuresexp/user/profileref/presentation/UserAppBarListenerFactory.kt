package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class UserAppBarListenerFactory(private val activity: UserActivity) : Function0<UserAppBarListener> {

    override fun invoke(): UserAppBarListener {
        return with(activity) {
            var observe = true
            // The coroutine is tied to the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                appBarListenerUpdate(observe, this@with)
            }
            UserAppBarListener(
                    this,
                    binding.toolbar,
                    binding.toolbarTitle,
                    { data.banner?.let(AniListColors::colorFromHex) ?: data.getColors()!!.primary },
                    { data.banner?.let(AniListColors::getHexTheme)?.first ?: data.getColors()?.isDark },
                    { data.getColors()?.primary ?: defaultCollapsedColor }
            )
        }
    }
}
