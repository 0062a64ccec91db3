/*
 * Provides a debug screen for the shared TestCacheActivity.cache. Two text fields and a button
 * write key/value pairs into the cache. Three coroutines collect from it: the most recent write
 * event, the whole contents as a map, and the value under key "1". Each collected value goes into
 * its own remembered state, so any change to the cache shows up in the texts below.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.core.data.util.cache.CacheWrite
import moe.galraria.aluminium.core.data.util.cache.mapFlow
import moe.galraria.aluminium.core.data.util.cache.valueFlow

@Composable
fun CacheTestContent() {
    val key = remember { mutableStateOf("") }
    val value = remember { mutableStateOf("") }

    // Stays null until the updates flow emits its first write after this screen starts collecting.
    val latestWrite = remember { mutableStateOf<CacheWrite<*, *>?>(null) }
    val cacheMap = remember { mutableStateOf(mapOf<String, String>()) }

    val lookedUp = remember { mutableStateOf<String?>(null) }

    Column(modifier = Modifier.padding(16.dp)) {
        TextField(value = key.value, onValueChange = { key.value = it }, label = { Text("Key") })
        TextField(value = value.value, onValueChange = { value.value = it }, label = { Text("Value") })

        // The button only writes to the cache; the texts below change only through the flows
        // collected here.
        Button(onClick = { TestCacheActivity.cache.set(key.value, value.value) }) {
            Text("Write")
        }

        // Keyed on a constant, so collection starts once when this enters composition and is
        // cancelled when it leaves.
        LaunchedEffect("writes") {
            TestCacheActivity.cache.updates.collect { write ->
                latestWrite.value = write
            }
        }
        Text("Latest write: ${latestWrite.value}")

        Divider()

        LaunchedEffect("map") {
            TestCacheActivity.cache.mapFlow().collect { map ->
                cacheMap.value = map
            }
        }
        Text("${cacheMap.value}")

        Divider()

        LaunchedEffect("map") {
            // The key "1" is fixed, so entering "1" as the key shows the written value here.
            TestCacheActivity.cache.valueFlow("1").collect {
                lookedUp.value = it
            }
        }
        Text("key '1' : ${lookedUp.value}")
    }
}
