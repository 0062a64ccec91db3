/*
 * Boolean preferences key under which the selected post feed, global or not, is stored.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list

import androidx.datastore.preferences.core.booleanPreferencesKey

val postFeedIsGlobalKey = booleanPreferencesKey("postFeedIsGlobal")
