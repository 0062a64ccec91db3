/*
 * Converts the JSON response of the thread-subscription toggle mutation into
 * ToggleThreadSubscriptionMutation objects and back. Data reads one nested object, and
 * ToggleThreadSubscription reads its single isSubscribed flag. There is no __typename check and no
 * rewind here, so the nested object is read once.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.ToggleThreadSubscriptionMutation

object ToggleThreadSubscriptionMutation_ResponseAdapter {
  object Data : Adapter<ToggleThreadSubscriptionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleThreadSubscriptionMutation.Data {
      var toggleThreadSubscription: ToggleThreadSubscriptionMutation.ToggleThreadSubscription? =
          null
      while (true) {
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          // obj(false) skips buffering, because nothing in ToggleThreadSubscription rewinds the
          // reader.
          0 -> toggleThreadSubscription =
              ToggleThreadSubscription.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ToggleThreadSubscriptionMutation.Data(toggleThreadSubscription)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ToggleThreadSubscriptionMutation.Data
    ) {
      // This key must match the entry in RESPONSE_NAMES for written output to be read back.
      writer.name("ToggleThreadSubscription")
      ToggleThreadSubscription.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.toggleThreadSubscription)
    }

    val RESPONSE_NAMES: List<String> = listOf("ToggleThreadSubscription")
  }

  object ToggleThreadSubscription : Adapter<ToggleThreadSubscriptionMutation.ToggleThreadSubscription>
      {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleThreadSubscriptionMutation.ToggleThreadSubscription {
      var isSubscribed: Boolean? = null
      while (true) {
        when (reader.selectName(ToggleThreadSubscription.RESPONSE_NAMES)) {
          // An absent key or a JSON null both leave isSubscribed null. For example, an empty
          // object gives ToggleThreadSubscription(null).
          0 -> isSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleThreadSubscriptionMutation.ToggleThreadSubscription(isSubscribed)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ToggleThreadSubscriptionMutation.ToggleThreadSubscription
    ) {
      writer.name("isSubscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribed)
    }

    val RESPONSE_NAMES: List<String> = listOf("isSubscribed")
  }
}
