/*
 * Holds three required integers, airingAt, timeUntilAiring and episode, as fragment data.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

public data class NextAiringEpisode(
    public val airingAt: Int,
    public val timeUntilAiring: Int,
    public val episode: Int,
) : Fragment.Data
