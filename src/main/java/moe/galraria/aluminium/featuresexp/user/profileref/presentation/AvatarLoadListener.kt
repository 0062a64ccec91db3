/*
 * When the avatar image loads successfully, this animates the avatar view's scale back to 1 on
 * both axes over 700 ms with fastOutExtraSlowIn; start events do nothing.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import coil.request.ImageRequest
import coil.request.SuccessResult
import moe.galraria.aluminium.core.ui.fastOutExtraSlowIn

class AvatarLoadListener(private val activity: UserActivity) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        activity.binding.avatar.animate()
            .scaleX(1F).scaleY(1F)
            .setInterpolator(fastOutExtraSlowIn())
            .setDuration(700)
            .start()
    }
}
