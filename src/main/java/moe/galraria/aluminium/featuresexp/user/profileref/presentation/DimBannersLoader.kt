/*
 * Suspends until the DimBanners setting emits its first value, then stores that value in the
 * caller's BooleanRef.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.app.preferences.keys.DimBanners
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean

suspend fun UserActivity.loadDimBanners(flag: Ref.BooleanRef) {
    val dimBanners = settings.observeBoolean(DimBanners).first()
    flag.element = dimBanners
}
