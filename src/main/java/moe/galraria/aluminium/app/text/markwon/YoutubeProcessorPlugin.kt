/*
 * Rewrites youtube(...) references, and the px- or %-prefixed forms the pattern also matches, into
 * anchors that point to a YouTube watch page.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin

class YoutubeProcessorPlugin : AbstractMarkwonPlugin() {
    private val youtubePattern = Regex("(youtube\\d*|\\d*px|\\d*%)\\((.+)\\)", RegexOption.IGNORE_CASE)
    override fun processMarkdown(markdown: String): String {
        var replacedContent = markdown
        youtubePattern.findAll(markdown).forEach {
            var link = it.groupValues.last()
            // short links and bare video ids become full watch URLs
            if (!link.contains("youtube") && link.contains("https://youtu.be/")) {
                link = "https://www.youtube.com/watch?v=${link.replace("https://youtu.be/", "")}"
            } else if (!link.contains("youtube")) {
                link = "https://www.youtube.com/watch?v=$link"
            }
            // replace() swaps every copy of the matched text, so a repeated reference is fully
            // handled on its first match.
            replacedContent = replacedContent.replace(
                it.value,
                "<a href=\"$link\">YouTube Video</a>"
            )
        }
        return replacedContent
    }
}
