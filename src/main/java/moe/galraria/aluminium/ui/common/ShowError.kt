package moe.galraria.aluminium.ui.common

import android.content.Context

import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.core.data.networking.error.HttpError
import moe.galraria.aluminium.v1.core.data.networking.error.RateLimited

/**
 * Converts [ex] to a [ReadableError] and passes it to [callback].
 */
fun showError(context: Context, ex: Exception, callback: (ReadableError) -> Unit) {
    val apiError = ex.toApiError()
    val readableError = converter(context, apiError)

    callback.invoke(readableError)
}

/**
 * Converts [apiError] to a [ReadableError] and passes it to [callback].
 */
fun showApiError(context: Context, apiError: ApiError, callback: (ReadableError) -> Unit) {
    val readableError = converter(context, apiError)

    callback.invoke(readableError)
}

/**
 * Rate limits and other HTTP statuses get their status code as the short message; every other
 * error is unknown. The third argument becomes
 * shortMessage, which is the text shown in the try-again snackbars, and icon is always left null.
 */
val converter: (Context, ApiError) -> ReadableError = { context, apiError ->
    when (apiError) {
        is RateLimited -> {
            ReadableError(
                context.getString(R.string.error_heading_http_generic),
                context.getString(R.string.error_description_http_generic),
                "HTTP_429"
            )
        }
        is HttpError -> {
            ReadableError(
                context.getString(R.string.error_heading_http_generic),
                context.getString(R.string.error_description_http_generic),
                "HTTP_${apiError.statusCode}"
            )
        }
        else -> {
            ReadableError(
                context.getString(R.string.error_heading_unknown_generic),
                context.getString(R.string.error_description_unknown_generic),
                "UNKNOWN"
            )
        }
    }
}
