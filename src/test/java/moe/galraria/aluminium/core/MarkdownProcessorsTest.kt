/*
 * Checks the Markdown plugins' processMarkdown one rewrite at a time: mentions and bare site links
 * become anchors with the in-app scheme, spoiler markers become spoiler divs, image tags are
 * wrapped, and Markdown links become HTML anchors. Each test builds a fresh plugin and compares
 * the exact output string, so spacing such as the blank before an anchor's closing bracket is part
 * of the expected format.
 */
package moe.galraria.aluminium.core

import moe.galraria.aluminium.app.text.markwon.LinkReplacementPlugin
import moe.galraria.aluminium.app.text.markwon.MentionProcessorPlugin
import moe.galraria.aluminium.app.text.markwon.SpoilerProcessorPlugin
import moe.galraria.aluminium.app.text.markwon.StrayLinksPlugin
import moe.galraria.aluminium.app.text.markwon.image.ImageProcessorPlugin
import org.junit.Assert.assertEquals
import org.junit.Test

class MarkdownProcessorsTest {
    @Test
    fun mentionBecomesInAppUserLinkButNotInsideAWord() {
        // The trailing "!" is not taken into the name, and a mention at the very start of the text
        // is matched too.
        assertEquals(
            "hi <a href=\"aluminium://anilist.co/user/bob\" >@bob</a>!",
            MentionProcessorPlugin().processMarkdown("hi @bob!"),
        )
        assertEquals(
            "<a href=\"aluminium://anilist.co/user/Ann\" >@Ann</a> thanks",
            MentionProcessorPlugin().processMarkdown("@Ann thanks"),
        )
        // The same mention twice gives two anchors, so replacement covers every match and not only
        // the first.
        assertEquals(
            "<a href=\"aluminium://anilist.co/user/bob\" >@bob</a> and <a href=\"aluminium://anilist.co/user/bob\" >@bob</a>",
            MentionProcessorPlugin().processMarkdown("@bob and @bob"),
        )
        // An @ that follows letters, as in a mail address, stays plain text.
        assertEquals("mail me@example", MentionProcessorPlugin().processMarkdown("mail me@example"))
    }

    @Test
    fun spoilerBecomesSpoilerDivAcrossLines() {
        assertEquals(
            "before <div rel=\"spoiler\">he dies</div> after",
            SpoilerProcessorPlugin().processMarkdown("before ~!he dies!~ after"),
        )
        // The spoiler span may hold a newline, and the newline is kept inside the div.
        assertEquals(
            "<div rel=\"spoiler\">one\ntwo</div>",
            SpoilerProcessorPlugin().processMarkdown("~!one\ntwo!~"),
        )
    }

    @Test
    fun eachImageTagIsWrappedOnceEvenWhenRepeated() {
        // The third tag is upper case, so matching ignores case; the repeated identical tags each
        // get exactly one wrapper rather than a second one.
        assertEquals(
            "!(img(https://x.io/a.png)) and !(img(https://x.io/a.png)) and !(IMG(https://x.io/a.png))",
            ImageProcessorPlugin().processMarkdown("img(https://x.io/a.png) and img(https://x.io/a.png) and IMG(https://x.io/a.png)"),
        )
    }

    @Test
    fun markdownLinkBecomesAnchor() {
        assertEquals(
            "see <a href=\"https://x.io\" >site</a>",
            LinkReplacementPlugin().processMarkdown("see [site](https://x.io)"),
        )
    }

    @Test
    fun bareAniListLinkOpensInTheAppButMarkdownLinksAreLeftAlone() {
        assertEquals(
            "see <a href=\"aluminium://anilist.co/anime/1\" >https://anilist.co/anime/1</a>",
            StrayLinksPlugin().processMarkdown("see https://anilist.co/anime/1"),
        )
        val text = "[show](https://anilist.co/anime/1)"
        // Text that is already a Markdown link comes back unchanged, so only bare links are
        // rewritten.
        assertEquals(text, StrayLinksPlugin().processMarkdown(text))
    }
}
