/*
 * Writes one enum constant into settings through the suspending setEnum.
 */
package moe.galraria.aluminium.features.settings.local

import me.solriria.datastore.setEnum
import moe.galraria.aluminium.core.data.settings.Settings

class EnumPreferenceDefaultSave(
    private val settings: Settings,
    private val option: Enum<*>
) {

    suspend operator fun invoke() {
        settings.setEnum(option)
    }

}
