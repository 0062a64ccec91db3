package moe.galraria.aluminium.features.schedule.view

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Reading the store failed: fall back to empty preferences on I/O errors, rethrow anything else.
suspend inline fun catchDefaultFilter(
    flowCollector: FlowCollector<Preferences>,
    throwable: Throwable,
): Unit =
    when (throwable) {
        is IOException -> flowCollector.emit(emptyPreferences())
        else -> throw throwable
    }
