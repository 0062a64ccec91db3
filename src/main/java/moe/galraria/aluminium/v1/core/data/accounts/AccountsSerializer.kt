/*
 * Converts Accounts to and from UTF-8 JSON for DataStore; decoding failures fall back to the given
 * default instead of throwing.
 */
package moe.galraria.aluminium.v1.core.data.accounts

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class AccountsSerializer(override val defaultValue: Accounts) : Serializer<Accounts> {
    private val json = Json

    override suspend fun readFrom(input: InputStream): Accounts {
        return try {
            // The whole stream is read into one string first; malformed JSON throws
            // SerializationException, which the catch turns into defaultValue.
            json.decodeFromString(
                deserializer = Accounts.serializer(),
                string = input.readBytes().toString(Charsets.UTF_8),
            )
        } catch (e: SerializationException) {
            e.printStackTrace()
            defaultValue
        }
    }

    override suspend fun writeTo(t: Accounts, output: OutputStream) {
        // Encoding and the blocking write run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            output.write(
                json.encodeToString(
                    serializer = Accounts.serializer(),
                    value = t,
                ).encodeToByteArray()
            )
        }
    }
}
