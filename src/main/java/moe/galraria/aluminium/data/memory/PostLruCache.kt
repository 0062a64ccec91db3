/*
 * FLCache of Expiring posts keyed by Int, constructed with 1000.
 */
package moe.galraria.aluminium.data.memory

import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.util.cache.FLCache

class PostLruCache : FLCache<Int, Expiring<Post>>(1000)
