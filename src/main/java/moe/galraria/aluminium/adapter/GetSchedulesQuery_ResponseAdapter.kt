/*
 * Converts the JSON response of GetSchedulesQuery to and from its Kotlin model classes through
 * nested Adapter objects. Data reads "Page" through Page, which reads pageInfo and airingSchedules
 * through PageInfo and AiringSchedule. Those two adapters read only __typename, then rewind the
 * reader and pass the same JSON object to a fragment adapter, which reads the rest of the fields.
 * Each toJson writes names in the same order the matching fromJson reads them and delegates nested
 * values to the same adapters.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetSchedulesQuery
import moe.galraria.aluminium.fragment.ScheduleFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

object GetSchedulesQuery_ResponseAdapter {
    object Data : Adapter<GetSchedulesQuery.Data> {
        val RESPONSE_NAMES = listOf("Page")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetSchedulesQuery.Data {
            var page: GetSchedulesQuery.Page? = null

            // The loop stops on the first result that is not a listed index, such as at the end of
            // the object. If "Page" never appears, page stays null.
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unbuffered obj(false) works here because Page.fromJson never rewinds its
                    // reader.
                    0 -> page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetSchedulesQuery.Data(
                    page = page
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchedulesQuery.Data) {
            writer.name("Page")
            Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
        }
    }

    object Page : Adapter<GetSchedulesQuery.Page> {
        val RESPONSE_NAMES = listOf("pageInfo", "airingSchedules")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetSchedulesQuery.Page  {
            var pageInfo: GetSchedulesQuery.PageInfo? = null
            // Two levels of nullability: the list may be null, and so may each entry. For example,
            // [null, {...}] gives a list of two whose first item is null.
            var airingSchedules: List<GetSchedulesQuery.AiringSchedule?>? = null

            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the object so that the rewind inside PageInfo.fromJson can
                    // replay it. An unbuffered reader could not go back.
                    0 -> pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> airingSchedules = AiringSchedule.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetSchedulesQuery.Page(
                    pageInfo = pageInfo,
                    airingSchedules = airingSchedules
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchedulesQuery.Page) {
            writer.name("pageInfo")
            PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("airingSchedules")
            AiringSchedule.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.airingSchedules)
        }
    }

    object PageInfo : Adapter<GetSchedulesQuery.PageInfo> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetSchedulesQuery.PageInfo  {
            var typeName: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinding restarts the same buffered object. The fragment adapter then reads its
            // fields from the start, including any that came before __typename.
            reader.rewind()
            val pageInfoFragment = moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

            // __typename is required: if the loop never saw it, missingField fails the read
            // instead of building a PageInfo without it.
            return GetSchedulesQuery.PageInfo(
                    __typename = typeName ?: missingField(reader, "__typename"),
                    pageInfoFragment = pageInfoFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchedulesQuery.PageInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields into the same JSON object right after __typename,
            // with no enclosing name, which matches how fromJson read them.
            moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer,
                customScalarAdapters, value.pageInfoFragment)
        }
    }


    object AiringSchedule : Adapter<GetSchedulesQuery.AiringSchedule> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetSchedulesQuery.AiringSchedule  {
            var typeName: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // This rewind works for the same reason as in PageInfo: AiringSchedule is only read
            // through obj(true) in Page, so its reader is buffered.
            reader.rewind()
            val scheduleFragment = ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.fromJson(reader, customScalarAdapters)
            return GetSchedulesQuery.AiringSchedule(
                    __typename = typeName ?: missingField(reader, "__typename"),
                    scheduleFragment = scheduleFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchedulesQuery.AiringSchedule) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment
                    .toJson(writer, customScalarAdapters, value.scheduleFragment)
        }
    }
}
