package moe.galraria.aluminium.core.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The edit text placed inside a TextInputLayout, such as an advanced score field.
 */
class TextInputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs)
