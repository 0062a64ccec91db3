/*
 * This input filter keeps zeros typed into a number field from piling up in front. It only
 * rewrites the inserted text and never the existing content.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.text.InputFilter
import android.text.Spanned

// example:
// 00.0
class NoDoubleZero : InputFilter {
    override fun filter(
        source: CharSequence?,
        fromIndex: Int,
        atIndex: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Logs every call, including the inserted text and the replaced range.
        android.util.Log.d("filter", "NoDoubleZero | source: $source | dest: $dest : $dstart-$dend")

        // Returning null tells the framework to accept the source unchanged.
        if (dest == null) return null
        if (source == null) return null

        val src = source.subSequence(fromIndex, atIndex).toString()

        // When the field starts with '0' and the caret sits just after it, every leading zero of
        // the insert is dropped. Typing "0" after "0" inserts nothing, and "05" becomes "5".
        if (dest.isNotEmpty() && dest[0] == '0' && dstart == 1) {
            var countLeadingZeros = 0
            for (char in src) {
                if (char != '0') break
                countLeadingZeros++
            }
            return src.subSequence(countLeadingZeros, src.length).toString()
        } else {
            var countLeadingZeros = 0
            for (char in src) {
                if (char != '0') break
                countLeadingZeros++
            }

            val start = src.substring(countLeadingZeros, src.length)

            // Anywhere else, a run of leading zeros collapses to one. Inserting "007" yields "07",
            // and "3" passes as is.
            return (if (countLeadingZeros > 0) "0" else "") + start
        }
    }
}
