/*
 * Declares an empty interface, implemented by MarkwonMarkdownParser in this package.
 */
package moe.galraria.aluminium.di

interface MarkdownParser {
}
