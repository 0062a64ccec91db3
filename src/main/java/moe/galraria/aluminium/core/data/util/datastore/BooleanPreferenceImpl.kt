/*
 * Fixed boolean setting whose default is the constructor's back value.
 */
package moe.galraria.aluminium.core.data.util.datastore

class BooleanPreferenceImpl(override val key: String, private val back: Boolean) : BooleanPreference {
    override val default: Boolean
        get() = back
}
