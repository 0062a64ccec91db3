/*
 * Wraps a Markwon instance as a Markdown implementation, exposing it publicly.
 */
package moe.galraria.aluminium.di

import io.noties.markwon.Markwon

class MarkwonMarkdown(val markwon: Markwon) : Markdown {
}
