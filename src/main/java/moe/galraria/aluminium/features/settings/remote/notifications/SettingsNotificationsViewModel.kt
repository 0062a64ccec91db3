/*
 * Keeps the viewer's remote notification settings as one boolean preference state per notification
 * type, plus an airing flag, and sends each toggle to the server through the repository. queryData
 * loads the current options, fills the shared preferences map and seeds every state. After that,
 * each BoolState passes a new value to its attempt lambda, which for all but airing goes through
 * updateType. updateType writes the change into preferences and sends the whole map as the option
 * set, so later updates carry every type the load returned. loadState receives the outcome of the
 * load and of each update.
 */
package moe.galraria.aluminium.features.settings.remote.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.service.repository.ViewerRepositoryImpl
import moe.galraria.aluminium.type.NotificationOptionInput
import moe.galraria.aluminium.type.NotificationType

class SettingsNotificationsViewModel(private val repository: ViewerRepository) : ViewModel() {
  /**
   * Only queryData sets Loading here; both the load and each BoolState update map a successful
   * result to null data, so observers see success or the failure carried by the response.
   */
  val loadState by lazy {
    MutableLiveData<Response<Unit?>>()
  }
  /**
   * Maps notification type to enabled and keeps insertion order. queryData replaces it and
   * updateType mutates it, so it is the full option set sent on each update.
   */
  var preferences: LinkedHashMap<NotificationType, Boolean> = LinkedHashMap()

  /**
   * Airing bypasses updateType and the preferences map, sending only isAiring; its stored value is
   * the airingNotificationsEnabled flag echoed back by the server.
   */
  val airing: RemotePreferenceState<Boolean> = BoolState({ repository.updateViewerFilter(isAiring = it).map { options -> options.airingNotificationsEnabled } }, this)
  val newFollower: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.FOLLOWING to it) }, this)
  val newMessage: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.ACTIVITY_MESSAGE to it) }, this)
  val newPostMention: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.ACTIVITY_MENTION to it) }, this)
  val newPostLike: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.ACTIVITY_LIKE to it) }, this)
  val newPostReplyLike: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.ACTIVITY_REPLY_LIKE to it) }, this)

  val repliesToMyForumComment: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.THREAD_COMMENT_REPLY to it) }, this)
  val mentionOfMeInComment: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.THREAD_COMMENT_MENTION to it) }, this)
  val likesOfMyForumComment: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.THREAD_COMMENT_LIKE to it) }, this)

  val newReplyToSubscribedThread: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.THREAD_SUBSCRIBED to it) }, this)

  val likesOnMyThreads: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.THREAD_LIKE to it) }, this)

  val newRelatedEntry: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.RELATED_MEDIA_ADDITION to it) }, this)
  val affectingDataChange: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.MEDIA_DATA_CHANGE to it) }, this)
  val mediaMerge: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.MEDIA_MERGE to it) }, this)
  val mediaDeletion: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.MEDIA_DELETION to it) }, this)

  val subscribeToOwnPosts: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.ACTIVITY_REPLY to it) }, this)
  val subscribeToPostsIReplyTo: RemotePreferenceState<Boolean> = BoolState({ updateType(NotificationType.ACTIVITY_REPLY_SUBSCRIBED to it) }, this)

  /**
   * Until queryData succeeds, preferences is empty, so only the changed type is sent. The
   * response must list the updated type, which the !! assumes.
   */
  private suspend fun updateType(update: Pair<NotificationType, Boolean>): Response<Boolean> {
    preferences[update.first] = update.second
    // For example, after a load that returned three types, toggling FOLLOWING to false sends all
    // three options with FOLLOWING set to false.
    val set = preferences.map {
      NotificationOptionInput(Optional.present(it.key), Optional.present(it.value))
    }.toSet()

    val response = repository.updateViewerFilter(options = set)

    // Takes the server's isEnabled for the updated type, not the requested value, so BoolState
    // stores what the server actually saved.
    return response.map {
      it.notificationOptions.find { option ->
        option.type == update.first
      }!!.isEnabled
    }
  }

  fun queryData() {
    viewModelScope.launch {
      loadState.value = Response.Loading

      val response = (repository as ViewerRepositoryImpl).getNotificationOptions()

      if (response is Response.Success) {
        val data = response.data

        // Replaces the map with the server's list; if a type appears twice, the later entry wins.
        // The cast holds because the standard library's toMutableMap returns a LinkedHashMap.
        preferences = data.notificationOptions.associate {
          it.type to it.isEnabled
        }.toMutableMap() as LinkedHashMap<NotificationType, Boolean>

        // Seeds each state with the loaded value; a type missing from the response gets whatever
        // isTypeEnabled yields for it.
        airing.setValue(data.airingNotificationsEnabled)
        newFollower.setValue(data.isTypeEnabled(NotificationType.FOLLOWING))
        newMessage.setValue(data.isTypeEnabled(NotificationType.ACTIVITY_MESSAGE))
        newPostMention.setValue(data.isTypeEnabled(NotificationType.ACTIVITY_MENTION))
        newPostLike.setValue(data.isTypeEnabled(NotificationType.ACTIVITY_LIKE))
        newPostReplyLike.setValue(data.isTypeEnabled(NotificationType.ACTIVITY_REPLY_LIKE))

        repliesToMyForumComment.setValue(data.isTypeEnabled(NotificationType.THREAD_COMMENT_REPLY))
        mentionOfMeInComment.setValue(data.isTypeEnabled(NotificationType.THREAD_COMMENT_MENTION))
        likesOfMyForumComment.setValue(data.isTypeEnabled(NotificationType.THREAD_COMMENT_LIKE))

        newReplyToSubscribedThread.setValue(data.isTypeEnabled(NotificationType.THREAD_SUBSCRIBED))
        likesOnMyThreads.setValue(data.isTypeEnabled(NotificationType.THREAD_LIKE))

        newRelatedEntry.setValue(data.isTypeEnabled(NotificationType.RELATED_MEDIA_ADDITION))
        affectingDataChange.setValue(data.isTypeEnabled(NotificationType.MEDIA_DATA_CHANGE))
        mediaMerge.setValue(data.isTypeEnabled(NotificationType.MEDIA_MERGE))
        mediaDeletion.setValue(data.isTypeEnabled(NotificationType.MEDIA_DELETION))

        subscribeToOwnPosts.setValue(data.isTypeEnabled(NotificationType.ACTIVITY_REPLY))
        subscribeToPostsIReplyTo.setValue(data.isTypeEnabled(NotificationType.ACTIVITY_REPLY_SUBSCRIBED))
      }
      // Runs on success and failure alike; on failure the states keep their earlier values, false
      // before any successful load.
      loadState.value = response.map { null }
    }
  }

  /**
   * Starts at false, and its whole server round trip is delegated to attempt, so one class serves
   * airing and every per-type toggle.
   */
  class BoolState(private val attempt: suspend (Boolean) -> Response<Boolean>, private val model: SettingsNotificationsViewModel) : RemotePreferenceState<Boolean>(false) {
    override suspend fun postNewValueToServer(oldValue: Boolean, newValue: Boolean): Boolean {
      val response = attempt.invoke(newValue)
      // Update results share loadState with the load, so an observer of loadState also sees update
      // failures.
      model.loadState.value = response.map { null }
      // On a failed response the old value is kept; for example, switching false to true and
      // failing leaves the state at false.
      return response.getDataOr(oldValue)
    }

  }
}
