/*
 * Maps the app's many color role names onto a smaller set of Material theme attributes. JvmField
 * exposes each one as a plain static field, so Java views can reach them. Many fields are aliases
 * that hold the same attribute id.
 */
package moe.galraria.convenience

import moe.galraria.aluminium.R

/**
 * Color roles of the app, as theme attributes.
 */
class TonalColor {

    /**
     * These values are attribute ids, not colors. Resolve them against a theme, for example with
     * resolveColor, which falls back to 0xFF0000 when the attribute is not set. Several roles share
     * one Material attribute.
     */
    companion object {

        /**
         * Five names resolve to colorPrimary. Each field is its own assignment, so retargeting one
         * name leaves its aliases on the old attribute.
         */
        @JvmField val primary = R.attr.colorPrimary
        @JvmField val Primary = R.attr.colorPrimary
        @JvmField val accent = R.attr.colorPrimary
        @JvmField val Accent = R.attr.colorPrimary
        @JvmField val accentText = R.attr.colorPrimary
        @JvmField val onPrimary = R.attr.colorOnPrimary
        @JvmField val OnAccent = R.attr.colorOnPrimary
        @JvmField val primaryContainer = R.attr.colorPrimaryContainer

        /**
         * container and Container are the same attribute as secondaryContainer, and both
         * onContainer spellings share one attribute too.
         */
        @JvmField val secondary = R.attr.colorSecondary
        @JvmField val secondaryContainer = R.attr.colorSecondaryContainer
        @JvmField val container = R.attr.colorSecondaryContainer
        @JvmField val Container = R.attr.colorSecondaryContainer
        @JvmField val onContainer = R.attr.colorOnSecondaryContainer
        @JvmField val OnContainer = R.attr.colorOnSecondaryContainer

        @JvmField val tertiary = R.attr.colorTertiary
        /**
         * repeatingColor shares colorTertiary with tertiary.
         */
        @JvmField val repeatingColor = R.attr.colorTertiary
        @JvmField val TertiaryContainer = R.attr.colorTertiaryContainer

        @JvmField val error = R.attr.colorError
        @JvmField val Error = R.attr.colorError
        @JvmField val errorColor = R.attr.colorError

        /**
         * background is the platform attribute from android.R. The other roles come from the app's
         * own R.
         */
        @JvmField val background = android.R.attr.colorBackground
        @JvmField val surface = R.attr.colorSurface
        @JvmField val Surface = R.attr.colorSurface
        @JvmField val surfaceVariant = R.attr.colorSurfaceVariant
        /**
         * Card, revealed and hidden backgrounds step up through the surface container tones:
         * Container, then High, then Highest.
         */
        @JvmField val cardBackground = R.attr.colorSurfaceContainer
        @JvmField val revealedBackground = R.attr.colorSurfaceContainerHigh
        @JvmField val hiddenBackground = R.attr.colorSurfaceContainerHighest

        /**
         * Six text and icon names all resolve to colorOnSurface, so they cannot be themed apart
         * here.
         */
        @JvmField val onSurface = R.attr.colorOnSurface
        @JvmField val OnSurface = R.attr.colorOnSurface
        @JvmField val textColor = R.attr.colorOnSurface
        @JvmField val defaultText = R.attr.colorOnSurface
        @JvmField val revealedText = R.attr.colorOnSurface
        @JvmField val iconPrimary = R.attr.colorOnSurface

        /**
         * Seven muted text and icon names share colorOnSurfaceVariant, neutralVariant40 among
         * them.
         */
        @JvmField val onSurfaceVariant = R.attr.colorOnSurfaceVariant
        @JvmField val secondaryText = R.attr.colorOnSurfaceVariant
        @JvmField val Muted = R.attr.colorOnSurfaceVariant
        @JvmField val neutral = R.attr.colorOnSurfaceVariant
        @JvmField val neutralVariant40 = R.attr.colorOnSurfaceVariant
        @JvmField val iconColor = R.attr.colorOnSurfaceVariant
        @JvmField val iconSecondary = R.attr.colorOnSurfaceVariant

        @JvmField val outline = R.attr.colorOutline
        @JvmField val outlineVariant = R.attr.colorOutlineVariant

        /**
         * Tones of the unelevated filter chip, matching the roles its twin in the filter sheet
         * uses: L90 text and icon, L40 stroke, L60 background, L70 secondary icon.
         */
        @JvmField val L90 = R.attr.colorOnSurface
        @JvmField val L40 = R.attr.colorOutline
        @JvmField val L60 = R.attr.colorSurface
        @JvmField val L70 = R.attr.colorOnSurfaceVariant
    }
}
