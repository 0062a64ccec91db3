/*
 * Converts the GetPostsQuery JSON response to and from its Kotlin model classes, with one adapter
 * object per nested type. Data reads a nullable Page, Page reads pageInfo and a nullable list of
 * nullable Activity entries, and each Activity reads its __typename and then picks which
 * type-specific adapters to run. Those adapters, and PageInfo, call reader.rewind() to parse the
 * same JSON object a second time from its start, where fragment adapters pick out their own
 * fields. toJson walks the same tree and writes fields in the same order as they are read.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import moe.galraria.aluminium.GetPostsQuery
import moe.galraria.aluminium.fragment.MessagePostFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PostListFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PostStatusFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

/**
 * Each nested object is stateless and shared, and the index order of its RESPONSE_NAMES must match
 * the numbered branches of the `when` in its fromJson.
 */
object GetPostsQuery_ResponseAdapter {
    /**
     * Reads a polymorphic activity entry; the model keeps the raw __typename plus one nullable
     * slot for each of the three possible concrete types.
     */
    object Activity : Adapter<GetPostsQuery.Activity> {
        /**
         * Only __typename is read here; every other field of an activity is read later by the
         * type-specific adapters after a rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetPostsQuery.Activity {
            var __typename: String? = null
            while (true) {
                // selectName returns the index of the current key in RESPONSE_NAMES, so 0 means
                // "__typename"; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No type-specific adapter can be chosen without a type name, so a missing __typename
            // fails here with IllegalStateException rather than through missingField.
            check(__typename != null) {
                "__typename was not found"
            }

            // Each matching inline fragment reads the object again from its start
            var __onMessageActivity: GetPostsQuery.OnMessageActivity? = null
            // The check passes when __typename is in the listed set, given the false variables and
            // deferred fragment identifiers held in customScalarAdapters; for example, with
            // __typename "TextActivity" this check and the ListActivity one fail, and only
            // onTextActivity is set.
            if (possibleTypes("MessageActivity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The loop above has already moved past __typename, so the reader must go back to
                // the start for the sub-adapter to see the whole object.
                reader.rewind()
                __onMessageActivity = OnMessageActivity.fromJson(reader, customScalarAdapters)
            }

            var __onTextActivity: GetPostsQuery.OnTextActivity? = null
            if (possibleTypes("TextActivity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                __onTextActivity = OnTextActivity.fromJson(reader, customScalarAdapters)
            }

            var __onListActivity: GetPostsQuery.OnListActivity? = null
            if (possibleTypes("ListActivity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                __onListActivity = OnListActivity.fromJson(reader, customScalarAdapters)
            }

            // Slots whose type did not match stay null, so an unrecognised __typename still yields
            // an Activity with all three slots null.
            return GetPostsQuery.Activity(
                __typename,
                __onMessageActivity,
                __onTextActivity,
                __onListActivity,
            )
        }

        /**
         * The surrounding braces come from the obj() wrapper used by Page, so this method writes
         * only names and values inside the object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery.Activity,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Null slots are skipped, so only the type-specific fields that were filled on read
            // get written back.
            if (value.onMessageActivity != null) {
                OnMessageActivity.toJson(writer, customScalarAdapters, value.onMessageActivity)
            }

            if (value.onTextActivity != null) {
                OnTextActivity.toJson(writer, customScalarAdapters, value.onTextActivity)
            }

            if (value.onListActivity != null) {
                OnListActivity.toJson(writer, customScalarAdapters, value.onListActivity)
            }
        }
    }

    object Data : Adapter<GetPostsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "Page"
        )

        /**
         * Root adapter for the response's data object, holding the nullable Page.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetPostsQuery.Data {
            var __page: GetPostsQuery.Page? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) wraps Page with object begin and end handling, and nullable()
                    // turns a JSON null into a null page; Page itself never rewinds.
                    0 ->
                    __page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the "Page" key never appears, page stays null instead of failing.
            return GetPostsQuery.Data(
                __page,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery.Data,
        ) {
            // The key is written even when page is null, giving "Page": null in the output.
            writer.name("Page")
            Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
        }
    }

    object OnListActivity : Adapter<GetPostsQuery.OnListActivity> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "type",
        )

        /**
         * Reads __typename and type directly, then rewinds so the list fragment adapter can read
         * its own fields from the same object.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetPostsQuery.OnListActivity {
            var __typename: String? = null
            var __type: ActivityType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() lets type be JSON null; a missing "type" key also leaves __type
                    // null.
                    1 -> __type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads its fields from the start of the object
            reader.rewind()
            val __postListFragment = PostListFragmentImpl_ResponseAdapter.PostListFragment.fromJson(reader, customScalarAdapters)

            // Unlike type, __typename is required: missingField raises an error naming the field
            // when the key never appeared.
            return GetPostsQuery.OnListActivity(
                __typename ?: missingField(reader, "__typename"),
                __type,
                __postListFragment,
            )
        }

        /**
         * Writes __typename and type first, then lets the fragment adapter add its fields to the
         * same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery.OnListActivity,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("type")
            ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            PostListFragmentImpl_ResponseAdapter.PostListFragment.toJson(writer, customScalarAdapters, value.postListFragment)
        }
    }

    object OnMessageActivity : Adapter<GetPostsQuery.OnMessageActivity> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "type",
        )

        /**
         * Follows the same read, rewind and delegate pattern as OnListActivity, but hands the
         * object to the message post fragment adapter.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetPostsQuery.OnMessageActivity {
            var __typename: String? = null
            var __type: ActivityType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads its fields from the start of the object
            reader.rewind()
            val __messagePostFragment = MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.fromJson(reader, customScalarAdapters)

            return GetPostsQuery.OnMessageActivity(
                __typename ?: missingField(reader, "__typename"),
                __type,
                __messagePostFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery.OnMessageActivity,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("type")
            ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.toJson(writer, customScalarAdapters, value.messagePostFragment)
        }
    }

    object OnTextActivity : Adapter<GetPostsQuery.OnTextActivity> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "type",
        )

        /**
         * Follows the same read, rewind and delegate pattern as OnListActivity, but hands the
         * object to the post status fragment adapter.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetPostsQuery.OnTextActivity {
            var __typename: String? = null
            var __type: ActivityType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads its fields from the start of the object
            reader.rewind()
            val __postStatusFragment = PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.fromJson(reader, customScalarAdapters)

            return GetPostsQuery.OnTextActivity(
                __typename ?: missingField(reader, "__typename"),
                __type,
                __postStatusFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery.OnTextActivity,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("type")
            ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.toJson(writer, customScalarAdapters, value.postStatusFragment)
        }
    }

    object Page : Adapter<GetPostsQuery.Page> {
        val RESPONSE_NAMES: List<String> = listOf(
            "pageInfo",
            "activities",
        )

        /**
         * Reads the paging block and the activity list; both are optional and stay null when their
         * keys are absent.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetPostsQuery.Page {
            var __pageInfo: GetPostsQuery.PageInfo? = null
            var __activities: List<GetPostsQuery.Activity?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) is used here and for Activity, whose adapters rewind the reader;
                    // Data wraps Page, which never rewinds, with obj(false).
                    0 ->
                    __pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The chain applies from the inside out: each element may be null, and so may
                    // the list itself. For example, "activities": [null, {...}] yields a two-item
                    // list whose first entry is null.
                    1 ->
                    __activities = Activity.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPostsQuery.Page(
                __pageInfo,
                __activities,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery.Page,
        ) {
            writer.name("pageInfo")
            PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("activities")
            // A null list is written as JSON null, and null entries inside a list are written as
            // null elements.
            Activity.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.activities)
        }
    }

    object PageInfo : Adapter<GetPostsQuery.PageInfo> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Reads __typename, then rewinds so the shared page info fragment adapter can parse its
         * fields from the same object.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetPostsQuery.PageInfo {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads its fields from the start of the object
            reader.rewind()
            // The fragment's result is kept next to __typename in the query's own PageInfo model.
            val __pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
            return GetPostsQuery.PageInfo(
                __typename ?: missingField(reader, "__typename"),
                __pageInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery.PageInfo,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename inside the same JSON object.
            PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
