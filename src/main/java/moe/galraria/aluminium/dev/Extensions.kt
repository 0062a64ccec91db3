/*
 * Small extensions for the UI. They open links and activities, build single-color ColorStateLists
 * and post work to the main thread. Others read a view's screen position and size or an EditText's
 * caret, load images through Coil with an optional blur, and toggle visibility and padding. Most
 * wrap one platform call; loadImage is the one that reads a setting and builds a request.
 * View.bounds reuses View.location, and isHidden, hidden and setHidden all map onto GONE and
 * VISIBLE.
 */
package moe.galraria.aluminium.dev

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.app.preferences.keys.BlurExplicit
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.readBoolean
import moe.galraria.aluminium.core.ui.BlurTransformation

fun Context.openUrl(url: String) {
    val uri = Uri.parse(if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url")

    // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for the URI,
    // and nothing here catches it.
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}
fun MainActivity.instantiateFragment(bundle: Bundle, fragId: String): Fragment? {
    // Reads back a fragment reference saved in bundle under fragId by the fragment manager's
    // putFragment.
    return supportFragmentManager.getFragment(bundle, fragId)
}
fun startFragmentActivity(fragment: Fragment, intent: Intent) {
    fragment.startActivity(intent)
}
fun launchActivity(context: Context, intent: Intent) {
    context.startActivity(intent)
}
fun Intent.withResultMessage(message: String): Intent {
    // putExtra returns this same Intent, so the call can be chained.
    return this.putExtra("RESULT_MESSAGE", message)
}
fun ImageView.setAnimatedVectorDrawable(@DrawableRes resId: Int, ctx: Context) {
    setImageDrawable(AnimatedVectorDrawableCompat.create(ctx, resId))
    // AnimatedVectorDrawableCompat.create returns null when the resource can't be inflated; the
    // is-check then skips start.
    if (drawable is Animatable) (drawable as Animatable).start()
}
fun ColorStateList(color: Int): ColorStateList {
    return ColorStateList.valueOf(color)
}

/**
 * A ColorStateList of the one color, for every state.
 */
fun colorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

/**
 * Without JvmName this would compile to the same JVM signature as the top-level
 * colorStateList(Int).
 */
@JvmName("colorStateListOf")
fun Int.colorStateList(): ColorStateList = colorStateList(this)

val Int.colorStateList: ColorStateList
    get() = colorStateList(this)

fun postDelayed(delay: Long, roc: () -> Unit) {
    // Makes a new main-Looper Handler per call, so roc runs on the UI thread after at least delay
    // ms from any calling thread; no token is kept, so the post can't be cancelled.
    Handler(Looper.getMainLooper()).postDelayed({
        roc()
    }, delay)
}

/**
 * Same as [postDelayed]: runs roc on the main thread after delay ms.
 */
fun postDelayed2(delay: Long, roc: () -> Unit) = postDelayed(delay, roc)

val View.location: Location
get() = run {
    val location = IntArray(2)
    // Fills [x, y] in screen pixels once, so the Location doesn't follow later moves of the view.
    getLocationOnScreen(location)
    Location(location[0], location[1])
}
val View.bounds: Bounds
get() = this.run { Bounds(width, height, location) }

/**
 * The view's [location] on screen, read now.
 */
fun View.getScreenLocation(): Location = location

/**
 * Where the caret sits in this field, as [getCaretLocation]; null before the first layout.
 */
fun EditText.locationOrNull(): Location? = getCaretLocation()

fun EditText.getCaretLocation(): Location? {
    // layout is null before the first layout pass, and the resulting exception becomes a null
    // result.
    return try {
        val offset = selectionStart
        val line = layout.getLineForOffset(offset)
        val baseline = layout.getLineBaseline(line)
        val ascent = layout.getLineAscent(line)
        // Ascent is negative, so baseline + ascent is the top of the caret's line; baseline 40
        // with ascent -30 gives y 10. Both x and y are relative to the text layout, not the
        // screen.
        return Location(layout.getPrimaryHorizontal(offset).toInt(), baseline + ascent)
    } catch (exception: Exception) {
        null
    }

}

/**
 * Uses the large URL and the image's own blur flag.
 */
fun ImageView.loadCoverImage(image: CoverImage, cb: ImageRequest.Builder.() -> Unit) = loadImage(image.large, image.blur, cb)

fun ImageView.loadImage(url: String?, blur: Boolean, configure: ImageRequest.Builder.() -> Unit): Disposable {

    val request = ImageRequest.Builder(context).apply {
        data(url)

        target(this@loadImage)

        val blurExplicit = this@loadImage.context.settingsOf().currentPreferences().readBoolean(BlurExplicit)
        // Blur applies only when both the caller asks for it and the BlurExplicit setting, read as
        // each request is built, is on.
        if (blur && blurExplicit) {
            transformations(BlurTransformation())
        }

        // configure runs last, so the caller can override the data, target or transformations set
        // above.
        configure()

    }.build()

    // enqueue loads in the background; the returned Disposable can cancel the request.
    return context.imageLoader.enqueue(request)
}

fun ViewGroup.getChildOrNull(index: Int): View? {

    // Only the upper bound is checked here; a negative index goes straight to getChildAt.
    return if (index < childCount) {
        getChildAt(index)
    } else {
        null
    }
}

fun RecyclerView.clearItemDecorations() {
    // Loops until the count reaches zero, so each removal must lower itemDecorationCount or this
    // never ends.
    while (itemDecorationCount > 0) removeItemDecoration(getItemDecorationAt(0))
}

fun View.setHidden(hide: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in layout.
    visibility = if (hide) View.GONE else View.VISIBLE
}

/**
 * True while the view is GONE; setting it works like [setHidden].
 */
var View.isHidden: Boolean
    get() = visibility == View.GONE
    /**
     * JvmName keeps this setter apart from the setHidden function, whose JVM signature it would
     * otherwise share.
     */
    @JvmName("setIsHidden") set(value) = setHidden(value)

var View.hidden: Boolean
    get() = isHidden
    /**
     * Renamed for the same clash with setHidden as the isHidden setter.
     */
    @JvmName("setHiddenValue") set(value) = setHidden(value)

fun View.setBottomPadding(paddingBottom: Int) {
    // Replaces only the bottom padding and keeps the other three sides; both IME callbacks call
    // this on every animation frame.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.getVisibleRect(): Rect {
    val rect = Rect()
    // The boolean result, false when the view is fully clipped, is dropped, so callers can't tell
    // that case from the rect alone.
    getGlobalVisibleRect(rect)
    return rect
}
