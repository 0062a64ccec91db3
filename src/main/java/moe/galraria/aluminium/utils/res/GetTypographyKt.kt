package moe.galraria.aluminium.utils.res

import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import convenience.resources.Token
import moe.galraria.aluminium.R

fun Token.typographyOf(): TypographyAttrs = TypographyAttrs

/**
 * The same lookup with the token passed as an argument.
 */
@JvmName("typographyOfToken")
fun typographyOf(token: Token): TypographyAttrs = token.typographyOf()

/**
 * Text appearance attributes of the type scale. Resolve them to a style with
 * resolveAttributeResourceId, or make a span of one with createTextAppearanceSpan.
 */
object TypographyAttrs {
    val LABEL = R.attr.textAppearanceLabelLarge
    val LABEL_SMALL = R.attr.textAppearanceLabelSmall
    val flairLabel = R.attr.textAppearanceFlair
    val bodyText = R.attr.textAppearanceBodyMedium
    val body = R.attr.textAppearanceBodyMedium

    /** Body medium, emphasized: the medium-weight 14 sp title style. */
    val body_m_em = R.attr.textAppearanceTitleSmall

    fun createTextAppearanceSpan(context: Context, @AttrRes attr: Int): TextAppearanceSpan =
        context.createTextAppearanceSpan(attr)
}

fun Context.resolveAttributeResourceId(
        @AttrRes attr: Int
): Int {

    val typedValue = TypedValue()
    // resolveRefs = true follows theme references; an attribute missing from the theme leaves
    // resourceId at 0.
    theme.resolveAttribute(attr, typedValue, true)

    return typedValue.resourceId
}

fun Context.createTextAppearanceSpan(
        @AttrRes attr: Int
): TextAppearanceSpan = TextAppearanceSpan(this, resolveAttributeResourceId(attr))

/**
 * The same span with the context passed first.
 */
@JvmName("createTextAppearanceSpanOf")
fun createTextAppearanceSpan(context: Context, @AttrRes attr: Int): TextAppearanceSpan =
    context.createTextAppearanceSpan(attr)
