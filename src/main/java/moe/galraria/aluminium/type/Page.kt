/*
 * Declares Apollo argument definitions on the Page companion, plus the Page ObjectType, each
 * created once by ResourceHelpers when the companion initializes. Most properties are labels over
 * a GraphQL argument name, and one string often recurs under many property names, with "sort",
 * "userId", "type" and "search" repeated most. Callers tell them apart only by the property name,
 * while definitions sharing a string carry the same name. Filter arguments carry their operator
 * inside the string, as in "_in", "_not_in", "_greater" and "_lesser".
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

abstract class Page {
    companion object {
        /**
         * search and searchTerm both carry "search"; characterSearch, staffSearch, studioSearch,
         * categorySearch and threadsSearchArgument below do too, seven in all.
         */
        val search: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("search")

        /**
         * From startDate to isLicensed each string equals its property name, with mediaType as the
         * one exception.
         */
        val startDate: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("startDate")

        val endDate: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("endDate")

        val season: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("season")

        val seasonYear: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("seasonYear")

        /**
         * mediaType carries "type", not "mediaType"; the same string also sits under activityType,
         * notificationType, replyType, mediaListTypeArgument, notificationsType and
         * __activities_type, seven in all.
         */
        val mediaType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        val episodes: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("episodes")

        val duration: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("duration")

        val chapters: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("chapters")

        val volumes: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("volumes")

        val isAdult: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isAdult")

        val minimumTagRank: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("minimumTagRank")

        val onList: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("onList")

        val averageScore: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("averageScore")

        val popularity: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("popularity")

        val source: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("source")

        val countryOfOrigin: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("countryOfOrigin")

        val isLicensed: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isLicensed")

        val searchTerm: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("search")

        /**
         * From idIn on, camel-case property names map to underscore strings: idIn becomes "id_in",
         * formatNotIn becomes "format_not_in", startDateGreater becomes "startDate_greater" and
         * licensedByIn becomes "licensedBy_in".
         */
        val idIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id_in")

        val startDateGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("startDate_greater")

        val startDateLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("startDate_lesser")

        val endDateGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("endDate_greater")

        val endDateLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("endDate_lesser")

        val formatIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("format_in")

        val formatNotIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("format_not_in")

        /**
         * "id_in" recurs beyond idIn under replyIdIn, categoryIdIn, threadsIdInArgument and
         * __activities_id_in, five properties in all.
         */
        val statusIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("status_in")

        val statusNotIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("status_not_in")

        val episodesGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("episodes_greater")

        val episodesLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("episodes_lesser")

        val durationGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("duration_greater")

        val durationLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("duration_lesser")

        val chaptersGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("chapters_greater")

        val chaptersLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("chapters_lesser")

        val volumesGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("volumes_greater")

        val volumesLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("volumes_lesser")

        val genreIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("genre_in")

        val genreNotIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("genre_not_in")

        val tagIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("tag_in")

        val tagNotIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("tag_not_in")

        val licensedByIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("licensedBy_in")

        val averageScoreGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("averageScore_greater")

        val averageScoreLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("averageScore_lesser")

        val popularityGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("popularity_greater")

        val popularityLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("popularity_lesser")

        val sourceIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("source_in")

        /**
         * sort opens the largest group: eighteen properties in this companion carry "sort", so
         * only the property name separates them here.
         */
        val sort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        /**
         * isBirthday and characterIsBirthday both carry "isBirthday"; mediaIsAdult further down
         * likewise repeats isAdult's "isAdult".
         */
        val isBirthday: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isBirthday")

        val characterSearch: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("search")

        val characterSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val characterIsBirthday: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isBirthday")

        val staffSearch: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("search")

        val staffSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val studioSearch: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("search")

        /**
         * The activity group drops its prefix in the strings: activityUserId carries "userId",
         * activityStatus "status" and activityMediaId "mediaId". "userId" alone appears under
         * eleven properties in this companion.
         */
        val activityUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val activityType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        val activityStatus: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("status")

        val activityMediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId")

        /**
         * activityIsFollowing, replyIsFollowing, __mediaList_isFollowing and
         * __activities_isFollowing all carry "isFollowing".
         */
        val activityIsFollowing: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isFollowing")

        val activitySort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val activityMediaIdIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId_in")

        val activityMediaIdNotIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId_not_in")

        /**
         * The activity prefix exists only in the property names: the strings are
         * "airingAt_greater" and "airingAt_lesser".
         */
        val activityAiringAtGreater: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("airingAt_greater")

        val activityAiringAtLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("airingAt_lesser")

        val activityListSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        /**
         * notificationType carries "type", sharing it with the other six noted above.
         */
        val notificationType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        /**
         * The string reverses the property's word order, "resetNotificationCount";
         * notificationsResetCount further down carries the same string.
         */
        val notificationResetCount: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("resetNotificationCount")

        /**
         * "type_in" is carried here and by replyTypeIn, notificationsTypeIn and
         * __activities_type_in.
         */
        val notificationTypeIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type_in")

        val notificationUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val notificationSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val threadUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val threadSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val replyUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val replyType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        val replyIsFollowing: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isFollowing")

        /**
         * replyHasRepliesOrTypeText and __activities_hasRepliesOrTypeText carry the same string.
         */
        val replyHasRepliesOrTypeText: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("hasRepliesOrTypeText")

        val replyIdIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id_in")

        val replyTypeIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type_in")

        /**
         * replyCreatedAtLesser and __activities_createdAt_lesser both carry "createdAt_lesser".
         */
        val replyCreatedAtLesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("createdAt_lesser")

        val replySort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val subscribedUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        /**
         * subscribed and threadsSubscribedArgument both carry "subscribed".
         */
        val subscribed: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("subscribed")

        /**
         * "categoryId" is carried by categoryId, threadsCategoryId and threadsCategoryIdArgument;
         * "mediaCategoryId" by mediaCategoryId and threadsMediaCategoryIdArgument.
         */
        val categoryId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("categoryId")

        val mediaCategoryId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaCategoryId")

        val categorySearch: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("search")

        val categoryIdIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id_in")

        val categorySort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        /**
         * threadIdFilter and threadCommentsThreadId further down both carry "threadId".
         */
        val threadIdFilter: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("threadId")

        val threadFilterUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        val threadFilterSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        /**
         * mediaIdFilter carries "mediaId", as do activityMediaId and __mediaList_mediaId.
         */
        val mediaIdFilter: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId")

        val mediaFilterUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        /**
         * The Page ObjectType sits between argument groups; initializers run top to bottom, but
         * none reads another property, so moving declarations leaves every value the same.
         */
        val type: ObjectType = ResourceHelpers.createObjectType("Page")
        /**
         * pageType and page are getters that read type on each access; both return the same
         * instance and hold no state of their own.
         */
        val pageType get() = type
        val page get() = type
        val threadCommentsSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        val threadCommentsThreadId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("threadId")
        val mediaIsAdult: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isAdult")
        val mediaSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        /**
         * mediaSeason and mediaSeasonYear repeat the strings of season and seasonYear near the
         * top.
         */
        val mediaSeason: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("season")
        val mediaSeasonYear: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("seasonYear")
        val threadsSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        val threadsCategoryId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("categoryId")
        val threadsCategoryIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("categoryId")
        val threadsIdInArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id_in")
        val threadsMediaCategoryIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaCategoryId")
        val threadsSearchArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("search")
        val threadsSortArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        val threadsSubscribedArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("subscribed")
        val threadsUserIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")
        val mediaListSortArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        val mediaListStatusArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("status")
        val mediaListTypeArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")
        val mediaListUserIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")
        /**
         * The double-underscore names are used as they stand; here each string is the part after
         * the "__mediaList_" prefix, e.g. __mediaList_isFollowing carries "isFollowing".
         */
        val __mediaList_isFollowing: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isFollowing")
        val __mediaList_mediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId")
        val __mediaList_sort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        val notificationsResetCount: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("resetNotificationCount")
        val notificationsType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")
        val notificationsTypeIn: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type_in")
        /**
         * The eight __activities_ definitions carry exactly the eight strings of the
         * reply-prefixed group above: "userId", "type", "isFollowing", "hasRepliesOrTypeText",
         * "id_in", "type_in", "createdAt_lesser" and "sort".
         */
        val __activities_createdAt_lesser: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("createdAt_lesser")
        val __activities_hasRepliesOrTypeText: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("hasRepliesOrTypeText")
        val __activities_id_in: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id_in")
        val __activities_isFollowing: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isFollowing")
        val __activities_sort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        val __activities_type: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")
        val __activities_type_in: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type_in")
        val __activities_userId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")
        /**
         * followersSortArgument and followersUserIdArgument carry "sort" and "userId", adding to
         * the counts noted above.
         */
        val followersSortArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")
        val followersUserIdArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")
    }
}
