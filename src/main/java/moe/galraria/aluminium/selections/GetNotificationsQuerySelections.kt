/*
 * Describes, as a tree of Apollo compiled selections, a query for the viewer's unread notification
 * count and one page of notifications with its paging info. Leaf fields are built first and
 * grouped into per-type lists. Those lists become children of parent fields, until __root holds
 * the two top-level fields, Viewer and Page. Each notification is a union member, so it is read
 * through __typename plus one inline fragment per concrete type. Only the fragment whose type
 * condition equals the returned __typename applies. Object properties initialize in declaration
 * order, so every list or parent must come after the children it names.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ActivityBasicSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.ActivityUnion
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.MessageActivity
import moe.galraria.aluminium.type.NotificationType
import moe.galraria.aluminium.type.NotificationUnion
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Thread
import moe.galraria.aluminium.type.ThreadComment
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar

/**
 * Holds only immutable values, built once when the object is first accessed. Everything except
 * __root is private, so callers see the query shape only through __root, and nothing here changes
 * after initialization.
 */
object GetNotificationsQuerySelections {
    /**
     * A nullable Int, so a response without a count is accepted rather than failing the field,
     * unlike the non-null id that follows.
     */
    private val __unreadNotificationCount = CompiledField.Builder(
        name = "unreadNotificationCount",
        type = GraphQLInt.type
    )
        .build()

    /**
     * The viewer's id is non-null. Every Media and User selection in this file also pairs a
     * non-null id with __typename, so each such object in a result carries both its concrete type
     * and its id.
     */
    private val __id = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * __typename is the non-null String meta-field any GraphQL object can return. This instance
     * belongs only to the viewer list; each parent selection below gets its own copy under a
     * numbered name.
     */
    private val __typename = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * Children of the root Viewer field, read in the order listed. This list must stay below the
     * three properties it names, because the object sets its properties top to bottom.
     */
    private val __Viewer = listOf(
        __unreadNotificationCount,
        __id,
        __typename
    )

    /**
     * The numeric suffix only keeps property names unique. The field is identical to __typename
     * above but is a separate instance used only inside pageInfo.
     */
    private val __typename1 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * Children of pageInfo: __typename plus a fragment whose condition and only possible type are
     * both PageInfo. The field's type is PageInfo, so the fragment always matches. Editing
     * PageInfoSelections therefore changes this query's paging shape as well.
     */
    private val __PageInfo = listOf(
        __typename1,
        CompiledFragment.Builder(
            typeCondition = "PageInfo",
            possibleTypes = listOf(
                "PageInfo"
            )
        )
            .selections(
                PageInfoSelections.selections
            )
            .build()
    )

    /**
     * A child of Page with no arguments of its own; it sits next to notifications in __Page.
     */
    private val __pageInfo = CompiledField.Builder(
        name = "pageInfo",
        type = PageInfo.pageInfoType
    )
        .selections(__PageInfo)
        .build()

    /**
     * Narrows the title object to userPreferred. That child is built inline because no other
     * property refers to it, and it is a nullable String, so a title with no preferred form still
     * parses.
     */
    private val __title = CompiledField.Builder(
        name = "title",
        type = MediaTitle.mediaTitleType
    )
        .selections(
            listOf(
                CompiledField.Builder(
                    name = "userPreferred",
                    type = GraphQLString.type
                )
                    .build()
            )
        )
        .build()



    /**
     * The only field requested from coverImage; it is a nullable String.
     */
    private val __large = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    /**
     * coverImage is nullable at the object level too, so a media item may come back with no image
     * object at all.
     */
    private val __coverImage = CompiledField.Builder(
        name = "coverImage",
        type = MediaCoverImage.type
    )
        .selections(
            listOf(
                __large
            )
        )
        .build()

    /**
     * A nullable Boolean; absent means unknown, not false, as far as this selection is concerned.
     */
    private val __isAdult = CompiledField.Builder(
        name = "isAdult",
        type = GraphQLBoolean.type
    )
        .build()

    /**
     * This id and the __typename below complete the media selection for airing items.
     */
    private val __id1 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * This __typename is the third numbered copy, used only by the first media selection.
     */
    private val __typename2 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * Media selection used by AiringNotification. The same five fields are rebuilt as separate
     * instances for each of the four media-bearing notification types (__Media to __Media3), so a
     * change meant for all of them must be made in every copy.
     */
    private val __Media = listOf(
        __title,
        __coverImage,
        __isAdult,
        __id1,
        __typename2
    )

    /**
     * The notification's own id, distinct from the media id __id1 nested under media.
     */
    private val __id2 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * createdAt is a nullable Int in every notification type in this file, while every
     * notification id is non-null.
     */
    private val __createdAt = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * animeId and the episode below are both declared non-null, so an airing item must carry
     * values for both to parse.
     */
    private val __animeId = CompiledField.Builder(
        name = "animeId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Non-null episode Int; for example an item with episode 12 and animeId 7 satisfies both
     * constraints, while episode null does not.
     */
    private val __episode = CompiledField.Builder(
        name = "episode",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * The media object is nullable even though animeId is not, so an airing item can name a media
     * id while carrying no media object.
     */
    private val __media = CompiledField.Builder(
        name = "media",
        type = Media.type
    )
        .selections(__Media)
        .build()

    /**
     * Fields read when an item's __typename is AiringNotification. For example, {__typename:
     * AiringNotification, id: 5, episode: 12, …} is read through this list, and the other sixteen
     * fragments in __NotificationUnion are skipped.
     */
    private val __AiringNotification = listOf(
        __id2,
        __createdAt,
        __animeId,
        __episode,
        __media
    )

    /**
     * Second title copy, identical to __title but feeding only the related-media selection.
     */
    private val __title1 = CompiledField.Builder(
        name = "title",
        type = MediaTitle.mediaTitleType
    )
        .selections(
            listOf(
                CompiledField.Builder(
                    name = "userPreferred",
                    type = GraphQLString.type
                )
                    .build()
            )
        )
        .build()



    /**
     * Image string for the second media copy.
     */
    private val __large1 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    /**
     * Second coverImage copy; it refers to __large1, not __large, so the two copies share no
     * instances.
     */
    private val __coverImage1 = CompiledField.Builder(
        name = "coverImage",
        type = MediaCoverImage.type
    )
        .selections(
            listOf(
                __large1
            )
        )
        .build()

    /**
     * isAdult for the related-media media object.
     */
    private val __isAdult1 = CompiledField.Builder(
        name = "isAdult",
        type = GraphQLBoolean.type
    )
        .build()

    /**
     * Media id inside __Media1.
     */
    private val __id3 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Media __typename inside __Media1.
     */
    private val __typename3 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * Media selection for RelatedMediaAdditionNotification. Its content is the same as __Media,
     * but it is built from its own numbered fields.
     */
    private val __Media1 = listOf(
        __title1,
        __coverImage1,
        __isAdult1,
        __id3,
        __typename3
    )

    /**
     * Notification id for related-media items.
     */
    private val __id4 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Nullable creation time for related-media items.
     */
    private val __createdAt1 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Non-null mediaId; this takes the place of the airing selection's animeId.
     */
    private val __mediaId = CompiledField.Builder(
        name = "mediaId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Nullable media object built from __Media1.
     */
    private val __media1 = CompiledField.Builder(
        name = "media",
        type = Media.type
    )
        .selections(__Media1)
        .build()

    /**
     * Same shape as the airing selection, with mediaId instead of animeId and no episode.
     */
    private val __RelatedMediaAdditionNotification = listOf(
        __id4,
        __createdAt1,
        __mediaId,
        __media1
    )

    /**
     * Third title copy, feeding the data-change selection.
     */
    private val __title2 = CompiledField.Builder(
        name = "title",
        type = MediaTitle.mediaTitleType
    )
        .selections(
            listOf(
                CompiledField.Builder(
                    name = "userPreferred",
                    type = GraphQLString.type
                )
                    .build()
            )
        )
        .build()



    private val __large2 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __coverImage2 = CompiledField.Builder(
        name = "coverImage",
        type = MediaCoverImage.type
    )
        .selections(
            listOf(
                __large2
            )
        )
        .build()

    private val __isAdult2 = CompiledField.Builder(
        name = "isAdult",
        type = GraphQLBoolean.type
    )
        .build()

    private val __id5 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename4 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * Media selection for MediaDataChangeNotification, built from the third set of copies.
     */
    private val __Media2 = listOf(
        __title2,
        __coverImage2,
        __isAdult2,
        __id5,
        __typename4
    )

    /**
     * Notification id for data-change items.
     */
    private val __id6 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Creation time for data-change items; it may be null.
     */
    private val __createdAt2 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * reason is a nullable String; the data-change, merge and deletion selections each select it.
     */
    private val __reason = CompiledField.Builder(
        name = "reason",
        type = GraphQLString.type
    )
        .build()

    /**
     * Non-null mediaId for data-change items.
     */
    private val __mediaId1 = CompiledField.Builder(
        name = "mediaId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Media object for data-change items, using __Media2.
     */
    private val __media2 = CompiledField.Builder(
        name = "media",
        type = Media.type
    )
        .selections(__Media2)
        .build()

    /**
     * Data-change items add reason to the related-media shape. The field order is id, createdAt,
     * reason, mediaId, media.
     */
    private val __MediaDataChangeNotification = listOf(
        __id6,
        __createdAt2,
        __reason,
        __mediaId1,
        __media2
    )

    /**
     * Fourth title copy, feeding the merge selection.
     */
    private val __title3 = CompiledField.Builder(
        name = "title",
        type = MediaTitle.mediaTitleType
    )
        .selections(
            listOf(
                CompiledField.Builder(
                    name = "userPreferred",
                    type = GraphQLString.type
                )
                    .build()
            )
        )
        .build()



    private val __large3 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __coverImage3 = CompiledField.Builder(
        name = "coverImage",
        type = MediaCoverImage.type
    )
        .selections(
            listOf(
                __large3
            )
        )
        .build()

    private val __isAdult3 = CompiledField.Builder(
        name = "isAdult",
        type = GraphQLBoolean.type
    )
        .build()

    private val __id7 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename5 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * Media selection for MediaMergeNotification, the last of the four media copies.
     */
    private val __Media3 = listOf(
        __title3,
        __coverImage3,
        __isAdult3,
        __id7,
        __typename5
    )

    /**
     * Notification id for merge items.
     */
    private val __id8 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Creation time for merge items.
     */
    private val __createdAt3 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Reason string for merge items.
     */
    private val __reason1 = CompiledField.Builder(
        name = "reason",
        type = GraphQLString.type
    )
        .build()

    /**
     * Neither the list nor its entries are wrapped in notNull, so ["A", null], an empty list and a
     * null list are all accepted.
     */
    private val __deletedMediaTitles = CompiledField.Builder(
        name = "deletedMediaTitles",
        type = GraphQLString.type.list()
    )
        .build()

    /**
     * Non-null mediaId for merge items.
     */
    private val __mediaId2 = CompiledField.Builder(
        name = "mediaId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Media object for merge items, using __Media3.
     */
    private val __media3 = CompiledField.Builder(
        name = "media",
        type = Media.type
    )
        .selections(__Media3)
        .build()

    /**
     * Merge items are the only ones that select deletedMediaTitles; otherwise they match the
     * data-change shape.
     */
    private val __MediaMergeNotification = listOf(
        __id8,
        __createdAt3,
        __reason1,
        __deletedMediaTitles,
        __mediaId2,
        __media3
    )

    /**
     * Notification id for deletion items.
     */
    private val __id9 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Creation time for deletion items.
     */
    private val __createdAt4 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Reason string for deletion items.
     */
    private val __reason2 = CompiledField.Builder(
        name = "reason",
        type = GraphQLString.type
    )
        .build()

    /**
     * A single nullable String, in contrast to the list selected by merge items.
     */
    private val __deletedMediaTitle = CompiledField.Builder(
        name = "deletedMediaTitle",
        type = GraphQLString.type
    )
        .build()

    /**
     * Deletion items select no mediaId and no media object, only id, createdAt, reason and the
     * deleted title.
     */
    private val __MediaDeletionNotification = listOf(
        __id9,
        __createdAt4,
        __reason2,
        __deletedMediaTitle
    )

    /**
     * __typename for the activity union; it lets the result tell which member of ActivityUnion
     * came back.
     */
    private val __typename6 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * The fragment's condition is ActivityUnion, and its possible types are TextActivity,
     * ListActivity and MessageActivity. ActivityBasicSelections therefore applies when the
     * returned __typename is any of those three. Any other __typename reads only __typename.
     */
    private val __activity = CompiledField.Builder(
        name = "activity",
        type = ActivityUnion.type
    )
        .selections(
            listOf(
                __typename6,
                CompiledFragment.Builder(
                    typeCondition = "ActivityUnion",
                    possibleTypes = listOf(
                        "TextActivity",
                        "ListActivity",
                        "MessageActivity"
                    )
                )
                    .selections(
                        ActivityBasicSelections.selections
                    )
                    .build()
            )
        )
        .build()

    /**
     * Avatar image string for the liking user.
     */
    private val __large4 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    /**
     * The avatar object is nullable and requests only large.
     */
    private val __avatar = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large4
            )
        )
        .build()

    /**
     * name is non-null in every user selection here, so a user object without a name fails to
     * parse.
     */
    private val __name = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User id for the first user selection.
     */
    private val __id10 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User __typename for the first user selection.
     */
    private val __typename7 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ActivityLikeNotification: name, avatar, id and __typename. It is repeated
     * as separate instances for each user-bearing notification (__User through __User11).
     */
    private val __User = listOf(
        __name,
        __avatar,
        __id10,
        __typename7
    )

    /**
     * Notification id for activity-like items.
     */
    private val __id11 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Creation time for activity-like items.
     */
    private val __createdAt5 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * The non-null activityId is selected even though the activity object is also selected, so the
     * id is present when activity is null.
     */
    private val __activityId = CompiledField.Builder(
        name = "activityId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * A non-null userId sits alongside the nullable user object below.
     */
    private val __userId = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * The user field is nullable; its children come from __User.
     */
    private val __user = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User)
        .build()

    /**
     * Activity-like items include the activity object. Reply-like, reply-subscribed and mention
     * items keep only activityId.
     */
    private val __ActivityLikeNotification = listOf(
        __id11,
        __createdAt5,
        __activityId,
        __activity,
        __userId,
        __user
    )

    /**
     * Avatar image string for the reply-like user.
     */
    private val __large5 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    /**
     * Avatar object for the reply-like user.
     */
    private val __avatar1 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large5
            )
        )
        .build()

    private val __name1 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id12 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename8 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ActivityReplyLikeNotification.
     */
    private val __User1 = listOf(
        __name1,
        __avatar1,
        __id12,
        __typename8
    )

    /**
     * Notification id for reply-like items.
     */
    private val __id13 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt6 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * activityId is the only link to the activity in reply-like items, because no activity object
     * is selected.
     */
    private val __activityId1 = CompiledField.Builder(
        name = "activityId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Non-null userId for reply-like items.
     */
    private val __userId1 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for reply-like items, built from __User1.
     */
    private val __user1 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User1)
        .build()

    /**
     * Same shape as the like selection minus the activity object.
     */
    private val __ActivityReplyLikeNotification = listOf(
        __id13,
        __createdAt6,
        __activityId1,
        __userId1,
        __user1
    )

    /**
     * __typename for the second activity union selection.
     */
    private val __typename9 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * A copy of __activity for reply items, with the same three possible types and the same
     * ActivityBasicSelections, built as separate instances.
     */
    private val __activity1 = CompiledField.Builder(
        name = "activity",
        type = ActivityUnion.type
    )
        .selections(
            listOf(
                __typename9,
                CompiledFragment.Builder(
                    typeCondition = "ActivityUnion",
                    possibleTypes = listOf(
                        "TextActivity",
                        "ListActivity",
                        "MessageActivity"
                    )
                )
                    .selections(
                        ActivityBasicSelections.selections
                    )
                    .build()
            )
        )
        .build()

    private val __large6 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar2 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large6
            )
        )
        .build()

    private val __name2 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id14 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename10 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ActivityReplyNotification.
     */
    private val __User2 = listOf(
        __name2,
        __avatar2,
        __id14,
        __typename10
    )

    /**
     * Notification id for reply items.
     */
    private val __id15 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt7 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    private val __activityId2 = CompiledField.Builder(
        name = "activityId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __userId2 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for reply items, built from __User2.
     */
    private val __user2 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User2)
        .build()

    /**
     * Reply items, like like items, carry both activityId and the full activity object.
     */
    private val __ActivityReplyNotification = listOf(
        __id15,
        __createdAt7,
        __activityId2,
        __activity1,
        __userId2,
        __user2
    )

    /**
     * Avatar image string for the reply-subscribed user.
     */
    private val __large7 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar3 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large7
            )
        )
        .build()

    private val __name3 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id16 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename11 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ActivityReplySubscribedNotification.
     */
    private val __User3 = listOf(
        __name3,
        __avatar3,
        __id16,
        __typename11
    )

    /**
     * Notification id for reply-subscribed items.
     */
    private val __id17 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt8 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    private val __activityId3 = CompiledField.Builder(
        name = "activityId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __userId3 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for reply-subscribed items.
     */
    private val __user3 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User3)
        .build()

    /**
     * Reply-subscribed items carry activityId only, with no activity object.
     */
    private val __ActivityReplySubscribedNotification = listOf(
        __id17,
        __createdAt8,
        __activityId3,
        __userId3,
        __user3
    )

    /**
     * Avatar image string for the mentioning user.
     */
    private val __large8 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar4 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large8
            )
        )
        .build()

    private val __name4 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id18 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename12 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ActivityMentionNotification.
     */
    private val __User4 = listOf(
        __name4,
        __avatar4,
        __id18,
        __typename12
    )

    private val __id19 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt9 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Non-null activityId for mention items.
     */
    private val __activityId4 = CompiledField.Builder(
        name = "activityId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __userId4 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for mention items.
     */
    private val __user4 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User4)
        .build()

    /**
     * Mention items follow the reply-subscribed shape: id, createdAt, activityId, userId and user.
     */
    private val __ActivityMentionNotification = listOf(
        __id19,
        __createdAt9,
        __activityId4,
        __userId4,
        __user4
    )

    /**
     * Thread title is a nullable String.
     */
    private val __title4 = CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
    )
        .build()

    /**
     * The thread selection for ThreadLikeNotification requests only title. The thread selections
     * of the four comment notifications also request id.
     */
    private val __Thread = listOf(
        __title4
    )

    /**
     * Avatar image string for the thread-liking user.
     */
    private val __large9 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar5 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large9
            )
        )
        .build()

    /**
     * Non-null name for the thread-liking user.
     */
    private val __name5 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id20 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename13 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ThreadLikeNotification.
     */
    private val __User5 = listOf(
        __name5,
        __avatar5,
        __id20,
        __typename13
    )

    /**
     * Notification id for thread-like items.
     */
    private val __id21 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt10 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Non-null threadId, so the thread can be identified even when the nullable thread object
     * below is missing.
     */
    private val __threadId = CompiledField.Builder(
        name = "threadId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * The thread object is nullable and carries only __Thread.
     */
    private val __thread = CompiledField.Builder(
        name = "thread",
        type = Thread.objectType
    )
        .selections(__Thread)
        .build()

    /**
     * Non-null userId for thread-like items.
     */
    private val __userId5 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for thread-like items.
     */
    private val __user5 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User5)
        .build()

    /**
     * Thread-like items are the only thread notifications that select threadId; the comment
     * notifications select commentId instead.
     */
    private val __ThreadLikeNotification = listOf(
        __id21,
        __createdAt10,
        __threadId,
        __thread,
        __userId5,
        __user5
    )

    /**
     * Thread id for the comment-like selection.
     */
    private val __id22 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Thread title for the comment-like selection.
     */
    private val __title5 = CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
    )
        .build()

    /**
     * id and title for the thread that holds the liked comment.
     */
    private val __Thread1 = listOf(
        __id22,
        __title5
    )

    /**
     * String field named comment inside the ThreadComment object. It differs from __comment1, the
     * object field with the same response name one level up.
     */
    private val __comment = CompiledField.Builder(
        name = "comment",
        type = GraphQLString.type
    )
        .build()

    /**
     * The comment object requests only its text.
     */
    private val __ThreadComment = listOf(
        __comment
    )

    private val __large10 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar6 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large10
            )
        )
        .build()

    private val __name6 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id23 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename14 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ThreadCommentLikeNotification.
     */
    private val __User6 = listOf(
        __name6,
        __avatar6,
        __id23,
        __typename14
    )

    /**
     * Notification id for comment-like items.
     */
    private val __id24 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt11 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * commentId is non-null, while both the thread and comment objects are nullable.
     */
    private val __commentId = CompiledField.Builder(
        name = "commentId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Thread object built from __Thread1.
     */
    private val __thread1 = CompiledField.Builder(
        name = "thread",
        type = Thread.objectType
    )
        .selections(__Thread1)
        .build()

    /**
     * An object field also named comment whose child is the string field comment, so the text sits
     * at comment.comment in an item.
     */
    private val __comment1 = CompiledField.Builder(
        name = "comment",
        type = ThreadComment.objectType
    )
        .selections(__ThreadComment)
        .build()

    /**
     * Non-null userId for comment-like items.
     */
    private val __userId6 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for comment-like items.
     */
    private val __user6 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User6)
        .build()

    /**
     * Comment-like items select commentId, thread, comment, userId and user, and no threadId.
     */
    private val __ThreadCommentLikeNotification = listOf(
        __id24,
        __createdAt11,
        __commentId,
        __thread1,
        __comment1,
        __userId6,
        __user6
    )

    /**
     * Thread id for the comment-subscribed selection.
     */
    private val __id25 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __title6 = CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
    )
        .build()

    /**
     * id and title for the thread in comment-subscribed items.
     */
    private val __Thread2 = listOf(
        __id25,
        __title6
    )

    /**
     * Comment text for the comment-subscribed selection.
     */
    private val __comment2 = CompiledField.Builder(
        name = "comment",
        type = GraphQLString.type
    )
        .build()

    /**
     * Children of the comment object for comment-subscribed items.
     */
    private val __ThreadComment1 = listOf(
        __comment2
    )

    private val __large11 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar7 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large11
            )
        )
        .build()

    private val __name7 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id26 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename15 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ThreadCommentSubscribedNotification.
     */
    private val __User7 = listOf(
        __name7,
        __avatar7,
        __id26,
        __typename15
    )

    private val __id27 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt12 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Non-null commentId for comment-subscribed items.
     */
    private val __commentId1 = CompiledField.Builder(
        name = "commentId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Thread object built from __Thread2.
     */
    private val __thread2 = CompiledField.Builder(
        name = "thread",
        type = Thread.objectType
    )
        .selections(__Thread2)
        .build()

    /**
     * Comment object built from __ThreadComment1.
     */
    private val __comment3 = CompiledField.Builder(
        name = "comment",
        type = ThreadComment.objectType
    )
        .selections(__ThreadComment1)
        .build()

    private val __userId7 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __user7 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User7)
        .build()

    /**
     * Same seven fields as the comment-like selection, built from their own copies.
     */
    private val __ThreadCommentSubscribedNotification = listOf(
        __id27,
        __createdAt12,
        __commentId1,
        __thread2,
        __comment3,
        __userId7,
        __user7
    )

    /**
     * Thread id for the comment-reply selection.
     */
    private val __id28 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __title7 = CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
    )
        .build()

    /**
     * id and title for the thread in comment-reply items.
     */
    private val __Thread3 = listOf(
        __id28,
        __title7
    )

    private val __comment4 = CompiledField.Builder(
        name = "comment",
        type = GraphQLString.type
    )
        .build()

    /**
     * Children of the comment object for comment-reply items.
     */
    private val __ThreadComment2 = listOf(
        __comment4
    )

    private val __large12 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar8 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large12
            )
        )
        .build()

    private val __name8 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id29 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename16 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ThreadCommentReplyNotification.
     */
    private val __User8 = listOf(
        __name8,
        __avatar8,
        __id29,
        __typename16
    )

    /**
     * Notification id for comment-reply items.
     */
    private val __id30 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt13 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Non-null commentId for comment-reply items.
     */
    private val __commentId2 = CompiledField.Builder(
        name = "commentId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Thread object built from __Thread3.
     */
    private val __thread3 = CompiledField.Builder(
        name = "thread",
        type = Thread.objectType
    )
        .selections(__Thread3)
        .build()

    /**
     * Comment object built from __ThreadComment2.
     */
    private val __comment5 = CompiledField.Builder(
        name = "comment",
        type = ThreadComment.objectType
    )
        .selections(__ThreadComment2)
        .build()

    private val __userId8 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __user8 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User8)
        .build()

    /**
     * Comment-reply items share the comment-like shape.
     */
    private val __ThreadCommentReplyNotification = listOf(
        __id30,
        __createdAt13,
        __commentId2,
        __thread3,
        __comment5,
        __userId8,
        __user8
    )

    private val __id31 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __title8 = CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
    )
        .build()

    /**
     * id and title for the thread in comment-mention items.
     */
    private val __Thread4 = listOf(
        __id31,
        __title8
    )

    private val __comment6 = CompiledField.Builder(
        name = "comment",
        type = GraphQLString.type
    )
        .build()

    /**
     * Children of the comment object for comment-mention items.
     */
    private val __ThreadComment3 = listOf(
        __comment6
    )

    private val __large13 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar9 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large13
            )
        )
        .build()

    private val __name9 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id32 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename17 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ThreadCommentMentionNotification.
     */
    private val __User9 = listOf(
        __name9,
        __avatar9,
        __id32,
        __typename17
    )

    private val __id33 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt14 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Non-null commentId for comment-mention items.
     */
    private val __commentId3 = CompiledField.Builder(
        name = "commentId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * Thread object built from __Thread4.
     */
    private val __thread4 = CompiledField.Builder(
        name = "thread",
        type = Thread.objectType
    )
        .selections(__Thread4)
        .build()

    /**
     * Comment object built from __ThreadComment3.
     */
    private val __comment7 = CompiledField.Builder(
        name = "comment",
        type = ThreadComment.objectType
    )
        .selections(__ThreadComment3)
        .build()

    private val __userId9 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __user9 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User9)
        .build()

    /**
     * Comment-mention items are the last of the four thread-comment types, all with the same seven
     * fields.
     */
    private val __ThreadCommentMentionNotification = listOf(
        __id33,
        __createdAt14,
        __commentId3,
        __thread4,
        __comment7,
        __userId9,
        __user9
    )

    /**
     * Avatar image string for the following user.
     */
    private val __large14 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar10 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large14
            )
        )
        .build()

    /**
     * Non-null name for the following user.
     */
    private val __name10 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id34 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename18 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for FollowingNotification.
     */
    private val __User10 = listOf(
        __name10,
        __avatar10,
        __id34,
        __typename18
    )

    /**
     * Notification id for following items.
     */
    private val __id35 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt15 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * A nullable NotificationType enum value. Only the following and message selections request
     * it.
     */
    private val __type = CompiledField.Builder(
        name = "type",
        type = NotificationType.type
    )
        .build()

    /**
     * Non-null userId for following items.
     */
    private val __userId10 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for following items, built from __User10.
     */
    private val __user10 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User10)
        .build()

    /**
     * Following items select no media, activity or thread, only the type and the user.
     */
    private val __FollowingNotification = listOf(
        __id35,
        __createdAt15,
        __type,
        __userId10,
        __user10
    )

    /**
     * Avatar image string for the messaging user.
     */
    private val __large15 = CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
    )
        .build()

    private val __avatar11 = CompiledField.Builder(
        name = "avatar",
        type = UserAvatar.type
    )
        .selections(
            listOf(
                __large15
            )
        )
        .build()

    private val __name11 = CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
        .build()

    private val __id36 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __typename19 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * User selection for ActivityMessageNotification, the last user copy.
     */
    private val __User11 = listOf(
        __name11,
        __avatar11,
        __id36,
        __typename19
    )

    /**
     * String field inside MessageActivity holding the message text.
     */
    private val __message = CompiledField.Builder(
        name = "message",
        type = GraphQLString.type
    )
        .build()

    /**
     * The MessageActivity object requests only its message text.
     */
    private val __MessageActivity = listOf(
        __message
    )

    /**
     * Notification id for message items.
     */
    private val __id37 = CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
    )
        .build()

    private val __createdAt16 = CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type
    )
        .build()

    /**
     * Second NotificationType field, used only by message items.
     */
    private val __type1 = CompiledField.Builder(
        name = "type",
        type = NotificationType.type
    )
        .build()

    /**
     * Non-null userId for message items.
     */
    private val __userId11 = CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * User object for message items.
     */
    private val __user11 = CompiledField.Builder(
        name = "user",
        type = User.objectType
    )
        .selections(__User11)
        .build()

    /**
     * Non-null activityId, selected next to the nullable message object.
     */
    private val __activityId5 = CompiledField.Builder(
        name = "activityId",
        type = GraphQLInt.type.notNull()
    )
        .build()

    /**
     * A field named message of type MessageActivity, whose child is a string also named message.
     * The text therefore sits at message.message, not at message.
     */
    private val __message1 = CompiledField.Builder(
        name = "message",
        type = MessageActivity.messageActivityType
    )
        .selections(__MessageActivity)
        .build()

    /**
     * Message items list the user before activityId and message, unlike the activity notifications
     * above.
     */
    private val __ActivityMessageNotification = listOf(
        __id37,
        __createdAt16,
        __type1,
        __userId11,
        __user11,
        __activityId5,
        __message1
    )

    /**
     * Required so each list item reports its concrete type; the fragments below are matched
     * against this value.
     */
    private val __typename20 = CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
        .build()

    /**
     * Seventeen inline fragments, each with one possible type equal to its condition, so any
     * listed __typename matches exactly one of them. For example, __typename FollowingNotification
     * reads __FollowingNotification only. An item whose __typename is not listed yields just
     * __typename.
     */
    private val __NotificationUnion = listOf(
        __typename20,
        CompiledFragment.Builder(
            typeCondition = "AiringNotification",
            possibleTypes = listOf(
                "AiringNotification"
            )
        )
            .selections(
                __AiringNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RelatedMediaAdditionNotification",
            possibleTypes = listOf(
                "RelatedMediaAdditionNotification"
            )
        )
            .selections(
                __RelatedMediaAdditionNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MediaDataChangeNotification",
            possibleTypes = listOf(
                "MediaDataChangeNotification"
            )
        )
            .selections(
                __MediaDataChangeNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MediaMergeNotification",
            possibleTypes = listOf(
                "MediaMergeNotification"
            )
        )
            .selections(
                __MediaMergeNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MediaDeletionNotification",
            possibleTypes = listOf(
                "MediaDeletionNotification"
            )
        )
            .selections(
                __MediaDeletionNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ActivityLikeNotification",
            possibleTypes = listOf(
                "ActivityLikeNotification"
            )
        )
            .selections(
                __ActivityLikeNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ActivityReplyLikeNotification",
            possibleTypes = listOf(
                "ActivityReplyLikeNotification"
            )
        )
            .selections(
                __ActivityReplyLikeNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ActivityReplyNotification",
            possibleTypes = listOf(
                "ActivityReplyNotification"
            )
        )
            .selections(
                __ActivityReplyNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ActivityReplySubscribedNotification",
            possibleTypes = listOf(
                "ActivityReplySubscribedNotification"
            )
        )
            .selections(
                __ActivityReplySubscribedNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ActivityMentionNotification",
            possibleTypes = listOf(
                "ActivityMentionNotification"
            )
        )
            .selections(
                __ActivityMentionNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ThreadLikeNotification",
            possibleTypes = listOf(
                "ThreadLikeNotification"
            )
        )
            .selections(
                __ThreadLikeNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ThreadCommentLikeNotification",
            possibleTypes = listOf(
                "ThreadCommentLikeNotification"
            )
        )
            .selections(
                __ThreadCommentLikeNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ThreadCommentSubscribedNotification",
            possibleTypes = listOf(
                "ThreadCommentSubscribedNotification"
            )
        )
            .selections(
                __ThreadCommentSubscribedNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ThreadCommentReplyNotification",
            possibleTypes = listOf(
                "ThreadCommentReplyNotification"
            )
        )
            .selections(
                __ThreadCommentReplyNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ThreadCommentMentionNotification",
            possibleTypes = listOf(
                "ThreadCommentMentionNotification"
            )
        )
            .selections(
                __ThreadCommentMentionNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "FollowingNotification",
            possibleTypes = listOf(
                "FollowingNotification"
            )
        )
            .selections(
                __FollowingNotification
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ActivityMessageNotification",
            possibleTypes = listOf(
                "ActivityMessageNotification"
            )
        )
            .selections(
                __ActivityMessageNotification
            )
            .build()
    )

    /**
     * A nullable list of nullable union items. Its three arguments refer to the variables
     * resetCount, type and typeIn by name, so those names must match the ones the operation
     * declares. The values are supplied with each execution rather than fixed here.
     */
    private val __notifications = CompiledField.Builder(
        name = "notifications",
        type = NotificationUnion.notificationUnionType.list()
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(Page.notificationsResetCount)
                    .value(CompiledVariable("resetCount"))
                    .build(),
                CompiledArgument.Builder(Page.notificationsType)
                    .value(CompiledVariable("type"))
                    .build(),
                CompiledArgument.Builder(Page.notificationsTypeIn)
                    .value(CompiledVariable("typeIn"))
                    .build()
            )
        )
        .selections(__NotificationUnion)
        .build()

    /**
     * Children of Page: paging data first, then the notification list.
     */
    private val __Page = listOf(
        __pageInfo,
        __notifications
    )

    /**
     * The field name is capitalized as Page, and GraphQL names are case-sensitive, so it must
     * match the schema exactly. Its single argument reads the page variable, so each execution can
     * ask for a different page.
     */
    private val __page = CompiledField.Builder(
        name = "Page",
        type = Page.pageType
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(Query.pageArgument)
                    .value(CompiledVariable("page"))
                    .build()
            )
        )
        .selections(__Page)
        .build()

    /**
     * The only public member, holding the two top-level Query fields. Viewer takes no arguments
     * and is built inline because nothing else refers to it. This property comes last because it
     * reads __Viewer and __page, which must already be set.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Viewer",
            type = User.objectType
        )
            .selections(__Viewer)
            .build(),
        __page
    )
}
