/*
 * Wraps the selection in single backticks, or inserts an empty pair at the cursor.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

object CodeApplier : InlineSyntaxApplier("`")
