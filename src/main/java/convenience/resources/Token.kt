/*
 * Groups Material theme attribute IDs under nested objects. Each value is an attribute ID, not a
 * color, duration or style, so it must be resolved against a theme, for example with resolveColor
 * or getInterpolator.
 */
package convenience.resources

import moe.galraria.aluminium.R

/**
 * Material Design theme attribute tokens: color, duration and easing.
 */
object Token {

    object color {

        val primary = R.attr.colorPrimary
        val tertiary = R.attr.colorTertiary
        val primaryContainer = R.attr.colorPrimaryContainer
        val onPrimaryContainer = R.attr.colorOnPrimaryContainer

        val secondaryContainer = R.attr.colorSecondaryContainer
        val onSecondaryContainer = R.attr.colorOnSecondaryContainer

        val error = R.attr.colorError
        val errorContainer = R.attr.colorErrorContainer
        val onErrorContainer = R.attr.colorOnErrorContainer

        val surface = R.attr.colorSurface
        val onSurface = R.attr.colorOnSurface

        val surfaceVariant = R.attr.colorSurfaceVariant
        val onSurfaceVariant = R.attr.colorOnSurfaceVariant

        val surfaceContainer = R.attr.colorSurfaceContainer

        val outline = R.attr.colorOutline
    }


    object duration {

        val longDuration1 = R.attr.motionDurationLong1
    }


    object easing {

        val emphasizedInterpolator = R.attr.motionEasingEmphasizedInterpolator
        val emphasizedDecelerateInterpolator = R.attr.motionEasingEmphasizedDecelerateInterpolator
        val emphasizedAccelerateInterpolator = R.attr.motionEasingEmphasizedAccelerateInterpolator

        /**
         * These are aliases: emphasized and EMPHASIZED_DECELERATE hold the same attribute IDs as
         * the interpolator entries above.
         */
        val emphasized = emphasizedInterpolator
        val EMPHASIZED_DECELERATE = emphasizedDecelerateInterpolator
    }


    object typography {

        /**
         * Text appearance attributes: resolve them to a style with resolveAttributeResourceId.
         * The emphasized label is the medium-weight 14 sp title style.
         */
        val LABEL_LARGE = R.attr.textAppearanceLabelLarge
        /**
         * The emphasized label uses the TitleSmall attribute rather than a label attribute.
         */
        val LABEL_LARGE_EMPHASIZED = R.attr.textAppearanceTitleSmall
        /**
         * This shares that TitleSmall attribute, so restyling it in the theme changes both the
         * username and the emphasized label.
         */
        val usernameAppearance = R.attr.textAppearanceTitleSmall
        val amountLarge = R.attr.textAppearanceHeadlineLarge
    }
}
