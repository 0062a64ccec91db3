/*
 * Backs a settings screen that keeps lists of blocked forum threads and users in a filters store,
 * and searches the forum for threads or users to block. Each add or remove call launches a
 * coroutine that rebuilds one list in the stored filter record through updateData and writes a
 * copy of the record holding the new wrapped list. Search calls post their responses into LiveData
 * that is created on first access.
 */
package moe.galraria.aluminium.features.settings.local.blocks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.app.preferences.core.PersistentListWrapper
import moe.galraria.aluminium.app.preferences.keys.ForumThreadFilter
import moe.galraria.aluminium.app.preferences.keys.ForumUserFilter
import moe.galraria.aluminium.app.preferences.keys.getFiltersStore2
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.service.repository.ForumRepository
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.service.repository.UserRepositoryImpl
import moe.galraria.aluminium.type.ThreadSort

class SettingsBlocksViewModel(
    application: Application,
    private val forumRepository: ForumRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    val dataStore = application.getFiltersStore2()

    /**
     * Each holder is a Lazy, so callers reach the LiveData through value; the first read creates
     * it.
     */
    val threadResults = lazy { MutableLiveData<Response<*>>() }
    val userResults = lazy { MutableLiveData<Response<List<User>>>() }

    /**
     * Duplicates are not checked, so adding the same thread twice stores two equal entries.
     */
    fun addThread(threadName: String, threadId: Int) {
        viewModelScope.launch {
            // updateData hands the transform the current stored record, so concurrent adds and
            // removes each build on the latest list.
            dataStore.updateData {
                val newSet = it.excludedThreads.list.add(
                    ForumThreadFilter(name = threadName, threadId = threadId)
                )
                it.copy(excludedThreads = PersistentListWrapper(newSet))
            }
        }
    }

    fun addUserFilter(user: User) {
        viewModelScope.launch {
            dataStore.updateData {
                val newSet = it.excludedUsers.list.add(
                    ForumUserFilter(name = user.name, userId = user.id)
                )
                it.copy(excludedUsers = PersistentListWrapper(newSet))
            }
        }
    }

    fun removeThread(filter: ForumThreadFilter) {
        viewModelScope.launch {
            dataStore.updateData {
                // Drops every entry equal to the filter, so duplicates from addThread all go at
                // once.
                val newSet = it.excludedThreads.list.filter { thread -> thread != filter }.toPersistentList()
                it.copy(excludedThreads = PersistentListWrapper(newSet))
            }
        }
    }

    fun removeUserFilter(filter: ForumUserFilter) {
        viewModelScope.launch {
            dataStore.updateData {
                // Removes only the first equal entry, unlike removeThread, so a duplicated user
                // stays blocked once.
                val newSet = it.excludedUsers.list.remove(filter)
                it.copy(excludedUsers = PersistentListWrapper(newSet))
            }
        }
    }

    fun searchThreads(query: String) {
        viewModelScope.launch {
            val resp = forumRepository.fetchThreads(
                limit = 50,
                sorts = listOf(ThreadSort.CREATED_AT_DESC),
                category = Category.All,
                keyword = query,
            )
            // viewModelScope runs on the main thread, so the response is set directly rather than
            // posted.
            threadResults.value.value = resp
        }
    }

    fun searchUsers(query: String) {
        viewModelScope.launch {
            val resp = (userRepository as UserRepositoryImpl).searchUsers(query)
            // map turns the response's content into a List to match userResults' type.
            userResults.value.value = resp.map { it.toList() }
        }
    }
}
