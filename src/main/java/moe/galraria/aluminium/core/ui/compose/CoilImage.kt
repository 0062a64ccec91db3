/*
 * Shows an image through Coil: an ImageRequest is built from the model string and transformations,
 * paired with an image loader, and the resulting async painter is drawn by a plain Image. One flat
 * colour painter covers the loading, error and fallback states.
 */
package moe.galraria.aluminium.core.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import coil.size.SizeResolver
import coil.transform.Transformation

@Composable
fun CoilImage(
    model: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    requestSize: Int = 200,
    transformations: List<Transformation> = emptyList(),
) {
    val context = LocalContext.current
    val request =
        ImageRequest.Builder(context)
            .data(model)
            .size(200)
            .transformations(transformations)
            // Load at the original size after all
            .size(SizeResolver(Size.ORIGINAL))
            .build()

    // The loader from the composition local is used when there is one; otherwise Coil's shared
    // loader for this context is used.
    val imageLoader = LocalImageLoader.current ?: Coil.imageLoader(context)

    // A plain colour (placeholder_picture's) shows while loading and when no picture loads.
    val plain = remember { ColorPainter(Color(0xFF8E93A6)) }
    // Coil remembers this painter across recompositions; it starts the load and replaces the
    // placeholder with the result.
    val painter =
        rememberAsyncImagePainter(
            model = request,
            imageLoader = imageLoader,
            placeholder = plain,
            error = plain,
            fallback = plain,
        )

    // A null description marks the image as decorative to accessibility services.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
    )
}
