/*
 * Wraps the selection in single asterisks, or inserts an empty pair at the cursor.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

object ItalicApplier : InlineSyntaxApplier("*")
