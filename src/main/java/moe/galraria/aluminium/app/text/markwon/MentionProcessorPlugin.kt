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
        // do NOT use replaceMatches() because the input text for the <a> link needs to be trimmed
        // the output text for the link should be unchanged
        mentionPattern.findAll(markdown).forEach { match ->
            val username = match.groupValues.last()
            val link = "aluminium://anilist.co/user/$username"
            val replaceInput = match.value.trim()
            val replaceOutput = "<a href=\"$link\" >@$username</a>"
            // String.replace swaps every occurrence of the trimmed text, so a repeated "@bob" is
            // linked in one pass.
            replacedContent = replacedContent.replace(replaceInput, replaceOutput)
        }
        return replacedContent
    }
}
