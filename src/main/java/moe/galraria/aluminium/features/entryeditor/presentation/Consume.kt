/*
 * Two constants with no behaviour of their own; callers pick one of them.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

/**
 * When a [SnackbarMessage] counts as shown: once the user acts on it, or as soon as it is up.
 */
enum class Consume {
    OnInteraction,
    Instantly,
}
