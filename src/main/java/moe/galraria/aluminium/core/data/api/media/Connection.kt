/*
 * Pairs a MediaView node with an optional MediaRelation edge.
 */
package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.type.MediaRelation

data class Connection<N, E>(
    val node: MediaView,
    val edge: MediaRelation?
)
