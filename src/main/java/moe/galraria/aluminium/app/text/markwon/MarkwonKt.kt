/*
 * Assembles the app's Markwon renderer and an editor built on it. Text plugins first rewrite the
 * raw markdown, turning spoilers, mentions, links and YouTube references into HTML such as anchors
 * and rel="spoiler" divs. The HTML plugin's handlers then turn center, strike and spoiler tags
 * into spans. The spans factory swaps the default emphasis spans for the app's own. createEditor
 * takes an already built Markwon and adds handlers that style markup while it is being typed.
 */
@file:JvmName("MarkwonKt")

package moe.galraria.aluminium.app.text.markwon

import android.content.Context
import android.text.style.StrikethroughSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.html.HtmlPlugin
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.app.text.markwon.image.ImageProcessorPlugin
import moe.galraria.aluminium.app.text.spans.BoldStyleSpan
import moe.galraria.aluminium.app.text.spans.ItalicStyleSpan
import moe.galraria.aluminium.app.text.spans.heading.HeadingSpan
import moe.galraria.aluminium.featuresexp.posteditor.handler.BlockQuoteEditHandler
import moe.galraria.aluminium.featuresexp.posteditor.handler.BoldEditHandler
import moe.galraria.aluminium.featuresexp.posteditor.handler.CodeEditHandler
import moe.galraria.aluminium.featuresexp.posteditor.handler.HeadingEditHandler
import moe.galraria.aluminium.featuresexp.posteditor.handler.ItalicEditHandler
import moe.galraria.aluminium.featuresexp.posteditor.handler.StrikethroughEditHandler
import org.commonmark.ext.autolink.AutolinkExtension
import org.commonmark.node.Emphasis
import org.commonmark.node.StrongEmphasis

/**
 * Created on first use and then shared by every Markwon built with withOldAnilist; the cast throws
 * if the provider returns some other type.
 */
private val oldAnilistPlugin = lazy { MarkwonCoilPluginProvider().invoke() as AbstractMarkwonPlugin }

fun buildMarkwon(context: Context, withOldAnilist: Boolean): Markwon {
    val beta = Features
    return Markwon.builder(context)
        .apply {
            // The autolink extension makes bare URLs parse as nodes (StrikethroughPlugin below adds
            // the strikethrough extension for ~~text~~; a second copy of it makes the parser throw).
            usePlugin(
                ConfigureParserPlugin {
                    it
                        .extensions(listOf(AutolinkExtension.create()))
                        .build()
                }
            )
            // Prints the whole parsed node tree to standard output after each render.
            usePlugin(NodeTreeDumpPlugin())
            usePlugin(SpoilerProcessorPlugin())
            usePlugin(MentionProcessorPlugin())
            usePlugin(ImageProcessorPlugin())
            usePlugin(YoutubeProcessorPlugin())
            usePlugin(CenterProcessorPlugin())
            usePlugin(StrayLinksPlugin())
            usePlugin(LinkReplacementPlugin())
            usePlugin(SoftBreakAddsNewLinePlugin())
            if (withOldAnilist) usePlugin(oldAnilistPlugin.value)
            // Each handler claims its own tag names: s, del and strike; center; and div, which
            // only yields spans when it is marked as a spoiler.
            val htmlPlugin = HtmlPlugin.create()
            htmlPlugin.addHandler(StrikeHandlerPlus())
            htmlPlugin.addHandler(CenterTagHandler())
            htmlPlugin.addHandler(SpoilerTagHandler(context))
            usePlugin(htmlPlugin)
            usePlugin(StrikethroughPlugin.create())
            usePlugin(
                ConfigureSpansFactoryPlugin {
                    // setFactory replaces any factory an earlier plugin set for that node type,
                    // and each emphasis node gets a new span.
                    it.setFactory(Emphasis::class.java) { _, _ -> ItalicStyleSpan() }
                    it.setFactory(StrongEmphasis::class.java) { _, _ -> BoldStyleSpan() }
                }
            )
        }
        .build()
}

/**
 * Builds the renderer with the shared old-Anilist plugin included.
 */
fun buildDefaultMarkwon(context: Context) = buildMarkwon(context, true)

/**
 * Wraps an existing Markwon in an editor with edit handlers for italic, bold, strikethrough, code,
 * heading and block-quote markup.
 */
fun createEditor(context: Context, markwon: Markwon): MarkwonEditor {
    return MarkwonEditor.builder(markwon)
        .apply {
            useEditHandler(ItalicEditHandler())
            useEditHandler(BoldEditHandler())
            useEditHandler(StrikethroughEditHandler())
            useEditHandler(CodeEditHandler())
            useEditHandler(HeadingEditHandler())
            useEditHandler(BlockQuoteEditHandler())
        }.build()
}
