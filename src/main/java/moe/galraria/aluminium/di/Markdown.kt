/*
 * Declares an empty interface, implemented by MarkwonMarkdown in this package.
 */
package moe.galraria.aluminium.di

interface Markdown {
}
