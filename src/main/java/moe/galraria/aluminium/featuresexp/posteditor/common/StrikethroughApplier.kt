/*
 * Wraps the selection in double tildes, or inserts an empty pair at the cursor.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

object StrikethroughApplier : InlineSyntaxApplier("~~")
