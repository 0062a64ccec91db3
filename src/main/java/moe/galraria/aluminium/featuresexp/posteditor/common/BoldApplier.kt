/*
 * Wraps the selection in double asterisks, or inserts an empty pair at the cursor.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

object BoldApplier : InlineSyntaxApplier("**")
