/*
 * A single-method interface with an invoke operator, so a handler is called like a function.
 */
package links

import moe.galraria.aluminium.fragment.ExternalLinkFragment

/**
 * Called when a streaming-site chip is tapped, with the link it stands for.
 */
fun interface ExternalLinkHandler {
    operator fun invoke(link: ExternalLinkFragment)
}
