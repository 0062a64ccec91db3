/*
 * Each feed carries the string resource that titles it; declaration order gives the ordinals,
 * Recent 0 to MyThreads 4.
 */
package moe.galraria.aluminium.features.forum.ui.browser.enums

import moe.galraria.aluminium.R

/**
 * The forum's thread feeds (tabs). titleRes names the feed in the toolbar.
 */
enum class Feed(val titleRes: Int) {
    Recent(R.string.Forum_FeedRecent),
    New(R.string.Forum_FeedNew),
    Subscribed(R.string.Forum_FeedSubscribed),
    Saved(R.string.Forum_FeedSaved),
    MyThreads(R.string.Forum_FeedMyThreads),
}
