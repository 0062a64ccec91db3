package moe.galraria.aluminium.featuresexp.browse.media.ui.menu

import android.content.Context
import app.dispatch.DispatchLambda

/**
 * context is a plain constructor parameter, and no property keeps it.
 */
class FeedbackMenuController(
    context: Context,
    private val dispatchLambda: DispatchLambda
)
