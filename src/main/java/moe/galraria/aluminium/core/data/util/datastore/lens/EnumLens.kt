/*
 * Builds a preference lens for any enum that implements EnumPreference, storing the constant as a
 * string.
 */
package moe.galraria.aluminium.core.data.util.datastore.lens

import androidx.datastore.preferences.core.stringPreferencesKey
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.EnumPreference

/**
 * An enum preference stored as the constant's name under the enum's key. The default is the first
 * enabled entry, else the first entry; an unknown stored name reads as the default.
 */
inline fun <reified E> enumLens(): PreferenceLens<E, String> where E : Enum<E>, E : EnumPreference {
    val entries = enumValues<E>()
    // With AppTheme, FollowSystem is flagged and so becomes the default; an enum with no flagged
    // entry falls back to its first constant.
    val default = entries.firstOrNull { it.isEnabled }
        ?: entries.firstOrNull()
        ?: throw EmptyEnumPreferenceException(E::class.java.simpleName)
    // The key is taken from the default entry, so every constant of the enum must report the same
    // key.
    return PreferenceLens(
        stringPreferencesKey(default.key),
        default,
        { name -> entries.firstOrNull { it.name == name } },
        { it.name },
    )
}
