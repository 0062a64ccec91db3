/*
 * This input filter stops a number field from gaining leading zeros. It strips zeros from text
 * inserted at the start or into an empty field.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.InputFilter
import android.text.Spanned

// example:
// 00
class NoLeadingZero : InputFilter {
    override fun filter(
        source: CharSequence?,
        fromIndex: Int,
        atIndex: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        android.util.Log.d("filter", "NoLeadingZero | source: $source | dest: $dest")

        if (dest == null) return null
        if (source == null) return null

        // An insert away from position 0 in a non-empty field is accepted unchanged, because null
        // keeps the source.
        if (dest.isNotEmpty() && dstart != 0) return null

        val src = source.subSequence(fromIndex, atIndex).toString()

        var countLeadingZeros = 0
        for (char in src) {
            if (char == '0') countLeadingZeros++ else break
        }

        // For example, "007" becomes "7", and a lone "0" typed into an empty field becomes "", so
        // it is rejected.
        return src.subSequence(countLeadingZeros, src.length).toString()
    }
}
