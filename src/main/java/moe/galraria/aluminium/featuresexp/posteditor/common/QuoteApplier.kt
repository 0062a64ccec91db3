/*
 * Prefixes the paragraph with '>' and keeps it apart from neighbouring lines with blank lines.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

object QuoteApplier : ParagraphSyntaxApplier('>', true)
