/*
 * Fetches, with no variables, three aliased pages of at most five threads each: threads sorted by
 * latest reply, threads sorted by creation time, and threads with categoryId 5 sorted by latest
 * reply. The document text is what gets sent, rootField gives the response parser the matching
 * selections, and adapter turns the response into Data. Each alias has its own wrapper type, but
 * every wrapper holds the shared ThreadFragment plus the __typename requested beside it.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetForumOverviewQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.selections.GetForumOverviewQuerySelections

class GetForumOverviewQuery : Query<GetForumOverviewQuery.Data> {
    override fun rootField(): CompiledField {
        val data: ObjectType = moe.galraria.aluminium.type.Query.queryType
        val builder = CompiledField.Builder("data", data)
        builder.selections(GetForumOverviewQuerySelections.forumOverviewSelections)
        return builder.build()
    }

    /**
     * Reads the whole response object into Data, with each of the three aliases going to one of
     * its members.
     */
    override fun adapter(): ObjectAdapter<Data> = GetForumOverviewQuery_ResponseAdapter.Data.obj(false)

    // This query takes no variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun id(): String = "e6df072b541b891ed563bee0333df6fbc503efd60633030d31114d8024bdc0a5"

    override fun document(): String {
        return "query GetForumOverview { recentlyActive: Page(perPage: 5) { threads(sort: REPLIED_AT_DESC) { __typename ...ThreadFragment } } newlyCreated: Page(perPage: 5) { threads(sort: CREATED_AT_DESC) { __typename ...ThreadFragment } } releaseDiscussion: Page(perPage: 5) { threads(sort: REPLIED_AT_DESC, categoryId: 5) { __typename ...ThreadFragment } } }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }"
    }

    /**
     * With no variables every instance asks for the same data, so any two instances are equal;
     * null or any other class never is.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == GetForumOverviewQuery::class
    }

    /**
     * A constant hash keeps equal instances hashing alike, as equals requires.
     */
    override fun hashCode(): Int {
        return GetForumOverviewQuery::class.hashCode()
    }

    override fun name(): String {
        return "GetForumOverview"
    }

    companion object

    /**
     * There is one wrapper per alias. Both the threads list and each entry in it may be null, so
     * callers check both levels.
     */
    data class RecentlyActive(val threads: List<Thread?>?)
    data class Thread(
        val typename: String,
        val threadFragment: ThreadFragment
    )
    data class NewlyCreated(val threads: List<Thread1?>?)
    data class Thread1(
        val typename: String,
        val threadFragment: ThreadFragment
    )
    data class ReleaseDiscussion(val threads: List<Thread2?>?)
    data class Thread2(
        val typename: String,
        val threadFragment: ThreadFragment
    )
    /**
     * Every member is nullable and must be checked before its threads are read.
     */
    data class Data(
        val recentlyActive: RecentlyActive?,
        val newlyCreated: NewlyCreated?,
        val releaseDiscussion: ReleaseDiscussion?
    ) : Query.Data
}
