package moe.galraria.aluminium.utils.res

import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import convenience.resources.Token

fun Token.typographyOf(): TypographyAttrs = TypographyAttrs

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
