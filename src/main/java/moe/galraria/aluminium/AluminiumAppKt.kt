/*
 * Exposes the app's ignore-custom-fonts setting, read once by blocking on a preferences lens, and
 * a one-permit semaphore that callers share.
 */
@file:JvmName("AluminiumAppKt")

package moe.galraria.aluminium

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import moe.galraria.aluminium.core.data.util.datastore.lens.dataFlow
import moe.galraria.aluminium.core.data.util.datastore.lens.focusOf
import moe.galraria.aluminium.v1.core.data.preferences.getAppPreferences
import moe.galraria.aluminium.v1.core.data.preferences.ignoreCustomFontsLens

// Read once on first access and kept for the rest of the process
val ignoreCustomFontsMemo = lazy {
    // Blocks the first caller's thread until the flow emits, and first() then stops collecting, so
    // later preference changes are not seen.
    runBlocking {
        val preferences = getAppPreferences(AluminiumApp.context)
        ignoreCustomFontsLens
            .focusOf(preferences)
            .dataFlow()
            .first()
    }
}

@JvmField
val semaphore = Semaphore(1)
