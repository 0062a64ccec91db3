package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin

class MentionProcessorPlugin : AbstractMarkwonPlugin() {
    /**
     * A mention must start a line or follow '>' or a space. Usernames are ASCII letters and digits
     * only.
     */
    private val mentionPattern = Regex("(^|>| )@([A-Za-z0-9]+)", RegexOption.MULTILINE)
    override fun processMarkdown(markdown: String): String {
        var replacedContent = markdown
        // do NOT use replaceMatches() because the leading '>' or space must stay outside the <a> link
        // the output text for the link should be unchanged
        mentionPattern.findAll(markdown).toList().asReversed().forEach { match ->
            val username = match.groupValues.last()
            val link = "aluminium://anilist.co/user/$username"
            val replaceInput = match.range
            val replaceOutput = "<a href=\"$link\" >@$username</a>"
            // Each match is replaced by its own range, last first, so earlier ranges stay valid and
            // a repeated "@bob" is linked once per occurrence.
            replacedContent = replacedContent.replaceRange(replaceInput, match.groupValues[1] + replaceOutput)
        }
        return replacedContent
    }
}
