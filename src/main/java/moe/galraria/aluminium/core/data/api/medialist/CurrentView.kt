package moe.galraria.aluminium.core.data.api.medialist

import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.fragment.NextAiringEpisode

data class CurrentView(
    val anime: List<Entry>,
    val manga: List<Entry>
) {
    data class Entry(
        val entry: EntryView,
        val media: MediaView,
        val next: NextAiringEpisode?
    ) {
        // True when an episode beyond the current progress has already aired
        val hasUnwatchedNext: Boolean =
            next?.run {
                // With next episode 5 and progress 3, episode 4 has aired, so 4 > 3 is true; no
                // next gives false.
                episode - 1 > entry.progress
            } ?: false
    }
}
