package moe.galraria.convenience

import moe.galraria.aluminium.R

/**
 * Object for getting interpolator attributes.
 */
object Interpolator {

    /** Theme attribute for the emphasized interpolator */
    val emphasizedInterpolator = R.attr.motionEasingEmphasizedInterpolator

    /** Theme attribute for the emphasized decelerate interpolator */
    val emphasizedDecelerateInterpolator = R.attr.motionEasingEmphasizedDecelerateInterpolator

    /** Theme attribute for the emphasized accelerate interpolator */
    val emphasizedAccelerateInterpolator = R.attr.motionEasingEmphasizedAccelerateInterpolator
}
