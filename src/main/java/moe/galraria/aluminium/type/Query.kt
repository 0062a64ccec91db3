/*
 * Declares Apollo argument definitions on the Query companion, plus the Query ObjectType, each
 * created once by ResourceHelpers when the companion initializes. GraphQL names recur heavily
 * here. "id" alone is carried by twenty properties, and "type", "page", "perPage" and "userId"
 * also repeat, so the property a caller chooses is the only thing separating them.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

abstract class Query {
    companion object {
        /**
         * page and perPage are each carried by four properties: "page" also by pagePageArgument,
         * __Page_page and pageArgument, and "perPage" by pagePerPage, pagePerPageArgument and
         * __Page_perPage.
         */
        val page: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        val perPage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("perPage")

        /**
         * A property name ending in Id does not mean the string does: mediaId carries "id", while
         * mediaListMediaId below carries "mediaId".
         */
        val mediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val characterId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val staffId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * userId and userName carry their own names, whereas userUsernameArgument further down
         * carries "name", the same string as the name property.
         */
        val userId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val userName: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userName")

        val mediaListMediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId")

        val listUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        /**
         * listType carries "type"; feedType, __MediaListCollection_type,
         * __ExternalLinkSourceCollection_type and notificationArgument carry it too, five in all.
         */
        val listType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        val reviewId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val name: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("name")

        val resetNotificationCount: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("resetNotificationCount")

        val activityId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val threadId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val commentId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val recommendationId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val mediaListId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val userListId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * commentThreadId carries "threadId", while threadId above carries "id";
         * threadCommentThreadIdArgument below also carries "threadId".
         */
        val commentThreadId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("threadId")

        val feedType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        /**
         * mediaType and __ExternalLinkSourceCollection_mediaType both carry "mediaType".
         */
        val mediaType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaType")

        /**
         * The Query ObjectType sits among the arguments; no initializer reads another property, so
         * its position does not affect any value, and queryType is a getter returning this same
         * instance.
         */
        val type: ObjectType = ResourceHelpers.createObjectType("Query")
        val queryType get() = type
        val studioId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val mediaMediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val pagePerPage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("perPage")
        val threadThreadIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val threadCommentCommentIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val threadCommentThreadIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("threadId")
        val pagePageArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")
        val pagePerPageArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("perPage")
        /**
         * The double-underscore names do not fix their strings: __User_userId carries "id" while
         * __MediaListCollection_userId carries "userId".
         */
        val __Media_mediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val __Page_page: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")
        val __MediaListCollection_type: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")
        val __MediaListCollection_userId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")
        val __User_userId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val __ExternalLinkSourceCollection_mediaType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaType")
        val __ExternalLinkSourceCollection_type: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")
        val pageArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")
        val __Activity_id: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val __ActivityReply_id: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val __Page_perPage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("perPage")
        val __Review_id: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        /**
         * notificationArgument carries "type", not "notification".
         */
        val notificationArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")
        val userUserIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")
        val userUsernameArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("name")
    }
}
