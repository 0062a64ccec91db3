package moe.galraria.aluminium.ui.common

import android.content.Context

import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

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
 * As an expression, this when must cover every ApiError subtype. The third argument becomes
 * shortMessage, which is the text shown in the try-again snackbars, and icon is always left null.
 */
private val converter: (Context, ApiError) -> ReadableError = { context, apiError ->
    when (apiError) {
        is ApiError.Http.ExceededRateLimit -> {
            ReadableError(
                context.getString(R.string.error_heading_http_generic),
                context.getString(R.string.error_description_http_generic),
                "HTTP_414"
            )
        }
        is ApiError.Http.Request, is ApiError.Http.Unknown -> {
            ReadableError(
                context.getString(R.string.error_heading_http_generic),
                context.getString(R.string.error_description_http_generic),
                "HTTP_???"
            )
        }
        is ApiError.Http.Server -> {
            ReadableError(
                context.getString(R.string.error_heading_http_generic),
                context.getString(R.string.error_description_http_generic),
                "HTTP_???"
            )
        }
        is ApiError.Unknown.Server, is ApiError.Unknown.ClientSide -> {
            ReadableError(
                context.getString(R.string.error_heading_unknown_generic),
                context.getString(R.string.error_description_unknown_generic),
                "UNKNOWN"
            )
        }
    }
}
