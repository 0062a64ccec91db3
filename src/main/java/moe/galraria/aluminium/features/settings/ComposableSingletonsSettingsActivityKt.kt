/*
 * Holds the settings root's row slots as object fields, so each ComposableLambda is created once,
 * when the object is first loaded, and every composition reuses the same instance. Each field
 * passes a SettingsComposables built with an integer selector to composableLambdaInstance, along
 * with a fixed key and a tracked flag of false.
 */
package moe.galraria.aluminium.features.settings

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import settings.compose.SettingsComposables

/**
 * Titles and icons of the rows of the settings root, in pairs: b and c for General, d and e for
 * push notifications, f and g for Blocks, h and i for Experimental, j and k for Developer options,
 * l and m for Tracking, n and o for Content, p and q for Notifications. Built once and shared.
 */
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$SettingsActivityKt` {
    /**
     * The first argument is the fixed key the runtime groups this lambda under. Changing it
     * changes the lambda's identity across compositions.
     */
    @JvmField val b: ComposableLambda = composableLambdaInstance(-1286215436, false, SettingsComposables(7))
    /**
     * Selectors do not follow field order: b takes 7, c to e take 20 to 22, and f to q take 8 to
     * 19 in sequence. Look up a field's selector rather than inferring it from the field's
     * position.
     */
    @JvmField val c: ComposableLambda = composableLambdaInstance(1542011383, false, SettingsComposables(20))
    @JvmField val d: ComposableLambda = composableLambdaInstance(-1862913163, false, SettingsComposables(21))
    @JvmField val e: ComposableLambda = composableLambdaInstance(977155962, false, SettingsComposables(22))
    @JvmField val f: ComposableLambda = composableLambdaInstance(1670467251, false, SettingsComposables(8))
    @JvmField val g: ComposableLambda = composableLambdaInstance(-1479435204, false, SettingsComposables(9))
    @JvmField val h: ComposableLambda = composableLambdaInstance(-2119016718, false, SettingsComposables(10))
    @JvmField val i: ComposableLambda = composableLambdaInstance(1158963931, false, SettingsComposables(11))
    @JvmField val j: ComposableLambda = composableLambdaInstance(-1567466701, false, SettingsComposables(12))
    @JvmField val k: ComposableLambda = composableLambdaInstance(-1982485798, false, SettingsComposables(13))
    @JvmField val l: ComposableLambda = composableLambdaInstance(1015917524, false, SettingsComposables(14))
    @JvmField val m: ComposableLambda = composableLambdaInstance(-1239123963, false, SettingsComposables(15))
    @JvmField val n: ComposableLambda = composableLambdaInstance(566467381, false, SettingsComposables(16))
    @JvmField val o: ComposableLambda = composableLambdaInstance(-1687577212, false, SettingsComposables(17))
    @JvmField val p: ComposableLambda = composableLambdaInstance(115910678, false, SettingsComposables(18))
    @JvmField val q: ComposableLambda = composableLambdaInstance(-2136131581, false, SettingsComposables(19))
}
