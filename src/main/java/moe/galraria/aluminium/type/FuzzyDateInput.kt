/*
 * Input value with year, month and day, each wrapped in Optional.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.Optional

/**
 * Optional keeps an absent part apart from an explicit null one.
 */
public data class FuzzyDateInput(
  public val year: Optional<Int?>,
  public val month: Optional<Int?>,
  public val `day`: Optional<Int?>
)
