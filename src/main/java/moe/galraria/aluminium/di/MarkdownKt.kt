package moe.galraria.aluminium.di

import android.widget.TextView
import io.noties.markwon.Markwon

/**
 * The activity-scoped Markdown: the given Markwon wrapped as MarkwonMarkdown.
 */
fun markwonMarkdown(markwon: Markwon): Markdown = MarkwonMarkdown(markwon)

/**
 * Renders markdown into view. Throws ClassCastException for a Markdown other than MarkwonMarkdown.
 */
fun Markdown.setMarkdown(view: TextView, markdown: String) {
    (this as MarkwonMarkdown).markwon.setMarkdown(view, markdown)
}
