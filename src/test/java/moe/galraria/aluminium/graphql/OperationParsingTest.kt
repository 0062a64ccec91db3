/*
 * Feeds hand-written JSON responses to generated Apollo operations and checks the typed data that
 * comes out. The tests cover union branches chosen by __typename, fragments read from the same
 * object, aliased top-level fields, null and empty lists, and a mutation payload. Every test goes
 * through the parse extension, which wraps the string in an okio Buffer, reads it as JSON and
 * returns the data only after asserting the response carried no errors.
 */
package moe.galraria.aluminium.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import moe.galraria.aluminium.DeletePostMutation
import moe.galraria.aluminium.GetForumOverviewQuery
import moe.galraria.aluminium.GetPostLikesQuery
import moe.galraria.aluminium.GetTrackingOptionsQuery
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.ScoreFormat
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Each operation parses a server response with its own generated adapter.
 */
class OperationParsingTest {

    /**
     * parseResponse reads with the operation's own response adapter. data!! throws when the JSON
     * has no data object, so a missing payload fails the test just as reported errors do.
     */
    private fun <D : Operation.Data> Operation<D>.parse(json: String): D {
        val response = parseResponse(Buffer().writeUtf8(json).jsonReader())
        assertTrue(response.errors.isNullOrEmpty())
        return response.data!!
    }

    /**
     * This User object is reused as a list element below; it carries every field the basic user
     * fragment reads, including enum strings for moderatorRoles.
     */
    private val user = """{"__typename":"User","id":7,"name":"yui","avatar":{"large":"L","medium":"M"},
        "isFollower":false,"isFollowing":true,"isBlocked":false,"moderatorRoles":["ADMIN","RETIRED"],
        "donatorTier":1,"donatorBadge":"badge"}"""

    @Test
    fun unionPicksTheBranchOfTheTypename() {
        // The response's __typename is TextActivity, so only the onTextActivity branch is filled.
        // The second like is JSON null and stays a null element in the list.
        val data = GetPostLikesQuery(3).parse(
            """{"data":{"Activity":{"__typename":"TextActivity","likes":[$user,null]}}}"""
        )
        val activity = data.activity!!
        assertEquals("TextActivity", activity.__typename)
        assertNull(activity.onMessageActivity)
        assertNull(activity.onListActivity)
        val like = activity.onTextActivity!!.likes!![0]!!
        assertEquals(7, like.id)
        assertEquals("yui", like.userViewBasicFragment.name)
        assertEquals("M", like.userViewBasicFragment.avatar?.medium)
        // Enum strings become generated ModRole constants, and their list order is kept.
        assertEquals(listOf(ModRole.ADMIN, ModRole.RETIRED), like.userViewBasicFragment.moderatorRoles)
        assertNull(activity.onTextActivity!!.likes!![1])
    }

    @Test
    fun fragmentSpreadReadsTheSameObject() {
        // One Viewer object serves both the plain id field and the fragment. The fragment's listId
        // is read from the same JSON id, so both come out as 5.
        val data = GetTrackingOptionsQuery().parse(
            """{"data":{"Viewer":{"__typename":"User","id":5,
              "mediaListOptions":{"scoreFormat":"POINT_10_DECIMAL","rowOrder":"score",
                "mangaList":{"splitCompletedSectionByFormat":false,"advancedScoringEnabled":true,"theme":null},
                "animeList":{"splitCompletedSectionByFormat":true,"advancedScoringEnabled":false,"theme":{"a":1}}},
              "options":{"activityMergeTime":30,"disabledListActivity":[{"type":"PLANNING","disabled":true}]}}}}"""
        )
        val viewer = data.viewer!!
        assertEquals(5, viewer.id)
        val fragment = viewer.trackingOptionsFragment
        assertEquals(5, fragment.listId)
        assertEquals(ScoreFormat.POINT_10_DECIMAL, fragment.mediaListOptions?.scoreFormat)
        assertEquals(true, fragment.mediaListOptions?.mangaList?.advancedScoringEnabled)
        assertEquals(true, fragment.mediaListOptions?.animeList?.splitCompletedSectionByFormat)
        assertEquals(30, fragment.options?.activityMergeTime)
        // disabledListActivity holds one entry, so single() checks the count as well as the
        // PLANNING-to-enum mapping.
        assertEquals(MediaListStatus.PLANNING, fragment.options?.disabledListActivity?.single()?.type)
    }

    @Test
    fun aliasedPagesLandInTheirOwnFields() {
        // This is a full Thread object as threadFragment expects it. threadId, categoryId, mediaId
        // and userId below are all read from the JSON id fields of their objects.
        val thread = """{"__typename":"Thread","id":11,"title":"Hello","body":"b",
            "user":{"name":"yui","avatar":{"medium":"m","large":"l"},"id":7,"moderatorRoles":null,
              "donatorTier":null,"donatorBadge":null,"__typename":"User"},
            "isSticky":false,"userId":7,"replyCommentId":null,"replyUserId":null,"replyCount":2,
            "likeCount":4,"isLiked":false,"viewCount":9,"isLocked":false,"replyUser":null,
            "categories":[{"name":"Anime","id":1}],
            "mediaCategories":[{"id":21,"title":{"userPreferred":"One"},"__typename":"Media"}],
            "createdAt":1700000000,"repliedAt":1700000100,"isSubscribed":true}"""
        // The three aliased selections arrive as separate top-level keys: one with a thread, one
        // with an empty list and one with null threads. Each must land in its own Kotlin field.
        val data = GetForumOverviewQuery().parse(
            """{"data":{"recentlyActive":{"threads":[$thread]},"newlyCreated":{"threads":[]},
              "releaseDiscussion":{"threads":null}}}"""
        )
        val recent = data.recentlyActive!!.threads!!.single()!!.threadFragment
        assertEquals(11, recent.threadId)
        assertEquals("Hello", recent.title)
        assertEquals(4, recent.likeCount)
        assertEquals(1, recent.categories!!.single()!!.categoryId)
        assertEquals(21, recent.mediaCategories!!.single()!!.mediaId)
        assertEquals("One", recent.mediaCategories!!.single()!!.title?.userPreferred)
        assertEquals(7, recent.user!!.userId)
        // An empty JSON array becomes an empty list, which is kept apart from the null threads
        // checked next.
        assertTrue(data.newlyCreated!!.threads!!.isEmpty())
        assertNull(data.releaseDiscussion!!.threads)
    }

    @Test
    fun mutationParsesItsPayload() {
        // Mutations use the same parse path, and the JSON key DeleteActivity maps to
        // deleteActivity.
        val data = DeletePostMutation(9).parse("""{"data":{"DeleteActivity":{"deleted":true}}}""")
        assertEquals(true, data.deleteActivity?.deleted)
    }
}
