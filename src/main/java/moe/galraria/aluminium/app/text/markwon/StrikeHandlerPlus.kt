/*
 * Extends the strike handler so that s, del and strike tags all render struck through.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.html.tag.StrikeHandler

class StrikeHandlerPlus : StrikeHandler() {
    override fun supportedTags(): Collection<String> {
        return listOf("s", "del", "strike")
    }
}
