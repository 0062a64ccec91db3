package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetNotificationsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ActivityBasic
import moe.galraria.aluminium.selections.GetNotificationsQuerySelections
import moe.galraria.aluminium.type.NotificationType
import moe.galraria.aluminium.type.adapter.NotificationType_ResponseAdapter

data class GetNotificationsQuery(
  public val type: Optional<NotificationType?>,
  public val resetCount: Optional<Boolean?>,
  public val typeIn: Optional<List<NotificationType?>?>,
  public val page: Optional<Int?>,
) : Query<GetNotificationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean):
      Unit {
    // Only variables that were explicitly set are written out
    if (type is Optional.Present) {
      writer.name("type")
      NotificationType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, type)
    }
    if (resetCount is Optional.Present) {
      writer.name("resetCount")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, resetCount)
    }
    if (typeIn is Optional.Present) {
      writer.name("typeIn")
      NotificationType_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, typeIn)
    }
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
  }

  override fun adapter(): ObjectAdapter<Data> = GetNotificationsQuery_ResponseAdapter.Data.obj(
      false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ) .selections(GetNotificationsQuerySelections.__root).build()
  }

  data class Data(
    public val viewer: Viewer?,
    public val page: Page?,
  ) : Query.Data

  data class Viewer(
    public val unreadNotificationCount: Int?,
    public val id: Int,
    public val __typename: String,
  )

  data class Page(
    public val pageInfo: PageInfo?,
    public val notifications: List<Notification?>?,
  )

  data class PageInfo(
    public val typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  data class Notification(
    public val typename: String,
    public val onAiringNotification: OnAiringNotification?,
    public val onRelatedMediaAdditionNotification: OnRelatedMediaAdditionNotification?,
    public val onMediaDataChangeNotification: OnMediaDataChangeNotification?,
    public val onMediaMergeNotification: OnMediaMergeNotification?,
    public val onMediaDeletionNotification: OnMediaDeletionNotification?,
    public val onActivityLikeNotification: OnActivityLikeNotification?,
    public val onActivityReplyLikeNotification: OnActivityReplyLikeNotification?,
    public val onActivityReplyNotification: OnActivityReplyNotification?,
    public val onActivityReplySubscribedNotification: OnActivityReplySubscribedNotification?,
    public val onActivityMentionNotification: OnActivityMentionNotification?,
    public val onThreadLikeNotification: OnThreadLikeNotification?,
    public val onThreadCommentLikeNotification: OnThreadCommentLikeNotification?,
    public val onThreadCommentSubscribedNotification: OnThreadCommentSubscribedNotification?,
    public val onThreadCommentReplyNotification: OnThreadCommentReplyNotification?,
    public val onThreadCommentMentionNotification: OnThreadCommentMentionNotification?,
    public val onFollowingNotification: OnFollowingNotification?,
    public val onActivityMessageNotification: OnActivityMessageNotification?,
  )

  data class OnAiringNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val animeId: Int,
    public val episode: Int,
    public val media: Media?,
  )

  data class Media(
    public val title: Title?,
    public val coverImage: CoverImage?,
    public val isAdult: Boolean?,
    public val id: Int,
    public val typename: String,
  )

  data class Title(
    public val userPreferred: String?,
  )

  data class CoverImage(
    public val large: String?,
  )

  data class OnRelatedMediaAdditionNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val mediaId: Int,
    public val media: Media1?,
  )

  data class Media1(
    public val title: Title1?,
    public val coverImage: CoverImage1?,
    public val isAdult: Boolean?,
    public val id: Int,
    public val typename: String,
  )

  data class Title1(
    public val userPreferred: String?,
  )

  data class CoverImage1(
    public val large: String?,
  )

  data class OnMediaDataChangeNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val reason: String?,
    public val mediaId: Int,
    public val media: Media2?,
  )

  data class Media2(
    public val title: Title2?,
    public val coverImage: CoverImage2?,
    public val isAdult: Boolean?,
    public val id: Int,
    public val typename: String,
  )

  data class Title2(
    public val userPreferred: String?,
  )

  data class CoverImage2(
    public val large: String?,
  )

  data class OnMediaMergeNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val reason: String?,
    public val deletedMediaTitles: List<String?>?,
    public val mediaId: Int,
    public val media: Media3?,
  )

  data class Media3(
    public val title: Title3?,
    public val coverImage: CoverImage3?,
    public val isAdult: Boolean?,
    public val id: Int,
    public val typename: String,
  )

  data class Title3(
    public val userPreferred: String?,
  )

  data class CoverImage3(
    public val large: String?,
  )

  data class OnMediaDeletionNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val reason: String?,
    public val deletedMediaTitle: String?,
  )

  data class OnActivityLikeNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val activityId: Int,
    public val activity: Activity?,
    public val userId: Int,
    public val user: User?,
  )

  data class Activity(
    public val __typename: String,
    public val activityBasic: ActivityBasic,
  )

  data class User(
    public val name: String,
    public val avatar: Avatar?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar(
    public val large: String?,
  )

  data class OnActivityReplyLikeNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val activityId: Int,
    public val userId: Int,
    public val user: User1?,
  )

  data class User1(
    public val name: String,
    public val avatar: Avatar1?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar1(
    public val large: String?,
  )

  data class OnActivityReplyNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val activityId: Int,
    public val activity: Activity1?,
    public val userId: Int,
    public val user: User2?,
  )

  data class Activity1(
    public val __typename: String,
    public val activityBasic: ActivityBasic,
  )

  data class User2(
    public val name: String,
    public val avatar: Avatar2?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar2(
    public val large: String?,
  )

  data class OnActivityReplySubscribedNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val activityId: Int,
    public val userId: Int,
    public val user: User3?,
  )

  data class User3(
    public val name: String,
    public val avatar: Avatar3?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar3(
    public val large: String?,
  )

  data class OnActivityMentionNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val activityId: Int,
    public val userId: Int,
    public val user: User4?,
  )

  data class User4(
    public val name: String,
    public val avatar: Avatar4?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar4(
    public val large: String?,
  )

  data class OnThreadLikeNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val threadId: Int,
    public val thread: Thread?,
    public val userId: Int,
    public val user: User5?,
  )

  data class Thread(
    public val title: String?,
  )

  data class User5(
    public val name: String,
    public val avatar: Avatar5?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar5(
    public val large: String?,
  )

  data class OnThreadCommentLikeNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val commentId: Int,
    public val thread: Thread1?,
    public val comment: Comment?,
    public val userId: Int,
    public val user: User6?,
  )

  data class Thread1(
    public val id: Int,
    public val title: String?,
  )

  data class Comment(
    public val comment: String?,
  )

  data class User6(
    public val name: String,
    public val avatar: Avatar6?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar6(
    public val large: String?,
  )

  data class OnThreadCommentSubscribedNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val commentId: Int,
    public val thread: Thread2?,
    public val comment: Comment1?,
    public val userId: Int,
    public val user: User7?,
  )

  data class Thread2(
    public val id: Int,
    public val title: String?,
  )

  data class Comment1(
    public val comment: String?,
  )

  data class User7(
    public val name: String,
    public val avatar: Avatar7?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar7(
    public val large: String?,
  )

  data class OnThreadCommentReplyNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val commentId: Int,
    public val thread: Thread3?,
    public val comment: Comment2?,
    public val userId: Int,
    public val user: User8?,
  )

  data class Thread3(
    public val id: Int,
    public val title: String?,
  )

  data class Comment2(
    public val comment: String?,
  )

  data class User8(
    public val name: String,
    public val avatar: Avatar8?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar8(
    public val large: String?,
  )

  data class OnThreadCommentMentionNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val commentId: Int,
    public val thread: Thread4?,
    public val comment: Comment3?,
    public val userId: Int,
    public val user: User9?,
  )

  data class Thread4(
    public val id: Int,
    public val title: String?,
  )

  data class Comment3(
    public val comment: String?,
  )

  data class User9(
    public val name: String,
    public val avatar: Avatar9?,
    public val id: Int,
    public val __typename: String,
  )

  data class Avatar9(
    public val large: String?,
  )

  data class OnFollowingNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val type: NotificationType?,
    public val userId: Int,
    public val user: User10?,
  )

  data class User10(
    public val name: String,
    public val avatar: Avatar10?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar10(
    public val large: String?,
  )

  data class OnActivityMessageNotification(
    public val id: Int,
    public val createdAt: Int?,
    public val type: NotificationType?,
    public val userId: Int,
    public val user: User11?,
    public val activityId: Int,
    public val message: Message?,
  )

  data class User11(
    public val name: String,
    public val avatar: Avatar11?,
    public val id: Int,
    public val typename: String,
  )

  data class Avatar11(
    public val large: String?,
  )

  data class Message(
    public val message: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "59c45633b09f780908941cf279cd9290134cdffb9fb2acb3fdedf6837b501552"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetNotifications(${'$'}type: NotificationType, ${'$'}resetCount: Boolean, ${'$'}typeIn: [NotificationType], ${'$'}page: Int) { Viewer { unreadNotificationCount id __typename } Page(page: ${'$'}page) { pageInfo { __typename ...PageInfo } notifications(type: ${'$'}type, resetNotificationCount: ${'$'}resetCount, type_in: ${'$'}typeIn) { __typename ... on AiringNotification { id createdAt animeId episode media { title { userPreferred } coverImage { large } isAdult id __typename } } ... on RelatedMediaAdditionNotification { id createdAt mediaId media { title { userPreferred } coverImage { large } isAdult id __typename } } ... on MediaDataChangeNotification { id createdAt reason mediaId media { title { userPreferred } coverImage { large } isAdult id __typename } } ... on MediaMergeNotification { id createdAt reason deletedMediaTitles mediaId media { title { userPreferred } coverImage { large } isAdult id __typename } } ... on MediaDeletionNotification { id createdAt reason deletedMediaTitle } ... on ActivityLikeNotification { id createdAt activityId activity { __typename ...ActivityBasic } userId user { name avatar { large } id __typename } } ... on ActivityReplyLikeNotification { id createdAt activityId userId user { name avatar { large } id __typename } } ... on ActivityReplyNotification { id createdAt activityId activity { __typename ...ActivityBasic } userId user { name avatar { large } id __typename } } ... on ActivityReplySubscribedNotification { id createdAt activityId userId user { name avatar { large } id __typename } } ... on ActivityMentionNotification { id createdAt activityId userId user { name avatar { large } id __typename } } ... on ThreadLikeNotification { id createdAt threadId thread { title } userId user { name avatar { large } id __typename } } ... on ThreadCommentLikeNotification { id createdAt commentId thread { id title } comment { comment } userId user { name avatar { large } id __typename } } ... on ThreadCommentSubscribedNotification { id createdAt commentId thread { id title } comment { comment } userId user { name avatar { large } id __typename } } ... on ThreadCommentReplyNotification { id createdAt commentId thread { id title } comment { comment } userId user { name avatar { large } id __typename } } ... on ThreadCommentMentionNotification { id createdAt commentId thread { id title } comment { comment } userId user { name avatar { large } id __typename } } ... on FollowingNotification { id createdAt type userId user { name avatar { large } id __typename } } ... on ActivityMessageNotification { id createdAt type userId user { name avatar { large } id __typename } activityId message { message } } } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment ActivityBasic on ActivityUnion { __typename ... on ListActivity { type status progress } ... on MessageActivity { type message } ... on TextActivity { type text } }"

    const val OPERATION_NAME: String = "GetNotifications"
  }
}
