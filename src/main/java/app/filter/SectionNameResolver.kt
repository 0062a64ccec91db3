package app.filter

import java.util.Locale
import java.util.function.UnaryOperator

class SectionNameResolver(
    val sectionNames: ArrayList<String>
) : UnaryOperator<String> {
    // Returns the known section name matching the given one case-insensitively, or the input unchanged
    override fun apply(sectionName: String): String {
        val lowerCase = sectionNames.map { it.lowercase(Locale.ROOT) }
        val name = sectionName.lowercase(Locale.ROOT)
        return if (lowerCase.contains(name)) {
            // The stored casing is returned, and the first case-insensitive match wins when names
            // differ only by case. An empty list returns the input.
            sectionNames.first { it.lowercase(Locale.ROOT) == sectionName.lowercase(Locale.ROOT) }
        } else {
            sectionName
        }
    }
}
