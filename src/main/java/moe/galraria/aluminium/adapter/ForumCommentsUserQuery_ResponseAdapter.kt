/*
 * Converts the JSON response of ForumCommentsUserQuery to and from its Kotlin model, using one
 * Apollo Adapter object per nested JSON object. Reading starts at Data, which passes the Page
 * object to Page. Page then passes pageInfo to PageInfo and each entry of threadComments to
 * ThreadComment, which passes thread to Thread. ThreadComment and Thread also rewind their object
 * and run a fragment adapter over it, so their readers are buffered with obj(true); the other
 * objects use obj(false). Writing walks the same tree in the same field order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.ForumCommentsUserQuery
import moe.galraria.aluminium.fragment.ThreadFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.`ForumCmntFragmentImpl_ResponseAdapter$ForumCmntFragment`

object ForumCommentsUserQuery_ResponseAdapter {
    object Data: Adapter<ForumCommentsUserQuery.Data> {
        /**
         * The index that selectName returns for a name picks the matching when branch, so the
         * order of this list must match the branch numbers.
         */
        val responseNames = listOf("Page")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCommentsUserQuery.Data {
            var _page: ForumCommentsUserQuery.Page? = null
            // Reads fields until selectName returns a value that has no branch, which ends the
            // loop. If Page is absent, page stays null and no error is raised.
            loop@ while(true) {
                when(reader.selectName(responseNames)) {
                    0 -> _page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ForumCommentsUserQuery.Data(
                    page = _page
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCommentsUserQuery.Data) {
            // The obj wrapper that calls this adapter writes the enclosing braces, so only the
            // name and value pairs are written here.
            writer.name("Page")
            Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
        }
    }

    object Page: Adapter<ForumCommentsUserQuery.Page> {
        val responseNames = listOf("pageInfo", "threadComments")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCommentsUserQuery.Page {
            var _pageInfo: ForumCommentsUserQuery.PageInfo? = null
            var _threadComments: List<ForumCommentsUserQuery.ThreadComment?>? = null
            loop@ while(true) {
                when(reader.selectName(responseNames)) {
                    0 -> _pageInfo = PageInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // There are three layers of nullability: each element may be null, and the
                    // list itself may be null. For example, [null, {...}] reads as a two-element
                    // list whose first item is null. obj(true) buffers each element so that
                    // ThreadComment can rewind it.
                    1 -> _threadComments = ThreadComment.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ForumCommentsUserQuery.Page(
                    pageInfo = _pageInfo,
                    threadComments = _threadComments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCommentsUserQuery.Page) {
            writer.name("pageInfo")
            PageInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("threadComments")
            ThreadComment.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.threadComments)
        }
    }

    object PageInfo: Adapter<ForumCommentsUserQuery.PageInfo> {
        /**
         * These names are all optional in the model; an absent or null value stays null and is
         * never checked with missingField.
         */
        val responseNames = listOf("lastPage", "hasNextPage", "currentPage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCommentsUserQuery.PageInfo {
            var _lastPage: Int? = null
            var _hasNextPage: Boolean? = null
            var _currentPage: Int? = null
            loop@ while(true) {
                when(reader.selectName(responseNames)) {
                    0 -> _lastPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ForumCommentsUserQuery.PageInfo(
                    lastPage = _lastPage,
                    hasNextPage = _hasNextPage,
                    currentPage = _currentPage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCommentsUserQuery.PageInfo) {
            writer.name("lastPage")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.lastPage)
            writer.name("hasNextPage")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("currentPage")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
        }
    }

    object ThreadComment: Adapter<ForumCommentsUserQuery.ThreadComment> {
        val responseNames = listOf("__typename", "thread")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCommentsUserQuery.ThreadComment {
            var _typename: String? = null
            var _thread: ForumCommentsUserQuery.Thread? = null
            loop@ while(true) {
                when(reader.selectName(responseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This is buffered because Thread rewinds the thread object to run
                    // ThreadFragment over it.
                    1 -> _thread = Thread.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // the fragment adapter reads the same object again from its start
            reader.rewind()
            val _forumCmntFragment = `ForumCmntFragmentImpl_ResponseAdapter$ForumCmntFragment`.fromJson(reader, customScalarAdapters)
            // __typename is the only required field here. If it was never read, missingField fails
            // the whole read instead of building a ThreadComment with a null type name.
            return ForumCommentsUserQuery.ThreadComment(
                    typename = _typename ?: missingField(reader, "__typename"),
                    thread = _thread,
                    forumCmntFragment = _forumCmntFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCommentsUserQuery.ThreadComment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("thread")
            Thread.obj(true).nullable().toJson(writer, customScalarAdapters, value.thread)
            // The fragment writes its fields into the same JSON object, after __typename and
            // thread, with no extra nesting. This mirrors fromJson, which read both the query
            // fields and the fragment from one object.
            `ForumCmntFragmentImpl_ResponseAdapter$ForumCmntFragment`.toJson(writer, customScalarAdapters, value.forumCmntFragment)
        }
    }

    object Thread: Adapter<ForumCommentsUserQuery.Thread> {
        val responseNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCommentsUserQuery.Thread {
            var _typename: String? = null
            loop@ while(true) {
                when(reader.selectName(responseNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // the fragment adapter reads the same object again from its start
            reader.rewind()
            val _threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.fromJson(reader, customScalarAdapters)
            // As in ThreadComment, a missing __typename fails the read, while the fragment result
            // is taken as the fragment adapter returned it.
            return ForumCommentsUserQuery.Thread(
                    typename = _typename ?: missingField(reader, "__typename"),
                    threadFragment = _threadFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCommentsUserQuery.Thread) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment fields follow __typename inside the same object opened by the obj(true)
            // wrapper.
            ThreadFragmentImpl_ResponseAdapter.ThreadFragment.toJson(writer, customScalarAdapters, value.threadFragment)
        }
    }
}
