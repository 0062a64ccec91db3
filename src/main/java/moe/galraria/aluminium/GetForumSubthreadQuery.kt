/*
 * Takes a comment id and a thread id, and fetches that thread through the shared ThreadFragment
 * together with the matching comments. Each comment comes with its author, like and lock state,
 * creation time and child comments. serializeVariables supplies the two ids that the document's
 * $commentId and $threadId placeholders expect, rootField gives the parser the selections, and
 * adapter builds Data from the response. Equality, hashing and toString depend only on the two
 * ids.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetForumSubthreadQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.selections.GetForumSubthreadQuerySelections
import moe.galraria.aluminium.type.ModRole

class GetForumSubthreadQuery(val commentId: Int, val threadId: Int) : Query<GetForumSubthreadQuery.Data> {
    override fun rootField(): CompiledField {
        val data: ObjectType = moe.galraria.aluminium.type.Query.queryType
        val builder = CompiledField.Builder("data", data)
        builder.selections(GetForumSubthreadQuerySelections.selections)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<Data> = GetForumSubthreadQuery_ResponseAdapter.Data.obj(false)

    /**
     * Both variables are declared Int! in the document, so both are always written. The names must
     * match the placeholders exactly, or the server sees them as missing.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("commentId")
        val type: Adapter<Int> = IntAdapter
        type.toJson(writer, customScalarAdapters, commentId)
        writer.name("threadId")
        type.toJson(writer, customScalarAdapters, threadId)
    }

    override fun id(): String = "1b6e4b218db3999972c188439a7e820128242d3c486cc76352135c816b233b0a"

    override fun document(): String {
        return "query GetForumSubthread(\$commentId: Int!, \$threadId: Int!) { Thread(id: \$threadId) { __typename ...ThreadFragment } ThreadComment(id: \$commentId, threadId: \$threadId) { id comment user { id avatar { large medium } name moderatorRoles donatorTier donatorBadge __typename } likeCount isLiked isLocked createdAt childComments } }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }"
    }

    /**
     * Two queries are equal exactly when both ids match, so a given pair of ids always stands for
     * the same request.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetForumSubthreadQuery) {
            return false
        }
        val query = other as GetForumSubthreadQuery
        if (commentId != query.commentId) {
            return false
        }
        return threadId == query.threadId
    }

    /**
     * Combines the ids as threadId + 31 * commentId. For commentId 2 and threadId 7 that is 7 + 62
     * = 69.
     */
    override fun hashCode(): Int = threadId.hashCode() + commentId.hashCode() * 31

    override fun name(): String = "GetForumSubthread"

    override fun toString(): String {
        return "GetForumSubthreadQuery(commentId=${commentId}, threadId=${threadId})"
    }

    companion object

    data class Thread(
        val typename: String,
        val threadFragment: ThreadFragment
    )
    /**
     * The document's ThreadComment field becomes Data.threadComments, a list. childComments is
     * typed only as Any?, so callers must inspect its shape themselves.
     */
    data class ThreadComment(
        val id: Int,
        val comment: String?,
        val user: User?,
        val likeCount: Int,
        val isLiked: Boolean?,
        val isLocked: Boolean?,
        val createdAt: Int,
        val childComments: Any?
    )
    /**
     * The author selection repeats the fragment's user fields plus __typename. Avatar and both of
     * its sizes may be null.
     */
    data class User(
        val id: Int,
        val avatar: Avatar?,
        val name: String,
        val moderatorRoles: List<ModRole?>?,
        val donatorTier: Int?,
        val donatorBadge: String?,
        val typename: String
    )
    /**
     * Both members are nullable: thread comes from Thread(id) and threadComments from
     * ThreadComment(id, threadId).
     */
    data class Data(
        val thread: Thread?,
        val threadComments: List<ThreadComment?>?
    ) : Query.Data
    data class Avatar(
        val large: String?,
        val medium: String?
    )
}
