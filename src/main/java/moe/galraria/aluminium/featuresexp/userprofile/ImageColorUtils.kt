/*
 * Loads an image from a source string through Coil's shared image loader on the IO dispatcher and
 * returns it as a Bitmap, or null when the load fails; blur is applied only when both the argument
 * and the stored setting allow it.
 */
package moe.galraria.aluminium.featuresexp.userprofile

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moe.galraria.aluminium.app.preferences.keys.BlurExplicit
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.readBoolean
import moe.galraria.aluminium.core.ui.BlurTransformation

suspend fun makeBitmap(context: Context, source: String, blur: Boolean)  = withContext(Dispatchers.IO) {
    val r = ImageRequest.Builder(context).apply {
        data(source)

        // Hardware bitmaps are turned off so the returned bitmap is an ordinary one whose pixels
        // can be read.
        allowHardware(false)

        // Blur only when the caller asks for it and the blur setting is on
        val addBlur = context.settingsOf().currentPreferences().readBoolean(BlurExplicit)
        if (addBlur && blur) {
            transformations(BlurTransformation())
        }
    }.build()

    val e = Coil.imageLoader(context).execute(r)

    when (e) {
        is ErrorResult -> null
        is SuccessResult -> (e.drawable as BitmapDrawable).bitmap
    }
}
