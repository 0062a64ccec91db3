package moe.galraria.convenience

import moe.galraria.aluminium.R

/**
 * Object for getting duration attributes.
 */
object Duration {

    /**
     * Theme attribute for the long 3 motion duration.
     */
    val longDuration3 = R.attr.motionDurationLong3

    /**
     * Theme attribute for the long 1 motion duration.
     */
    val longDuration1 = R.attr.motionDurationLong1
}
