/*
 * Names two known AniList error message texts as shared constants.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

object AniListErrors {
  const val privateUserMessage = "Private User"
  const val invalidTokenMessage = "Invalid token"
}
