/*
 * Writes a PersistentListWrapper as a plain list, but while reading JSON it drops elements that
 * fail to decode instead of failing the whole list. Writing and the descriptor come straight from
 * a ListSerializer over the element serializer.
 */
package moe.galraria.aluminium.app.preferences.core

import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.json.JsonDecoder

class SafeListSerializer<T>(private val valueSerializer: KSerializer<T>): KSerializer<PersistentListWrapper<T>> {
    private val listSerializer = ListSerializer(valueSerializer)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: PersistentListWrapper<T>) {
        listSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentListWrapper<T> {
        // The list is nullable so that a failed element can be recorded here and removed at the
        // end.
        val items = mutableListOf<T?>()

        decoder.decodeStructure(descriptor) {
            while (decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) {
                try {
                    // Read the whole element first so a bad entry is skipped without breaking the rest
                    val jsonDecoder = this as JsonDecoder
                    val element = jsonDecoder.decodeJsonElement()
                    items += jsonDecoder.json.decodeFromJsonElement(valueSerializer, element)
                } catch (_: Exception) {
                    items += null
                }
            }
        }

        // For the JSON [1, "x", 3] read with an Int serializer, items becomes [1, null, 3] and the
        // result is [1, 3]; an empty array gives an empty list.
        val list = items.filterNotNull().toPersistentList()

        return PersistentListWrapper(list)
    }
}
