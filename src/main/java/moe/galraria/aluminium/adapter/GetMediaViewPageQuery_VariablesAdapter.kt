/*
 * Declares an empty adapter object for GetMediaViewPageQuery variables; it has no members, so it
 * neither reads nor writes any values.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IMPLICIT_NULLABLE_USAGE_IN_RETURN_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_TYPE_PARAMETER_BOUND", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "DEPRECATION")

package moe.galraria.aluminium.adapter

object GetMediaViewPageQuery_VariablesAdapter
