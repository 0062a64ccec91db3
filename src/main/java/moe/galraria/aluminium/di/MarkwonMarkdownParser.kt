/*
 * Implements the empty MarkdownParser interface with no state or behavior.
 */
package moe.galraria.aluminium.di

class MarkwonMarkdownParser : MarkdownParser {
}
