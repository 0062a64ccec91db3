/*
 * Pairs an API failure with the instructions for retrying the remaining steps.
 */
package moe.galraria.aluminium.v1.features.batchAdd

import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

data class BatchAddError(
    val cause: ApiError,
    val retryInstructions: BatchInstructions
)
