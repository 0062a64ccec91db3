package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Argument definitions for top-level query fields. As elsewhere, the Kotlin name often differs
 * from the string sent.
 */
abstract class Query {
    companion object {
        /**
         * page and perPage are plain argument names, separate from the Page object type.
         */
        val page: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        val perPage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("perPage")

        /**
         * mediaId, characterId, staffId, reviewId, activityId, threadId, commentId,
         * recommendationId, mediaListId and userListId all send "id".
         */
        val mediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val characterId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val staffId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val userId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val userName: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userName")

        val mediaListMediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId")

        val listUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val listType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        val reviewId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val name: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("name")

        /**
         * Page.notificationResetCount sends the same string.
         */
        val resetNotificationCount: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("resetNotificationCount")

        val activityId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val threadId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val commentId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val recommendationId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val mediaListId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val userListId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val commentThreadId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("threadId")

        val feedType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        /**
         * Sends "mediaType", unlike Page.mediaType, which sends "type".
         */
        val mediaType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaType")

        val type: ObjectType = ResourceHelpers.createObjectType("Query")
    }
}
