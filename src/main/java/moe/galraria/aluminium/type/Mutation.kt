/*
 * Declares Apollo argument definitions on the Mutation companion, plus the Mutation ObjectType,
 * each built by one ResourceHelpers call that takes the GraphQL name as a string. As
 * companion-object vals they are created once, top to bottom, the first time the companion is
 * touched, and every caller then shares them. Many properties carry the same GraphQL name, such as
 * "id", "type", "private", "subscribe", "text", "activityId" and "threadId". Callers therefore
 * pick a definition by its property name, while the string is the only name the definition itself
 * carries.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

abstract class Mutation {
    companion object {
        /**
         * From titleLanguage to disabledListActivity each string equals its property name, so
         * renaming one of these properties leaves the GraphQL name it carries unchanged, and
         * changing the string changes which argument it names.
         */
        val titleLanguage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("titleLanguage")

        val displayAdultContent: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("displayAdultContent")

        val airingNotifications: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("airingNotifications")

        val scoreFormat: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("scoreFormat")

        val rowOrder: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("rowOrder")

        val notificationOptions: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("notificationOptions")

        val activityMergeTime: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("activityMergeTime")

        val animeListOptions: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("animeListOptions")

        val mangaListOptions: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mangaListOptions")

        val staffNameLanguage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("staffNameLanguage")

        val disabledListActivity: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("disabledListActivity")

        /**
         * userOptionsId carries the bare name "id"; ten more properties below carry that same
         * string, so searching for "id" finds all eleven.
         */
        val userOptionsId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * From mediaId to completedAt the strings again match their property names, except
         * privateEntry.
         */
        val mediaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaId")

        val status: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("status")

        val score: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("score")

        val progress: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("progress")

        val progressVolumes: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("progressVolumes")

        val repeat: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("repeat")

        /**
         * The GraphQL name is "private"; privateMessage below carries the same string, so the two
         * differ only in their Kotlin names.
         */
        val privateEntry: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("private")

        val notes: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("notes")

        val hiddenFromStatusLists: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("hiddenFromStatusLists")

        val customLists: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("customLists")

        val advancedScores: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("advancedScores")

        val startedAt: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("startedAt")

        val completedAt: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("completedAt")

        val mediaListEntryId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * customList carries "customList", one letter apart from customLists above; the two
         * strings are different argument names.
         */
        val customList: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("customList")

        /**
         * listType carries "type", not "listType"; typeArgument further down carries the same
         * string.
         */
        val listType: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        val replyTargetId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * replyText and activityText below both carry "text".
         */
        val replyText: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("text")

        val messageId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val message: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("message")

        val recipientId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("recipientId")

        val privateMessage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("private")

        val likeTargetId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * subscribeActivityId and activityToEditId both carry "activityId", and activitySubscribe
         * shares "subscribe" with threadSubscribe further down.
         */
        val subscribeActivityId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("activityId")

        val activitySubscribe: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("subscribe")

        val activityEditId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val activityToEditId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("activityId")

        val activityText: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("text")

        val threadEditId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val favouriteId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val typeArgument: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("type")

        /**
         * targetUserId carries "userId", not "targetUserId".
         */
        val targetUserId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("userId")

        /**
         * The singular ids from animeId to studioId match their property names, and so do the
         * plural Ids and Order groups that follow, all in the same anime, manga, character, staff,
         * studio sequence.
         */
        val animeId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("animeId")

        val mangaId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mangaId")

        val characterId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("characterId")

        val staffId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("staffId")

        val studioId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("studioId")

        val animeIds: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("animeIds")

        val mangaIds: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mangaIds")

        val characterIds: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("characterIds")

        val staffIds: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("staffIds")

        val studioIds: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("studioIds")

        val animeOrder: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("animeOrder")

        val mangaOrder: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mangaOrder")

        val characterOrder: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("characterOrder")

        val staffOrder: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("staffOrder")

        val studioOrder: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("studioOrder")

        val threadDraftId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * title, body, categories and mediaCategories carry strings equal to their property names.
         */
        val title: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("title")

        val body: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("body")

        val categories: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("categories")

        val mediaCategories: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("mediaCategories")

        /**
         * threadId and commentThreadId below both carry "threadId".
         */
        val threadId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("threadId")

        val threadSubscribe: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("subscribe")

        val threadCommentId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        val commentThreadId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("threadId")

        val parentCommentId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("parentCommentId")

        /**
         * commentText carries "comment", not "text".
         */
        val commentText: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("comment")

        val commentId: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("id")

        /**
         * The ObjectType for "Mutation" follows the arguments; no initializer here reads another
         * property, so the order of declarations does not change any value.
         */
        val type: ObjectType = ResourceHelpers.createObjectType("Mutation")
        /**
         * mutationType is a getter, not a stored field: every read returns what type holds, the
         * same instance each time.
         */
        val mutationType get() = type
    }
}
