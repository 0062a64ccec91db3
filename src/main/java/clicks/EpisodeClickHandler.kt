/*
 * A single-method interface whose invoke operator lets callers call a handler like a function.
 */
package clicks

import app.media.roles.PageNavigationAction

/**
 * Called when an episode card is tapped or long-pressed, with the card's navigation action.
 */
fun interface EpisodeClickHandler {
    operator fun invoke(status: PageNavigationAction)
}
