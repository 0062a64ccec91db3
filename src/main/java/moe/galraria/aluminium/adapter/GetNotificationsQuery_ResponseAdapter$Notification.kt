package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetNotificationsQuery

/**
 * Reads one notification. Only __typename is read as a key here; each matching fragment's fields
 * are then parsed from the same reader by that fragment's own adapter.
 */
public object `GetNotificationsQuery_ResponseAdapter$Notification` :
    Adapter<GetNotificationsQuery.Notification> {
  /**
   * Order matters: selectName gives positions in this list, and the when below maps position 0 to
   * __typename.
   */
  public val RESPONSE_NAMES: List<String> = listOf<String>(
    "__typename",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.Notification {
    var typename: String? = null
    // Keys other than __typename are not stored here; any result but 0 ends the loop. A repeated
    // __typename keeps the last value read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fragment matching depends on the type name, so a payload without __typename fails with
    // IllegalStateException rather than yielding a notification with every fragment null.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Parse each fragment whose type condition matches the typename.
    val onAiringNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("AiringNotification"), customScalarAdapters.c,
        typename, customScalarAdapters.d)) {
      // Every matching fragment adapter reads from the same reader after the key loop above; keep
      // reader.w0() directly in front of each fragment parse, not only the first.
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnAiringNotification`.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // Each condition is tested on its own, with no else chain, so zero, one or several fragment
    // fields can be set. A type name matched by none of these still produces a Notification, with
    // every fragment null.
    val onRelatedMediaAdditionNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("RelatedMediaAdditionNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnRelatedMediaAdditionNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onMediaDataChangeNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("MediaDataChangeNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnMediaDataChangeNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onMediaMergeNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("MediaMergeNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnMediaMergeNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onMediaDeletionNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("MediaDeletionNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnMediaDeletionNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityLikeNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ActivityLikeNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnActivityLikeNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityReplyLikeNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ActivityReplyLikeNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnActivityReplyLikeNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityReplyNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ActivityReplyNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnActivityReplyNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityReplySubscribedNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ActivityReplySubscribedNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnActivityReplySubscribedNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityMentionNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ActivityMentionNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnActivityMentionNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadLikeNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ThreadLikeNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnThreadLikeNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentLikeNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ThreadCommentLikeNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnThreadCommentLikeNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentSubscribedNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ThreadCommentSubscribedNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnThreadCommentSubscribedNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentReplyNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ThreadCommentReplyNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnThreadCommentReplyNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentMentionNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ThreadCommentMentionNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnThreadCommentMentionNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onFollowingNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("FollowingNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnFollowingNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityMessageNotification =
        if (BooleanExpressions.a(BooleanExpressions.b("ActivityMessageNotification"),
        customScalarAdapters.c, typename, customScalarAdapters.d)) {
      reader.w0()
      `GetNotificationsQuery_ResponseAdapter$OnActivityMessageNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    // Arguments are positional and must follow the parameter order of
    // GetNotificationsQuery.Notification. A new fragment needs both a parse step above and a slot
    // here.
    return GetNotificationsQuery.Notification(
      typename,
      onAiringNotification,
      onRelatedMediaAdditionNotification,
      onMediaDataChangeNotification,
      onMediaMergeNotification,
      onMediaDeletionNotification,
      onActivityLikeNotification,
      onActivityReplyLikeNotification,
      onActivityReplyNotification,
      onActivityReplySubscribedNotification,
      onActivityMentionNotification,
      onThreadLikeNotification,
      onThreadCommentLikeNotification,
      onThreadCommentSubscribedNotification,
      onThreadCommentReplyNotification,
      onThreadCommentMentionNotification,
      onFollowingNotification,
      onActivityMessageNotification)
  }

  /**
   * Mirrors fromJson. __typename comes first, then each non-null fragment's adapter writes its
   * fields to the same writer, with no key of its own in between.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNotificationsQuery.Notification,
  ) {
      writer.C0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.typename)
      // Fragments are written in the order they are parsed, and a null fragment writes nothing.
      // Keep this list in step with the checks in fromJson when adding a type.
      value.onAiringNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnAiringNotification`.toJson(writer, customScalarAdapters, it)
      }
      value.onRelatedMediaAdditionNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnRelatedMediaAdditionNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onMediaDataChangeNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnMediaDataChangeNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onMediaMergeNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnMediaMergeNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onMediaDeletionNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnMediaDeletionNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityLikeNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnActivityLikeNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityReplyLikeNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnActivityReplyLikeNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityReplyNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnActivityReplyNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityReplySubscribedNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnActivityReplySubscribedNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityMentionNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnActivityMentionNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadLikeNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnThreadLikeNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentLikeNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnThreadCommentLikeNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentSubscribedNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnThreadCommentSubscribedNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentReplyNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnThreadCommentReplyNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentMentionNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnThreadCommentMentionNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onFollowingNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnFollowingNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityMessageNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnActivityMessageNotification`.toJson(writer,
            customScalarAdapters, it)
      }
  }
}
