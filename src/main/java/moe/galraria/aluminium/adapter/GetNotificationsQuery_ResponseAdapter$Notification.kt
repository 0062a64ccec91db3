/*
 * Reads and writes one notification object from a GraphQL response whose concrete kind is known
 * only from its __typename. fromJson first scans the object for __typename. Then, for each
 * notification kind whose type condition that typename satisfies, it rewinds the reader and hands
 * the whole object to that kind's fragment adapter, leaving every other fragment null. toJson does
 * the reverse: it writes __typename and then lets each non-null fragment adapter write its fields
 * into the same JSON object. Neither method opens or closes the object, so the caller must already
 * have the reader inside it and the writer's object begun.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetNotificationsQuery

/**
 * Adapter for GetNotificationsQuery.Notification; its only member value is the constant key list,
 * so one shared object serves every call.
 */
public object `GetNotificationsQuery_ResponseAdapter$Notification` :
    Adapter<GetNotificationsQuery.Notification> {
  /**
   * A key's position in this list is the number selectName returns, so 0 in the loop below means
   * __typename; this adapter reads no other key itself and leaves the remaining fields to the
   * fragment adapters after each rewind.
   */
  public val RESPONSE_NAMES: List<String> = listOf<String>(
    "__typename",
  )

  /**
   * Needs a reader that can rewind to the start of the current object, because every matching
   * fragment reads the same object again from its beginning.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.Notification {
    // Stays null until the key loop finds __typename.
    var typename: String? = null
    // The loop ends as soon as selectName returns anything other than 0; a __typename read before
    // that point is kept in typename.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename no type condition can be evaluated, so the whole notification fails with
    // IllegalStateException instead of coming back with every fragment null.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Parse each fragment whose type condition matches the typename.
    val onAiringNotification =
        if (possibleTypes("AiringNotification").evaluate(customScalarAdapters.falseVariables,
        typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Every matching fragment adapter reads from the same reader after the key loop above; keep
      // reader.rewind() directly in front of each fragment parse, not only the first.
      reader.rewind()
      moe.galraria.aluminium.adapter.OnAiringNotification.fromJson(reader, customScalarAdapters)
    } else {
      // Null here means the typename did not satisfy this type condition, not that the data was
      // absent, and the reader was not moved.
      null
    }

    // Each remaining kind follows the same pattern: evaluate gets the typename together with the
    // false variables and deferred fragment identifiers from customScalarAdapters, and a false
    // result yields null without rewinding. For example, a typename of
    // "RelatedMediaAdditionNotification" passes this check, so this field is parsed from the
    // rewound reader.
    val onRelatedMediaAdditionNotification =
        if (possibleTypes("RelatedMediaAdditionNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnRelatedMediaAdditionNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onMediaDataChangeNotification =
        if (possibleTypes("MediaDataChangeNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      moe.galraria.aluminium.adapter.OnMediaDataChangeNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onMediaMergeNotification =
        if (possibleTypes("MediaMergeNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      moe.galraria.aluminium.adapter.OnMediaMergeNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onMediaDeletionNotification =
        if (possibleTypes("MediaDeletionNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      moe.galraria.aluminium.adapter.OnMediaDeletionNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityLikeNotification =
        if (possibleTypes("ActivityLikeNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // This kind uses the adapter in the second file, which requires id, activityId and userId in
      // the object and reports a missing one through missingField.
      `GetNotificationsQuery_ResponseAdapter$OnActivityLikeNotification`.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityReplyLikeNotification =
        if (possibleTypes("ActivityReplyLikeNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnActivityReplyLikeNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityReplyNotification =
        if (possibleTypes("ActivityReplyNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnActivityReplyNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityReplySubscribedNotification =
        if (possibleTypes("ActivityReplySubscribedNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnActivityReplySubscribedNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityMentionNotification =
        if (possibleTypes("ActivityMentionNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnActivityMentionNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadLikeNotification =
        if (possibleTypes("ThreadLikeNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnThreadLikeNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentLikeNotification =
        if (possibleTypes("ThreadCommentLikeNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnThreadCommentLikeNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentSubscribedNotification =
        if (possibleTypes("ThreadCommentSubscribedNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnThreadCommentSubscribedNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentReplyNotification =
        if (possibleTypes("ThreadCommentReplyNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnThreadCommentReplyNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onThreadCommentMentionNotification =
        if (possibleTypes("ThreadCommentMentionNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnThreadCommentMentionNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    // Nothing here prevents more than one fragment from being set, because each check decides only
    // its own field and each parse starts from its own rewind.
    val onFollowingNotification =
        if (possibleTypes("FollowingNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      moe.galraria.aluminium.adapter.OnFollowingNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    val onActivityMessageNotification =
        if (possibleTypes("ActivityMessageNotification").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      GetNotificationsQuery_ResponseAdapter_OnActivityMessageNotification.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }

    // Arguments are positional, so their order must match the Notification constructor's parameter
    // order; typename is non-null here because of the check above.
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
   * Writes into an object the caller has already begun: __typename comes first, then the fields of
   * each non-null fragment, in the same order that fromJson checks them.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNotificationsQuery.Notification,
  ) {
      // __typename is written in every case, so the output always carries the value fromJson needs
      // to choose which fragments to parse.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // A null fragment writes nothing, so only the kinds that matched during parsing appear
      // again. A fragment adapter such as the one in the second file writes bare name/value pairs,
      // which end up in this same object.
      value.onAiringNotification?.let {
        moe.galraria.aluminium.adapter.OnAiringNotification.toJson(writer, customScalarAdapters, it)
      }
      value.onRelatedMediaAdditionNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnRelatedMediaAdditionNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onMediaDataChangeNotification?.let {
        moe.galraria.aluminium.adapter.OnMediaDataChangeNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onMediaMergeNotification?.let {
        moe.galraria.aluminium.adapter.OnMediaMergeNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onMediaDeletionNotification?.let {
        moe.galraria.aluminium.adapter.OnMediaDeletionNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityLikeNotification?.let {
        `GetNotificationsQuery_ResponseAdapter$OnActivityLikeNotification`.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityReplyLikeNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnActivityReplyLikeNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityReplyNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnActivityReplyNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityReplySubscribedNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnActivityReplySubscribedNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onActivityMentionNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnActivityMentionNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadLikeNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnThreadLikeNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentLikeNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnThreadCommentLikeNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentSubscribedNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnThreadCommentSubscribedNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentReplyNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnThreadCommentReplyNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onThreadCommentMentionNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnThreadCommentMentionNotification.toJson(writer,
            customScalarAdapters, it)
      }
      value.onFollowingNotification?.let {
        moe.galraria.aluminium.adapter.OnFollowingNotification.toJson(writer,
            customScalarAdapters, it)
      }
      // This is the last fragment; the method then returns without closing the object and leaves
      // endObject to the caller.
      value.onActivityMessageNotification?.let {
        GetNotificationsQuery_ResponseAdapter_OnActivityMessageNotification.toJson(writer,
            customScalarAdapters, it)
      }
  }
}
