/*
 * Turns notification payloads into display parts: an avatar bitmap, a brand color and a two-line
 * styled header. getAvatarBitmap returns media covers as loaded, with blur set by the cover, crops
 * user avatars to a circle, and returns null for any other type. The header builders join two
 * optional strings with a newline and style one of the lines. The color helpers need a Context in
 * scope as a context parameter.
 */
package moe.galraria.aluminium.v1.features.push.sync

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.featuresexp.userprofile.makeBitmap

suspend fun Context.getAvatarBitmap(
    type: NType
): Bitmap? = when (type) {
    is NType.GraphicMedia -> {
        type.cover.large?.let { makeBitmap(this, it, type.cover.blur) }
    }
    is NType.GraphicUser -> {
        type.avatar?.let { makeBitmap(this, it, false) }?.let { b ->
            val output = when {
                b.width > b.height -> Bitmap.createBitmap(b.height, b.height, Bitmap.Config.ARGB_8888)
                else -> Bitmap.createBitmap(b.width, b.width, Bitmap.Config.ARGB_8888)
            }
            val w = b.width
            val h = b.height
            val sz = if (w > h) h else w
            val canvas = Canvas(output)
            val paint = Paint()
            // Source and destination rectangles are the full bitmap, so the avatar is drawn
            // unscaled from the origin and only the top-left square fits the output.
            val rect = Rect(0, 0, w, h)
            val roundPx = sz / 2f
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            // Only the opacity of this fill matters, since SRC_IN then replaces its color with the
            // bitmap.
            paint.color = 0xff424242.toInt()
            // Crop the avatar to a circle
            canvas.drawCircle(roundPx, roundPx, roundPx, paint)
            // SRC_IN keeps avatar pixels only where the circle was drawn, leaving the corners
            // transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(b, rect, rect, paint)
            output
        }
    }
    else -> null
}

context(context: Context)
fun NotificationCompat.Builder.applyBlueBrand() {
    setColor(context.getColor(R.color.blue))
}

context(context: Context)
fun NotificationCompat.Builder.applyGreenBrand() {
    setColor(context.getColor(R.color.green))
}

fun buildItalicHeader(top: String?, bottom: String?): SpannedString {
    val b = SpannableStringBuilder()
    if (top != null) b.append(top)
    if (bottom != null) {
        val span = StyleSpan(Typeface.ITALIC)
        // start is taken before the newline, so the italic span covers it too; with a null top the
        // text starts with a newline.
        val start = b.length
        b.append('\n')
        b.append(bottom)
        b.setSpan(span, start, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return SpannedString(b)
}

fun buildBoldHeader(top: String?, bottom: String?): SpannedString {
    val b = SpannableStringBuilder()
    if (top != null) {
        val span = StyleSpan(Typeface.BOLD)
        val start = b.length
        b.append(top)
        b.setSpan(span, start, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    if (bottom != null) {
        // With a null top the text also starts with this newline.
        b.append('\n')
        b.append(bottom)
    }
    return SpannedString(b)
}
