/*
 * Connects kotlinx.serialization JSON to DataStore's Serializer for Filters. Writes encode the
 * whole object as one JSON string on the IO dispatcher, and reads decode it, returning the given
 * default when the stored text cannot be parsed.
 */
package moe.galraria.aluminium.app.preferences.keys

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class FiltersJsonSerializer(filters: Filters) : Serializer<Filters> {
	override val defaultValue: Filters = filters
	private val json = Json
	
	override suspend fun writeTo(t: Filters, output: OutputStream) {
		withContext(Dispatchers.IO) { output.write(json.encodeToString(Filters.serializer(), t).encodeToByteArray()) }
	}
	
	override suspend fun readFrom(input: InputStream): Filters {
		try {
			val string = String(input.readBytes())
			return json.decodeFromString(Filters.serializer(), string)
		} catch (exception: SerializationException) {
			exception.printStackTrace()
		}
		
		// Reached only after a SerializationException; other exceptions, such as I/O errors, reach
		// the caller.
		return defaultValue
	}
	
}
