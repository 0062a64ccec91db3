/*
 * Inflates the large search header layout without a parent at construction and sets its title,
 * exposing the binding for callers to attach.
 */
package moe.galraria.aluminium.features.settings.core

import android.content.Context
import android.view.LayoutInflater
import moe.galraria.aluminium.databinding.HeaderLargeSearchBinding

class SheetHeaderLargeSearch(
    context: Context,
    title: String
) {
    val binding = HeaderLargeSearchBinding
        .inflate(LayoutInflater.from(context), null, false)
        .apply {
            textTitle.text = title
        }
}
