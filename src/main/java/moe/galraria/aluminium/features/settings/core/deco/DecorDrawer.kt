/*
 * Covariant wrapper holding one decor for storage in the bridge's maps.
 */
package moe.galraria.aluminium.features.settings.core.deco

class DecorDrawer<out D>(val decor: D)
