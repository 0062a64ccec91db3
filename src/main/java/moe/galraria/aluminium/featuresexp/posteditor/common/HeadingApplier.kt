/*
 * Prefixes the paragraph holding the cursor with '#', adding no blank lines around it.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

object HeadingApplier : ParagraphSyntaxApplier('#', false)
