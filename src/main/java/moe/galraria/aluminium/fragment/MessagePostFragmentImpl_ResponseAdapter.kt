/*
 * Converts a MessagePostFragment response between JSON and typed objects through Apollo adapters.
 * Reading walks the object's keys and matches each against RESPONSE_FIELDS, stores the value in a
 * nullable local, and then builds the data class. Missing required integers fail through
 * missingField. The Messenger and Reply adapters read their own few keys, rewind, and then parse
 * the same object again with another fragment's adapter, so every nested object is read twice.
 * Writing emits the same keys in a fixed order, and each nested object hands off to those other
 * fragment adapters.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

public object MessagePostFragmentImpl_ResponseAdapter {
    public object MessagePostFragment : Adapter<moe.galraria.aluminium.fragment.MessagePostFragment> {
        /**
         * The position of each name is the index that selectName returns, and the when branches
         * depend on it. For example, "likeCount" sits at index 6 and lands in branch 6. Reordering
         * or inserting names without renumbering the branches would store values in the wrong
         * locals.
         */
        public val RESPONSE_FIELDS: List<String> = listOf("id", "type", "createdAt", "isLiked",
            "isLocked", "isSubscribed", "likeCount", "replyCount", "replies", "messenger", "isPrivate",
            "message", "recipientId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                moe.galraria.aluminium.fragment.MessagePostFragment {
            // Every local starts as null so that, after the loop, an absent key can be told apart
            // from a present one. Only id, createdAt, likeCount and replyCount are required later;
            // the rest may stay null.
            var id: Int? = null
            var type: ActivityType? = null
            var createdAt: Int? = null
            var isLiked: Boolean? = null
            var isLocked: Boolean? = null
            var isSubscribed: Boolean? = null
            var likeCount: Int? = null
            var replyCount: Int? = null
            var replies: List<moe.galraria.aluminium.fragment.MessagePostFragment.Reply?>? = null
            var messenger: moe.galraria.aluminium.fragment.MessagePostFragment.Messenger? = null
            var isPrivate: Boolean? = null
            var message: String? = null
            var recipientId: Int? = null

            // The loop ends on any index outside 0..12, which is how the end of the object is
            // reported. After that, the reader has consumed the whole object.
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Wrapping in nullable() lets a JSON null become a null type instead of being
                    // handed to the enum adapter.
                    1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> replyCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Read the chain from the inside out. Each reply uses obj(true), which buffers
                    // the object so Reply.fromJson can rewind it. Each list element may be null,
                    // and the whole list may also be null.
                    8 -> replies = Reply.obj(true).nullable().list().nullable().fromJson(reader,
                        customScalarAdapters)
                    // Buffering through obj(true) is what allows Messenger.fromJson to call rewind
                    // and parse the object a second time.
                    9 -> messenger = Messenger.obj(true).nullable().fromJson(reader,
                        customScalarAdapters)
                    10 -> isPrivate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> recipientId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The four required integers fall back to missingField, which raises an error naming
            // the key. A response lacking "replyCount" therefore fails here rather than yielding a
            // default such as 0.
            return moe.galraria.aluminium.fragment.MessagePostFragment(
                id = id ?: missingField(reader, "id"),
                type = type,
                createdAt = createdAt ?: missingField(reader, "createdAt"),
                isLiked = isLiked,
                isLocked = isLocked,
                isSubscribed = isSubscribed,
                likeCount = likeCount ?: missingField(reader, "likeCount"),
                replyCount = replyCount ?: missingField(reader, "replyCount"),
                replies = replies,
                messenger = messenger,
                isPrivate = isPrivate,
                message = message,
                recipientId = recipientId
            )
        }

        /**
         * Every key is written in the same order as RESPONSE_FIELDS, including keys whose optional
         * values are null. The reader does not rely on key order, but keeping the order makes the
         * output stable.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: moe.galraria.aluminium.fragment.MessagePostFragment,
        ) {
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("type")
            ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("createdAt")
            IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("isLiked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
            writer.name("isLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
            writer.name("isSubscribed")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribed)
            writer.name("likeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
            writer.name("replyCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.replyCount)
            writer.name("replies")
            // This mirrors the adapter chain used when reading, so a value written here can be
            // read back by fromJson unchanged.
            Reply.obj(true).nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.replies)
            writer.name("messenger")
            Messenger.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.messenger)
            writer.name("isPrivate")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("recipientId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.recipientId)
        }
    }

    /**
     * Reads __typename and id directly, then reads the whole object again as a
     * UserViewBasicFragment and keeps the result alongside them.
     */
    public object Messenger : Adapter<moe.galraria.aluminium.fragment.MessagePostFragment.Messenger> {
        public val RESPONSE_FIELDS: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                moe.galraria.aluminium.fragment.MessagePostFragment.Messenger {
            var typename: String? = null
            var id: Int? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment's fields are read again from the start of the same object.
            reader.rewind()
            // Without the rewind above, this call would start at the end of the object and find no
            // fields. The rewind only works because the caller wrapped this adapter in obj(true).
            val userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader,
                customScalarAdapters)

            // Both __typename and id are required, so a messenger object lacking either one fails
            // here.
            return moe.galraria.aluminium.fragment.MessagePostFragment.Messenger(
                typename = typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                userViewBasicFragment = userViewBasicFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: moe.galraria.aluminium.fragment.MessagePostFragment.Messenger,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment adapter writes its fields into the same JSON object with no wrapping
            // name. Its keys therefore sit flat beside __typename and id, matching how fromJson
            // read them from the one object.
            UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer, customScalarAdapters,
                value.userViewBasicFragment)
        }
    }

    /**
     * Reads only __typename directly. Every other reply field comes from parsing the same object
     * again as a PostReplyFragment.
     */
    public object Reply : Adapter<moe.galraria.aluminium.fragment.MessagePostFragment.Reply> {
        public val RESPONSE_FIELDS: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                moe.galraria.aluminium.fragment.MessagePostFragment.Reply {
            var typename: String? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment's fields are read again from the start of the same object.
            reader.rewind()
            val postReplyFragment = PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.fromJson(reader, customScalarAdapters)

            return moe.galraria.aluminium.fragment.MessagePostFragment.Reply(
                typename = typename ?: missingField(reader, "__typename"),
                postReplyFragment = postReplyFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: moe.galraria.aluminium.fragment.MessagePostFragment.Reply,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment's fields are written flat into the reply object, right after
            // __typename.
            PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.toJson(writer, customScalarAdapters, value.postReplyFragment)
        }
    }
}
