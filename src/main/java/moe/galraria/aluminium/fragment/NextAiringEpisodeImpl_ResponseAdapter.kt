/*
 * Parses and writes NextAiringEpisode JSON. Reading matches each key against RESPONSE_FIELDS by
 * index, keeps the three integers in nullable locals, and then builds the data class. It fails
 * through missingField if any of the three is absent. Writing emits the same three keys in the
 * same order.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object NextAiringEpisodeImpl_ResponseAdapter {
    public object NextAiringEpisode : Adapter<moe.galraria.aluminium.fragment.NextAiringEpisode> {
        /**
         * The index of each name must match its when branch below; for example, "episode" is index
         * 2 and is stored by branch 2.
         */
        public val RESPONSE_FIELDS: List<String> = listOf("airingAt", "timeUntilAiring", "episode")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                moe.galraria.aluminium.fragment.NextAiringEpisode {
            var airingAt: Int? = null
            var timeUntilAiring: Int? = null
            var episode: Int? = null

            // Reading stops at the first index outside 0..2, which marks the end of the object.
            loop@while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> airingAt = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> timeUntilAiring = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> episode = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // All three values are required. An object holding only airingAt and episode fails
            // with an error naming timeUntilAiring, because that check comes before episode.
            return moe.galraria.aluminium.fragment.NextAiringEpisode(
                airingAt = airingAt ?: missingField(reader, "airingAt"),
                timeUntilAiring = timeUntilAiring ?: missingField(reader, "timeUntilAiring"),
                episode = episode ?: missingField(reader, "episode")
            )
        }

        /**
         * Every key is written unconditionally, because none of the three properties can be null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: moe.galraria.aluminium.fragment.NextAiringEpisode,
        ) {
            writer.name("airingAt")
            IntAdapter.toJson(writer, customScalarAdapters, value.airingAt)
            writer.name("timeUntilAiring")
            IntAdapter.toJson(writer, customScalarAdapters, value.timeUntilAiring)
            writer.name("episode")
            IntAdapter.toJson(writer, customScalarAdapters, value.episode)
        }
    }
}
