/*
 * Lists heading levels with a text size factor for each; H4 keeps the base size and H1 doubles it.
 */
package moe.galraria.aluminium.app.text.spans.heading

/**
 * Markdown heading levels. fontScale multiplies the paint's text size for a level that has no
 * size of its own in HeadingSpan.
 */
enum class HeadingLevel(val fontScale: Double) {
    H1(2.0),
    H2(1.5),
    H3(1.17),
    H4(1.0),
    H5(0.83),
}
