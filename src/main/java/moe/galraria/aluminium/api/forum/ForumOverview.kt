/*
 * Holds three separate lists of forum threads that together make up an overview.
 */
package moe.galraria.aluminium.api.forum

data class ForumOverview(
    val recentlyActive: ArrayList<Thread>,
    val newThreads: ArrayList<Thread>,
    val releaseDiscussion: ArrayList<Thread>,
)
