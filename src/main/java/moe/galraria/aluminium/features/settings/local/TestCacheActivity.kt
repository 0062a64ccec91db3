/*
 * Hosts the cache test screen, backed by one FLCache of strings in the companion object that the
 * composables read and write directly.
 */
package moe.galraria.aluminium.features.settings.local

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import moe.galraria.aluminium.core.data.util.cache.FLCache

class TestCacheActivity : ComponentActivity() {
    companion object {
        /**
         * Lives in the companion, so it is created once and kept across activity instances.
         */
        val cache = FLCache<String, String>(100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = ComposableSingletons.TestCacheActivityKt.testCacheContent5 as @Composable () -> Unit)
    }

}
